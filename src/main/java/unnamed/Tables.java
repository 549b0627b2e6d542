package unnamed;

/**
 * Small shared lookup tables.
 */
public class Tables {
    /** Flags of the 16 directions (2048 angle units in steps of 128), filled by TileGrid.initFlagTable. */
    static int[] flagTable = new int[16];
}
