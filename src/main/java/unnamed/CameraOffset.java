/*
 * Shared static state only: one encoded camera field, no methods.
 */
package unnamed;

/** The camera x position in local units; stored times the inverse of -1223221893. */
public class CameraOffset {
    static int offsetX;
}
