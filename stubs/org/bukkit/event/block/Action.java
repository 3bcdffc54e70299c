package org.bukkit.event.block;

// Stand-in for Bukkit's Action: which click a PlayerInteractEvent is
public enum Action {
    LEFT_CLICK_BLOCK,
    RIGHT_CLICK_BLOCK
}
