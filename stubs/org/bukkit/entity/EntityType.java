package org.bukkit.entity;

// Stand-in for Bukkit's EntityType: the kinds of entity here
public enum EntityType {

    CHICKEN, DROPPED_ITEM, PLAYER

}
