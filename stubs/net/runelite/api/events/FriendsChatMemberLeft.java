/*
 * Stand-in for the host API's event posted when a member leaves the friends chat.
 */
package net.runelite.api.events;

import net.runelite.api.FriendsChatMember;

public class FriendsChatMemberLeft {
    private final FriendsChatMember member;

    public FriendsChatMemberLeft(FriendsChatMember member) {
        this.member = member;
    }

    public FriendsChatMember getMember() {
        return member;
    }
}
