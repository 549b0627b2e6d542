/*
 * Stand-in for the host API's local (scene) coordinate value, which no registry serves.
 */
package net.runelite.api.coords;

import net.runelite.api.WorldView;

public final class LocalPoint {
    private final int x;
    private final int y;
    private final WorldView worldView;

    public LocalPoint(int x, int y, WorldView worldView) {
        this.x = x;
        this.y = y;
        this.worldView = worldView;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * The view object itself, while RuneLite's LocalPoint returns the view's id.
     */
    public WorldView getWorldView() {
        return worldView;
    }
}
