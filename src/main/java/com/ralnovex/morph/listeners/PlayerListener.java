/*
 * Undoes a morph automatically when the player quits or dies, using the same steps as /unmorph:
 * make the player visible, take the entry out of the shared map and despawn the mob.
 */
package com.ralnovex.morph.listeners;

import com.ralnovex.morph.commands.MorphCommand;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        if (MorphCommand.morphedPlayers.containsKey(player.getUniqueId())) {
            player.setInvisible(false);
            // Removing the entry here also ends the repeating follow task on its next run.
            LivingEntity entity = MorphCommand.morphedPlayers.remove(player.getUniqueId());
            if (entity != null) {
                entity.remove();
            }
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // The dying entity of this event is always a player, so no cast is needed.
        Player player = event.getEntity();

        if (MorphCommand.morphedPlayers.containsKey(player.getUniqueId())) {
            player.setInvisible(false);
            // Dropping the entry on death means a respawned player must use /morph again to get a
            // new disguise.
            LivingEntity entity = MorphCommand.morphedPlayers.remove(player.getUniqueId());
            if (entity != null) {
                entity.remove();
            }
        }
    }
}
