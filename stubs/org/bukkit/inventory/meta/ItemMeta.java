package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

// Stand-in for Bukkit's ItemMeta: display name, lore and enchantments
public class ItemMeta implements Cloneable {

    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // ignoreLevelRestriction is ignored and every level is stored; true comes only for a new
        // enchantment, whereas Bukkit also returns true when the level changes.
        return this.enchants.put(enchantment, level) == null;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new LinkedHashMap<>(this.enchants);
            return copy;
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != this.getClass()) return false;
        ItemMeta that = (ItemMeta) o;
        return Objects.equals(this.displayName, that.displayName) && Objects.equals(this.lore, that.lore) && this.enchants.equals(that.enchants);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.displayName, this.lore, this.enchants);
    }

    @Override
    public String toString() {
        return (this.displayName == null ? "" : " name=\"" + this.displayName + "\"") + (this.lore == null ? "" : " lore=" + this.lore)
                + (this.enchants.isEmpty() ? "" : " enchants=" + this.enchants);
    }

}
