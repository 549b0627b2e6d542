/*
 * Decodes one chunk's body into the tile arrays inherited from MapRegion. readFull sizes the
 * arrays, then checks the body's header bytes against this chunk's square and chunk position. It
 * then reads the chunk's 64 tiles through readTile at their square coordinates. A mismatch or any
 * runtime failure surfaces as a wrapped exception.
 */
package unnamed;

/**
 * One 8 by 8 tile chunk of a world map square: the square's header, and a body that holds only
 * this chunk's tiles. The tile arrays keep the square's 64 by 64 layout, with the chunk's tiles at
 * their place in the square.
 */
public class MapChunk extends MapRegion {
    /** Position of the chunk in its square, 0-7 each. */
    int chunkX;
    int chunkY;

    MapChunk(int chunkX, int chunkY) {
        this.chunkX = chunkX;
        this.chunkY = chunkY;
    }

    static int getX(MapChunk chunk, byte guard) {
        return chunk.chunkX;
    }

    int getY(byte guard) {
        return chunkY;
    }

    /**
     * The body: the type byte, the square position (bytes) and the chunk position (bytes), which
     * must all match this chunk, then its 8 by 8 tiles, x outer, in the square layout's order.
     */
    @Override
    void readFull(ByteStream stream, byte check) {
        try {
            // Caps the plane count at 4, reading and storing it through the field's multipliers.
            // heights always gets a single plane, whatever the count.
            this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
            int planes = -507523821 * this.planeCount;
            this.heights = new short[1][64][64];
            this.overlayIds = new short[planes][64][64];
            this.tileFlags = new byte[planes][64][64];
            this.tileTypes = new byte[planes][64][64];
            this.objects = new HexUtils[planes][64][64][];
            // A first byte other than TypeRegistry.NONE's code rejects the whole body before any
            // tile is read.
            if (stream.readUByteRawAlt((byte) -1) != 149085321 * TypeRegistry.NONE.code) {
                throw new IllegalStateException("");
            }
            int regionX = stream.readUByteRawAlt((byte) -1);
            int regionY = stream.readUByteRawAlt((byte) -1);
            int x0 = stream.readUByteRawAlt((byte) -1);
            int y0 = stream.readUByteRawAlt((byte) -1);
            // baseX and baseY must already hold the square's position when readFull runs. A body
            // for another square or chunk is rejected.
            if (regionX != this.baseX * -22879427 || regionY != 1331421739 * this.baseY || x0 != chunkX || y0 != chunkY) {
                throw new IllegalStateException("");
            }
            for (int x = 0; x < 8; ++x) {
                for (int y = 0; y < 8; ++y) {
                    // chunkX << 3 is chunkX * 8, so chunk (2, 5) fills square tiles x 16-23 and y
                    // 40-47; the other tiles stay at their defaults.
                    this.readTile((chunkX << 3) + x, (chunkY << 3) + y, stream, 0);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "mc.rf(" + ')');
        }
    }
}
