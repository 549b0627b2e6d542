/*
 * decode fills minPlane, planes, the two corners and the size through readPlanes, readSquare and
 * readChunk. After that the section maps between world and map by a plain translation. getTiles
 * goes from world to map and getBounds from map to world, each null outside its rectangle, and
 * initialise reports the destination to the area's RegionData.
 */
package unnamed;

/**
 * One section of a world map area: a rectangle of world tiles on a range of planes (the source),
 * shown at another place on the flat map surface (the destination). The subclasses differ only in
 * how they read the two rectangles from the area data: whole 64-tile squares or 8-tile chunks,
 * one or a range of each.
 */
public abstract class RegionElement {
    /** Lowest plane and number of planes the section takes from the world. */
    int minPlane;
    int planes;
    /** Source corner in world tiles. */
    int sourceX;
    int sourceY;
    /** Destination corner in map tiles. */
    int destX;
    int destY;
    /** Size in tiles, the same at both ends. */
    int width;
    int height;

    /** Reads the section's rectangles. */
    abstract void decode(ByteStream stream, int guard);

    /** Grows the area bounds (in 64-tile squares) to take in this section's destination. */
    void initialise(RegionData data, byte guard) {
        // Shifting by 6 turns tiles into 64-tile squares; the far corner uses width - 1 so an edge
        // does not reach into the next square, e.g. destX 128 with width 64 covers square 2 only.
        data.include(destX >> 6, destY >> 6, (destX + width - 1) >> 6, (destY + height - 1) >> 6);
    }

    /** True when the world tile lies in the source rectangle on one of the section's planes. */
    boolean containsTile(int x, int y, int plane, int guard) {
        return plane >= minPlane && plane < minPlane + planes
            && x >= sourceX && x < sourceX + width && y >= sourceY && y < sourceY + height;
    }

    /** True when the map position lies in the destination rectangle. */
    boolean containsPoint(int x, int y, byte guard) {
        return x >= destX && x < destX + width && y >= destY && y < destY + height;
    }

    /** The map position {x, y} of a world tile in the source rectangle, or null outside it. */
    int[] getTiles(int x, int y, int plane, int guard) {
        if (!containsTile(x, y, plane, guard)) {
            return null;
        }
        // The offset inside the rectangle is kept: tile (3205, 3210) with source corner (3200,
        // 3200) and destination corner (0, 64) maps to (5, 74).
        return new int[] {x - sourceX + destX, y - sourceY + destY};
    }

    /** The world tile (on the lowest plane) shown at a map position, or null outside it. */
    CoordScaler getBounds(int x, int y, byte guard) {
        if (!containsPoint(x, y, guard)) {
            return null;
        }
        // The plane is always minPlane, since a map position does not say which of the section's
        // planes it came from.
        return new CoordScaler(minPlane, x - destX + sourceX, y - destY + sourceY);
    }

    /** Reads the plane range that starts every section. */
    void readPlanes(ByteStream stream) {
        minPlane = stream.readUByteRawAlt((byte) -1);
        planes = stream.readUByteRawAlt((byte) -1);
    }

    /** Reads a square coordinate pair (unsigned shorts) as the tile of its corner. */
    static int[] readSquare(ByteStream stream) {
        int x = stream.readShort(-1);
        int y = stream.readShort(-1);
        // E.g. square (50, 51) gives tile (3200, 3264).
        return new int[] {x << 6, y << 6};
    }

    /** Reads a square pair then a chunk pair (bytes, 0-7) as the tile of the chunk's corner. */
    static int[] readChunk(ByteStream stream) {
        int[] square = readSquare(stream);
        int chunkX = stream.readUByteRawAlt((byte) -1);
        int chunkY = stream.readUByteRawAlt((byte) -1);
        // A chunk is 8 tiles, so chunk (2, 5) of square (50, 51) is tile (3216, 3304).
        return new int[] {square[0] + (chunkX << 3), square[1] + (chunkY << 3)};
    }
}
