// Stand-in for Bukkit: a configuration file that is not a YAML map.
package org.bukkit.configuration;

/**
 * Bukkit's also has constructors that take a cause.
 */
public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) { super(message); }
}
