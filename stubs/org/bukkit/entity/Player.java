package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

// Stand-in for Bukkit's Player: an op has every permission, others none; messages print as "[to <name>] ..."
public class Player extends LivingEntity implements CommandSender {

    private final String name;
    private final boolean op;
    private final GameMode gameMode;
    private final PlayerInventory inventory = new PlayerInventory();
    private int foodLevel;

    public Player(String name, Location location, boolean op, GameMode gameMode, int foodLevel) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.op = op;
        this.gameMode = gameMode;
        this.foodLevel = foodLevel;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // The permission name is ignored, unlike Bukkit, where permission nodes and their defaults
        // decide.
        return this.op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + this.name + "] " + message);
    }

    public GameMode getGameMode() {
        return this.gameMode;
    }

    public PlayerInventory getInventory() {
        return this.inventory;
    }

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    @Override
    public String toString() {
        return super.toString() + " " + this.name;
    }

}
