/*
 * Static archive slots shared by the loaders; both stay null until assigned.
 */
package unnamed;

/** Holds the animation frame archive (archive 21) and the disk store of archive 8, the models. */
public class ModelIndex {
    public static Archive frameArchive;
    /** The model archive's disk store, flushed at shutdown (IndexedPriorityQueue). */
    static FileSource archive;
}
