/*
 * Bukkit plugin entry point. On enable it makes sure config.yml exists under
 * plugins/ElephantManager, copying the bundled default if it is missing, then loads it, registers
 * the damage listener and starts MetricsLite. On disable it removes this plugin's listeners.
 */
package ru.em.aslrb;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

import ru.em.elephant.listeners.DamageListener;
import ru.em.aslrb.utils.ConfigFile;
import ru.em.aslrb.utils.metrics.MetricsLite;

public class ElephantManager extends JavaPlugin {

    private static String pluginName = "ElephantManager";
    /**
     * Built from a path relative to the server's working directory when the class loads, which is
     * before onEnable; if the file is absent at that point, its contents stay empty until load()
     * is called.
     */
    private static ConfigFile config = new ConfigFile("plugins" + File.separator + pluginName + File.separator + "config.yml");
    private static ConfigFile extraConfig = null;
    private static String prefix;

    static {
        new ConfigFile("plugins" + File.separator + pluginName + File.separator + "mobs.yml");
    }


    @Override
    public void onEnable() {
        // config
        if (!config.exists()) {
            File customConfigFile = new File(getDataFolder(), "config.yml");
            if (!customConfigFile.getParentFile().exists()) {
                customConfigFile.getParentFile().mkdirs();
            }
            // With false, an existing file is not overwritten; only the bundled config.yml is
            // copied into the data folder.
            saveResource("config.yml", false);
            // Needed because the constructor skipped loading while the file did not yet exist.
            config.load();
        	Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "[EM]" + ChatColor.WHITE + ": " + ChatColor.DARK_RED + "Configuration file not found, creating!");
        } else {
            config.load();
        }
    	Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "[EM]" + ChatColor.WHITE + ": " + ChatColor.GREEN + "Configuration file loaded!");

        // listeners
        getServer().getPluginManager().registerEvents(new DamageListener(), this);

        MetricsLite metrics;
        try {
            metrics = new MetricsLite(this);
            metrics.start();
            ConfigFile pluginMetricsConfig = new ConfigFile("plugins/PluginMetrics/config.yml");
            // A missing key or file reads as false, so the message also appears when no
            // PluginMetrics config exists.
            if (pluginMetricsConfig.getBoolean("opt-out") == false) {
            	Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "[EM]" + ChatColor.WHITE + ": " +ChatColor.GREEN + "Metrics enabled!");
            }
        } catch (IOException e){
            // A metrics failure is only printed; the plugin stays enabled with the listener
            // already registered.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onDisable() {
    	// This also removes the DamageListener registered in onEnable.
    	HandlerList.unregisterAll(this);
    }

}
