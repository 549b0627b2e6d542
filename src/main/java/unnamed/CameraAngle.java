/*
 * Shared static state only: one encoded camera field, no methods.
 */
package unnamed;

/** The camera yaw, 0..2047; stored times the inverse of -334119141. */
public class CameraAngle {
    static int yaw;
}
