/*
 * Tail insertion for circular lists with a sentinel; linkNode is an alias.
 */
package unnamed;

/**
 * Links a node at the tail of a NodeList (just before its sentinel), unlinking it first.
 */
public final class NodeLinker {

    NodeLinker() {
    }

    public static void append(NodeList list, SceneEntity node) {
        // A node with a previous link counts as linked and is removed first, so a node can be
        // moved from another list.
        if (node.previous != null) {
            node.remove();
        }
        node.previous = list.sentinel.previous;
        node.next = list.sentinel;
        // These two writes splice the node in: the old tail points forward to it and the sentinel
        // points back to it. In an empty list both are the sentinel.
        node.previous.next = node;
        node.next.previous = node;
    }

    public static void linkNode(NodeList list, SceneEntity node) {
        append(list, node);
    }
}
