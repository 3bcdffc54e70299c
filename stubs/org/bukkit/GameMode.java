package org.bukkit;

// Stand-in for Bukkit's GameMode
public enum GameMode {
    /**
     * Bukkit also has ADVENTURE and SPECTATOR.
     */
    SURVIVAL,
    CREATIVE
}
