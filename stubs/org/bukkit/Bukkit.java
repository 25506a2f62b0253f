// Stand-in for the Bukkit API's static access to the one running server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Here the server is the scheduler.
     */
    public static Server getScheduler() {
        return server;
    }

    public static Player getPlayer(UUID id) {
        for (Object entity : server.entities) {
            if (entity instanceof Player player && player.getUniqueId().equals(id)) return player;
        }
        return null;
    }
}
