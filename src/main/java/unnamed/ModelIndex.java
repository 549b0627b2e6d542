package unnamed;

/** Holds the animation frame archive and the disk store it is kept in. */
public class ModelIndex {
    public static Archive frameArchive;
    /** The frame archive's disk store, flushed at shutdown (IndexedPriorityQueue). */
    static FileSource archive;
}
