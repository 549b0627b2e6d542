/*
 * Stand-in for the host API's event posted when a member leaves a clan channel.
 */
package net.runelite.api.events;

import net.runelite.api.clan.ClanChannel;
import net.runelite.api.clan.ClanChannelMember;

public class ClanMemberLeft {
    private final ClanChannel clanChannel;
    private final ClanChannelMember clanMember;

    public ClanMemberLeft(ClanChannel clanChannel, ClanChannelMember clanMember) {
        this.clanChannel = clanChannel;
        this.clanMember = clanMember;
    }

    public ClanChannel getClanChannel() {
        return clanChannel;
    }

    public ClanChannelMember getClanMember() {
        return clanMember;
    }
}
