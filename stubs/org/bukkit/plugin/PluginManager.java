package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

// Stand-in for Bukkit's PluginManager: registers listeners and calls their @EventHandler methods by priority
public class PluginManager {

    /**
     * The plugin is ignored, so listeners have no owner, unlike Bukkit, which ties them to the
     * plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        HandlerList.LISTENERS.add(listener);
    }

    public void callEvent(Event event) {
        List<Object[]> handlers = new ArrayList<>();
        for (Listener listener : new ArrayList<>(HandlerList.LISTENERS)) {
            for (Method method : listener.getClass().getMethods()) {
                EventHandler eventHandler = method.getAnnotation(EventHandler.class);
                if (eventHandler != null && method.getParameterTypes()[0].isInstance(event)) {
                    handlers.add(new Object[] {eventHandler.priority(), listener, method});
                }
            }
        }
        handlers.sort(Comparator.comparing(handler -> (Comparable) handler[0]));
        for (Object[] handler : handlers) {
            try {
                ((Method) handler[2]).invoke(handler[1], event);
            } catch (ReflectiveOperationException exception) {
                exception.printStackTrace();
            }
        }
    }

}
