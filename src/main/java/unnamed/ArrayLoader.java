/*
 * load returns the shared array itself, so it sees whatever is later stored in entries; before
 * that it is empty.
 */
package unnamed;

/** The SubEntry kinds known to the client; start-up registers them (none until then). */
public class ArrayLoader {
    static SubEntry[] entries = new SubEntry[0];

    static SubEntry[] load(byte guard) {
        return entries;
    }
}
