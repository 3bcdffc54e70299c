package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Bukkit's PlayerInventory: a list of slots, with no stack size limit
public class PlayerInventory {

    private final List<ItemStack> contents = new ArrayList<>();

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            ItemStack similar = this.contents.stream().filter(item::isSimilar).findFirst().orElse(null);
            if (similar == null) this.contents.add(item.clone());
            else similar.setAmount(similar.getAmount() + item.getAmount());
        }
    }

    public List<ItemStack> getContents() {
        return this.contents;
    }

}
