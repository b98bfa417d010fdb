// Stand-in for the Minecraft server's API, not the real one: a player clicks a slot of the open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Inventory inventory;
    private final Player whoClicked;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory, Player whoClicked, int slot) {
        this.inventory = inventory;
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public ItemStack getCurrentItem() {
        return inventory.getItem(slot);
    }

    public int getSlot() {
        return slot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
