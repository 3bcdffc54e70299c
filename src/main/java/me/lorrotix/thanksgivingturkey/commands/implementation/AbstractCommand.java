/*
 * Base for a root command that dispatches to registered subcommand arguments. onCommand checks the
 * help permission, shows help when no argument is given, matches the first argument to a
 * subcommand label ignoring case, requires the remaining argument count to equal that subcommand's
 * requirement exactly, then calls its execute. Subcommands are added through addSubCommand,
 * normally from the subclass constructor.
 */
package me.lorrotix.thanksgivingturkey.commands.implementation;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import me.lorrotix.thanksgivingturkey.ThanksgivingTurkey;
import me.lorrotix.thanksgivingturkey.permissions.Permissions;
import me.lorrotix.thanksgivingturkey.util.Colors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class AbstractCommand implements CommandExecutor {

    protected ThanksgivingTurkey thanksgivingTurkey;
    private final String commandName;
    /**
     * Hash set, so when two arguments share a label it is unspecified which one a lookup finds.
     */
    private final Set<AbstractCommandArgument> commandArguments = new HashSet<>();

    public AbstractCommand(ThanksgivingTurkey thanksgivingTurkey, String commandName) {
        this.thanksgivingTurkey = thanksgivingTurkey;
        this.commandName = commandName;
    }

    public void addSubCommand(AbstractCommandArgument abstractCommandArgument) {
        this.commandArguments.add(abstractCommandArgument);
    }

    public abstract String getInvalidArgument(CommandSender commandSender);

    public abstract List<String> getHelp();

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] arguments) {
        // This permission gates every subcommand; each subcommand then checks its own permission
        // as well.
        if (!commandSender.hasPermission(Permissions.COMMAND_HELP)) {
            commandSender.sendMessage(Colors.parse(this.thanksgivingTurkey.getConfig().getString("language.command-no-permission")));
            return false;
        }
        if (arguments.length == 0) {
            Colors.parse(this.getHelp()).forEach(commandSender::sendMessage);
            return false;
        }
        // Case-insensitive, so "RELOAD" matches the "reload" label.
        Optional<AbstractCommandArgument> abstractCommandArgumentMatch = this.commandArguments.stream().filter(commandArgument -> commandArgument.getLabel().equalsIgnoreCase(arguments[0])).findFirst();
        if (!abstractCommandArgumentMatch.isPresent()) {
            commandSender.sendMessage(Colors.parse(this.getInvalidArgument(commandSender)));
            return false;
        }
        AbstractCommandArgument abstractCommandArgument = abstractCommandArgumentMatch.get();
        // Drops the subcommand label: ["egg", "Alex", "3"] becomes ["Alex", "3"].
        String[] subArguments = Arrays.copyOfRange(arguments, 1, arguments.length);
        // Exact match: "egg Alex" gives one argument against two required, so the invalid-argument
        // message is sent.
        if (abstractCommandArgument.getRequiredArguments() != subArguments.length) {
            commandSender.sendMessage(Colors.parse(this.getInvalidArgument(commandSender)));
            return false;
        }
        // Passes the label as the user typed it, not the registered label.
        abstractCommandArgument.execute(commandSender, arguments[0], subArguments);
        // Every path returns false; Bukkit treats false as a request to show the command's usage
        // text.
        return false;
    }

    public ThanksgivingTurkey getThanksgivingTurkey() {
        return this.thanksgivingTurkey;
    }

    public String getCommandName() {
        return this.commandName;
    }

    public Set<AbstractCommandArgument> getCommandArguments() {
        // Returns the live set, so changes through it affect dispatch.
        return this.commandArguments;
    }

}
