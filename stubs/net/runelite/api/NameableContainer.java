/*
 * Stand-in for the host API's container of named players (friends chat, ignore list), which no
 * registry serves: only the members the client implements.
 */
package net.runelite.api;

public interface NameableContainer {
    /** The live entries, in list order. */
    Nameable[] getMembers();

    /** How many entries there are. */
    int getCount();

    /** How many entries the container can hold. */
    int getSize();

    /** The entry whose current name matches, or null. */
    Nameable findByName(String name);
}
