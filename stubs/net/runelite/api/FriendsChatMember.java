/*
 * Stand-in for the host API's friends-chat member view, which no registry serves.
 */
package net.runelite.api;

public interface FriendsChatMember extends ChatPlayer {
    FriendsChatRank getRank();
}
