// Stand-in for the base class of a plugin; the server runs only one.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Command getCommand(String name) {
        return getServer().commands.get(name);
    }

    /**
     * Ignores type; returns the one plugin.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> type) {
        return Bukkit.getServer().plugin;
    }
}
