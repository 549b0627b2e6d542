/*
 * Holds one static Archive reference, which is null until it is assigned.
 */
package unnamed;

/** Holds the archive of transform lists (TransformData) that frames and skeletal definitions use. */
public class IndexType {
    public static Archive main;
}
