/*
 * Stand-in for the host API's friends-chat rank, which no registry serves: the rank codes the
 * server sends and the lookup by code.
 */
package net.runelite.api;

public enum FriendsChatRank {
    UNRANKED(-1),
    FRIEND(0),
    RECRUIT(1),
    CORPORAL(2),
    SERGEANT(3),
    LIEUTENANT(4),
    CAPTAIN(5),
    GENERAL(6),
    OWNER(7),
    JMOD(127);

    private final int value;

    FriendsChatRank(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The rank with this code; an unknown code throws IllegalArgumentException. */
    public static FriendsChatRank valueOf(int value) {
        for (FriendsChatRank rank : values()) {
            if (rank.value == value) {
                return rank;
            }
        }
        // Unlike this search, RuneLite's valueOf gives null for an unknown code.
        throw new IllegalArgumentException("unknown friends chat rank " + value);
    }
}
