package org.bukkit.event;

// Stand-in for Bukkit's Event; the cancelled flag of Bukkit's Cancellable lives here for every event
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

}
