/*
 * Checks a morph command plugin against the in-memory Server, which loads the plugin named in
 * plugin.yml and enables it. Each test starts with a fresh server and the player alice, sends
 * commands with performCommand, moves time with tick and fires events with callEvent. The
 * assertions read the server's entity list, its task map, each player's invisible flag and the
 * last message a player received.
 */
package com.ralnovex.morph;

import static org.junit.Assert.*;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.Before;
import org.junit.Test;

public class MorphTest {

    private Server server;
    private Player alice;

    @Before
    public void start() throws ReflectiveOperationException {
        // The Server constructor sets the static server that Bukkit calls return and enables the
        // plugin, so this must run before join, and a new one per test resets all shared state.
        server = new Server();
        alice = server.join("alice");
    }

    @Test
    public void morphSpawnsAStillMobThatFollowsThePlayer() {
        assertTrue(alice.performCommand("morph zombie"));
        // Index 1 is the mob, because alice was added first at index 0; it spawns where she
        // stands, (0, 64, 0).
        assertEquals("ZOMBIE at Location[x=0.0, y=64.0, z=0.0] no-AI invulnerable silent", server.entities.get(1).toString());
        assertTrue(alice.invisible);
        server.tick(1);
        alice.location = new Location(5, 64, 3);
        // The follow task must run on a tick after the move for the mob to end up at (5, 64, 3).
        server.tick(2);
        assertEquals(alice.location, server.entities.get(1).location);
    }

    @Test
    public void morphRefusesWithoutSpawning() {
        // These lines cover a missing argument, a name EntityType lacks, a type that is not alive,
        // and the player type.
        for (String line : new String[] {"morph", "morph dragon", "morph arrow", "morph player"}) {
            assertFalse(alice.performCommand(line));
        }
        assertFalse(alice.invisible);
        alice.performCommand("morph pig");
        alice.performCommand("morph cow");
        // The two entities are alice and her pig; the cow is refused because she is already
        // morphed.
        assertEquals(2, server.entities.size());
        assertEquals("§cDu wurdest schon gemorpht nutze: /unmorph!", alice.lastMessage);
    }

    @Test
    public void unmorphEndsTheDisguise() {
        alice.performCommand("morph zombie");
        assertTrue(alice.performCommand("unmorph"));
        assertFalse(alice.invisible);
        // Only alice is left, so unmorph removed the mob.
        assertEquals(1, server.entities.size());
        server.tick(1);
        // The follow task is gone from the scheduler by the end of the next tick.
        assertTrue(server.tasks.isEmpty());
        assertFalse(alice.performCommand("unmorph"));
        assertEquals("§cDu bist nicht gemorpht!", alice.lastMessage);
    }

    @Test
    public void quitDeathAndDisableEndOnlyTheirDisguises() throws ReflectiveOperationException {
        Player bob = server.join("bob");
        Player carol = server.join("carol");
        for (Player player : new Player[] {alice, bob, carol}) {
            player.performCommand("morph pig");
        }
        server.callEvent(new PlayerQuitEvent(alice));
        server.callEvent(new PlayerDeathEvent(bob));
        assertFalse(alice.invisible || bob.invisible);
        assertTrue(carol.invisible);
        // Four entities: the three players and carol's pig; the quit event alone does not remove
        // alice.
        assertEquals(4, server.entities.size());
        server.plugin.onDisable();
        assertFalse(carol.invisible);
        assertEquals(3, server.entities.size());
    }

    @Test
    public void consoleIsRefused() {
        // A lambda sender that is not a Player, standing in for the console.
        CommandSender console = System.out::println;
        assertFalse(server.plugin.getCommand("morph").execute(console, "morph", new String[0]));
        assertFalse(server.plugin.getCommand("unmorph").execute(console, "unmorph", new String[0]));
    }
}
