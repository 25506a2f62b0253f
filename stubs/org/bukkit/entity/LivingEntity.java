// Stand-in for a living entity in the server's one world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;

public class LivingEntity {

    private final UUID id = UUID.randomUUID();
    protected final String name;
    public Location location;
    public boolean invisible, ai = true, invulnerable, silent;

    public LivingEntity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public UUID getUniqueId() {
        return id;
    }

    public Server getWorld() {
        return Bukkit.getServer();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Returns nothing and always moves the entity, unlike Bukkit's teleport, which returns whether
     * the teleport happened.
     */
    public void teleport(LivingEntity target) {
        location = target.location;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void remove() {
        getWorld().entities.remove(this);
    }

    @Override
    public String toString() {
        return name + " at " + location + (invisible ? " invisible" : "") + (ai ? "" : " no-AI")
                + (invulnerable ? " invulnerable" : "") + (silent ? " silent" : "");
    }
}
