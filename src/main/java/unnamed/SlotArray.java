/*
 * The array starts with every slot null, so size sets the capacity only; check does nothing.
 */
package unnamed;

/** A fixed array of slots; VolumeMath.initSlots releases the first two. */
public class SlotArray {
    Slot[] slots;

    SlotArray(int size) {
        this.slots = new Slot[size];
    }

    /** Target of the code's null-guard idiom; a real array has nothing to check. */
    void check() {
    }
}
