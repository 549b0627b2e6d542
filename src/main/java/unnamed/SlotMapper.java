/*
 * Part slots sit right after the PRIMARY value, so part 0 maps to index 1 and part 6 to index 7.
 */
package unnamed;

/** Where the seven parts of a look sit in its values (Canvas.values): after the PRIMARY slot. */
public class SlotMapper {
    static final int PARTS = 7;

    SlotMapper() {
    }

    /** The values index of part slot (0-6). */
    static int slotIndex(int slot, byte guard) {
        return slot + 1;
    }
}
