/*
 * Abstract base for renderers whose hit tests, drawing and movement are supplied by subclasses.
 * The public render entry points forward to the abstract renderChecked and drawPooled. Static
 * helpers map a value into the range between low and high, and initTileArrays allocates the shared
 * per-plane tile grids.
 */
package unnamed;

public abstract class TileRenderer {

	public static final int MAX_PLANE = 22;

	static final int FLAG_SHIFT = 5;

	/**
	 * Truncates value toward zero (3.9 becomes 3, -3.9 becomes -3) and forwards it to renderInt,
	 * which calls renderChecked with a fixed flag.
	 */
	public boolean renderAt(Header header, double value, int flags) {
		return this.renderInt(header, (int) value, flags);
	}

	/**
	 * Delegates to the subclass's drawPooled with a fixed flag.
	 */
	public void renderTo(Header header, ObjectPool pool, int level) {
		this.drawPooled(header, pool, level, 1225683158);
	}

	abstract boolean renderChecked(Header header, int x, int y, int flags);

	abstract void drawPooled(Header header, ObjectPool pool, int level, int flags);

	/**
	 * Gives value's linear position between low and high: value 30, low 10 and high 50 give 20/40
	 * = 0.5. Values outside the range give results below 0 or above 1, and low == high gives
	 * Infinity or NaN, because the division is done in float.
	 */
	static float interpolate(int value, int low, int high) {
		return (float)(value - low) / (high - low);
	}

	abstract void update(int x, int y, int z);

	abstract void prepare(Header header, ObjectPool pool, int level);

	abstract void finish(Header header, ObjectPool pool, int level);

	abstract boolean containsPoint(Header header, int x, int y);

	abstract boolean isVisible(Header header, int x, int y);

	/**
	 * Uses the same formula and edge cases as interpolate.
	 */
	static float fraction(int value, int low, int high) {
		return (float)(value - low) / (high - low);
	}

	abstract boolean canRender(Header header, int x, int y);

	abstract void moveTo(int x, int y);

	public boolean renderInt(Header header, int x, int y) {
		return this.renderChecked(header, x, y, -1560672265);
	}

	abstract void resize(int x, int y);

	TileRenderer() {
	}

	/**
	 * Replaces the shared grids with new zero-filled arrays for 4 planes: two 104×104 short grids,
	 * two 104×104 byte grids, a 105×105 int grid and a 105×105 byte grid. It also allocates one
	 * 105×105 blend grid and five arrays of length 104, and resets tileCounter.
	 */
	static void initTileArrays(byte b) {
		try {
			TickCalculator.tileCounter = -836973041;
			Kind.tileIds = new short[4][104][104];
			TileData.tiles = new short[4][104][104];
			SortedEntry.tileBytes = new byte[4][104][104];
			TileGrid.flags = new byte[4][104][104];
			Checks.buffers = new int[4][105][105];
			Interaction.tileMarks = new byte[4][105][105];
			ObjectTypes.blendGrid = new int[105][105];
			MapPointPair.buffer = new int[104];
			UpdateKind.rowValues = new int[104];
			PlayerEntity.columnValues = new int[104];
			TimeClock.buffer = new int[104];
			TickCalculator.sampleValues = new int[104];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("ri.ak(")
					.append(')').toString());
		}
	}

	abstract void scroll(int x, int y);

	/**
	 * Uses the same formula as interpolate, so low == high gives Infinity or NaN rather than an
	 * exception.
	 */
	static float ratio(int value, int low, int high) {
		return (float)(value - low) / (high - low);
	}

	abstract boolean hitTest(Header header, int x, int y);
}
