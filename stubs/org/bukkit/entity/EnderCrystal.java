// Stand-in for the Minecraft server's API, not the real one: an ender crystal.
package org.bukkit.entity;

import org.bukkit.Location;

public class EnderCrystal extends Entity {
    public EnderCrystal(Location location) {
        super(EntityType.ENDER_CRYSTAL, location);
    }
}
