/*
 * Script op handler for 3800..3899 that handles nothing: every call returns 2 and all arguments
 * are ignored.
 */
package unnamed;

/**
 * The script ops 3800..3899. (Outgoing packets come from PooledBuffer.acquireByLevel.)
 */
public class PacketFactory {
    /** Script ops 3800..3899; none is handled here, so 2 (unknown op) comes back. */
    static int executeRange3800(int handler, ClientScript script, boolean opt, byte guard) {
        return 2;
    }
}
