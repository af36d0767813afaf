// Stand-in for Bukkit: runs plug-in tasks off the main thread; a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler extends ScheduledThreadPoolExecutor {
    public BukkitScheduler() { super(1); }

    public void runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        // Returns nothing, unlike Bukkit's, which returns a BukkitTask.
        scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
    }
}
