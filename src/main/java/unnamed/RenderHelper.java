/*
 * Does three jobs: it finds or makes CanvasItem entries in Canvas.canvasCache, hands out Sprites
 * by id from a static map, and holds one frame's mouse snapshot. update copies seven values into
 * an instance, and every getter, aliases included, only returns one of those fields, so reads
 * between two updates always agree.
 */
package unnamed;

/** A counted snapshot; count is read ×-1558912725. */
public class RenderHelper {
	int count;

	/** The Canvas cache entry for item id, created (and queued for drawing) on first use. */
	static CanvasItem getItem(int id, byte guard) {
		// On a miss the new item is both cached and appended to canvasBuffer, so each id is queued
		// once while it stays cached; after eviction the next call queues a fresh item.
		CanvasItem item = (CanvasItem) LruCache.get(Canvas.canvasCache, id);
		if (item == null) {
			item = new CanvasItem(id);
			LruCache.put(Canvas.canvasCache, item, id);
			Canvas.canvasBuffer.appendNode(item);
		}
		return item;
	}

	/** Sprites made so far, by id (PriorityEntry.getSprite passes its id minus 256). */
	static final java.util.HashMap<Integer, Sprite> sprites = new java.util.HashMap<>();

	/** The sprite for id, made empty on first use and kept. */
	static Sprite loadSprite(int id, byte guard) {
		// computeIfAbsent stores the new Sprite, so repeated calls with one id return the same
		// object; nothing here removes entries.
		return sprites.computeIfAbsent(id, key -> new Sprite());
	}

	// ---- the interface engine's snapshot of the mouse for one frame (EntityRenderer.viewport) ----
	// Taken from ClientVars at the start of each interface frame, so that every component of the
	// frame sees the same pointer. The click fields hold the press of this frame (button 0: none).

	int mouseButton;
	/**
	 * The pointer fields hold the position when the snapshot was taken, apart from clickX and
	 * clickY, which stay where this frame's press happened.
	 */
	int pointerX;
	int pointerY;
	int clickButton;
	int clickX;
	int clickY;
	int wheel;

	/** Takes the snapshot: held button, pointer, this frame's press and the wheel. */
	static void update(RenderHelper h, int mouseButton, int mouseX, int mouseY, int clickButton, int clickX, int clickY, int wheel, int guard) {
		h.mouseButton = mouseButton;
		h.pointerX = mouseX;
		h.pointerY = mouseY;
		h.clickButton = clickButton;
		h.clickX = clickX;
		h.clickY = clickY;
		h.wheel = wheel;
	}

	/** The pointer's x. */
	static int readX(RenderHelper h, int guard) {
		return h.pointerX;
	}

	/** The pointer's y. */
	int readY(int guard) {
		return this.pointerY;
	}

	/** The button held now (0 none, 1 left, 2 right, 4 middle). */
	int getState(int guard) {
		return this.mouseButton;
	}

	/** The button pressed during this frame, 0 for none. */
	static int pendingCount(RenderHelper h, byte guard) {
		return h.clickButton;
	}

	/** Where the press of this frame was. */
	static int pendingX(RenderHelper h, byte guard) {
		return h.clickX;
	}

	int readPendingY(int guard) {
		return this.clickY;
	}

	/** The wheel rotation of this frame. */
	int getWheel(byte guard) {
		return this.wheel;
	}

	// Other names the engine calls these by.

	static void apply(RenderHelper h, int mouseButton, int mouseX, int mouseY, int clickButton, int clickX, int clickY, int wheel, int guard) {
		update(h, mouseButton, mouseX, mouseY, clickButton, clickX, clickY, wheel, guard);
	}

	static int getDragStartX(RenderHelper h, int guard) {
		return readX(h, guard);
	}

	static int mouseX(RenderHelper h, int guard) {
		return readX(h, guard);
	}

	int getDragEndX(int guard) {
		return readY(guard);
	}

	int mouseY(int guard) {
		return readY(guard);
	}

	int hoverY(int guard) {
		return readY(guard);
	}

	int getStateCount(int guard) {
		return getState(guard);
	}

	int getDragButton(int guard) {
		return getState(guard);
	}

	int pressedButton(int guard) {
		return getState(guard);
	}

	static int getDragStateFlag(RenderHelper h, byte guard) {
		return pendingCount(h, guard);
	}

	static int clickButton(RenderHelper h, byte guard) {
		return pendingCount(h, guard);
	}

	static int getDragStartY(RenderHelper h, byte guard) {
		return pendingX(h, guard);
	}

	static int clickX(RenderHelper h, byte guard) {
		return pendingX(h, guard);
	}

	int getDragPhase(int guard) {
		return readPendingY(guard);
	}

	int clickY(int guard) {
		return readPendingY(guard);
	}

	int wheelDelta(byte guard) {
		return getWheel(guard);
	}

	int scrollDelta(byte guard) {
		return getWheel(guard);
	}

	int getPressedKey(byte guard) {
		return getWheel(guard);
	}

	int getDragFlag(byte guard) {
		return getWheel(guard);
	}

	/** A packed value; read ×358077697 (MiscUtils.getPackedValue). */
	int packedValue;
}
