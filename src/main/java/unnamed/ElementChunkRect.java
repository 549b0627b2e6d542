/*
 * Reads one chunk-range section into the RegionElement fields.
 */
package unnamed;

/**
 * World map section of type 3: a range of chunks, given by its first and last source chunk
 * (inclusive) and the destination chunk of the first; the range keeps its size.
 * This layout is this project's own choice, not fixed by other code.
 */
public class ElementChunkRect extends RegionElement {
    ElementChunkRect() {
    }

    @Override
    void decode(ByteStream stream, int guard) {
        readPlanes(stream);
        int[] first = readChunk(stream);
        int[] last = readChunk(stream);
        int[] dest = readChunk(stream);
        sourceX = first[0];
        sourceY = first[1];
        // The last chunk is inclusive, hence the + 8: first x 16 and last x 24 give width 24 - 16
        // + 8 = 16.
        width = last[0] - first[0] + 8;
        height = last[1] - first[1] + 8;
        destX = dest[0];
        destY = dest[1];
    }
}
