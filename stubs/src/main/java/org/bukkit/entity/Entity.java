// Stand-in for Bukkit: an entity in the world.
package org.bukkit.entity;

public interface Entity { EntityType getType(); }
