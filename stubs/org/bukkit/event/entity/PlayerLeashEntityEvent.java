package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

// Stand-in for Bukkit's PlayerLeashEntityEvent
public class PlayerLeashEntityEvent extends PlayerEvent {

    private final Entity entity;

    /**
     * No leash holder or cancelling, unlike Bukkit.
     */
    public PlayerLeashEntityEvent(Entity entity, Player player) {
        super(player);
        this.entity = entity;
    }

    public Entity getEntity() {
        return this.entity;
    }

}
