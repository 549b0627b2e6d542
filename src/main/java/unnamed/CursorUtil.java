/*
 * Rewinds an EffectCursor to its list's head and returns the cursor's next node.
 */
package unnamed;

/**
 * Cursor helpers.
 */
public class CursorUtil {

    /** The first node of the list the cursor was reset to, or null when it is empty. */
    static SceneEntity first(EffectCursor cursor) {
        cursor.current = cursor.list.head;
        return cursor.next();
    }
}
