/*
 * Reads and writes game packets on top of ByteStream. Each opcode byte is offset by the next value
 * of the shared key stream, so writer and reader must consume that stream in the same order;
 * isLargeOpcode only peeks. For bit-packed payloads, startBitAccess sets the bit cursor from the
 * byte offset and getBits reads from it. endBitAccess then moves the byte offset on to the next
 * whole byte.
 */
package unnamed;

/**
 * A ByteStream for packets: opcodes pass through the key stream of the packet cipher, and the
 * payload can be read bit by bit between startBitAccess and endBitAccess.
 */
public class BitPacketBuffer extends ByteStream {
    static final int[] BIT_MASKS = new int[33];

    KeyStream keyStream;
    int bitIndex;

    public BitPacketBuffer(int capacity) {
        super(capacity);
    }

    public BitPacketBuffer(byte[] bytes) {
        super(bytes);
    }

    public void setKeyStream(KeyStream keyStream, int guard) {
        this.keyStream = keyStream;
    }

    /** Writes the opcode offset by the next key-stream value. */
    public void writeOpcode(int opcode, int guard) {
        // The offset is held multiplied by a factor. Adding the step advances the position by one,
        // and the decoded value minus 1 is the byte just passed.
        this.buffer[(this.offset += 228932457) * -661977895 - 1] = (byte) (opcode + keyStream.nextInt());
    }

    /** Reads one opcode byte and removes the key-stream offset. */
    public int readOpcode(int guard) {
        return this.buffer[(this.offset += 228932457) * -661977895 - 1] - keyStream.nextInt() & 0xff;
    }

    /** True when the next opcode byte, once deciphered, needs a second byte (value 128 or more). */
    public boolean isLargeOpcode(int guard) {
        // peek leaves the key stream where it is, so a following readLargeOpcode still deciphers
        // the same byte.
        int value = this.buffer[this.offset * -661977895] - keyStream.peek() & 0xff;
        return value >= 128;
    }

    /** Reads a one- or two-byte opcode: values of 128 and more take a second byte. */
    public int readLargeOpcode(int guard) {
        int value = this.buffer[(this.offset += 228932457) * -661977895 - 1] - keyStream.nextInt() & 0xff;
        if (value < 128) {
            return value;
        }
        // For example, a first byte deciphering to 0x81 and a second to 0x05 gives (1 << 8) + 5 =
        // 261.
        return (value - 128 << 8) + (this.buffer[(this.offset += 228932457) * -661977895 - 1] - keyStream.nextInt() & 0xff);
    }

    public void startBitAccess(int guard) {
        this.bitIndex = this.offset * -661977895 * 8;
    }

    /** Reads count bits (1 to 32), high bit first. */
    public int getBits(int count) {
        int byteIndex = bitIndex >> 3;
        int free = 8 - (bitIndex & 7);
        int value = 0;
        bitIndex += count;
        // For example, with bitIndex 5 and count 6, the three low bits of the first byte go in
        // shifted left by 3. The top three bits of the next byte then fill the rest.
        for (; count > free; free = 8) {
            value += (this.buffer[byteIndex++] & BIT_MASKS[free]) << count - free;
            count -= free;
        }
        if (count == free) {
            value += this.buffer[byteIndex] & BIT_MASKS[free];
        } else {
            value += this.buffer[byteIndex] >> free - count & BIT_MASKS[count];
        }
        return value;
    }

    public static int getBits(BitPacketBuffer buffer, int count, int guard) {
        return buffer.getBits(count);
    }

    public static int readBits(BitPacketBuffer buffer, int count, int guard) {
        return buffer.getBits(count);
    }

    /** Moves the byte position to the first whole byte after the bits read. */
    public static void endBitAccess(BitPacketBuffer buffer, int guard) {
        // Rounds up, so after 13 bits the byte position is 2.
        buffer.offset = (buffer.bitIndex + 7) / 8 * 228932457;
    }

    /** Bits still readable when the readable payload ends at byte end. */
    public int bitsLeft(int end) {
        // For example, end 10 with bitIndex 70 leaves 10 bits.
        return end * 8 - bitIndex;
    }

    static {
        for (int i = 0; i < 32; i++) {
            BIT_MASKS[i] = (1 << i) - 1;
        }
        // Java masks shift distances to five bits, so 1 << 32 is 1 and the loop's formula would
        // give 0. The all-ones mask is therefore set directly.
        BIT_MASKS[32] = -1;
    }
}
