/*
 * Eight constant kinds with fixed ids 0 to 7. The constructor is package-private, so only code in
 * this package can make more.
 */
package unnamed;

/**
 * Eight kinds, ids 0 to 7, listed in order by Bounds.getKinds.
 */
public class Kind {
	public static final Kind FIRST = new Kind(0);
	public static final Kind SECOND = new Kind(1);
	public static final Kind THIRD = new Kind(2);
	public static final Kind FOURTH = new Kind(3);
	public static final Kind FIFTH = new Kind(4);
	public static final Kind SIXTH = new Kind(5);
	public static final Kind SEVENTH = new Kind(6);
	public static final Kind EIGHTH = new Kind(7);

	/**
	 * Set once in the constructor and equal to the constant's place, FIRST 0 through EIGHTH 7.
	 */
	public final int id;

	Kind(int id) {
		this.id = id;
	}

	/** Scene grid of shorts by [plane][x][y], made new at map load (TileRenderer.initTileArrays). */
	static short[][][] tileIds;
}
