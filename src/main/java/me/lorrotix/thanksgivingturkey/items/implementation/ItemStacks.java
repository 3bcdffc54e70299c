/*
 * Builds item stacks fluently: of() starts a builder on one stack, chained calls change that stack
 * in place, and build() returns it. Meta edits act on the meta from getItemMeta and reach the
 * stack only once setItemMeta stores it back.
 */
package me.lorrotix.thanksgivingturkey.items.implementation;

import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class ItemStacks {

    private final ItemStack itemStack;

    private ItemStacks(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public static ItemStacks of(Material material) {
        return new ItemStacks(new ItemStack(material));
    }

    public static ItemStacks of(Material material, byte data) {
        return new ItemStacks(new ItemStack(material, 1, data));
    }

    public static ItemStacks of(ItemStack itemStack) {
        // Cloned, so the caller's stack is left alone.
        return new ItemStacks(itemStack.clone());
    }

    public ItemStacks amount(int amount) {
        this.itemStack.setAmount(amount);
        return this;
    }

    public ItemStacks meta(Consumer<ItemMeta> consumer) {
        return this.meta(ItemMeta.class, consumer);
    }

    // Applies only where the item's meta is a T, such as LeatherArmorMeta on leather armour
    public <T extends ItemMeta> ItemStacks meta(Class<T> type, Consumer<T> consumer) {
        ItemMeta itemMeta = this.itemStack.getItemMeta();
        // Any other meta, or none, leaves the stack unchanged without error.
        if (!type.isInstance(itemMeta)) return this;

        consumer.accept(type.cast(itemMeta));
        this.itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemStacks enchant(Enchantment enchantment, int level) {
        // Passing true lets a level above the enchantment's normal maximum through.
        return this.meta(itemMeta -> itemMeta.addEnchant(enchantment, level, true));
    }

    public ItemStack build() {
        // Returns the stack itself, not a copy, so calls on the builder after build still change
        // it.
        return this.itemStack;
    }

}
