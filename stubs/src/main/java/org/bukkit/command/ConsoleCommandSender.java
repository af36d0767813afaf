// Stand-in for Bukkit: the server console.
package org.bukkit.command;

public interface ConsoleCommandSender { void sendMessage(String message); }
