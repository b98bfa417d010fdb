// Stand-in for the Minecraft server's API, not the real one: a player's own 36-slot inventory.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(InventoryType.PLAYER, 36, "Inventaire");
    }

    /** Each stack joins a similar one, else takes the first empty slot. */
    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            int empty = -1;
            for (int slot = 0; slot < getSize() && stack != null; slot++) {
                ItemStack item = getItem(slot);
                if (item != null && item.isSimilar(stack)) {
                    item.setAmount(item.getAmount() + stack.getAmount());
                    stack = null;
                } else if (item == null && empty < 0) {
                    empty = slot;
                }
            }
            if (stack != null && empty >= 0) {
                setItem(empty, stack);
            }
        }
    }

    /** Takes each stack's amount from similar stacks, as far as there are. */
    public void removeItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            int left = stack.getAmount();
            for (int slot = 0; slot < getSize() && left > 0; slot++) {
                ItemStack item = getItem(slot);
                if (item != null && item.isSimilar(stack)) {
                    int taken = Math.min(left, item.getAmount());
                    left -= taken;
                    item.setAmount(item.getAmount() - taken);
                    if (item.getAmount() == 0) {
                        setItem(slot, null);
                    }
                }
            }
        }
    }

    /** Whether the stacks of that material hold at least that amount together. */
    public boolean contains(Material material, int amount) {
        for (int slot = 0; slot < getSize(); slot++) {
            ItemStack item = getItem(slot);
            if (item != null && item.getType() == material) {
                amount -= item.getAmount();
            }
        }
        return amount <= 0;
    }
}
