/*
 * Contract for a plugin item: it reports its kind and stack, reacts to a player interacting with a
 * block, and recognizes matching stacks.
 */
package me.lorrotix.thanksgivingturkey.items.implementation;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface CustomItem {

    CustomItemType getType();

    ItemStack getItemStack();

    void interact(Player player, Block block);

    boolean is(ItemStack itemStack);

}
