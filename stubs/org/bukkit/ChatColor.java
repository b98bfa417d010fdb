// Stand-in for the Minecraft server's API, not the real one: the colour codes the plugin uses.
package org.bukkit;

public enum ChatColor {
    DARK_GRAY('8');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    public static String stripColor(String text) {
        return text == null ? null : text.replaceAll("§.", "");
    }
}
