/*
 * Turns spawning chickens into turkeys and gives turkeys their own loot, using three server
 * events. Outside disabled worlds, a configured percent chance on a chicken spawn hands the
 * chicken to Entities.transformTurkey. Later handlers know a turkey only by its custom name,
 * checked through Entities.isTurkey. A turkey death that passes its chance roll swaps the
 * experience and chicken drops for the configured DEATH drops plus raw turkey. An egg item
 * appearing at a turkey rolls the LAY_EGG drops. Every setting is read from the plugin
 * configuration at the moment each event fires.
 */
package me.lorrotix.thanksgivingturkey.listeners;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItemType;
import me.lorrotix.thanksgivingturkey.items.implementation.ItemDrop;
import me.lorrotix.thanksgivingturkey.items.implementation.ItemStacks;
import me.lorrotix.thanksgivingturkey.items.implementation.XMaterial;
import me.lorrotix.thanksgivingturkey.util.Entities;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ItemSpawnEvent;

public class WorldListener implements Listener {

    private ThanksgivingTurkey thanksgivingTurkey;

    @EventHandler(priority = EventPriority.LOWEST)
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Skips spawns that are already cancelled; at LOWEST priority this handler runs before
        // most other handlers.
        if (event.isCancelled()) return;

        LivingEntity livingEntity = event.getEntity();

        // The world name is compared case-insensitively with each disabled-worlds entry, and only
        // chickens go on.
        if (thanksgivingTurkey.getConfig().getStringList("disabled-worlds").stream()
            .anyMatch(event.getLocation().getWorld().getName()::equalsIgnoreCase) ||
            livingEntity.getType() != EntityType.CHICKEN) return;

        // The config value is a percent: 25 becomes 0.25, so a nextDouble in [0,1) passes about a
        // quarter of the time; negative values are clamped to 0.
        if (ThreadLocalRandom.current().nextDouble() <=
            Math.max(0, thanksgivingTurkey.getConfig().getDouble("settings.turkey-spawn-chance") / 100))
            Entities.transformTurkey(thanksgivingTurkey, (Chicken) livingEntity);

    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onEntityDeath(EntityDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();

        // The same percent roll gates the whole death handling; when it fails, the death keeps its
        // normal drops and experience.
        if (Entities.isTurkey(thanksgivingTurkey, livingEntity) &&
            ThreadLocalRandom.current().nextDouble() <=
                Math.max(0, thanksgivingTurkey.getConfig().getDouble("settings.turkey-item-drop-chance") / 100)) {
            event.setDroppedExp(thanksgivingTurkey.getConfig().getInt("settings.turkey-death-experience"));

            Material chicken = XMaterial.CHICKEN.parseMaterial();
            // Counts matching stacks, not their item amounts, and does so before the drops are
            // removed; one stack of two raw chicken gives 1.
            long chickenAmount = event.getDrops().stream().filter(itemStack -> itemStack.getType() == chicken).count();

            // With remove-regular-chicken-drops on, every non-null drop is cleared; otherwise only
            // the chicken stacks are cleared.
            event.getDrops().removeIf(itemStack ->
                thanksgivingTurkey.getConfig().getBoolean("settings.remove-regular-chicken-drops") ?
                    itemStack != null : itemStack.getType() == chicken);

            World world = livingEntity.getWorld();
            Location location = livingEntity.getLocation();

            // Each DEATH drop rolls its own percent chance, independently of the others, at the
            // turkey's location.
            thanksgivingTurkey.getItemDrops().stream()
                .filter(itemDrop -> itemDrop.getType() == ItemDrop.Type.DEATH).forEach(itemDrop -> {
                if (ThreadLocalRandom.current().nextDouble() <=
                    Math.max(0, itemDrop.getChance() / 100.0))
                    world.dropItemNaturally(location, itemDrop.getItemStack());
            });

            // Raw turkey drops only if that custom item is registered, with its amount set to the
            // chicken stack count from above.
            thanksgivingTurkey.getCustomItemByType(CustomItemType.RAW_TURKEY).ifPresent(customItem ->
                world.dropItemNaturally(location, ItemStacks.of(customItem.getItemStack()).amount((int) chickenAmount).build()));

        }

    }

    @EventHandler
    public void onItemSpawn(ItemSpawnEvent event) {
        Item item = event.getEntity();

        // Only egg items are considered.
        if (item.getItemStack().getType() != Material.EGG) return;

        // A box 0.01 wide and 0.3 tall around the egg catches living entities standing almost
        // exactly where it appeared.
        List<Entity> nearby = item.getNearbyEntities(0.01, 0.3, 0.01).stream()
            .filter(LivingEntity.class::isInstance).collect(Collectors.toList());

        // Stops when no living entity is there or a player is among them, so only eggs that appear
        // at non-player entities count.
        if (nearby.isEmpty() || nearby.stream().anyMatch(Player.class::isInstance)) return;

        Location location = item.getLocation();
        World world = location.getWorld();

        // Only the first turkey found is used, so each egg triggers the LAY_EGG rolls once at
        // most.
        nearby.stream().filter(Chicken.class::isInstance)
            .filter(chicken -> Entities.isTurkey(thanksgivingTurkey, (LivingEntity) chicken))
            .findFirst().ifPresent(chicken -> {
                thanksgivingTurkey.getItemDrops().stream()
                    .filter(itemDrop -> itemDrop.getType() == ItemDrop.Type.LAY_EGG).forEach(itemDrop -> {
                    if (ThreadLocalRandom.current().nextDouble() <=
                        Math.max(0, itemDrop.getChance() / 100.0))
                        world.dropItemNaturally(location, itemDrop.getItemStack());
                });

                // The vanilla egg item is removed only when remove-egg-drop is enabled.
                if (thanksgivingTurkey.getConfig().getBoolean("settings.remove-egg-drop"))
                    item.remove();
            });

    }

    /**
     * Keeps the plugin instance, which supplies the configuration, the item drop list and the
     * custom items.
     */
    public WorldListener(ThanksgivingTurkey thanksgivingTurkey) {
        this.thanksgivingTurkey = thanksgivingTurkey;
    }
}
