// Stand-in for a Bukkit server: enables plugins/*.jar, then fires the damage typed on its console.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.entity.EntityType;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike Bukkit's Server, which is an interface, this class itself loads plugins, fires damage
 * events and reads console commands.
 */
public class Server {
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public PluginManager getPluginManager() { return HandlerList::register; }
    public BukkitScheduler getScheduler() { return scheduler; }

    public JavaPlugin enable(ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
        plugin.init(this, description);
        plugin.onEnable();
        plugins.add(plugin);
        return plugin;
    }

    public EntityDamageEvent damage(EntityType type, DamageCause cause, double amount) {
        EntityDamageEvent event = new EntityDamageEvent(() -> type, cause, amount);
        HandlerList.call(event);
        return event;
    }

    public void stop() {
        // Bukkit also unregisters each plugin's listeners and cancels its tasks when disabling it;
        // here only onDisable runs before the scheduler stops.
        for (JavaPlugin plugin : plugins) plugin.onDisable();
        scheduler.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        new File("plugins").mkdirs();
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        Scanner console = new Scanner(System.in);
        for (String line; console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop");) {
            String[] words = line.split("\\s+");
            try {
                EntityType type = words.length > 2 ? EntityType.valueOf(words[2]) : EntityType.PLAYER;
                EntityDamageEvent event = server.damage(type, DamageCause.valueOf(words[0]), Double.parseDouble(words[1]));
                System.out.println(event.isCancelled() ? "Damage cancelled" : "Damage: " + event.getDamage());
            } catch (RuntimeException e) {
                System.out.println("Usage: CAUSE AMOUNT [ENTITY_TYPE], or stop");
            }
        }
        server.stop();
    }
}
