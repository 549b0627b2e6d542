/*
 * Stand-in for the host API event of the same name, which no registry serves.
 */
package net.runelite.api.events;

import net.runelite.api.NPC;

public class NpcDespawned {
    private final NPC npc;

    public NpcDespawned(NPC npc) {
        this.npc = npc;
    }

    public NPC getNpc() {
        return npc;
    }
}
