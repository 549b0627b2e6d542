/*
 * The press and release times sit in static arrays, so every instance shares one set. ready is a
 * per-instance flag: refresh clears it and evaluate sets it. release takes the current instance
 * out of whatever AWT parent holds it and then clears current.
 */
package unnamed;

import java.awt.Container;

/**
 * The second keyboard state: a component that records when each of 32 tracked keys was last
 * pressed and released (pressTimes / releaseTimes, in ms), and may sit inside a container.
 * current is the one attached to the client while it starts; release detaches it.
 */
public class LazyValue extends Container {
    /**
     * Static and indexed 0 to 31, one slot per tracked key, shared by all instances.
     */
    static final long[] pressTimes = new long[32];
    static final long[] releaseTimes = new long[32];
    static LazyValue current;

    /** The container this one is shown in, or null when it stands alone. */
    Container container;
    boolean ready;

    /** Marks the recorded times as not yet read. */
    void refresh() {
        ready = false;
    }

    /** Marks the recorded times as read. */
    void evaluate() {
        ready = true;
    }

    /** Detaches the start-up key state from the client, if one is attached. */
    static void release(client game, int guard) {
        LazyValue value = current;
        if (value != null) {
            // A component never added to a container has no parent, so the removal is skipped;
            // current is cleared either way.
            if (value.getParent() != null) {
                value.getParent().remove(value);
            }
            current = null;
        }
    }
}
