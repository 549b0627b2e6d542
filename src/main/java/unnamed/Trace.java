/*
 * Packs a pickable scene entity's position, kind, id and world view into one long.
 */
package unnamed;

/**
 * Packs the tag a scene entity is picked by.
 */
public class Trace {

    /**
     * Bits 0-6 x, 7-13 y, 14-15 plane, 16-18 type, 19 interactive, 20-51 id, 52-63 world view id.
     */
    static long packTag(int x, int y, int plane, int type, boolean interactive, int id, int worldId, byte guard) {
        // Each field is masked before shifting so it cannot spill into its neighbours, and
        // 0xffffffffL stops a negative id from filling the world bits; x 5, y 3, plane 1, type 2,
        // interactive, id 10, world 0 gives 11157893.
        return (long) (x & 0x7f) | (long) (y & 0x7f) << 7 | (long) (plane & 3) << 14 | (long) (type & 7) << 16
                | (interactive ? 1L << 19 : 0L) | ((long) id & 0xffffffffL) << 20 | (long) (worldId & 0xfff) << 52;
    }
}
