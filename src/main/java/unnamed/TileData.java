/*
 * Holds the per-plane scene grid of shorts, replaced whole at each map load.
 */
package unnamed;

/** Scene grid of shorts by [plane][x][y], made new at map load (TileRenderer.initTileArrays). */
public class TileData {
	static short[][][] tiles;
}
