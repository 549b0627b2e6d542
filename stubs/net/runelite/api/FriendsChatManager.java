/*
 * Stand-in for the host API's friends-chat channel view, which no registry serves: only the
 * members the client implements.
 */
package net.runelite.api;

public interface FriendsChatManager extends NameableContainer {
    String getOwner();

    String getName();

    FriendsChatRank getMyRank();

    FriendsChatRank getKickRank();
}
