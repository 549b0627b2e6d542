/*
 * Per-item override holder: the arrays and overrideId describe the changes, cachedModel holds the
 * model built from them, and the two helpers report whether each array has been sized yet.
 */
package unnamed;

/**
 * Per-instance changes of one ground item (TileItem.state): colour and texture replacements and a
 * model override, set by PlayerManager.applyLocationUpdate. The replacement arrays have one slot per
 * colour/texture of the item's definition; they stay null until a definition gives them a size.
 */
public class ObjectState {

	final int id;
	/**
	 * null means no replacement of that kind; hasRecolors and hasRetextures test exactly this.
	 */
	short[] recolors;
	short[] retextures;

	/** Model id used instead of the definition's; read ×568647913, -1 for none. */
	int overrideId = -1 * 1659238233;

	/** The model built with these changes, dropped whenever they change. */
	Object cachedModel;

	/**
	 * Only the id is set; the arrays and the cached model start null.
	 */
	ObjectState(int id) {
		this.id = id;
	}

	boolean hasRecolors(byte guard) {
		return this.recolors != null;
	}

	static boolean hasRetextures(ObjectState state, byte guard) {
		return state.retextures != null;
	}
}
