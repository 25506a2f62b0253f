// Stand-in for a place in the server's one world.
package org.bukkit;

/**
 * No world, yaw or pitch.
 */
public record Location(double x, double y, double z) {
}
