// Stand-in for the Minecraft server's API, not the real one: the kinds of inventory.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, ANVIL, PLAYER
}
