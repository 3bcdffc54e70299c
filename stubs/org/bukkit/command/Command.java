package org.bukkit.command;

// Stand-in for Bukkit's Command and PluginCommand: a command from plugin.yml and its executor
public class Command {

    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public CommandExecutor getExecutor() {
        // Null until set here, whereas Bukkit's PluginCommand falls back to its owning plug-in.
        return this.executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

}
