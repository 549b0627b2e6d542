/*
 * A bare holder of one int; callers apply the stated scaling.
 */
package unnamed;

/**
 * A handle with a size, stored times the inverse of -1375130327 (NodeHashTable.isSmall).
 */
public class SizedHandle {
    int size;
}
