/*
 * Groups a shared 64-entry cache with helpers that read an ArrayValue's ints, touch a cache entry
 * and probe an HTTP request.
 */
package unnamed;

import java.io.IOException;

public class HashUtil extends ListNode {

    public static LruCache cache;
    static final int SEED = 1076101600;
    static final double SCALE = 2607.5945876176133;


    public static int[] getArrayInts(ArrayValue value) {
        return value.values;
    }

    HashUtil() throws Throwable {
		throw new Error();
	}

    /**
     * Looks the node up by key and pushes it onto the cache queue, while the table entry stays.
     * Returns null when the key is absent.
     */
    public static ListNode removeFromCache(LruCache cache, long key) {
        ListNode node = (ListNode)cache.table.get(key);
        if(node != null) {
            cache.queue.push(node);
        }

        return node;
    }

    public static boolean probeConnection(HttpRequest request) throws IOException {
        if(request == null) {
            request.check();
        }

        // An unprepared request is prepared before connecting. The result is true only when the
        // response code is -1.
        if(!request.prepared) {
            request.prepare((byte) 60);
        }

        request.connection.connect();
        return request.connection.getResponseCode() == -1;
    }

    static {
        cache = new LruCache(64);
    }
}
