/*
 * Stand-in for the host API's menu entry, which no registry serves: only the members the client
 * calls.
 */
package net.runelite.api;

public interface MenuEntry {
    MenuAction getType();
}
