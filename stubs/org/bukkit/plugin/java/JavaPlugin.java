package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

// Stand-in for Bukkit's JavaPlugin: plugin.yml from the class path, data folder plugins/<name>/, config.yml in it
public abstract class JavaPlugin implements Plugin {

    private final PluginDescriptionFile description = new PluginDescriptionFile(this.getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private final File configFile = new File(new File("plugins", this.description.getName()), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() {
        return this.description;
    }

    public Logger getLogger() {
        return Logger.getLogger(this.description.getName());
    }

    public Command getCommand(String name) {
        return this.description.getCommands().containsKey(name) ? this.commands.computeIfAbsent(name, Command::new) : null;
    }

    public void saveDefaultConfig() {
        if (this.configFile.exists()) return;
        try (InputStream stream = this.getClass().getClassLoader().getResourceAsStream("config.yml")) {
            this.configFile.getParentFile().mkdirs();
            Files.copy(stream, this.configFile.toPath());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    @Override
    public FileConfiguration getConfig() {
        if (this.config == null) this.reloadConfig();
        return this.config;
    }

    public void reloadConfig() {
        // No defaults from the jar's config.yml are attached, unlike Bukkit, so keys missing from
        // the file stay missing.
        this.config = new FileConfiguration();
        try {
            if (this.configFile.exists()) this.config.load(this.configFile);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public void saveConfig() {
        try {
            this.getConfig().save(this.configFile);
        } catch (IOException exception) {
            // Bukkit logs a failed save instead of throwing.
            throw new UncheckedIOException(exception);
        }
    }

}
