/*
 * Wraps an encoded file id so that named files can be passed around; statsFile names file 0.
 */
package unnamed;

/**
 * Named file ids within an archive. The id is stored times the inverse of 2024908617 (the readers
 * multiply by 2024908617).
 */
public class Constants2 {
    /** The stats defaults file read by StatsTable.loadStats; file 0 of the archive the caller passes. */
    public static final Constants2 statsFile = new Constants2(0);

    final int id;

    Constants2(int fileId) {
        // The multiplication leaves file 0 as 0.
        this.id = fileId * -65012999;
    }
}
