/*
 * Keeps a list and a current node; reset points at the head, and next advances one step from
 * there.
 */
package unnamed;

/**
 * Walks a list of effects, head to tail, without taking them out (client.effectCursor).
 */
public class EffectCursor {
    NodeDeque list;
    SceneEntity current;

    /** Starts over on list. */
    void reset(NodeDeque list) {
        this.list = list;
        this.current = list.head;
    }

    /** The node after the last one returned, or null at the end. */
    SceneEntity next() {
        if (list == null || current == null) {
            return null;
        }
        current = current.next;
        // Reaching head again means a full turn of the circular list, so that ends the walk; head
        // itself is never returned.
        if (current == null || current == list.head) {
            current = null;
            return null;
        }
        return current;
    }
}
