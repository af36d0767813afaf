/*
 * Drives the plugin through the stub Server in the working directory. enable starts a local HTTP
 * server that queues each request it gets, points the PluginMetrics file at it, and enables the
 * class named in plugin.yml. Each test then either fires damage events after writing a fresh
 * damage config or reads the queue. Files under plugins/ persist between tests, so each test
 * writes the config it relies on before acting.
 */
package ru.em.aslrb;

import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Scanner;
import java.util.concurrent.*;

import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

import com.sun.net.httpserver.HttpServer;

import ru.em.aslrb.utils.ConfigFile;
import ru.em.aslrb.utils.metrics.MetricsLite;

class ElephantManagerTest {
    /**
     * Holds, for each report, the request path, a space and the first line of the body, as added
     * by the handler in enable.
     */
    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private final Server server = new Server();
    private HttpServer metrics;

    @AfterEach
    void stop() {
        // Every test must call enable, since metrics is only set there.
        server.stop();
        metrics.stop(0);
    }

    private JavaPlugin enable(boolean optOut) throws Exception {
        // Port 0 takes any free port, and the url written below then names that port.
        metrics = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        metrics.createContext("/", exchange -> {
            reports.add(exchange.getRequestURI() + " " + new Scanner(exchange.getRequestBody()).nextLine());
            // -1 sends no body; MetricsLite only checks that the status is 200.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        metrics.start();
        write("PluginMetrics", "opt-out: " + optOut + "\nurl: http://127.0.0.1:" + metrics.getAddress().getPort());
        return server.enable(getClass().getClassLoader());
    }

    private EntityDamageEvent damage(String range, EntityType type, EntityDamageEvent.DamageCause cause) throws Exception {
        write("ElephantModule-Damage", "wither: " + range);
        return server.damage(type, cause, 4);
    }

    private static void write(String folder, String text) throws Exception {
        Files.createDirectories(Paths.get("plugins", folder));
        Files.write(Paths.get("plugins", folder, "config.yml"), text.getBytes());
    }

    @Test
    void firstEnableCopiesBundledConfig() throws Exception {
        Path config = Paths.get("plugins/ElephantManager/config.yml");
        Files.deleteIfExists(config);
        enable(true);
        assertTrue(Files.size(config) > 0);
    }

    @Test
    void playerDamageIsScaledByWitherRange() throws Exception {
        enable(true);
        double damage = damage("2-3", PLAYER, FALL).getDamage();
        // With range 2-3 and raw damage 4, the test expects a result from 4*2 = 8 up to just below
        // 4*3 = 12.
        assertTrue(damage >= 8 && damage < 12);
        assertTrue(damage("2-3\nfalling-block-base: 4", PLAYER, FALLING_BLOCK).getDamage() >= 16);
    }

    @Test
    void rangeRulesAndDamageLeftAlone() throws Exception {
        enable(true);
        // 0-0 should cancel the event; a reversed range, a zombie and the VOID cause should each
        // leave the raw 4.
        assertTrue(damage("0-0", PLAYER, FALL).isCancelled());
        assertEquals(4, damage("2-1", PLAYER, FALL).getDamage());
        assertEquals(4, damage("2-3", ZOMBIE, FALL).getDamage());
        assertEquals(4, damage("2-3", PLAYER, VOID).getDamage());
    }

    @Test
    void disabledPluginKeepsDamage() throws Exception {
        enable(true).onDisable();
        assertEquals(4, damage("2-3", PLAYER, FALL).getDamage());
    }

    @Test
    void enableReportsGuidToMetrics() throws Exception {
        enable(false);
        // post runs on the scheduler thread, so the test waits up to 5 seconds for it.
        String report = reports.poll(5, TimeUnit.SECONDS);
        String guid = new ConfigFile("plugins/PluginMetrics/config.yml").getString("guid");
        assertTrue(report.startsWith("/plugin/ElephantManager ") && report.contains(guid), report);
    }

    @Test
    void optOutSendsNoReport() throws Exception {
        // opt-out true makes start return false, and no request may arrive within a second.
        assertFalse(new MetricsLite(enable(true)).start());
        assertNull(reports.poll(1, TimeUnit.SECONDS));
    }
}
