package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's PlayerInteractEvent: a right-click on a block
public class PlayerInteractEvent extends PlayerEvent {

    private final ItemStack item;
    private final Block clickedBlock;

    public PlayerInteractEvent(Player player, ItemStack item, Block clickedBlock) {
        super(player);
        this.item = item;
        this.clickedBlock = clickedBlock;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public Block getClickedBlock() {
        return this.clickedBlock;
    }

}
