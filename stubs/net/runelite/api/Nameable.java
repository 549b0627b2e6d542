/*
 * Stand-in for the host API's named-player view, which no registry serves: only the members the
 * client uses.
 */
package net.runelite.api;

public interface Nameable {
    String getName();

    String getPrevName();

    int compareTo(Nameable other);
}
