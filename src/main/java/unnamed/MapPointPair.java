/*
 * Holds an index and a start and end CoordScaler point. Static helpers read a scaled counter from
 * an EventQueue, test a flag mask against a CacheEntry2's crc, and take a fixed-point cross
 * product.
 */
package unnamed;

public class MapPointPair {

    static final int DEFAULT_SPACING = 5;

    static final int DEFAULT_CAPACITY = 49;

    static final int DEFAULT_LIMIT = 30;

    public int index;
    public CoordScaler startPoint;
    public CoordScaler endPoint;
    static int[] buffer;

    public static int getRawIndex(EventQueue wallQueue){
        return wallQueue.countC * 1842994735;
    }

    public static boolean hasFlagSet(CacheEntry2 scatter){
        if(scatter == null)
            return scatter.isFlagged();
        // True when any bit of the current client mask overlaps the crc multiplied by -2050140537.
        return (ClientFlags.current.getMask(-768161906) & -2050140537 * scatter.crc) != 0;
    }

    public MapPointPair(int index, CoordScaler startPoint, CoordScaler endPoint){
        // The field holds the argument multiplied by -1362390751, not the argument itself.
        this.index = index * -1362390751;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    static final int computeCross(int ax, int ay, int bx, int by, int extra)
    {
        try
        {
            // Computes bx*ay - by*ax in int arithmetic, so large inputs wrap, then shifts right 16
            // to drop 16 fraction bits. Example: ax=256, ay=0, bx=0, by=256 gives -65536, which
            // shifts to -1.
            return (bx * ay - by * ax) >> 16;
        }
        catch (RuntimeException runtimeexception)
        {
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hv.ag(").append(')').toString());
        }
    }
}
