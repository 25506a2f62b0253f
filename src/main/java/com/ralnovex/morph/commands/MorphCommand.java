/*
 * Turns a player into a mob: spawns a frozen, silent, invulnerable entity of the named type, hides
 * the player and maps the player's UUID to it in a shared static map. A repeating task keeps the
 * mob on the player until that entry disappears, so any removal of the entry also stops the
 * following.
 */
package com.ralnovex.morph.commands;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MorphCommand implements CommandExecutor {

    public static HashMap<UUID, LivingEntity> morphedPlayers = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players can be morphed; the console or a command block gets false, which makes
        // Bukkit show the command's usage text.
        if (!(sender instanceof Player)) return false;
        Player player = (Player) sender;

        if (args.length == 1) {
            if (morphedPlayers.containsKey(player.getUniqueId())) {
                player.sendMessage("§cDu wurdest schon gemorpht nutze: /unmorph!");
                return true;
            }

            try {
                // Upper-casing makes the name case-insensitive, so zombie matches ZOMBIE; an
                // unknown name makes valueOf throw IllegalArgumentException, caught below.
                EntityType mobType = EntityType.valueOf(args[0].toUpperCase());

                // Rejects non-living types such as ARROW, since the spawned entity is cast to
                // LivingEntity next.
                if (!mobType.isAlive()) {
                    player.sendMessage("§cDarin kannst du dich nicht Morphen.");
                    return false;
                }

                LivingEntity entity = (LivingEntity) player.getWorld().spawnEntity(player.getLocation(), mobType);
                entity.setAI(false);
                entity.setInvulnerable(true);
                entity.setSilent(true);

                player.setInvisible(true);
                morphedPlayers.put(player.getUniqueId(), entity);

                // Keep the disguise entity on the player's position every 2 ticks
                Bukkit.getScheduler().runTaskTimer(
                        JavaPlugin.getProvidingPlugin(this.getClass()),
                        task -> {
                            // Once the entry is gone, the task cancels itself.
                            if (morphedPlayers.containsKey(player.getUniqueId())) {
                                entity.teleport(player);
                            } else {
                                task.cancel();
                            }
                        },
                        0L,
                        2L
                );

                player.sendMessage("§aDu wurdest in einen " + mobType.name().toLowerCase() + " gemorpht!");
                return true;

            } catch (IllegalArgumentException e) {
                player.sendMessage("§cDiesen Mob gibt es nicht.");
                return false;
            }
        } else {
            player.sendMessage("§cNutzung: /morph <mob>");
        }

        return false;
    }

    /**
     * Called on plugin disable: restores visibility for each morphed player still online
     * (getPlayer gives null for offline ones) and despawns every recorded mob.
     */
    public static void removeAllMorphs() {
        for (UUID playerUUID : morphedPlayers.keySet()) {
            Player player = Bukkit.getPlayer(playerUUID);
            if (player != null) {
                player.setInvisible(false);
            }
            LivingEntity entity = morphedPlayers.get(playerUUID);
            if (entity != null) {
                entity.remove();
            }
        }
        // Cleared after the loop rather than inside it, so the keySet is not modified while it is
        // being walked.
        morphedPlayers.clear();
    }
}
