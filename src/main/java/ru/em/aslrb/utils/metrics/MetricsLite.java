/*
 * Keeps the shared file plugins/PluginMetrics/config.yml and adds an opt-out flag, a random
 * install id and the service address where they are missing, then saves it when the object is
 * built. start has the server's scheduler run post off the main thread. post sends the id and the
 * plugin's version as JSON to that address plus /plugin/ and the plugin's name, and treats any
 * status but 200 as an error, which the task only prints.
 */
package ru.em.aslrb.utils.metrics;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** Reports the plugin's use to the metrics service at start and every 15 minutes, unless opted out. */
public class MetricsLite {

    private final Plugin plugin;
    private final YamlConfiguration config = new YamlConfiguration();

    public MetricsLite(Plugin plugin) throws IOException {
        this.plugin = plugin;
        File file = new File("plugins/PluginMetrics/config.yml");
        try {
            if (file.exists()) config.load(file);
        } catch (InvalidConfigurationException e) {
            // A file that is not a YAML map makes construction fail, so it is never overwritten
            // with defaults.
            throw new IOException(e);
        }
        if (!config.contains("opt-out")) config.set("opt-out", false);
        if (!config.contains("guid")) config.set("guid", UUID.randomUUID().toString());
        if (!config.contains("url")) config.set("url", "http://report.mcstats.org");
        config.save(file);
    }

    public boolean start() {
        if (config.getBoolean("opt-out")) return false;
        plugin.getServer().getScheduler().runTaskTimerAsynchronously(plugin, () -> {
            try {
                post();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, 0, 15 * 60 * 20);
        return true;
    }

    private void post() throws IOException {
        String json = "{\"guid\":\"" + config.getString("guid") + "\",\"version\":\"" + plugin.getDescription().getVersion() + "\"}";
        HttpURLConnection connection = (HttpURLConnection) new URL(config.getString("url") + "/plugin/" + plugin.getDescription().getName()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        if (connection.getResponseCode() != 200) throw new IOException("Metrics service answered " + connection.getResponseCode());
    }
}
