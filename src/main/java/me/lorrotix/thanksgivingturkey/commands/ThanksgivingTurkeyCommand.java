/*
 * Root executor for "thanksgivingturkey", registering the "reload" and "egg" subcommands. Help
 * lines come from the configuration, and invalid input gets a fixed message.
 */
package me.lorrotix.thanksgivingturkey.commands;

import java.util.List;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.commands.implementation.AbstractCommand;

import org.bukkit.command.CommandSender;

public class ThanksgivingTurkeyCommand extends AbstractCommand {

    public ThanksgivingTurkeyCommand(ThanksgivingTurkey thanksgivingTurkey) {
        super(thanksgivingTurkey, "thanksgivingturkey");
        this.addSubCommand(new ConfigurationReloadCommandArgument(thanksgivingTurkey));
        this.addSubCommand(new TurkeySpawnEggCommand(thanksgivingTurkey));
    }

    @Override
    public String getInvalidArgument(CommandSender commandSender) {
        // Fixed text whose & color codes are turned into colors by Colors.parse in
        // AbstractCommand.
        return "&cInvalid arguments.";
    }

    @Override
    public List<String> getHelp() {
        // Read on every call, so help text follows configuration reloads.
        return this.thanksgivingTurkey.getConfig().getStringList("language.command-help");
    }

}
