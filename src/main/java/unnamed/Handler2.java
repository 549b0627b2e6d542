/*
 * Declares the callbacks a handler implements on a ByteStream: process, onStart, onStop and
 * onTick. It also carries static helpers. attach adds a node to a ListHolder, and delegateCall
 * forwards its arguments to Sprite.render together with the sprite's own target.
 */
package unnamed;

public interface Handler2 {
    void process(ByteStream buffer, int value);


    static void attach(ListHolder loader, ListNode node)
    {
        if (loader == null) {
            loader.clear();
        }
        loader.addNode(node);
    }

    /**
     * Scans the first numElems entries for the smallest value strictly greater than the pivot
     * arr[numElems], returning its index or -1. For example, {5, 9, 7, 6} with numElems 3 has
     * pivot 6, candidates 9 and 7, and returns 2. arr needs at least numElems + 1 entries. On ties
     * the first index wins, because only a strictly smaller value replaces minVal.
     */
    static int findSuccessorIndex(Ordering sort, int[] arr, int numElems) {
        if (sort == null) {
            sort.prepare(arr, numElems);
        }
        int val = arr[numElems];
        int minIdx = -1;
        int minVal = Integer.MAX_VALUE;
        for (int i = 0; i < numElems; ++i) {
            final int tmp = arr[i];
            if (tmp > val && tmp < minVal) {
                minIdx = i;
                minVal = tmp;
            }
        }
        return minIdx;
    }

    void onStart(ByteStream buffer);

    void onStop(ByteStream buffer);

    static boolean delegateCall(Sprite sprite, int x, int y, int height, int offset, boolean enabled)
    {
        return sprite.render(
                sprite.target,
                x,
                y,
                height,
                offset,
                enabled
        );
    }
    void onTick(ByteStream buffer);
}
