/*
 * Stores one span base, encoded by the constructor's multiplier.
 */
package unnamed;

/** The owner of a SpanList: spanBase (stored times the inverse of -457605973) lengthens every span. */
public class CacheConfig {
    int spanBase;

    CacheConfig(int spanBase) {
        this.spanBase = spanBase * 10919427;
    }
}
