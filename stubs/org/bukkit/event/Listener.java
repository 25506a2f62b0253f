// Stand-in for the type of a plugin's event listeners.
package org.bukkit.event;

public interface Listener {
}
