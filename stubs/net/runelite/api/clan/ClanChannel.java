/*
 * Stand-in for the host API's clan channel view, which no registry serves.
 */
package net.runelite.api.clan;

import java.util.List;

public interface ClanChannel {
    String getName();

    ClanChannelMember findMember(String name);

    List getMembers();
}
