/*
 * Stand-in for the host API type of the same name (an item definition), which no registry serves:
 * only the members the client's host stand-in calls.
 */
package net.runelite.api;

public interface ItemComposition {
	int getId();

	String getName();

	String[] getInventoryActions();

	String[] getGroundActions();
}
