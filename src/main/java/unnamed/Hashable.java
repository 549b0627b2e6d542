/*
 * A mutable int rectangle, kept in a static pool of 16 so instances can be reused instead of built
 * anew. setOrigin moves it, and the static setSize resizes a given one in place.
 */
package unnamed;

/**
 * A pooled int rectangle: origin (x, y) and size. EntryComparator2.computeBounds takes one from
 * the pool, or builds one when the pool is empty.
 */
public class Hashable {

	/** Free rectangles; the count in use is poolIndex, read ×-618950195. */
	static Hashable[] pool = new Hashable[16];
	static int poolIndex;

	/** Hash value; read ×804126433 (NodeDeque.hashKey). */
	public int hash;

	public int x;
	public int y;
	public int width;
	public int height;

	/**
	 * The constructor stores its four arguments as given, with no multiplier.
	 */
	Hashable(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Changes only the origin; width and height keep their values.
	 */
	void setOrigin(int x, int y, int guard) {
		this.x = x;
		this.y = y;
	}

	static void setSize(Hashable rect, int width, int height, int guard) {
		rect.width = width;
		rect.height = height;
	}
}
