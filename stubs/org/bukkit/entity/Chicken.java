package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for Bukkit's Chicken; it spawns as an adult
public class Chicken extends LivingEntity {

    private boolean adult = true;

    public Chicken(Location location) {
        super(EntityType.CHICKEN, location);
    }

    public boolean isAdult() {
        return this.adult;
    }

    public void setAdult() {
        this.adult = true;
    }

    @Override
    public String toString() {
        return super.toString() + (this.adult ? ", adult" : ", baby");
    }

}
