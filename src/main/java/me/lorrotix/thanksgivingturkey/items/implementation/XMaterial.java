package me.lorrotix.thanksgivingturkey.items.implementation;

import org.bukkit.Material;

// The materials that the plug-in and its default config name, with their pre-1.13 name and data where that differs
public enum XMaterial {

    CHICKEN("RAW_CHICKEN", 0),
    HORSE_SPAWN_EGG("MONSTER_EGG", 100),
    LEATHER_HELMET,
    WHEAT_SEEDS("SEEDS", 0);

    private final String legacyName;
    private final int data;

    XMaterial() {
        this(null, 0);
    }

    XMaterial(String legacyName, int data) {
        this.legacyName = legacyName;
        this.data = data;
    }

    public static XMaterial requestXMaterial(String name, byte data) {
        for (XMaterial xMaterial : values()) {
            if (xMaterial.name().equalsIgnoreCase(name) || (name.equalsIgnoreCase(xMaterial.legacyName) && data == xMaterial.data)) return xMaterial;
        }
        return null;
    }

    // The server's material under the new name, else under the old one
    public Material parseMaterial() {
        Material material = Material.matchMaterial(this.name());
        return material != null || this.legacyName == null ? material : Material.matchMaterial(this.legacyName);
    }

}
