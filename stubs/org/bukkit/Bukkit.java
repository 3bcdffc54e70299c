package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

// Stand-in for Bukkit's static access to the server: here the StandInServer
public final class Bukkit {

    static StandInServer server;
    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

}
