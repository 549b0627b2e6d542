/*
 * A chained hash table of SceneEntity nodes keyed by long. Each bucket is a circular doubly linked
 * list headed by a sentinel node built in the constructor. A key selects its bucket by masking
 * with bucketCount - 1. Inserts splice the node before the sentinel, and lookups walk from
 * sentinel.next until they return to the sentinel. cursor and the walk fields keep scan positions
 * between calls. Many public methods are aliases: addNode, insertNode, linkNode, put and putNode
 * insert; findNode, getNode, get and byIndex look up; clear, clearNodes and clearStatic empty the
 * table.
 */
package unnamed;

import java.awt.Container;
import java.util.Iterator;

import net.runelite.api.IndexedObjectSet;
import net.runelite.api.IterableHashTable;

public final class NodeHashTable implements Iterable, IndexedObjectSet, IterableHashTable {

    int bucketCount;
    final NodeIterator sentinelIterator;
    SceneEntity[] buckets;
    SceneEntity cursor;

    public SceneEntity findNode(long key) {
        // With 8 buckets, key 13 selects bucket 13 & 7 = 5. Returns the first node carrying the
        // key, or null once the walk reaches the sentinel again. Inserts append at the tail, so
        // with duplicate keys the earliest inserted node wins.
        SceneEntity anchor = this.buckets[(int) (key & this.bucketCount - 1)];
        SceneEntity node = anchor.next;

        while (true) {
            if (anchor == node) {
                return null;
            }

            if (key == node.key) {
                break;
            }

            node = node.next;
        }

        return node;
    }

    public void addNode(SceneEntity n, long key) {

        // A node still in a list is unlinked first, so it belongs to at most one bucket. A fresh
        // node, whose previous is null, skips this step.
        if (n.previous != null) {
            n.unlink();
        }

        SceneEntity sentinel = this.buckets[(int) (key & this.bucketCount - 1)];
        // Makes n the new tail, between the old tail (sentinel.previous) and the sentinel. The
        // sentinel's key is never compared, because walks start at sentinel.next.
        n.previous = sentinel.previous;
        n.next = sentinel;
        n.previous.next = n;
        n.next.previous = n;
        // Re-adding a node under another key moves it into that key's bucket.
        n.key = key;
    }

    public static int getLength(ScriptInput scriptInput) {
        return -475758883 * scriptInput.length;
    }

    /**
     * Unlinks the head repeatedly until the sentinel points at itself again. The loop ends only
     * because each unlink removes the node from the sentinel's list.
     */
    public void clear() {
        for (int idx = 0; idx < bucketCount; ++idx) {
            SceneEntity sentinel = buckets[idx];
            while (true) {
                SceneEntity tmp = sentinel.next;
                if (tmp == sentinel) {
                    break;
                }
                tmp.unlink();
            }
        }
        // Cleared so that no scan resumes from a node that was removed.
        this.cursor = null;
    }

    /**
     * Same search as removeNode: returns the first node with key l without unlinking it, and
     * leaves cursor on that node's successor.
     */
    public static SceneEntity removeNodeIn(NodeHashTable nodeHashTable, long l) {
        if (nodeHashTable == null) {
            nodeHashTable.clearNodes();
        }
        SceneEntity sentinel = nodeHashTable.buckets[(int) (l & (long) (nodeHashTable.bucketCount - 1))];
        nodeHashTable.cursor = sentinel.next;
        while (nodeHashTable.cursor != sentinel) {
            if (nodeHashTable.cursor.key == l) {
                SceneEntity result = nodeHashTable.cursor;
                nodeHashTable.cursor = nodeHashTable.cursor.next;
                return result;
            }
            nodeHashTable.cursor = nodeHashTable.cursor.next;
        }
        nodeHashTable.cursor = null;
        return null;
    }

    @Override
    public Iterator iterator() {
        // Creates a new NodeIterator on every call, unlike freshIterator and nodeIterator.
        return new NodeIterator(this);
    }

    public static String getName(ClientPreferences clientPreferences) {
        return clientPreferences.username;
    }

    @Override
    public SceneEntity byIndex(int key) {
        // The int is sign-extended, so -1 looks up the long key -1.
        return this.getNode((long) key);
    }

    public static void clearStatic(NodeHashTable nodeHashTable) {
        if (nodeHashTable == null) {
            nodeHashTable.clear();
            return;
        }
        for (int idx = 0; idx < nodeHashTable.bucketCount; ++idx) {
            SceneEntity sentinel = nodeHashTable.buckets[idx];
            while (true) {
                SceneEntity tmp = sentinel.next;
                if (tmp == sentinel) {
                    break;
                }
                tmp.unlink();
            }
        }
        nodeHashTable.cursor = null;
    }

    public void insertNode(SceneEntity n, long key) {

        if (n.previous != null) {
            n.unlink();
        }

        SceneEntity sentinel = this.buckets[(int) (key & this.bucketCount - 1)];
        n.previous = sentinel.previous;
        n.next = sentinel;
        n.previous.next = n;
        n.next.previous = n;
        n.key = key;
    }

    public void linkNode(SceneEntity n, long key) {

        if (n.previous != null) {
            n.unlink();
        }

        SceneEntity sentinel = this.buckets[(int) (key & this.bucketCount - 1)];
        n.previous = sentinel.previous;
        n.next = sentinel;
        n.previous.next = n;
        n.next.previous = n;
        n.key = key;
    }

    public static void putNode(NodeHashTable table, SceneEntity node, long load) {

        if (table == null) {
            table.findNode(load);
        }

        if (node.previous != null) {
            node.unlink();
        }

        SceneEntity sentinel = table.buckets[(int) (load & table.bucketCount - 1)];
        node.previous = sentinel.previous;
        node.next = sentinel;
        node.previous.next = node;
        node.next.previous = node;
        node.key = load;
    }

    public SceneEntity getNode(long num) {
        return this.findNode(num);
    }

    public static boolean isSmall(SizedHandle handle) {
        return -1375130327 * handle.size <= 1;
    }

    /**
     * Resets and returns the single shared NodeIterator, so callers share one position; calling
     * this again restarts any walk already in progress.
     */
    public Iterator freshIterator() {
        this.sentinelIterator.reset();
        return this.sentinelIterator;
    }

    /**
     * Each bucket gets a self-linked sentinel, which marks an empty bucket. The capacity should be
     * a power of two: with 6, the mask 5 reaches only buckets 0, 1, 4 and 5.
     */
    public NodeHashTable(int capacity) {
        this.bucketCount = capacity;
        this.buckets = new SceneEntity[capacity];

        for (int idx = 0; idx < capacity; ++idx) {
            SceneEntity sentinel = this.buckets[idx] = new SceneEntity();
            sentinel.next = sentinel;
            sentinel.previous = sentinel;
        }

        this.sentinelIterator = new NodeIterator(this);
    }

    public static Container resolveContainer(LazyValue node) {
        // Falls back to the node itself, so a non-null node always yields a non-null container.
        return null != node.container ? node.container : node;
    }

    /**
     * Does not unlink the match; it leaves cursor on the match's successor, or null when no node
     * matched. With two nodes keyed 3 in one bucket, the call returns the first and leaves cursor
     * on the second.
     */
    public SceneEntity removeNode(long key) {
        SceneEntity sentinel = this.buckets[(int) (key & this.bucketCount - 1)];
        this.cursor = sentinel.next;

        while (this.cursor != sentinel) {
            if (this.cursor.key == key) {
                SceneEntity result = this.cursor;
                this.cursor = this.cursor.next;
                return result;
            }
            this.cursor = this.cursor.next;
        }

        this.cursor = null;
        return null;
    }

    public Iterator nodeIterator() {
        this.sentinelIterator.reset();
        return this.sentinelIterator;
    }

    public void clearNodes() {
        for (int idx = 0; idx < this.bucketCount; ++idx) {
            SceneEntity sentinel = this.buckets[idx];
            while (true) {
                SceneEntity node = sentinel.next;
                if (node == sentinel) {
                    break;
                }
                node.unlink();
            }
        }
        this.cursor = null;
    }

    /** Bucket and node of the whole-table walk (first/next). */
    int walkBucket;
    SceneEntity walkCursor;

    public SceneEntity get(long key) {
        return this.findNode(key);
    }

    public void put(SceneEntity node, long key) {
        this.addNode(node, key);
    }

    /**
     * Starts a walk over every node, bucket by bucket. The successor is taken before a node is
     * returned, so the caller may unlink the node it holds.
     */
    public SceneEntity first() {
        this.walkBucket = 0;
        return this.next();
    }

    public SceneEntity next() {
        // walkCursor holds the next node of bucket walkBucket - 1; reaching that bucket's sentinel
        // marks the end of the bucket. The loop below then scans forward to the next non-empty
        // bucket.
        if (this.walkBucket > 0 && this.walkCursor != this.buckets[this.walkBucket - 1]) {
            SceneEntity node = this.walkCursor;
            this.walkCursor = node.next;
            return node;
        }
        while (this.walkBucket < this.bucketCount) {
            SceneEntity sentinel = this.buckets[this.walkBucket++];
            SceneEntity node = sentinel.next;
            if (node != sentinel) {
                this.walkCursor = node.next;
                return node;
            }
        }
        // Returned once the scan passes the last bucket.
        return null;
    }

    public SceneEntity head() {
        return this.first();
    }

    public SceneEntity advance() {
        return this.next();
    }
}
