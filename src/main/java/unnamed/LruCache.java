/*
 * Keeps a bounded set of ListNodes by long key, with remaining counting the free slots. get
 * refreshes a node's recency. put replaces any node under the same key and evicts when no slot is
 * free. remove and clear hand slots back.
 */
package unnamed;

/**
 * Cache of at most capacity dual nodes: a NodeHashTable finds them by key, and a ListHolder keeps
 * them in use order. A hit moves the node to the newest end; a put into a full cache evicts the
 * least recently used node.
 */
public class LruCache {
    public final NodeHashTable table;
    public final ListHolder queue = new ListHolder();
    final int capacity;
    int remaining;

    public LruCache(int capacity) {
        this.capacity = capacity;
        this.remaining = capacity;
        int buckets = 1;
        // The bucket count is the largest power of two whose double is still below capacity, and
        // at least 1. Capacity 64 gives 32 buckets; capacity 100 gives 64.
        while (buckets + buckets < capacity) {
            buckets += buckets;
        }
        this.table = new NodeHashTable(buckets);
    }

    public ListNode get(long key) {
        ListNode node = (ListNode) table.get(key);
        if (node != null) {
            queue.push(node);
        }
        return node;
    }

    public void put(ListNode node, long key) {
        ListNode old = (ListNode) table.get(key);
        // The old node under the same key is detached and its slot handed back before the new one
        // is counted, so replacing a key never shrinks the free count.
        if (old != null) {
            old.unlink();
            old.unlink2();
            remaining++;
        }
        // With no slot free, the least recently used node is taken off the queue and unlinked, and
        // the new node takes its slot, so remaining stays at 0.
        if (remaining == 0) {
            ListNode oldest = queue.poll();
            oldest.unlink();
        } else {
            remaining--;
        }
        table.put(node, key);
        queue.push(node);
    }

    public ListNode remove(long key) {
        ListNode node = (ListNode) table.get(key);
        if (node != null) {
            node.unlink();
            node.unlink2();
            remaining++;
        }
        return node;
    }

    public void clear() {
        queue.clear();
        table.clear();
        remaining = capacity;
    }

    /** Drops every entry, so the next lookups reload from the source. */
    public void sync() {
        clear();
    }

    /**
     * Static forms of get and put; lookup and store make the same calls under other names.
     */
    public static ListNode get(LruCache cache, long key) {
        return cache.get(key);
    }

    public static void put(LruCache cache, ListNode node, long key) {
        cache.put(node, key);
    }

    public static ListNode lookup(LruCache cache, long key) {
        return cache.get(key);
    }

    public static void store(LruCache cache, ListNode node, long key) {
        cache.put(node, key);
    }
}
