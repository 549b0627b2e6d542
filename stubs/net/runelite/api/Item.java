/*
 * Stand-in for the host API's item stack value, which no registry serves.
 */
package net.runelite.api;

/**
 * No equals here, unlike RuneLite's Item, which compares id and quantity.
 */
public final class Item {
    private final int id;
    private final int quantity;

    public Item(int id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }
}
