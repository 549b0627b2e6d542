/*
 * A single static Archive slot; readers see null until it is assigned.
 */
package unnamed;

/** Holds the skeletal animation definition archive. */
public class ArchiveStore {
    public static Archive skeletonArchive;
}
