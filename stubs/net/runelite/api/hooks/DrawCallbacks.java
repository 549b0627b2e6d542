/*
 * Stand-in for the host API's renderer hooks, which no registry serves: only what the client calls.
 */
package net.runelite.api.hooks;

import net.runelite.api.WorldView;

public interface DrawCallbacks {
    void despawnWorldView(WorldView worldView);
}
