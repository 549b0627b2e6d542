/*
 * Stand-in for the host API's world (tile) coordinate value, which no registry serves.
 */
package net.runelite.api.coords;

/**
 * Lacks the coordinate equals of RuneLite's WorldPoint.
 */
public final class WorldPoint {
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }
}
