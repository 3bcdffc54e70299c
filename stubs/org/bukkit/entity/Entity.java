package org.bukkit.entity;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.World;

// Stand-in for Bukkit's Entity: an id, a type, a place in a world and a custom name
public class Entity {

    private static int lastId;

    private final int id = ++lastId;
    private final EntityType type;
    private final Location location;
    private String customName;
    private boolean customNameVisible;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
        location.getWorld().getEntities().add(this);
    }

    public int getEntityId() {
        return this.id;
    }

    public EntityType getType() {
        return this.type;
    }

    public World getWorld() {
        return this.location.getWorld();
    }

    public Location getLocation() {
        return this.location;
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        // Compares location points per axis, ignoring entity size, where Bukkit grows the entity's
        // bounding box by x, y and z.
        return this.getWorld().getEntities().stream().filter(entity -> entity != this
                && Math.abs(entity.location.getX() - this.location.getX()) <= x
                && Math.abs(entity.location.getY() - this.location.getY()) <= y
                && Math.abs(entity.location.getZ() - this.location.getZ()) <= z).collect(Collectors.toList());
    }

    public void remove() {
        this.getWorld().getEntities().remove(this);
    }

    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    @Override
    public String toString() {
        return "#" + this.id + " " + this.type + (this.customName == null ? "" : " \"" + this.customName + "\""
                + (this.customNameVisible ? " (name shown)" : "")) + " at " + this.location;
    }

}
