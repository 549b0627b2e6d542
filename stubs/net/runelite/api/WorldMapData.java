/*
 * Stand-in for the host API's world map area data, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api;

public interface WorldMapData {
    /** True when the world position lies on this area's surface. */
    boolean surfaceContainsPosition(int x, int y);

    String getName();

    /** The map position {x, y} a world tile is shown at, or null when no section holds it. */
    int[] getTilesAtPoint(int x, int y, int plane);
}
