/*
 * Static holder of the object definition cache (64 entries) and a disk store slot that stays null
 * until set.
 */
package unnamed;

/**
 * Holds the object definition cache and the disk store of its archive.
 */
public class ObjectStore {
	static LruCache definitionCache = new LruCache(64);
	static FileSource archive;

	ObjectStore() {
	}
}
