/*
 * Stand-in for the host API's world map view, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api.worldmap;

import net.runelite.api.WorldMapData;

public interface WorldMap {
    /** The area shown. */
    Object getWorldMapData();

    Object getWorldMapRenderer();

    /** The area one of whose sections holds the world tile, or null. */
    WorldMapData getAreaAt(int x, int y, int plane);

    /** The icon drawn at the screen point, or null. */
    WorldMapIcon getIconAt(int x, int y);

    /** The icon the last click on the map hit, or null. */
    WorldMapIcon getSelectedIcon();
}
