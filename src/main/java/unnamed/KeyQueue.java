/*
 * Holds one static counter and no per-instance state.
 */
package unnamed;

/** The number of key presses waiting to be read. */
public class KeyQueue {
    static int size;
}
