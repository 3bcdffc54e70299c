package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

// Stand-in for a Bukkit world: a name and the entities in it
public class World {

    private final String name;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public List<Entity> getEntities() {
        return this.entities;
    }

    // Chickens are the only creatures here
    public Entity spawnEntity(Location location, EntityType type) {
        // The type is ignored: every call makes a Chicken, where Bukkit spawns the requested type.
        Chicken chicken = new Chicken(location);
        Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(chicken));
        return chicken;
    }

    public Item dropItemNaturally(Location location, ItemStack itemStack) {
        Item item = new Item(location, itemStack.clone());
        Bukkit.getPluginManager().callEvent(new ItemSpawnEvent(item));
        return item;
    }

}
