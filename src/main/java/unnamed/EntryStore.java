/*
 * A static encoded long with no logic of its own.
 */
package unnamed;

/**
 * Total backward step of the wall clock that TimeClock.getAdjustedTime adds to its result,
 * stored times 4642038299483163615L and read times 1607003436380827679L.
 */
public final class EntryStore {
    static long offset;

    EntryStore() {
    }
}
