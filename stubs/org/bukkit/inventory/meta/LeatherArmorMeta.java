package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.Color;

// Stand-in for Bukkit's LeatherArmorMeta: the meta of leather armour, with its colour
public class LeatherArmorMeta extends ItemMeta {

    private Color color;

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public LeatherArmorMeta clone() {
        return (LeatherArmorMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(this.color, ((LeatherArmorMeta) o).color);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + (this.color == null ? "" : " color=" + this.color);
    }

}
