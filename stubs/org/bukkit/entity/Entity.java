// Stand-in for the Minecraft server's API, not the real one: an entity of a world.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A class in this stub; in Bukkit, Entity is an interface that the server implements.
 */
public class Entity {
    private final EntityType type;
    private final Location location;
    private String customName;
    private boolean customNameVisible;
    private int fireTicks;
    protected boolean visible = true;
    protected boolean gravity = true;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    @Override
    public String toString() {
        return type + " name=" + customName + " shown=" + customNameVisible + " visible=" + visible
                + " gravity=" + gravity + " fire=" + fireTicks + " at " + location;
    }
}
