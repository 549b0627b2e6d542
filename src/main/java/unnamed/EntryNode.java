/*
 * A cursor that steps along each node's next link and stops at the list's sentinel.
 */
package unnamed;

/**
 * A cursor over a NodeList: current() is the node it stands on, next() steps to the following
 * one. IntegerCodec.initState puts a fresh cursor on the list's first node.
 */
public class EntryNode {
    final NodeList list;
    SceneEntity cursor;
    boolean started;

    EntryNode(NodeList list) {
        this.list = list;
    }

    SceneEntity current() {
        return cursor;
    }

    /** The node after the current one, or null at the end; it becomes the current node. */
    SceneEntity next() {
        if (cursor == null) {
            return null;
        }
        SceneEntity following = cursor.next;
        // The sentinel closes the ring, so reaching it ends the walk; after that, next keeps
        // returning null because cursor stays null.
        cursor = following == list.sentinel ? null : following;
        return cursor;
    }
}
