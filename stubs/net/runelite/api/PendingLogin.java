/*
 * Stand-in for the host API's pending login (an account waiting to log in to a world), which no
 * registry serves.
 */
package net.runelite.api;

public interface PendingLogin {
    String getName();

    short getWorld();
}
