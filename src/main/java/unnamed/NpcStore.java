/*
 * Static holder of three separate 64-entry LRU caches and a disk store slot that stays null until
 * assigned.
 */
package unnamed;

/**
 * Holds the npc caches and the disk store of its archive.
 */
public class NpcStore {
	static LruCache definitionCache = new LruCache(64);
	static LruCache modelCache = new LruCache(64);
	static LruCache iconCache = new LruCache(64);
	static FileSource archive;

	NpcStore() {
	}
}
