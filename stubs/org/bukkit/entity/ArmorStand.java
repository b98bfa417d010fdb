// Stand-in for the Minecraft server's API, not the real one: an armor stand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
