/*
 * decode reads opcodes until a 0 and fills in the footprint, icon and model id fields; any opcode
 * other than 1, 14, 15 and 82 reads no bytes. getModel loads the first model id, lights it, turns
 * it, and moves each vertex up or down so the model follows the terrain around it.
 */
package unnamed;

/**
 * A loc (scenery object) definition as the map icon and timed-model code need it: footprint
 * size, map icon and models.
 *
 * <p>Stored as opcodes (0 ends): 1 u8 count + count u16 model ids; 14 u8 sizeX; 15 u8 sizeY;
 * 82 u16 map icon index.
 */
public class LocDefinition extends ListNode {
    /** Footprint in tiles, stored times 1195249051 and read times 1444253843. */
    public int sizeX = 1195249051;
    /** Footprint in tiles, stored times -1954687727 and read times 695712753. */
    public int sizeY = -1954687727;
    /** Map icon index or -1, stored times -127624853 and read times -720581821. */
    public int iconIndex = 127624853;
    /**
     * Null until opcode 1 is read; getModel uses only the first id.
     */
    int[] modelIds;

    void decode(ByteStream buffer) {
        for (int opcode = buffer.readUByteRawAlt((byte) 0); opcode != 0; opcode = buffer.readUByteRawAlt((byte) 0)) {
            if (opcode == 1) {
                // A count of 0 makes an empty array, which getModel treats the same as having no
                // model.
                modelIds = new int[buffer.readUByteRawAlt((byte) 0)];
                for (int i = 0; i < modelIds.length; i++) {
                    modelIds[i] = buffer.readShort(0);
                }
            } else if (opcode == 14) {
                // Uses the same factor as the field's starting value, which is 1 in stored form,
                // so a loc with no opcode 14 keeps a size of 1.
                sizeX = buffer.readUByteRawAlt((byte) 0) * 1195249051;
            } else if (opcode == 15) {
                sizeY = buffer.readUByteRawAlt((byte) 0) * -1954687727;
            } else if (opcode == 82) {
                // The starting value 127624853 is -1 times this factor, so a loc with no opcode 82
                // has no icon.
                iconIndex = buffer.readShort(0) * -127624853;
            }
        }
    }

    /**
     * The loc's model turned by orientation quarter turns and bent onto the ground: each vertex
     * is raised or lowered by the terrain height under it (heights per tile corner, 128 units a
     * tile) minus the given height at the model's centre (x, z). Null while the model is not
     * loaded. type is the loc's shape type, kept for callers; every type uses the same models.
     */
    public Model2 getModel(int type, int orientation, int[][] heights, int x, int height, int z, byte check) {
        if (modelIds == null || modelIds.length == 0) {
            return null;
        }
        // Only modelIds[0] is loaded; if the factory is not available yet, the method gives null.
        ModelFactory factory = ModelFactory.load(IndexMath.modelArchive, modelIds[0], 0);
        if (factory == null) {
            return null;
        }
        Model2 model = Model2.copy(factory.light(64, 850, -30, -50, -30), true);
        // orientation & 3 keeps the low two bits, so 5 turns once, just like 1, and a negative
        // orientation still gives 0 to 3 turns.
        for (int i = 0; i < (orientation & 3); i++) {
            model.rotate90();
        }
        // The highest corner index on each axis. Tiles are clamped to 0 through max-1, so tx+1 and
        // tz+1 stay inside the array; heights must be at least 2 by 2.
        int maxX = heights.length - 1;
        int maxZ = heights[0].length - 1;
        for (int v = 0; v < model.vertexCount; v++) {
            int wx = x + model.verticesX[v];
            int wz = z + model.verticesZ[v];
            // >> 7 divides by the 128-unit tile, so wx 300 gives tile 2; a vertex beyond the map
            // is clamped to the edge tile.
            int tx = Math.max(0, Math.min(maxX - 1, wx >> 7));
            int tz = Math.max(0, Math.min(maxZ - 1, wz >> 7));
            // The offset within the tile, for example wx 300 gives 44.
            int fx = Math.max(0, Math.min(127, wx & 127));
            int fz = Math.max(0, Math.min(127, wz & 127));
            // Interpolates along x between two corners. With corner heights 0 and 128 and fx 32,
            // south is (0*96 + 128*32) >> 7 = 32.
            int south = heights[tx][tz] * (128 - fx) + heights[tx + 1][tz] * fx >> 7;
            int north = heights[tx][tz + 1] * (128 - fx) + heights[tx + 1][tz + 1] * fx >> 7;
            // Then interpolates along z between south and north. Subtracting height means a vertex
            // whose ground equals the height at the centre does not move.
            model.verticesY[v] += (south * (128 - fz) + north * fz >> 7) - height;
        }
        return model;
    }
}
