// Stand-in for Bukkit: a stack of items.
package org.bukkit.inventory;

public class ItemStack {}
