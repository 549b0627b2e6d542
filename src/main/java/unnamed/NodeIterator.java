/*
 * One iterator for two intrusive structures. With a NodeList it walks from sentinel.next until it
 * returns to the sentinel. With a NodeHashTable it walks each bucket's circular chain, jumps to
 * the next non-empty bucket at each bucket's sentinel, and ends with next null. bucket always
 * points one past the bucket being walked, which next() relies on.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the nodes of a NodeHashTable (bucket by bucket) or of a NodeList (head to tail).
 * remove() unlinks the node last returned.
 */
public class NodeIterator implements Iterator {
    final NodeHashTable table;
    final NodeList list;
    int bucket;
    /**
     * The node to return next; null (table) or the list sentinel (list) marks the end.
     */
    SceneEntity next;
    /**
     * The last node returned; remove clears it, so a second remove throws.
     */
    SceneEntity last;

    public NodeIterator(NodeHashTable table) {
        this.table = table;
        this.list = null;
        reset();
    }

    public NodeIterator(NodeList list) {
        this.table = null;
        this.list = list;
        reset();
    }

    public void reset() {
        last = null;
        if (list != null) {
            // next starts at the first node, or at the sentinel itself when the list is empty, so
            // hasNext is false at once.
            next = list.sentinel.next;
        } else {
            bucket = 0;
            next = null;
            advanceBucket();
        }
    }

    /** Moves next to the first node of the next non-empty bucket, or null at the end. */
    void advanceBucket() {
        while (bucket < table.bucketCount) {
            // bucket++ leaves bucket one past the sentinel taken, so buckets[bucket - 1] is the
            // current bucket's sentinel.
            SceneEntity sentinel = table.buckets[bucket++];
            // A bucket whose sentinel links to itself is empty.
            if (sentinel.next != sentinel) {
                next = sentinel.next;
                return;
            }
        }
        next = null;
    }

    @Override
    public boolean hasNext() {
        if (list != null) {
            return next != list.sentinel;
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        SceneEntity node = next;
        if (list != null) {
            next = node.next;
        } else if (node.next != table.buckets[bucket - 1]) {
            next = node.next;
        } else {
            advanceBucket();
        }
        last = node;
        return node;
    }

    @Override
    public void remove() {
        if (last == null) {
            throw new IllegalStateException();
        }
        // Unlinking doesn't disturb next, which already points past this node.
        last.remove();
        last = null;
    }
}
