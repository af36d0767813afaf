// Stand-in for Bukkit: a class holding @EventHandler methods.
package org.bukkit.event;

public interface Listener {}
