/*
 * Offers the byte-range checksum under a second class name; ByteStream.crc32 does all the work.
 */
package unnamed;

/**
 * CRC-32 of a byte range; the same sum as ByteStream.crc32.
 */
public final class Checksums {

    Checksums() {
    }

    public static int crc32(byte[] data, int start, int end, byte guard) {
        return ByteStream.crc32(data, start, end);
    }
}
