/*
 * Defines the turkey spawn egg custom item. getItemStack builds a horse spawn egg whose name and
 * lore come from the item.turkey-spawn-egg config keys. is checks a stack with isSimilar against a
 * freshly built egg, and interact spawns a turkey through Entities.summonTurkey at the used block.
 * The config is read again on every call.
 */
package me.lorrotix.thanksgivingturkey.items;

import java.util.stream.Collectors;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItem;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItemType;
import me.lorrotix.thanksgivingturkey.items.implementation.ItemStacks;
import me.lorrotix.thanksgivingturkey.items.implementation.XMaterial;
import me.lorrotix.thanksgivingturkey.util.Colors;
import me.lorrotix.thanksgivingturkey.util.Entities;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TurkeySpawnEggItem implements CustomItem {

    private ThanksgivingTurkey thanksgivingTurkey;

    @Override
    public CustomItemType getType() {
        return CustomItemType.TURKEY_SPAWN_EGG;
    }

    @Override
    public ItemStack getItemStack() {
        return ItemStacks.of(XMaterial.HORSE_SPAWN_EGG.parseMaterial())
                .meta(itemMeta -> itemMeta
                        .setDisplayName(Colors
                                .parse(thanksgivingTurkey.getConfig().getString("item.turkey-spawn-egg.name"))))
                .meta(itemMeta -> itemMeta
                    .setLore(thanksgivingTurkey.getConfig().getStringList("item.turkey-spawn-egg.lore")
                            .stream()
                            .map(Colors::parse)
                            .collect(Collectors.toList())))
                .build();
    }

    /**
     * Only the interacted block's location is used, so the turkey appears at that block's
     * position.
     */
    @Override
    public void interact(Player player, Block interacted) {
        Entities.summonTurkey(thanksgivingTurkey, interacted.getLocation());
    }

    /**
     * isSimilar compares type and meta but ignores the amount, so a stack of several eggs still
     * matches.
     */
    @Override
    public boolean is(ItemStack itemStack) {
        return getItemStack().isSimilar(itemStack);
    }

    public TurkeySpawnEggItem(ThanksgivingTurkey thanksgivingTurkey) {
        this.thanksgivingTurkey = thanksgivingTurkey;
    }
}
