package org.bukkit;

// Stand-in for Bukkit's Location
public class Location {

    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return this.world;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    @Override
    public String toString() {
        // Prints the world name and x,y,z, unlike Bukkit's Location, whose text is
        // Location{world=...,x=...} with yaw and pitch.
        return this.world.getName() + " " + this.x + "," + this.y + "," + this.z;
    }

}
