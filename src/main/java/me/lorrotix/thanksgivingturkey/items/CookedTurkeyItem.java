/*
 * Defines the cooked turkey custom item. getItemStack builds a cooked chicken stack whose name and
 * lore come from the plugin config. is matches stacks against a freshly built stack, and interact
 * raises the player's food level by a configured amount. Each of these reads the current config
 * under the item.cooked-turkey keys when it is called.
 */
package me.lorrotix.thanksgivingturkey.items;

import java.util.stream.Collectors;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItem;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItemType;
import me.lorrotix.thanksgivingturkey.items.implementation.ItemStacks;
import me.lorrotix.thanksgivingturkey.util.Colors;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CookedTurkeyItem implements CustomItem {

    private ThanksgivingTurkey thanksgivingTurkey;

    @Override
    public CustomItemType getType() {
        return CustomItemType.COOKED_TURKEY;
    }

    @Override
    public ItemStack getItemStack() {
        return ItemStacks.of(Material.COOKED_CHICKEN)
                .meta(itemMeta -> itemMeta
                        .setDisplayName(Colors
                                .parse(thanksgivingTurkey.getConfig().getString("item.cooked-turkey.name"))))
                .meta(itemMeta -> itemMeta
                        .setLore(thanksgivingTurkey.getConfig().getStringList("item.cooked-turkey.lore")
                                    .stream()
                                    .map(Colors::parse)
                                    .collect(Collectors.toList())))
                .build();
    }

    /**
     * The food level is capped at 20: for example, food 15 plus saturation-amount 8 gives min(20,
     * 23) = 20. A missing key reads as 0, which leaves the level unchanged.
     */
    @Override
    public void interact(Player player, Block interacted) {
        player.setFoodLevel(Math.min(20, player.getFoodLevel()
                + thanksgivingTurkey.getConfig().getInt("item.cooked-turkey.saturation-amount")));
    }

    @Override
    public boolean is(ItemStack itemStack) {
        return getItemStack().isSimilar(itemStack);
    }

    public CookedTurkeyItem(ThanksgivingTurkey thanksgivingTurkey) {
        this.thanksgivingTurkey = thanksgivingTurkey;
    }
}
