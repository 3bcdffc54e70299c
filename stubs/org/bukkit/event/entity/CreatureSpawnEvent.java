package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

// Stand-in for Bukkit's CreatureSpawnEvent
public class CreatureSpawnEvent extends Event {

    private final LivingEntity entity;

    /**
     * Takes no spawn reason, unlike Bukkit's constructor.
     */
    public CreatureSpawnEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return this.entity;
    }

    public Location getLocation() {
        return this.entity.getLocation();
    }

}
