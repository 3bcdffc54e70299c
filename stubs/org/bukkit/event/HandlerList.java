package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Bukkit's HandlerList: the registered listeners
public final class HandlerList {

    public static final List<Listener> LISTENERS = new ArrayList<>();

    public static void unregisterAll() {
        LISTENERS.clear();
    }

    public static void unregisterAll(Listener listener) {
        // Removes one entry; Bukkit removes every handler.
        LISTENERS.remove(listener);
    }

}
