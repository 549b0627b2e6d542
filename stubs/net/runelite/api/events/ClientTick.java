/*
 * Stand-in for the host API's event posted once per client tick, which no registry serves.
 */
package net.runelite.api.events;

public class ClientTick {
    @Override
    public String toString() {
        return "ClientTick";
    }
}
