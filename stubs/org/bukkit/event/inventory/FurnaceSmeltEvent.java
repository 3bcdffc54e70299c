package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's FurnaceSmeltEvent
public class FurnaceSmeltEvent extends Event {

    private final ItemStack source;
    private final ItemStack result;

    /**
     * The result is fixed and the event is not cancellable, unlike Bukkit.
     */
    public FurnaceSmeltEvent(ItemStack source, ItemStack result) {
        this.source = source;
        this.result = result;
    }

    public ItemStack getSource() {
        return this.source;
    }

    public ItemStack getResult() {
        return this.result;
    }

}
