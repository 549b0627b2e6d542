/*
 * A plain counter: update adds one per call, and clear sets it back to zero and ignores its guard
 * argument; like any int, it wraps past its maximum.
 */
package unnamed;

/**
 * A shared counter of the client (client.sharedState), reset together with the client state.
 */
public class SharedState {
    int counter;

    /** Resets the counter. */
    public void clear(int guard) {
        counter = 0;
    }

    /** Counts one update (ComponentCache.updateShared). */
    public void update() {
        counter++;
    }
}
