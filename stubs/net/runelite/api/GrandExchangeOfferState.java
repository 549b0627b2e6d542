/*
 * Stand-in for the host API's exchange offer states, which no registry serves.
 */
package net.runelite.api;

public enum GrandExchangeOfferState {
    EMPTY,
    CANCELLED_BUY,
    CANCELLED_SELL,
    BUYING,
    BOUGHT,
    SELLING,
    SOLD
}
