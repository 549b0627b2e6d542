/*
 * Stand-in for the host API's world map icon, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api.worldmap;

import net.runelite.api.coords.WorldPoint;

public interface WorldMapIcon {
    /** The icon's world position. */
    WorldPoint getCoordinate();

    /** The icon's element (map function) id. */
    int getType();
}
