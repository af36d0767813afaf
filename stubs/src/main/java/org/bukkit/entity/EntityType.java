// Stand-in for Bukkit: the kinds of entity the stand-in server can damage.
package org.bukkit.entity;

/**
 * Bukkit's lists every kind of entity.
 */
public enum EntityType { PLAYER, ZOMBIE }
