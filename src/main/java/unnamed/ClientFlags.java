/*
 * Holds one world's property bits as a fixed value; readers reach the current world through
 * current, which starts with no bits set.
 */
package unnamed;

/**
 * The property flags of the world the client is on (the same bits a world list entry carries in
 * CacheEntry2.crc); current is replaced when the client moves to another world.
 */
public class ClientFlags {
    static ClientFlags current = new ClientFlags(0);

    final int mask;

    ClientFlags(int mask) {
        this.mask = mask;
    }

    int getMask(int guard) {
        return mask;
    }
}
