// Stand-in for the Minecraft server's API, not the real one: static access to the one stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * The owner is dropped in this stub, unlike Bukkit, whose inventory returns it from
     * getHolder().
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(InventoryType.CHEST, size, title);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }
}
