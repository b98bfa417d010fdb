// Stand-in for the Minecraft server's API, not the real one: an item's name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    /**
     * Always true, flag ignored; Bukkit rejects out-of-range levels without the flag and returns
     * whether anything changed.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        enchants.put(enchantment, level);
        return true;
    }

    @Override
    public String toString() {
        return "name=" + displayName + (lore == null ? "" : " lore=" + lore)
                + (enchants.isEmpty() ? "" : " enchants=" + enchants);
    }
}
