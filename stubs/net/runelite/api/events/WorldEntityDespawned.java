/*
 * Stand-in for the host API event of the same name, which no registry serves.
 */
package net.runelite.api.events;

import net.runelite.api.WorldEntity;

public class WorldEntityDespawned {
    private final WorldEntity worldEntity;

    public WorldEntityDespawned(WorldEntity worldEntity) {
        this.worldEntity = worldEntity;
    }

    public WorldEntity getWorldEntity() {
        return worldEntity;
    }
}
