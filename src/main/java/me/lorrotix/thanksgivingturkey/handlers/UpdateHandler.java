/*
 * Tells permitted players on login when a newer plugin version exists. onHandle logs a notice and
 * registers this object as a listener. After that, each join by a player holding the check-update
 * permission builds and runs a fresh UpdateCheck for the fixed resource id. Only a FOUND_NEW
 * response sends that player a framed message naming the version, and every other response is
 * ignored.
 */
package me.lorrotix.thanksgivingturkey.handlers;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.lorrotix.thanksgivingturkey.permissions.Permissions;
import me.lorrotix.thanksgivingturkey.updater.UpdateCheck;
import me.lorrotix.thanksgivingturkey.util.Colors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class UpdateHandler implements Handler, Listener {

    private static final int RESOURCE_ID = 62502;

    private JavaPlugin javaPlugin;

    public UpdateHandler(JavaPlugin javaPlugin) {
        this.javaPlugin = javaPlugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Players without the permission trigger no check at all.
        if (!player.hasPermission(Permissions.CHECK_UPDATE)) {
            return;
        }

        // Nothing is cached here, so every qualifying join starts its own check.
        UpdateCheck
                .of(javaPlugin)
                .resourceId(RESOURCE_ID)
                .handleResponse((versionResponse, version) -> {
                    switch (versionResponse) {
                        case FOUND_NEW:
                            // Each line goes through Colors.parse before the array is sent, so the
                            // player receives one message per line.
                            player.sendMessage(Arrays.stream(new String[] {
                                    "&7&m*---------------------*-*----------------------*",
                                    "&6&lThanksgiving Turkey",
                                    " ",
                                    "&6You are not running the latest version! Download &ev" + version + "&6 at",
                                    "&6&nhttps://www.spigotmc.org/resources/thanksgiving-turkey.62502/",
                                    "&7&m*---------------------*-*----------------------*"
                            }).map(Colors::parse).toArray(String[]::new));
                            break;
                        default: break;
                    }
                }).check();
    }

    @Override
    public void onHandle(JavaPlugin javaPlugin) {
        Logger logger = javaPlugin.getLogger();
        logger.log(Level.INFO, "Updates will be checked on login.");

        // Without this registration onJoin never fires. Calling onHandle twice would register
        // twice and send duplicate messages.
        Bukkit.getPluginManager().registerEvents(this, javaPlugin);
    }

    @Override
    public void clean() {
        // onJoin reads this field, so joins handled after clean pass null to UpdateCheck.of.
        this.javaPlugin = null;
    }
}
