// Stand-in for the Minecraft server's API, not the real one: the enchantments the plugin names.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    public static Enchantment getByName(String name) {
        return ARROW_INFINITE.name.equals(name) ? ARROW_INFINITE : null;
    }

    @Override
    public String toString() {
        return name;
    }
}
