/*
 * Declares two ways to make a slot; implementations decide whether the two differ.
 */
package unnamed;

/**
 * Makes new slots (ObjectFactory makes DefaultSlots).
 */
public interface SlotFactory {
    Slot create();

    Slot createNew(byte guard);
}
