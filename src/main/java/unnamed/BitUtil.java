/*
 * Groups small static helpers for bit tests and 128-unit tile conversion, and a script-op handler
 * that handles no op. It also holds an instance bit reader that returns bits from a byte array,
 * least significant first.
 */
package unnamed;

/**
 * Small bit and range helpers, plus the script ops 1600..1699.
 */
public class BitUtil {
    BitUtil() {
    }

    /** True when bit index of value is set. */
    static boolean isBitSet(int value, int index, int guard) {
        // Java masks the index to 0..31, so index 33 tests bit 1.
        return (value & 1 << index) != 0;
    }

    /** A tile count as local units (128 per tile), never below 0. */
    static int clampRange(int tiles, byte guard) {
        try {
            // For example, 3 tiles gives 384, and any negative count gives 0.
            return tiles < 0 ? 0 : tiles << 7;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "bu.cr(" + ')');
        }
    }

    /** Script ops 1600..1699; none is handled here, so 2 (unknown op) comes back. */
    static int executeRange1600(int handler, ClientScript script, boolean opt, byte guard) {
        return 2;
    }

    /** A local coordinate (128 units per tile) as its tile. */
    static int roundToInt(int local, int guard) {
        // The arithmetic shift floors, so local 200 is tile 1 and local -1 is tile -1.
        return local >> 7;
    }

    /** The local coordinate of a tile's centre. */
    static int toLocal(int tile, int guard) {
        // For example, tile 2 gives 256 + 64 = 320.
        return (tile << 7) + 64;
    }

    /** The codec bit reader's input (SoundLoader): bytes and the bit position, least significant bit first. */
    byte[] bitData;
    int bitPosition;

    /** Starts reading data at byte offset. */
    void setBitData(byte[] data, int offset) {
        bitData = data;
        bitPosition = offset << 3;
    }

    /** The next bit; 0 past the end of the data. */
    int readBit(int guard) {
        int index = bitPosition >> 3;
        // Position 10 reads bit 2 of byte 1. Reads past the end give 0 and still advance the
        // position.
        int bit = index < bitData.length ? bitData[index] >> (bitPosition & 7) & 1 : 0;
        bitPosition++;
        return bit;
    }

    /** The next count bits (up to 32) as an int, the first bit read the lowest. */
    int readBits(int count, int guard) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // For example, bits read as 1, 0, 1 give 5.
            value |= readBit(guard) << i;
        }
        return value;
    }
}
