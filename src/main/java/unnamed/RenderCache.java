/*
 * Call it after a brightness change; its one method forwards to ObjectDefinition.clearCaches.
 */
package unnamed;

/** The caches of lit models; cleared when the brightness changes so none drawn at the old level is reused. */
public class RenderCache {
    RenderCache() {
    }

    static void clear(byte guard) {
        ObjectDefinition.clearCaches();
    }
}
