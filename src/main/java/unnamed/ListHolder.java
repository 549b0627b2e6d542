/*
 * Nodes join at the tail through add and leave at the head through poll, so the queue gives oldest
 * first. push and addNode are other names for add. The sentinel head is never handed out: peek and
 * poll compare against it and return null when the queue is empty.
 */
package unnamed;

/**
 * Queue of dual nodes, linked through ListNode's second links (next2/prev) around a sentinel head,
 * so its nodes can sit in a NodeHashTable at the same time. The head's next2 is the oldest node,
 * its prev the newest.
 */
public class ListHolder {
    public final ListNode head = new ListNode();

    public ListHolder() {
        head.next2 = head;
        head.prev = head;
    }

    /** Links the node at the tail (newest end), unlinking it first from wherever it was. */
    public void add(ListNode node) {
        // A linked node has a non-null prev. Unlinking it first keeps it from being linked into
        // two places at once.
        if (node.prev != null) {
            node.unlink2();
        }
        // The node's own links are set before its neighbours point at it. In an empty queue both
        // neighbours are head, so head.next2 and head.prev both end up as the node.
        node.prev = head.prev;
        node.next2 = head;
        node.prev.next2 = node;
        node.next2.prev = node;
    }

    /** Moves the node to the tail, as the most recently used one. */
    public void push(ListNode node) {
        add(node);
    }

    public void addNode(ListNode node) {
        add(node);
    }

    /** The oldest node, left linked; null when empty. */
    public ListNode peek() {
        ListNode node = head.next2;
        return node == head ? null : node;
    }

    /** Unlinks and returns the oldest node; null when empty. */
    public ListNode poll() {
        ListNode node = head.next2;
        if (node == head) {
            return null;
        }
        node.unlink2();
        return node;
    }

    public void clear() {
        // Unlinks one node per pass from the oldest end until head points back at itself.
        while (true) {
            ListNode node = head.next2;
            if (node == head) {
                return;
            }
            node.unlink2();
        }
    }

    /** Reached only through the `if (x == null) x.failNull()` guards, which throw before this runs. */
    public void failNull() {
        throw new NullPointerException();
    }
}
