/*
 * A minimal step-driven state that may link to a parent and carry a name. advance reports whether
 * the state is finished, and subclasses override it to do work. run only forwards to advance and
 * ignores its guard. reportError prefixes a message with the state's name.
 */
package unnamed;

/** A state with one flag (PooledBuffer.getFlag). */
public class FlaggedState {
    boolean flag;

    /** The state this one runs under, and a name for reports. */
    FlaggedState parent;
    String name;

    FlaggedState() {
    }

    FlaggedState(FlaggedState parent) {
        this.parent = parent;
    }

    /** One step; true once the state is finished. A plain state has nothing to do. */
    public boolean advance() {
        return true;
    }

    /** One step with a guard argument. */
    public boolean run(short guard) {
        // A subclass that overrides advance gets the same step through run, because run only
        // delegates to it.
        return advance();
    }

    /** Reports a failure of a state's step on the error stream. */
    static void reportError(FlaggedState state, String message, byte guard) {
        System.err.println(state.name + ": " + message);
    }
}
