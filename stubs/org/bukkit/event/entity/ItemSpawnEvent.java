package org.bukkit.event.entity;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;

// Stand-in for Bukkit's ItemSpawnEvent
public class ItemSpawnEvent extends Event {

    private final Item entity;

    /**
     * Cannot be cancelled, unlike Bukkit's.
     */
    public ItemSpawnEvent(Item entity) {
        this.entity = entity;
    }

    public Item getEntity() {
        return this.entity;
    }

}
