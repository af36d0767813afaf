// Stand-in for Bukkit: a section of a configuration.
package org.bukkit.configuration;

/**
 * Has no methods, unlike Bukkit's.
 */
public interface ConfigurationSection {}
