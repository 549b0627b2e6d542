/*
 * Stand-in for the host API's event posted when an item container changes, which no registry
 * serves: only the constructor and getters.
 */
package net.runelite.api.events;

import net.runelite.api.ItemContainer;

public class ItemContainerChanged {
    private final int containerId;
    private final ItemContainer itemContainer;

    public ItemContainerChanged(int containerId, ItemContainer itemContainer) {
        this.containerId = containerId;
        this.itemContainer = itemContainer;
    }

    public int getContainerId() {
        return containerId;
    }

    public ItemContainer getItemContainer() {
        return itemContainer;
    }

    @Override
    public String toString() {
        // Prints only the id; RuneLite's generated toString also prints the container.
        return "ItemContainerChanged(containerId=" + containerId + ")";
    }
}
