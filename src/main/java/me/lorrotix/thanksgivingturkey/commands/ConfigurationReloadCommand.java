/*
 * Handles the reload command: a sender without the reload permission gets the configured
 * no-permission message; otherwise the sender gets the configured reloaded message and the plugin
 * then reloads.
 */
package me.lorrotix.thanksgivingturkey.commands;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.permissions.Permissions;
import me.lorrotix.thanksgivingturkey.util.Colors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ConfigurationReloadCommand implements CommandExecutor {
    private ThanksgivingTurkey thanksgivingTurkey;

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] argument) {
        if (!commandSender.hasPermission(Permissions.RELOAD)) {
            commandSender.sendMessage(Colors.parse(thanksgivingTurkey.getConfig()
                    .getString("language.command-no-permission")));
            // Returning true in both branches stops Bukkit from printing the command's usage text.
            return true;
        }
        // The message is read before reload runs, so its text comes from the configuration in
        // force before the reload.
        commandSender.sendMessage(Colors.parse(thanksgivingTurkey.getConfig().getString("language.command-reloaded")));
        thanksgivingTurkey.reload();
        return true;
    }

    public ConfigurationReloadCommand(ThanksgivingTurkey thanksgivingTurkey) {
        this.thanksgivingTurkey = thanksgivingTurkey;
    }
}
