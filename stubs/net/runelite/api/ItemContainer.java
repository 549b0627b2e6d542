/*
 * Stand-in for the host API's item container view, which no registry serves: only the members
 * the client implements.
 */
package net.runelite.api;

public interface ItemContainer extends Node {
    int getId();

    Item[] getItems();

    Item getItem(int slot);

    boolean contains(int itemId);

    int count();

    int count(int itemId);

    int size();

    int find(int itemId);
}
