package unnamed;

/** Statics reset at map load by TileRenderer.initTileArrays. */
public class TickCalculator {
	/** A scene counter, reset at map load; stored encoded (written -836973041). */
	static int tileCounter;

	/** A 104-long scene row buffer. */
	static int[] sampleValues;
}
