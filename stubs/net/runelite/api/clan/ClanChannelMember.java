/*
 * Stand-in for the host API's clan channel member view, which no registry serves.
 */
package net.runelite.api.clan;

import net.runelite.api.Nameable;

public interface ClanChannelMember extends Nameable {
    ClanRank getRank();

    int getWorld();
}
