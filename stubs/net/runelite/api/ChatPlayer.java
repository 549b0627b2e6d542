package net.runelite.api;

/** Stand-in for the host API type of the same name: a player entry in a chat list. */
public interface ChatPlayer extends Nameable {
	int getWorld();
}
