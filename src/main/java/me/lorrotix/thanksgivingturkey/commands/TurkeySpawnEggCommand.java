/*
 * Handles "egg <player> <amount>", which gives an online player turkey spawn eggs. The checks run
 * in order: permission, player lookup, amount validation; only then is the spawn egg item fetched,
 * its amount set and the stack added to the player's inventory. Every failure sends a configured
 * message with the offending input substituted for %player% or %number%.
 */
package me.lorrotix.thanksgivingturkey.commands;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.commands.implementation.AbstractCommandArgument;
import me.lorrotix.thanksgivingturkey.items.implementation.CustomItemType;
import me.lorrotix.thanksgivingturkey.permissions.Permissions;
import me.lorrotix.thanksgivingturkey.util.Colors;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TurkeySpawnEggCommand extends AbstractCommandArgument {

    private ThanksgivingTurkey thanksgivingTurkey;

    @Override
    public String getLabel() {
        return "egg";
    }

    @Override
    public int getRequiredArguments() {
        // Exactly two: the player name and the amount. AbstractCommand enforces the count before
        // execute is called.
        return 2;
    }

    @Override
    public void execute(CommandSender commandSender, String label, String[] arguments) {
        if (!commandSender.hasPermission(Permissions.GIVE_EGG)) {
            commandSender.sendMessage(Colors.parse(this.thanksgivingTurkey.getConfig().getString("language.command-no-permission")));
            return;
        }
        String playerMatch = arguments[0];
        // Bukkit.getPlayer looks only at online players and returns null when none matches.
        Player player = Bukkit.getPlayer(playerMatch);
        if (player == null) {
            commandSender.sendMessage(Colors.parse(this.thanksgivingTurkey.getConfig().getString("language.player-not-found")).replace("%player%", playerMatch));
            return;
        }
        String amountMatch = arguments[1];
        // Rejects non-numbers, zero, negatives and values outside int range, for example "0", "-3"
        // and "abc".
        if (!this.isValidInteger(amountMatch)) {
            commandSender.sendMessage(Colors.parse(this.thanksgivingTurkey.getConfig().getString("language.not-a-number")).replace("%number%", amountMatch));
            return;
        }
        int amount = Integer.parseInt(amountMatch);
        // When no spawn egg item is registered nothing is given, yet the confirmation below is
        // still sent.
        this.thanksgivingTurkey.getCustomItemByType(CustomItemType.TURKEY_SPAWN_EGG).ifPresent(customItem -> {
            ItemStack itemStack = customItem.getItemStack();
            itemStack.setAmount(amount);
            player.getInventory().addItem(itemStack);
        });
        commandSender.sendMessage(Colors.parse(this.thanksgivingTurkey.getConfig()
                .getString("language.turkey-spawn-egg-given")).replace("%player%", playerMatch)
                .replace("%number%", amountMatch));
    }

    // Accepts only strictly positive integers
    private boolean isValidInteger(String input) {
        // Values past int range throw NumberFormatException and so count as invalid as well.
        try {
            return Integer.parseInt(input) > 0;
        } catch (NumberFormatException exception) {
            return false;
        }
    }

    public TurkeySpawnEggCommand(ThanksgivingTurkey thanksgivingTurkey) {
        this.thanksgivingTurkey = thanksgivingTurkey;
    }

}
