/*
 * Reads a section as a plane range, a source chunk corner and a destination chunk corner.
 */
package unnamed;

/**
 * World map section of type 1: one 8-tile chunk shown at another chunk.
 * This layout is this project's own choice, not fixed by other code.
 */
public class Query extends RegionElement {
    Query() {
    }

    @Override
    void decode(ByteStream stream, int guard) {
        readPlanes(stream);
        int[] source = readChunk(stream);
        int[] dest = readChunk(stream);
        sourceX = source[0];
        sourceY = source[1];
        destX = dest[0];
        destY = dest[1];
        // A section of this type always spans exactly one chunk, so its size is set here rather
        // than read.
        width = 8;
        height = 8;
    }

    /** Drops the section's rectangles (PlayerManager.releaseQuery); it then holds nothing. */
    void release() {
        // With planes, width and height at 0, containsTile and containsPoint are false for every
        // input.
        planes = 0;
        width = 0;
        height = 0;
    }
}
