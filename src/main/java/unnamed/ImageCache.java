/*
 * Keeps one static 64-entry LruCache that every caller shares.
 */
package unnamed;

/** Decoded images kept for reuse; TextureStore.clearImageCache empties it. */
public class ImageCache {
	static LruCache entries = new LruCache(64);

	ImageCache() {
	}
}
