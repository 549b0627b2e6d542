/*
 * Stand-in for the host API event of the same name, which no registry serves.
 */
package net.runelite.api.events;

import net.runelite.api.WorldView;

public class WorldViewUnloaded {
    private final WorldView worldView;

    public WorldViewUnloaded(WorldView worldView) {
        this.worldView = worldView;
    }

    public WorldView getWorldView() {
        return worldView;
    }
}
