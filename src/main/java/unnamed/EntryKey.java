/*
 * Wraps a name string, fixed at construction, as a lookup key.
 */
package unnamed;

/** The name a RenderSource finds a font (CachedEntry) under. */
public class EntryKey {
    final String name;

    EntryKey(String name) {
        this.name = name;
    }
}
