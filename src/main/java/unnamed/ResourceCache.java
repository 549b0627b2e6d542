/*
 * Keeps the array it is given without copying it, so the caller still shares its entries.
 */
package unnamed;

/** Pictures the title screen loaded and keeps until it is left (ModeStateCodec.cache). */
public class ResourceCache {
    final Entry[] entries;

    ResourceCache(Entry[] entries) {
        this.entries = entries;
    }
}
