/*
 * Holds one configured drop: a stack, its chance in percent, and whether it falls on death or when
 * an egg is laid; Type.match turns a config word into that kind.
 */
package me.lorrotix.thanksgivingturkey.items.implementation;

import org.bukkit.inventory.ItemStack;

public class ItemDrop {

    private final ItemStack itemStack;
    private final double chance;
    private final Type type;

    public ItemDrop(ItemStack itemStack, double chance, Type type) {
        this.itemStack = itemStack;
        this.chance = chance;
        this.type = type;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

    // In percent
    public double getChance() {
        return this.chance;
    }

    public Type getType() {
        return this.type;
    }

    public enum Type {

        DEATH,
        LAY_EGG;

        // Takes "death", "lay-egg" or "LAY_EGG" in any case; anything else is DEATH
        public static Type match(String input) {
            // A null input throws at replace rather than giving DEATH.
            return LAY_EGG.name().equalsIgnoreCase(input.replace('-', '_')) ? LAY_EGG : DEATH;
        }

    }

}
