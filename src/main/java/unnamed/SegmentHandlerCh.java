/*
 * A static screen point written by the camera update, plus an object slot for the active handler;
 * read the point only through its factors.
 */
package unnamed;

/**
 * The screen point computed by LoginResponse.updateCameraPosition, -1 when the point is off the
 * world or behind the camera. Stored times 143277501 and 1067093745, so read screenX * 1955653013
 * and screenY * 214475281.
 */
public class SegmentHandlerCh {
    static int screenX;
    static int screenY;

    /** The handler in use, if any (AccessLevel.isReady tests it). */
    static Object active;
}
