/*
 * Stand-in for the host API's world view, which no registry serves: only what the client uses.
 */
package net.runelite.api;

public interface WorldView {
}
