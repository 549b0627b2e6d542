/*
 * Holds the world map's shared handle and its current settings; refresh flags the handle for a
 * redraw.
 */
package unnamed;

/**
 * Holder of the default world-map handle returned by TimeClock.getDefaultHandle; null until the
 * world map is opened.
 */
public final class Config {
    static Handle defaultHandle;

    Config() {
    }

    /** The open world map's settings, or null; refreshed when the brightness changes. */
    static Config current;

    /** Marks the world map for a redraw (its tiles are drawn at the current brightness). */
    void refresh(byte guard) {
        // Before the world map opens there is no handle, so refresh does nothing.
        if (defaultHandle != null) {
            defaultHandle.dirtyFlag = 1;
        }
    }
}
