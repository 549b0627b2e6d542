/*
 * Stand-in for the host API's clan rank value, which no registry serves: a rank number.
 */
package net.runelite.api.clan;

/**
 * No equals here, unlike RuneLite's ClanRank, which compares rank numbers.
 */
public final class ClanRank {
    private final int rank;

    public ClanRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }
}
