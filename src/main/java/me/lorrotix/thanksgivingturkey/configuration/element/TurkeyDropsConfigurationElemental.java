/*
 * Names the configuration keys used for turkey drops. getSectionKey gives the section key
 * "turkey-drops", and each other getter wraps one fixed child key (material, data, enchants, name,
 * lore, color, drop-chance, amount, drop-type) in an InnerConfigurationSection.
 */
package me.lorrotix.thanksgivingturkey.configuration.element;

import me.lorrotix.thanksgivingturkey.configuration.element.implementation.ConfigurationElemental;
import me.lorrotix.thanksgivingturkey.configuration.section.InnerConfigurationSection;

public class TurkeyDropsConfigurationElemental implements ConfigurationElemental {

    @Override
    public String getSectionKey() {
        return "turkey-drops";
    }

    /**
     * Each getter builds a new section object on every call rather than caching one.
     */
    public InnerConfigurationSection getMaterial() {
        return new InnerConfigurationSection("material");
    }

    public InnerConfigurationSection getData() {
        return new InnerConfigurationSection("data");
    }

    public InnerConfigurationSection getEnchants() {
        return new InnerConfigurationSection("enchants");
    }

    public InnerConfigurationSection getName() {
        return new InnerConfigurationSection("name");
    }

    public InnerConfigurationSection getLore() {
        return new InnerConfigurationSection("lore");
    }

    public InnerConfigurationSection getColor() {
        return new InnerConfigurationSection("color");
    }

    public InnerConfigurationSection getDropChance() {
        return new InnerConfigurationSection("drop-chance");
    }

    public InnerConfigurationSection getAmount() {
        return new InnerConfigurationSection("amount");
    }

    /**
     * The wrapped key is "drop-type", which differs from the method's name.
     */
    public InnerConfigurationSection getItemDropType() {
        return new InnerConfigurationSection("drop-type");
    }
}
