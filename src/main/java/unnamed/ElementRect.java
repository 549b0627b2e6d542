/*
 * Reads a single-square section in this order: planes, source square, destination square.
 */
package unnamed;

/**
 * World map section of type 0: one 64-tile square shown at another square.
 * This layout is this project's own choice, not fixed by other code.
 */
public class ElementRect extends RegionElement {
    ElementRect() {
    }

    @Override
    void decode(ByteStream stream, int guard) {
        readPlanes(stream);
        int[] source = readSquare(stream);
        int[] dest = readSquare(stream);
        sourceX = source[0];
        sourceY = source[1];
        destX = dest[0];
        destY = dest[1];
        // A square section always spans 64 by 64, so the size is set rather than read.
        width = 64;
        height = 64;
    }
}
