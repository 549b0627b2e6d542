/*
 * get looks in the cache first; on a miss it decodes file id of group 6 in the config archive. The
 * result is cached even when no file was found, so a missing id is not looked up again while its
 * entry stays cached.
 */
package unnamed;

/** Loc definitions by id, decoded from the config archive and cached. */
public class LocDefinitions {
    /** Config archive group of loc definitions (assumed layout, see LocDefinition). */
    static final int GROUP = 6;
    static final LruCache cache = new LruCache(64);

    /** The definition; a missing file gives one with defaults (1x1, no icon, no model). */
    public static LocDefinition get(int id, int check) {
        LocDefinition cached = (LocDefinition) LruCache.get(cache, id);
        if (cached != null) {
            return cached;
        }
        LocDefinition definition = new LocDefinition();
        // While the config archive is not set, the definition keeps its defaults and is still
        // cached.
        byte[] data = StatKeys.configArchive == null ? null : StatKeys.configArchive.getFile(GROUP, id, 0);
        if (data != null) {
            definition.decode(new ByteStream(data));
        }
        LruCache.put(cache, definition, id);
        return definition;
    }
}
