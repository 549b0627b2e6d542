/*
 * Keeps a registry of ChatMessage nodes and bundles some unrelated static drawing and field
 * helpers. Nodes are grouped into a ComponentBucket per integer id, held in a HashMap. Each node
 * is also stored in a NodeHashTable under its scaled id and linked into the list held by the
 * shared ListHolder. Lookups read the table, neighbor queries follow the list links, and bulk
 * passes walk the table's iterator to refresh nodes or build text. All state is static and set up
 * in the static block before any method runs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ComponentCache {

    /**
     * Holds every registered node under its id multiplied by the same constant used in the
     * neighbor lookups, so lookups by that scaled value find it.
     */
    final static NodeHashTable cache;
    final static ListHolder sentinel;
    static final Map components;
    static stat_table stats;
    static final int NO_ID = -2;
    static int counter;
    static final String LOGIN_PATH = "m=accountappeal/login.ws";
    static int tick;

    static {
        components = new HashMap();
        cache = new NodeHashTable(1024);
        sentinel = new ListHolder();
        counter = 0;
    }

    /**
     * Each call moves the shared counter down by a fixed amount and mixes it by multiplication;
     * int overflow wraps silently, and all three variants advance the same counter.
     */
    static int stepCounter() {
        return (counter -= 1373160227) * 846166901 - 1;
    }

    /**
     * Returns -1 when no node is cached under the id or when its previous link is the sentinel's
     * head node; otherwise returns the neighbor's id, scaled like the cache key.
     */
    static int prevId(int id) {
        ChatMessage node = (ChatMessage)cache.get(id);
        if (node == null) {
            return -1;
        } else {
            return sentinel.head == node.prev ? -1 : ((ChatMessage)node.prev).id * 1492045231;
        }
    }

    static int stepCounterB() {
        return (counter -= 1373160227) * 846166901 - 1;
    }

    public static void drawGroup(WidgetGroup group, int x, int y) {
        if (group == null) {
            group.resize(x, x, x, x);
        }

        for (int index = 0; index < group.children.size(); index++) {
            WidgetRenderer.draw((Widget)group.children.get(index), x, y, -640916202);
        }
    }

    static int stepCounterC() {
        return (counter -= 1373160227) * 846166901 - 1;
    }

    /**
     * Sizes are in 16.16 fixed point throughout; returns without drawing when either target size
     * is zero or negative.
     */
    public static void drawSpriteScaled(EntryArray sprite, int x, int y, int drawWidth, int drawHeight, int mode) {
        if (sprite == null) {
            sprite.validate();
        }

        if (drawWidth > 0 && drawHeight > 0) {
            int width = sprite.width;
            int height = sprite.height;
            int srcX = 0;
            int srcY = 0;
            int maxWidth = sprite.maxWidth;
            int maxHeight = sprite.maxHeight;
            // source steps per destination pixel, in 16.16 fixed point
            int stepX = (maxWidth << 16) / drawWidth;
            int stepY = (maxHeight << 16) / drawHeight;
            // A positive offset becomes leading destination pixels: skip is the ceiling of offset
            // over step. With offsetX 3 and stepX 32768 (a 32-wide frame drawn 64 wide), skip is 6
            // and srcX stays 0, leaving only the fractional remainder in srcX.
            if (sprite.offsetX > 0) {
                int skip = ((sprite.offsetX << 16) + stepX - 1) / stepX;
                x += skip;
                srcX += skip * stepX - (sprite.offsetX << 16);
            }
            if (sprite.offsetY > 0) {
                int skip = ((sprite.offsetY << 16) + stepY - 1) / stepY;
                y += skip;
                srcY += skip * stepY - (sprite.offsetY << 16);
            }
            // When the stored pixels are narrower than the full frame, the drawn width shrinks to
            // the ceiling of the remaining source span over the step.
            if (width < maxWidth) {
                drawWidth = ((width << 16) - srcX + stepX - 1) / stepX;
            }
            if (height < maxHeight) {
                drawHeight = ((height << 16) - srcY + stepY - 1) / stepY;
            }
            int destOffset = x + y * Sprite.rasterWidth;
            // destStep is the number of pixels skipped between rows; each clip below that removes
            // columns adds them back here so rows stay aligned.
            int destStep = Sprite.rasterWidth - drawWidth;
            if (y + drawHeight > Sprite.clipBottom) {
                drawHeight -= y + drawHeight - Sprite.clipBottom;
            }
            // Top clipping trims rows, moves the destination down by whole raster rows, and
            // advances the source by the matching number of steps.
            if (y < Sprite.clipTop) {
                int clipped = Sprite.clipTop - y;
                drawHeight -= clipped;
                destOffset += clipped * Sprite.rasterWidth;
                srcY += stepY * clipped;
            }
            if (x + drawWidth > Sprite.clipRight) {
                int clipped = x + drawWidth - Sprite.clipRight;
                drawWidth -= clipped;
                destStep += clipped;
            }
            // Left clipping trims columns and moves both the destination start and srcX by the
            // clipped amount.
            if (x < Sprite.clipLeft) {
                int clipped = Sprite.clipLeft - x;
                drawWidth -= clipped;
                destOffset += clipped;
                srcX += stepX * clipped;
                destStep += clipped;
            }
            Sprite.drawScaledPixels(Sprite.rasterPixels, sprite.pixels, 0, srcX, srcY, destOffset, destStep, drawWidth, drawHeight, stepX, stepY, width, mode);
            return;
        }
    }

    /**
     * Returns 0 for an id with no bucket; otherwise returns the bucket's own size.
     */
    static int bucketSize(int id) {
        ComponentBucket comp_bucket = (ComponentBucket)components.get(id);
        if (comp_bucket == null) {
            return 0;
        }
        return comp_bucket.size(1843875182);
    }

    static void logEntry(int id, String entry, String detail) {
        EntryLog.add(id, entry, detail, null, 1632090884);
    }

    static void resetAllNodes() {
        Iterator i = cache.iterator();

        while(i.hasNext()) {
            ChatMessage node = (ChatMessage)i.next();
            node.onNameChanged(-959234730);
        }

    }

    public static void putString(StringTable table, int key, String value) {
        table.values.put(key, value);
    }

    /**
     * Any attempt to construct the class throws, so it is used only through its static members.
     */
    ComponentCache() throws Throwable {
        throw new Error();
    }

    static int bucketSizeB(int id) {
        ComponentBucket comp_bucket = (ComponentBucket)components.get(id);
        if (comp_bucket == null) {
            return 0;
        }
        return comp_bucket.size(1620806196);
    }

    /**
     * The caller must pass an id that already has a bucket, since the map result is used without a
     * null check.
     */
    static ChatMessage getNode(int bucket_id, int index) {
        return ((ComponentBucket)components.get(bucket_id)).get(index, -1734639500);
    }

    static ChatMessage findNode(int id) {
        return (ChatMessage)cache.get(id);
    }

    static int bucketSizeC(int id) {
        ComponentBucket comp_bucket = (ComponentBucket)components.get(id);
        if (comp_bucket == null) {
            return 0;
        }
        return comp_bucket.size(1829630159);
    }

    public static void setObjectIndex(TileItem object, int index) {
        if (object == null) {
            object.getOwnership();
        }

        object.index = -1105446287 * index;
    }

    static void logEntryAlt(int id, String entry, String detail) {
        EntryLog.add(id, entry, detail, null, 1444454341);
    }

    /**
     * Gets or creates the bucket for the id, lets it build the node, then stores the node in the
     * table and links it into the shared list. The node must be created first because its id
     * supplies the cache key. It finally records the current client cycle through ScrollState.
     */
    static void registerComponent(int bucket_id, String bucket_name, String entry_name, String entry_value) {
        ComponentBucket comp_bucket = (ComponentBucket)components.get(bucket_id);
        if (null == comp_bucket) {
            comp_bucket = new ComponentBucket();
            components.put(bucket_id, comp_bucket);
        }

        ChatMessage node = comp_bucket.create(bucket_id, bucket_name, entry_name, entry_value, 731125247);
        cache.put(node, node.id * 1492045231);
        sentinel.add(node);
        ScrollState.setCountStatic(client.cycle, 1432304497);
    }

    static void refreshNodes() {
        Iterator i = cache.iterator();

        while(i.hasNext()) {
            ChatMessage node = (ChatMessage)i.next();
            ChatMessage.refreshSender(node, -114594914);
        }

    }

    /**
     * Any RuntimeException from the shared-state update is rewrapped by ExceptionWrapper with a
     * fixed label string.
     */
    public static void updateShared(int arg) {
        try {
            client.sharedState.update();
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cz.ak(").append(')').toString());
        }
    }

    static void resetAllNodesB() {
        Iterator i = cache.iterator();

        while(i.hasNext()) {
            ChatMessage node = (ChatMessage)i.next();
            node.onNameChanged(-1946682931);
        }

    }

    static void resetAllNodesC() {
        Iterator i = cache.iterator();

        while(i.hasNext()) {
            ChatMessage node = (ChatMessage)i.next();
            node.onNameChanged(-1503856818);
        }

    }

    static void registerComponentAlt(int bucket_id, String bucket_name, String entry_name, String entry_value) {
        ComponentBucket comp_bucket = (ComponentBucket)components.get(bucket_id);
        if (null == comp_bucket) {
            comp_bucket = new ComponentBucket();
            components.put(bucket_id, comp_bucket);
        }

        ChatMessage node = comp_bucket.create(bucket_id, bucket_name, entry_name, entry_value, -424755973);
        cache.put(node, node.id * 1492045231);
        sentinel.add(node);
        ScrollState.setCountStatic(client.cycle, -802964037);
    }

    public static int getValue(Record record) {
        return record.value * -822500177;
    }

    static void refreshNodesAlt() {
        Iterator i = cache.iterator();

        while(i.hasNext()) {
            ChatMessage node = (ChatMessage)i.next();
            ChatMessage.refreshSender(node, -114594914);
        }

    }

    static int prevIdD(int id) {
        ChatMessage node = (ChatMessage)cache.get(id);
        if (node == null) {
            return -1;
        } else {
            return sentinel.head == node.prev ? -1 : ((ChatMessage)node.prev).id * 1492045231;
        }
    }

    static int prevIdC(int id) {
        ChatMessage node = (ChatMessage)cache.get(id);
        if (node == null) {
            return -1;
        } else {
            return sentinel.head == node.prev ? -1 : ((ChatMessage)node.prev).id * 1492045231;
        }
    }

    static int prevIdB(int id) {
        ChatMessage node = (ChatMessage)cache.get(id);
        if (node == null) {
            return -1;
        } else {
            return sentinel.head == node.prev ? -1 : ((ChatMessage)node.prev).id * 1492045231;
        }
    }

    /**
     * Mirrors prevId but follows the next2 link; -1 means the id is unknown or the next link is
     * the sentinel's head.
     */
    static int nextId(int id) {
        ChatMessage node = (ChatMessage)cache.get(id);
        if (null == node) {
            return -1;
        } else {
            return sentinel.head == node.next2 ? -1 : ((ChatMessage)node.next2).id * 1492045231;
        }
    }

    /**
     * Builds one line per cached node in the table's iteration order. A name prefix with a comma
     * appears only when the name is non-null and non-empty, so a named node gives "a,hi\n" and an
     * unnamed one "hi\n". An empty cache yields "".
     */
    static String describeNodesComma() {
        StringBuilder builder = new StringBuilder();
        Iterator i = cache.iterator();

        while(i.hasNext()) {
            ChatMessage node = (ChatMessage)i.next();
            if (null != node.name && !node.name.isEmpty()) {
                builder.append(node.name).append(',');
            }

            builder.append(node.text).append('\n');
        }

        return builder.toString();
    }

    /**
     * Any throwable, checked or not, leaves through sneakyThrow unwrapped.
     */
    public static void clearRef(RefHolder holder) {
        try {
            if (holder == null) {
                holder.check();
            }
            holder.ref = null;
        } catch (Throwable thrown) {
            // Writing this as a throw tells the compiler the catch block cannot complete; the
            // helper itself throws before returning.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as describeNodesComma but separates name and text with a colon, so a node named "a"
     * with text "hi" gives "a:hi\n".
     */
    static String describeNodes() {
        StringBuilder builder = new StringBuilder();
        Iterator i = cache.iterator();

        while(i.hasNext()) {
            ChatMessage node = (ChatMessage)i.next();
            if (null != node.name && !node.name.isEmpty()) {
                builder.append(node.name).append(':');
            }

            builder.append(node.text).append('\n');
        }

        return builder.toString();
    }

    /**
     * Same steps as registerComponent: get or create the bucket, create the node, then store, link
     * and record the cycle.
     */
    static void registerComponentB(int bucket_id, String bucket_name, String entry_name, String entry_value) {
        ComponentBucket comp_bucket = (ComponentBucket)components.get(bucket_id);
        if (null == comp_bucket) {
            comp_bucket = new ComponentBucket();
            components.put(bucket_id, comp_bucket);
        }

        ChatMessage node = comp_bucket.create(bucket_id, bucket_name, entry_name, entry_value, 1919854407);
        cache.put(node, node.id * 1492045231);
        sentinel.add(node);
        ScrollState.setCountStatic(client.cycle, 1217960286);
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is.
        throw (T) thrown;
    }

}
