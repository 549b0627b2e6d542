/*
 * Stand-in for the host API's event sink, which no registry serves: only the members the client
 * calls. The stand-in host (host.EventPrinter) implements it.
 */
package net.runelite.api.hooks;

/**
 * Declares three members; RuneLite's Callbacks declares many more hooks.
 */
public interface Callbacks {
    /** Hands an event to the host at once. */
    void post(Object event);

    /** Hands an event to the host to be delivered after the current tick. */
    void postDeferred(Object event);

    /** Lets the host draw its overlays above the overhead texts; nothing by default. */
    default void drawAboveOverheads() {
    }
}
