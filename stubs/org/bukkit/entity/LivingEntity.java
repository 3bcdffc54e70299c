package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for Bukkit's LivingEntity
public class LivingEntity extends Entity {

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

}
