// Stand-in for the Minecraft server's API, not the real one: the kinds of entity the plugin meets.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, ENDER_CRYSTAL, PLAYER
}
