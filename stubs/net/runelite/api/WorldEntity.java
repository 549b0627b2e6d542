/*
 * Stand-in for the host API's world entity view, which no registry serves: only what the client uses.
 */
package net.runelite.api;

public interface WorldEntity {
}
