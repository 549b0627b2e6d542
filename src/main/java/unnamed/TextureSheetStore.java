/*
 * Builds the 256 TextureSheets once at class load and keeps a 64-entry LruCache beside them.
 */
package unnamed;

/** The value types by id (see TextureSheet), and a cache emptied at shutdown. */
public class TextureSheetStore {
	static final TextureSheet[] sheets = new TextureSheet[256];
	static LruCache cache = new LruCache(64);

	static {
		for (int id = 0; id < sheets.length; id++) {
			// Slot i holds the sheet with id i, so sheets[36] reads strings.
			sheets[id] = new TextureSheet(id);
		}
	}

	TextureSheetStore() {
	}
}
