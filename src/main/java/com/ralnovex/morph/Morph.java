/*
 * Starts and stops the plugin: on enable it binds the morph and unmorph commands to their
 * executors and registers the player quit/death listener; on disable it reverts every active
 * morph.
 */
package com.ralnovex.morph;

import com.ralnovex.morph.commands.MorphCommand;
import com.ralnovex.morph.commands.UnmorphCommand;
import com.ralnovex.morph.listeners.PlayerListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Morph extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("morph").setExecutor(new MorphCommand());
        getCommand("unmorph").setExecutor(new UnmorphCommand());
        getServer().getPluginManager().registerEvents(new PlayerListener(), this);
    }

    @Override
    public void onDisable() {
        MorphCommand.removeAllMorphs();
    }
}
