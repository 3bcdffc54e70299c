package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

// Stand-in for Bukkit's ItemStack: type, amount, data (durability) and meta
public class ItemStack {

    private final Material type;
    private int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
        // Every type, AIR included, gets a meta, whereas Bukkit's getItemMeta gives null for air.
        this.meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
    }

    public Material getType() {
        return this.type;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return this.meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    // Equal but for the amount
    public boolean isSimilar(ItemStack other) {
        return other != null && other.type == this.type && other.durability == this.durability && other.meta.equals(this.meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(this.type, this.amount, this.durability);
        copy.meta = this.meta.clone();
        return copy;
    }

    @Override
    public String toString() {
        return this.amount + " x " + this.type + ":" + this.durability + this.meta;
    }

}
