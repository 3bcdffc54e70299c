/*
 * Connects Bukkit player and furnace events to the plugin's custom items and turkey settings, all
 * through the plugin instance given to the constructor. Eating or right-clicking a block with an
 * item that a custom item's is() accepts calls that item's interact(). Smelting a source accepted
 * by the raw-turkey item copies the cooked-turkey item's meta onto the furnace result. Leashing a
 * turkey is cancelled unless the config allows it.
 */
package me.lorrotix.thanksgivingturkey.listeners;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItemType;
import me.lorrotix.thanksgivingturkey.util.Entities;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerLeashEntityEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {

    private ThanksgivingTurkey thanksgivingTurkey;

    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerItemConsume(PlayerItemConsumeEvent event) {
        if (event.isCancelled()) return;

        ItemStack itemStack = event.getItem();

        // Every matching custom item gets interact() with a null block, because eating has no
        // target block; the event stays uncancelled, so the normal eating still happens.
        thanksgivingTurkey.getCustomItems().stream()
            .filter(customItem -> customItem.is(itemStack))
            .forEach(customItem -> customItem.interact(event.getPlayer(), null));

    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onFurnaceSmelt(FurnaceSmeltEvent event) {
        if (event.isCancelled()) return;

        ItemStack source = event.getSource();
        ItemStack result = event.getResult();

        // If either item type is not registered, or the source does not match, the result is left
        // as the furnace made it; only its meta is replaced, not its material or amount.
        thanksgivingTurkey.getCustomItemByType(CustomItemType.RAW_TURKEY).filter(rawTurkey -> rawTurkey.is(source)).ifPresent(customItem -> {
            thanksgivingTurkey.getCustomItemByType(CustomItemType.COOKED_TURKEY)
                .ifPresent(cookedTurkey -> result.setItemMeta(cookedTurkey.getItemStack().getItemMeta()));
        });

    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerLeashEntity(PlayerLeashEntityEvent event) {
        Entity leashed = event.getEntity();

        // getBoolean returns false for a missing key, so leashing turkeys is blocked unless
        // "settings.allow-turkey-leash" is set to true.
        if (leashed instanceof LivingEntity && Entities.isTurkey(thanksgivingTurkey, (LivingEntity) leashed) &&
            !thanksgivingTurkey.getConfig().getBoolean("settings.allow-turkey-leash")) {
            event.setCancelled(true);
        }

    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        ItemStack itemStack = event.getItem();
        // getItem() is null when the hand is empty.
        if (itemStack == null || itemStack.getType() == Material.AIR) return;
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        // Clicks in the air have no block to act on
        if (event.getClickedBlock() == null) return;

        thanksgivingTurkey.getCustomItems().stream()
            .filter(customItem -> customItem.is(itemStack))
            .forEach(customItem -> {
                // The target is the block above the clicked one, e.g. clicking a block at y=64
                // passes the block at y=65.
                customItem.interact(event.getPlayer(), event.getClickedBlock().getRelative(BlockFace.UP));
                // One item is taken per matching custom item, except in creative mode; cancelling
                // stops the normal use of the item.
                if (event.getPlayer().getGameMode() != GameMode.CREATIVE) itemStack.setAmount(itemStack.getAmount() - 1);
                event.setCancelled(true);
            });

    }

    public PlayerListener(ThanksgivingTurkey thanksgivingTurkey) {
        this.thanksgivingTurkey = thanksgivingTurkey;
    }
}
