/*
 * Plugin entry point that builds the plugin's shared state and wires it into the server. onEnable
 * runs a fixed sequence: write the default config, start metrics, switch the update checker on or
 * off, register three custom items, build the drop list from the configuration, then attach the
 * command and two listeners. Other classes read customItems and itemDrops only through the
 * read-only views returned by the getters. reload re-reads the configuration, re-evaluates the
 * update checker and rebuilds only the drops; custom items stay as first registered.
 */
package me.lorrotix.thanksgivingturkey;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import me.lorrotix.thanksgivingturkey.commands.ThanksgivingTurkeyCommand;
import me.lorrotix.thanksgivingturkey.configuration.element.TurkeyDropsConfigurationElemental;
import me.lorrotix.thanksgivingturkey.configuration.section.ConfigurationSection;
import me.lorrotix.thanksgivingturkey.handlers.Handler;
import me.lorrotix.thanksgivingturkey.handlers.UpdateHandler;
import me.lorrotix.thanksgivingturkey.items.CookedTurkeyItem;
import me.lorrotix.thanksgivingturkey.items.RawTurkeyItem;
import me.lorrotix.thanksgivingturkey.items.TurkeySpawnEggItem;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItem;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItemType;
import me.lorrotix.thanksgivingturkey.items.implementation.ItemDrop;
import me.lorrotix.thanksgivingturkey.items.implementation.ItemStacks;
import me.lorrotix.thanksgivingturkey.items.implementation.XMaterial;
import me.lorrotix.thanksgivingturkey.listeners.PlayerListener;
import me.lorrotix.thanksgivingturkey.listeners.WorldListener;
import me.lorrotix.thanksgivingturkey.metrics.Metrics;
import me.lorrotix.thanksgivingturkey.util.Colors;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class ThanksgivingTurkey extends JavaPlugin {

    /**
     * Filled once in onEnable and emptied in onDisable; reload leaves it untouched.
     */
    private final Set<CustomItem> customItems = new HashSet<>();
    /**
     * Rebuilt from the configuration on every reload, so it has to be cleared first or old entries
     * would remain next to the new ones.
     */
    private final Set<ItemDrop> itemDrops = new HashSet<>();
    private Metrics metrics;
    /**
     * Null while update checking is off; non-null means a handler has been created and started.
     */
    private Handler updateHandler;

    @Override
    public void onEnable() {
        // Runs before anything reads getConfig, so keys such as update-check and the drop section
        // are on disk when the file does not exist yet.
        this.saveDefaultConfig();
        this.registerMetrics();
        this.registerAutoUpdater();
        this.registerCustomItems();
        this.registerDrops();
        this.registerCommands();
        this.registerListeners();
    }

    @Override
    public void onDisable() {
        this.customItems.clear();
        this.itemDrops.clear();
        if (this.updateHandler != null) this.updateHandler.clean();
    }

    private void registerMetrics() {
        // Guard keeps a second Metrics instance from being created.
        if (this.metrics == null) {
            this.metrics = new Metrics(this);
        }
    }

    /**
     * Can run more than once, from onEnable and from reload: when checks are on it starts a
     * handler only if none exists, and when they are off it tears down any existing one.
     */
    private void registerAutoUpdater() {
        if (this.getConfig().getBoolean("update-check")) {
            // Already running, so a second handler would double the update work.
            if (this.updateHandler != null) return;
            this.updateHandler = new UpdateHandler(this);
            this.updateHandler.handle(this);
            return;
        }

        if (this.updateHandler == null) return;

        // Update checking was switched off: tear down the existing handler
        HandlerList.unregisterAll((UpdateHandler) this.updateHandler);
        this.updateHandler.clean();
        // Cleared so that a later reload with update-check true creates a new handler.
        this.updateHandler = null;
    }

    private void registerCustomItems() {
        this.customItems.add(new RawTurkeyItem(this));
        this.customItems.add(new CookedTurkeyItem(this));
        this.customItems.add(new TurkeySpawnEggItem(this));
    }

    /**
     * Every key in the section describes one drop; its inner values are read by the names the
     * element supplies, and missing values fall back to defaults below.
     */
    private void registerDrops() {
        final TurkeyDropsConfigurationElemental configurationElemental = new TurkeyDropsConfigurationElemental();

        ConfigurationSection configurationSection = new ConfigurationSection(this, configurationElemental);
        configurationSection.getValues().forEach((key, value) -> {
            String material = configurationSection.getInnerValue(key, configurationElemental.getMaterial(), String.class);
            Number data = configurationSection.getInnerValue(key, configurationElemental.getData(), Number.class);
            String name = configurationSection.getInnerValue(key, configurationElemental.getName(), String.class);
            List<String> lore = configurationSection.getInnerValue(key, configurationElemental.getLore(), List.class);
            Map<String, Number> enchantments = configurationSection.getInnerValue(key, configurationElemental.getEnchants(), Map.class);
            String color = configurationSection.getInnerValue(key, configurationElemental.getColor(), String.class);
            Number dropChance = configurationSection.getInnerValue(key, configurationElemental.getDropChance(), Number.class);
            Number amount = configurationSection.getInnerValue(key, configurationElemental.getAmount(), Number.class);
            String itemDropType = configurationSection.getInnerValue(key, configurationElemental.getItemDropType(), String.class);

            // A missing data value becomes 0; byteValue keeps only the low 8 bits, so 300 becomes
            // 44.
            byte matchedData = data == null ? 0 : data.byteValue();

            XMaterial xMaterial = XMaterial.requestXMaterial(material, matchedData);
            // An unknown material skips only this key; return leaves the lambda, not the loop.
            if (xMaterial == null) return;

            // Stack size defaults to 1 when amount is absent.
            ItemStacks itemStack = ItemStacks.of(xMaterial.parseMaterial(), matchedData).amount(amount == null ? 1 : amount.intValue());

            if (name != null && !name.isEmpty()) itemStack.meta(ItemMeta.class, itemMeta -> itemMeta.setDisplayName(Colors.parse(name)));

            if (lore != null && !lore.isEmpty()) itemStack.meta(ItemMeta.class, itemMeta -> itemMeta.setLore(Colors.parse(lore)));

            if (color != null) itemStack.meta(LeatherArmorMeta.class, leatherArmorMeta -> leatherArmorMeta.setColor(Colors.hexToBukkit(color)));

            if (enchantments != null) enchantments.forEach((enchantment, level) -> {
                // Names are looked up with Enchantment.getByName; an unknown name skips only that
                // enchantment and the rest still apply.
                Enchantment matched = Enchantment.getByName(enchantment);
                if (matched == null) return;

                itemStack.enchant(matched, level.intValue());
            });

            // The drop type defaults to DEATH when the entry gives none; otherwise the string is
            // passed to ItemDrop.Type.match.
            this.itemDrops.add(new ItemDrop(itemStack.build(), dropChance.doubleValue(), itemDropType == null ? ItemDrop.Type.DEATH : ItemDrop.Type.match(itemDropType)));
        });
    }

    private void registerCommands() {
        this.getCommand("thanksgivingturkey").setExecutor(new ThanksgivingTurkeyCommand(this));
    }

    private void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);
        Bukkit.getPluginManager().registerEvents(new WorldListener(this), this);
    }

    public Set<CustomItem> getCustomItems() {
        // Unmodifiable view: callers cannot change the set, but they see later changes made here.
        return Collections.unmodifiableSet(this.customItems);
    }

    public Set<ItemDrop> getItemDrops() {
        return Collections.unmodifiableSet(this.itemDrops);
    }

    public Optional<CustomItem> getCustomItemByType(CustomItemType customItemType) {
        // Returns the first item whose type matches, or an empty Optional when none does; set
        // order decides which one wins if several share a type.
        return this.getCustomItems().stream().filter(customItem -> customItem.getType() == customItemType).findFirst();
    }

    public void reload() {
        this.reloadConfig();
        // Saving right after reloading writes the freshly loaded values back to disk.
        this.saveConfig();
        this.registerAutoUpdater();
        // Must precede registerDrops so the rebuilt list replaces the old one.
        this.itemDrops.clear();
        this.registerDrops();
    }

}
