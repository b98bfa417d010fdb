// Stand-in for the Minecraft server's API, not the real one: a player who joined the stand-in server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;
    private String playerListName;
    private String displayName;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.playerListName = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    /** The same name always gives the same id, as on a server in offline mode. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + name + "] " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    /** Opens the inventory unless a handler of the InventoryOpenEvent cancels it. */
    public void openInventory(Inventory inventory) {
        InventoryOpenEvent event = new InventoryOpenEvent(inventory, this);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            openInventory = inventory;
        }
    }

    public void closeInventory() {
        openInventory = null;
    }

    /** There is no game client to send the inventory to again. */
    public void updateInventory() {
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String name) {
        playerListName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }
}
