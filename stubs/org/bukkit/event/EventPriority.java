package org.bukkit.event;

// Stand-in for Bukkit's EventPriority: handlers run from LOWEST to MONITOR
public enum EventPriority {

    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR

}
