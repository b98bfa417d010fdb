// Stand-in for the Minecraft server's API, not the real one: runs repeating tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    /** Each task with the tick of its next run, its period and its id. */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;
    private int lastId;

    /** A task with no delay runs at once; then it runs every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period, ++lastId});
        runDue();
        return lastId;
    }

    public void cancelTask(int id) {
        tasks.values().removeIf(task -> task[2] == id);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick++;
            runDue();
        }
    }

    private void runDue() {
        for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            if (task.getValue()[0] <= tick && tasks.containsKey(task.getKey())) {
                task.getValue()[0] += task.getValue()[1];
                task.getKey().run();
            }
        }
    }
}
