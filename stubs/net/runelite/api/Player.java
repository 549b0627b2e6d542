/*
 * Stand-in for the host API's player view, which no registry serves: only what the client uses.
 */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Player {
    int getId();

    WorldPoint getWorldLocation();

    /** The current animation's id (-1: none) and frame. */
    int getAnimation();

    int getAnimationFrame();

    java.util.Collection<? extends ActorSpotAnim> getSpotAnims();
}
