package org.bukkit;

// Stand-in for Bukkit's Material: the materials that the plug-in, its default config and the console name
public enum Material {

    AIR, CHICKEN, COOKED_CHICKEN, EGG, FEATHER, HORSE_SPAWN_EGG, LEATHER_HELMET, WHEAT_SEEDS;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

}
