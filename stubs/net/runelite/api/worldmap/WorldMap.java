/*
 * Stand-in for the host API's world map view, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api.worldmap;

public interface WorldMap {
    Object getWorldMapData();

    Object getWorldMapRenderer();
}
