// Stand-in for a player: a living entity that reads messages and types commands.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {

    public String lastMessage;

    public Player(String name) {
        super(name, new Location(0, 64, 0));
    }

    @Override
    public void sendMessage(String message) {
        lastMessage = message;
        System.out.println(name + ": " + message);
    }

    public boolean performCommand(String line) {
        String[] words = line.split(" ");
        // An unknown command throws here, where Bukkit's performCommand returns false.
        return getWorld().commands.get(words[0]).execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
