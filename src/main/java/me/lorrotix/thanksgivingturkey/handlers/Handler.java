/*
 * Plugin-bound task contract: handle just forwards to onHandle, and clean is separate.
 */
package me.lorrotix.thanksgivingturkey.handlers;

import org.bukkit.plugin.java.JavaPlugin;

public interface Handler {

    void onHandle(JavaPlugin javaPlugin);
    default void handle(JavaPlugin javaPlugin) {
        this.onHandle(javaPlugin);
    }
    void clean();

}
