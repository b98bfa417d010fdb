// Stand-in for the Minecraft server's API, not the real one: what may own an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
