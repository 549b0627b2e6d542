/*
 * Supplies DefaultSlot instances through the SlotFactory interface and holds two static helpers:
 * one records a map type and an alignment under the same key in a WorldViewManager, and one sorts
 * the IntHashMap pool.
 */
package unnamed;

public class ObjectFactory implements SlotFactory {
    public static final int SIZE = 12;
    
    public static BufferedRandomAccess[] cache;
    
    @Override
    public Slot create() {
        // Each call builds a new DefaultSlot, so callers never share a slot.
        return new DefaultSlot();
    }
    
    /**
     * Stores worldType in mapMap and entityType in entityMap under the same key, so later lookups
     * with one key reach both.
     */
    public static void register(WorldViewManager worldView, int key, MapType worldType, Alignment entityType) {
        if (worldView == null) {
            worldView.createRootWorldView(key, key, key);
        }
        worldView.mapMap.put(key, worldType);
        worldView.entityMap.put(key, entityType);
    }
    
    @Override
    public Slot createNew(byte unused) {
        try {
            return new DefaultSlot();
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tw.ak(" + ')');
        }
    }
    
    /**
     * Sorts only when IntHashMap.pool exists and the last argument is below -542866807. It then
     * covers the full index range from 0 to length - 1.
     */
    static void sweep(int colorOffset, boolean horizontal, int height, boolean reverse, int unused) {
        try {
            if (null != IntHashMap.pool) {
                if (unused >= -542866807) {
                    return;
                }
                ListSorter.sort(0, IntHashMap.pool.length - 1, colorOffset, horizontal, height, reverse, -973622884);
            }
        } catch (RuntimeException exc) {
            throw ExceptionWrapper.wrapException(exc, "tw.av(" + ')');
        }
    }
    
    ObjectFactory() {
        super();
    }
}
