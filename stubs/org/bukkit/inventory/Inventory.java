// Stand-in for the Minecraft server's API, not the real one: an inventory of numbered slots.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final String name;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size, String name) {
        this.type = type;
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    /** The stack in that slot, or null where it is empty. */
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name + " (" + items.length + " slots)");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append("\n  ").append(slot).append(": ").append(items[slot]);
            }
        }
        return text.toString();
    }
}
