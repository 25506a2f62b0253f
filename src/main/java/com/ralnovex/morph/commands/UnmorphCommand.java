/*
 * Handles /unmorph: if the sender has an entry in the morph map, it makes them visible, removes
 * the entry and despawns the disguise mob. Removing the entry is also what stops the follow task.
 */
package com.ralnovex.morph.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class UnmorphCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) return false;
        Player player = (Player) sender;

        if (MorphCommand.morphedPlayers.containsKey(player.getUniqueId())) {
            player.setInvisible(false);
            LivingEntity entity = MorphCommand.morphedPlayers.remove(player.getUniqueId());
            if (entity != null) {
                entity.remove();
            }
            player.sendMessage("§cDu wurdest unmorpht!");
            return true;
        } else {
            player.sendMessage("§cDu bist nicht gemorpht!");
        }

        // Reached only by a player who was not morphed; false also makes Bukkit show the usage
        // text.
        return false;
    }
}
