package org.bukkit.command;

// Stand-in for Bukkit's CommandSender
public interface CommandSender {

    boolean hasPermission(String permission);

    void sendMessage(String message);

    default void sendMessage(String[] messages) {
        for (String message : messages) this.sendMessage(message);
    }

}
