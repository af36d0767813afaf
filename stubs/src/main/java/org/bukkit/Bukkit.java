// Stand-in for Bukkit: the server's static side; its console prints messages with the § codes stripped.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {
    private static final ConsoleCommandSender console = message -> System.out.println(message.replaceAll("\u00a7.", ""));

    public static ConsoleCommandSender getConsoleSender() { return console; }
}
