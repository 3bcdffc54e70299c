package me.lorrotix.thanksgivingturkey.metrics;

import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for bStats' Metrics class, whose service can't be reached here: it sends nothing
public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }

}
