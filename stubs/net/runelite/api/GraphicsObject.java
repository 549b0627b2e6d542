/*
 * Stand-in for the host API's graphics object view, which no registry serves: only the members
 * the client implements.
 */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

public interface GraphicsObject {
    int getId();

    LocalPoint getLocation();

    int getStartCycle();

    int getLevel();

    int getZ();

    boolean finished();

    void setFinished(boolean finished);

    Animation getAnimation();

    int getAnimationFrame();

    WorldView getWorldView();
}
