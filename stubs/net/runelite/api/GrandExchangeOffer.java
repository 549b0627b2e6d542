/*
 * Stand-in for the host API's exchange offer, which no registry serves.
 */
package net.runelite.api;

public interface GrandExchangeOffer {
    int getQuantitySold();

    int getItemId();

    int getTotalQuantity();

    int getPrice();

    int getSpent();

    GrandExchangeOfferState getState();
}
