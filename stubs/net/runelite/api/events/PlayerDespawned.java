/*
 * Stand-in for the host API event of the same name, which no registry serves.
 */
package net.runelite.api.events;

import net.runelite.api.Player;

public class PlayerDespawned {
    private final Player player;

    public PlayerDespawned(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
