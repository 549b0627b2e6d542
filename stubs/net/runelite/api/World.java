/*
 * Stand-in for the host API's world of the world list, which no registry serves: only the members
 * the host stand-in calls.
 */
package net.runelite.api;

public interface World {
    int getId();

    /** The world's host. */
    String getAddress();

    String getActivity();

    int getLocation();

    /** Players on it; -1 when it is offline. */
    int getPlayerCount();
}
