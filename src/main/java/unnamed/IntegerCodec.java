/*
 * Places a cursor on its list's first real node the first time the cursor is used. A list whose
 * sentinel links back to itself counts as empty and gives a null cursor.
 */
package unnamed;

/** Starts an EntryNode cursor: a cursor not yet started is put on its list's first node. */
public class IntegerCodec {
    static void initState(EntryNode node) {
        // The started flag makes this run once per cursor, so a cursor that has since moved on is
        // not put back at the head.
        if (!node.started) {
            node.started = true;
            SceneEntity head = node.list.sentinel.next;
            node.cursor = head == node.list.sentinel ? null : head;
        }
    }
}
