// Stand-in for Bukkit: the options of a YAML configuration (none are kept).
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {}
