/*
 * Passes plane as both the level and the fallback plane, so the plane must already lie within the
 * view's height planes.
 */
package unnamed;

/** Height offset of a world entity standing in the top level view. */
public class StreamHelper {
    /** The ground height at the entity's local position (x, y) on the given plane of world. */
    static int calcOffset(Context world, int x, int y, int plane, byte guard) {
        return TerrainHeight.sampleHeight(world, x, y, plane, plane, (byte) 2);
    }
}
