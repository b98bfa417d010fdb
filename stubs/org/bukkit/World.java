// Stand-in for the Minecraft server's API, not the real one: a world that keeps the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location)
                : type == EntityType.ENDER_CRYSTAL ? new EnderCrystal(location) : new Entity(type, location);
        entities.add(entity);
        return entity;
    }
}
