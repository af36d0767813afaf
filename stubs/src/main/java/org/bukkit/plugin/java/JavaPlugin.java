// Stand-in for Bukkit: a plug-in's base class; the stand-in server hands it its server and plugin.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;

    public final void init(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
    }

    public void onEnable() {}
    public void onDisable() {}
    public final Server getServer() { return server; }
    public final PluginDescriptionFile getDescription() { return description; }
    public final File getDataFolder() { return new File("plugins", description.getName()); }

    /** Copies the jar's resource into the data folder; an existing file is kept unless replace is true. */
    public void saveResource(String path, boolean replace) {
        File out = new File(getDataFolder(), path);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("The jar has no resource " + path);
            out.getParentFile().mkdirs();
            if (replace) out.delete();
            // An existing file is kept silently here; Bukkit logs a warning in that case.
            if (!out.exists()) Files.copy(in, out.toPath());
        } catch (IOException e) {
            System.out.println("Could not save " + out + ": " + e);
        }
    }
}
