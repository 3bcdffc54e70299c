/*
 * Handles the "reload" subcommand, which takes no further arguments. It checks the reload
 * permission, sends a confirmation and then reloads the plugin's configuration, update checker and
 * drops.
 */
package me.lorrotix.thanksgivingturkey.commands;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.commands.implementation.AbstractCommandArgument;
import me.lorrotix.thanksgivingturkey.permissions.Permissions;
import me.lorrotix.thanksgivingturkey.util.Colors;

import org.bukkit.command.CommandSender;

public class ConfigurationReloadCommandArgument extends AbstractCommandArgument {

    private ThanksgivingTurkey thanksgivingTurkey;

    @Override
    public String getLabel() {
        return "reload";
    }

    @Override
    public int getRequiredArguments() {
        // Zero, so AbstractCommand rejects "reload" followed by anything.
        return 0;
    }

    @Override
    public void execute(CommandSender commandSender, String label, String[] arguments) {
        if (!commandSender.hasPermission(Permissions.RELOAD)) {
            commandSender.sendMessage(Colors.parse(this.thanksgivingTurkey.getConfig().getString("language.command-no-permission")));
            return;
        }
        // The message is sent before reload runs, so its text comes from the configuration as it
        // was before reloading.
        commandSender.sendMessage(Colors.parse(this.thanksgivingTurkey.getConfig().getString("language.command-reloaded")));
        this.thanksgivingTurkey.reload();
    }

    public ConfigurationReloadCommandArgument(ThanksgivingTurkey thanksgivingTurkey) {
        this.thanksgivingTurkey = thanksgivingTurkey;
    }

}
