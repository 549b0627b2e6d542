/*
 * Shared static state only: one encoded camera field, no methods.
 */
package unnamed;

/** The camera height in local units; stored times the inverse of 57497381. */
public class CameraPosition {
    static int height;
}
