package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's Item: a stack on the ground
public class Item extends Entity {

    private final ItemStack itemStack;

    public Item(Location location, ItemStack itemStack) {
        super(EntityType.DROPPED_ITEM, location);
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

    @Override
    public String toString() {
        return super.toString() + ": " + this.itemStack;
    }

}
