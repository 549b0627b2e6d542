package unnamed;

/** A slot made by a SlotFactory (DefaultSlot is the plain one). */
public interface Slot {
    /** Frees what the slot holds; the plain slot holds nothing. */
    default void release(int guard) {
    }
}
