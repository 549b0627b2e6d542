/*
 * Stand-in for the host API's clan settings view, which no registry serves: only the member the
 * host stand-in asks.
 */
package net.runelite.api.clan;

public interface ClanSettings {
    String getName();
}
