// Stand-in for the kinds of entity, a few of them.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, CREEPER, PIG, COW, ARROW, ITEM;

    public boolean isAlive() {
        return this != ARROW && this != ITEM;
    }
}
