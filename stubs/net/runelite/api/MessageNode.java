/*
 * Stand-in for the host API's chat message view, which no registry serves: only the members the
 * host stand-in asks.
 */
package net.runelite.api;

public interface MessageNode {
    /** The message's number, rising as messages arrive. */
    int getId();

    int getType();

    /** The speaker's name. */
    String getName();

    /** The channel it came through, or null. */
    String getSender();

    /** The text. */
    String getValue();
}
