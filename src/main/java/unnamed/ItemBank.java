/*
 * Keeps item containers in one static hash table keyed by an int tag, each holding two parallel
 * arrays of item ids and stack sizes where -1 with 0 marks an empty slot. The static helpers look
 * a container up by tag: the writers create it on first use and grow both arrays to fit the slot,
 * while the readers return -1 or 0 for an absent container or an out-of-range slot. The instance
 * methods expose one container through the ItemContainer interface. A separate helper changes the
 * quantity of one ground item on a scene tile and then refreshes that tile.
 */
package unnamed;

import java.lang.management.GarbageCollectorMXBean;

import javax.annotation.Nonnull;

import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

public class ItemBank extends SceneEntity implements ItemContainer {
    static GarbageCollectorMXBean gcBean;
    static final int CAPACITY_STEP = 6;
    static NodeHashTable bankCache;
    /**
     * Parallel to quantities: both arrays are always replaced together, so they keep the same
     * length and index e describes one slot.
     */
    int[] itemIds;
    int[] quantities;

    // Finds the matching item on the given tile, replaces its quantity and refreshes the tile
    static void updateEntry(SceneData bankTileChunk, int depth, int x, int y, int nodeID, int newColour, int newSize,
            int newDistance) {
        try {
            // A tile with no item list returns before the refresh call, so nothing is redrawn.
            NodeDeque nodeRef = bankTileChunk.groundItems[depth][x][y];
            if (null == nodeRef) {
                return;
            }
            TileItem lastNode = (TileItem) NodeDeque.first(nodeRef);

            while (null != lastNode) {
                // Both the id and the quantity are compared only after multiplying by fixed
                // constants, and the new quantity is scaled the same way before it is stored, so
                // all three must stay consistent.
                if (lastNode.id * 500879017 == nodeID
                        && newColour == -1736653849 * lastNode.quantity) {
                    // When the guard value is not above the threshold, the IllegalStateException
                    // is caught below and rethrown through ExceptionWrapper, like any other
                    // runtime failure here.
                    if (newDistance > 40252293) {
                        lastNode.setQuantity((newSize * -1329750057) * -1736653849);
                        lastNode.quantity = newSize * -1329750057;
                        break;
                    } else
                        throw new IllegalStateException();
                }

                lastNode = (TileItem) nodeRef.next();
            }

            // Runs whether or not a matching item was found, as long as the tile had a list.
            GroundItemUpdater.refresh(depth, x, y, 1329813670);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "bg.dg(" + ')');
        }
    }

    static int getSlotItem(int tag, int slot) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container)
            return -1;

        // A negative slot or one past the end reads as -1, the same value an empty slot holds.
        if (slot >= 0 && slot < container.itemIds.length)
            return container.itemIds[slot];

        return -1;
    }

    static void resetBank(int tag) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            return;
        }

        // Keeps the array length and only blanks the slots, so later writes below that length need
        // no growth.
        for (int e = 0; e < container.itemIds.length; e++) {
            container.itemIds[e] = -1;
            container.quantities[e] = 0;
        }

    }

    static int readSlotItem(int tag, int slot) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container)
            return -1;

        if (slot >= 0 && slot < container.itemIds.length)
            return container.itemIds[slot];

        return -1;
    }

    static void setSlot(int tag, int slot, int itemId, int stack) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            container = new ItemBank();
            bankCache.put(container, tag);
        }

        // Growth example: with length 1 and slot 4, both arrays become length 5, old slot 0 is
        // copied, slots 1 to 3 become -1 and 0, and slot 4 gets the new values. A negative slot
        // skips this block and throws ArrayIndexOutOfBoundsException on the write.
        if (container.itemIds.length <= slot) {
            int[] newExtraIndices = new int[slot + 1];
            int[] quantities2 = new int[slot + 1];
            for (int k1 = 0; k1 < container.itemIds.length; k1++) {
                newExtraIndices[k1] = container.itemIds[k1];
                quantities2[k1] = container.quantities[k1];
            }

            // The gap fill stops before slot because that index is written right after.
            for (int l1 = container.itemIds.length; l1 < slot; l1++) {
                newExtraIndices[l1] = -1;
                quantities2[l1] = 0;
            }

            container.itemIds = newExtraIndices;
            container.quantities = quantities2;
        }
        container.itemIds[slot] = itemId;
        container.quantities[slot] = stack;
    }

    static int getSlotQuantity(int tag, int slot) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container)
            return 0;

        if (slot >= 0 && slot < container.quantities.length)
            return container.quantities[slot];

        return 0;
    }

    /**
     * Returns the first stack larger than one it meets; otherwise counts matching slots. Example:
     * ids [5,5,7] with quantities [1,1,3] give count(5) = 2 and count(7) = 3.
     */
    @Override
    public int count(int id) {
        int amt = 0;

        for (int e = 0; e < itemIds.length; e++) {
            if (itemIds[e] == id) {
                int stack = quantities[e];
                if (stack > 1)
                    return stack;
                amt++;
            }
        }
        return amt;
    }

    static void storeSlot(int tag, int slot, int itemId, int stack) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            container = new ItemBank();
            bankCache.put(container, tag);
        }

        if (container.itemIds.length <= slot) {
            int[] newExtraIndices = new int[slot + 1];
            int[] quantities2 = new int[slot + 1];
            for (int k1 = 0; k1 < container.itemIds.length; k1++) {
                newExtraIndices[k1] = container.itemIds[k1];
                quantities2[k1] = container.quantities[k1];
            }

            for (int l1 = container.itemIds.length; l1 < slot; l1++) {
                newExtraIndices[l1] = -1;
                quantities2[l1] = 0;
            }

            container.itemIds = newExtraIndices;
            container.quantities = quantities2;
        }
        container.itemIds[slot] = itemId;
        container.quantities[slot] = stack;
    }

    static int getQuantityOf(int tag, int itemId) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            return 0;
        }

        // Yields 0 when no container exists for the tag, and also when the index falls outside the
        // array.
        if (itemId >= 0 && itemId < container.quantities.length)
            return container.quantities[itemId];

        return 0;
    }

    static int getAmountAt(int tag, int slot) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            return 0;
        }

        if (slot >= 0 && slot < container.quantities.length) {
            return container.quantities[slot];
        }

        return 0;
    }

    /**
     * A new container starts with one empty slot, so every array length is at least 1 until a
     * writer grows it.
     */
    ItemBank() {
        this.itemIds = new int[]{-1};
        this.quantities = new int[]{0};
    }

    static void putSlot(int tag, int slot, int itemId, int stack) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            container = new ItemBank();
            bankCache.put(container, tag);
        }

        if (container.itemIds.length <= slot) {
            int[] newExtraIndices = new int[slot + 1];
            int[] quantities2 = new int[slot + 1];
            for (int k1 = 0; k1 < container.itemIds.length; k1++) {
                newExtraIndices[k1] = container.itemIds[k1];
                quantities2[k1] = container.quantities[k1];
            }

            for (int l1 = container.itemIds.length; l1 < slot; l1++) {
                newExtraIndices[l1] = -1;
                quantities2[l1] = 0;
            }

            container.itemIds = newExtraIndices;
            container.quantities = quantities2;
        }
        container.itemIds[slot] = itemId;
        container.quantities[slot] = stack;
    }

    static int sumQuantity(int tag, int itemId) {
        ItemBank container = (ItemBank) bankCache.get(tag);
        if (null == container) {
            return 0;
        }
        // Rejecting -1 keeps empty slots, whose quantity is 0, out of the sum; without the check
        // the result would still be 0.
        if (-1 == itemId) {
            return 0;
        }

        int totalStack = 0;

        // Bounded by quantities but indexes itemIds as well, which relies on the two arrays having
        // equal length.
        for (int e = 0; e < container.quantities.length; e++)
            if (container.itemIds[e] == itemId)
                totalStack += container.quantities[e];

        return totalStack;

    }

    static void writeSlot(int tag, int slot, int itemId, int stack) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            container = new ItemBank();
            bankCache.put(container, tag);
        }

        if (container.itemIds.length <= slot) {
            int[] newExtraIndices = new int[slot + 1];
            int[] quantities2 = new int[slot + 1];
            for (int k1 = 0; k1 < container.itemIds.length; k1++) {
                newExtraIndices[k1] = container.itemIds[k1];
                quantities2[k1] = container.quantities[k1];
            }

            for (int l1 = container.itemIds.length; l1 < slot; l1++) {
                newExtraIndices[l1] = -1;
                quantities2[l1] = 0;
            }

            container.itemIds = newExtraIndices;
            container.quantities = quantities2;
        }
        container.itemIds[slot] = itemId;
        container.quantities[slot] = stack;
    }

    static int getQuantityAt(int tag, int slot) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            return 0;
        }

        if (slot >= 0 && slot < container.quantities.length)
            return container.quantities[slot];

        return 0;
    }

    static void clearBank(int tag) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            return;
        }
        for (int e = 0; e < container.itemIds.length; e++) {
            container.itemIds[e] = -1;
            container.quantities[e] = 0;
        }

    }

    public static double weightOf(CurveSampler e) {
        return e.value;
    }

    @Override
    public int size() {
        // Counts every slot, empty ones included; count() gives only the filled slots.
        return itemIds.length;
    }

    @Override
    public Item getItem(int i) {
        // Empty or out-of-range slots give null rather than an Item.
        if (i < 0 || i >= itemIds.length || itemIds[i] == -1) {
            return null;
        }
        return new Item(itemIds[i], quantities[i]);
    }

    static void emptyBank(int tag) {
        ItemBank container = (ItemBank) bankCache.get(tag);

        if (null == container) {
            return;
        }
        for (int e = 0; e < container.itemIds.length; e++) {
            container.itemIds[e] = -1;
            container.quantities[e] = 0;
        }

    }

    @Override
    public int count() {
        int i = 0;
        int[] array;
        // Walks a local reference to the array, so a writer swapping itemIds mid-loop does not
        // change what this call counts.
        int length = (array = itemIds).length;
        int i2 = 0;
        while (i2 < length) {
            int item = array[i2];
            if (item != -1) {
                i++;
            }
            i2++;
        }
        return i;
    }

    static int countItemQuantity(int tag, int itemId) {
        ItemBank container = (ItemBank) bankCache.get(tag);
        if (null == container) {
            return 0;
        }
        if (-1 == itemId) {
            return 0;
        }

        int totalStack = 0;

        for (int e = 0; e < container.quantities.length; e++)
            if (container.itemIds[e] == itemId)
                totalStack += container.quantities[e];

        return totalStack;

    }

    /**
     * Each reset method drops every container by swapping in a fresh table with 32 buckets;
     * references already held to old containers stay valid but are no longer reachable by tag.
     */
    static void resetCache() {
        bankCache = new NodeHashTable(32);
    }

    @Override
    public boolean contains(int i) {
        int[] array;
        int length = (array = itemIds).length;
        int i2 = 0;
        while (i2 < length) {
            int item = array[i2];
            if (item == i) {
                return true;
            }
            i2++;
        }
        return false;
    }

    static void clearCache() {
        bankCache = new NodeHashTable(32);
    }

    static void flushCache() {
        bankCache = new NodeHashTable(32);
    }

    static void renewCache() {
        bankCache = new NodeHashTable(32);
    }

    @Override
    public int find(int j2) {
        for (int i = 0; i < itemIds.length; i++) {
            if (itemIds[i] == j2) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @Nonnull
    public Item[] getItems() {
        // Unlike getItem, empty slots are included here as items with id -1 and quantity 0, so the
        // result length always equals size().
        Item[] items = new Item[itemIds.length];
        for (int i = 0; i < itemIds.length; i++) {
            items[i] = new Item(itemIds[i], quantities[i]);
        }
        return items;
    }

    @Override
    public int getId() {
        return (int) this.getHash();
    }

    static {
        // Runs at class load, so bankCache is non-null before any static helper reads it.
        bankCache = new NodeHashTable(32);
    }
}
