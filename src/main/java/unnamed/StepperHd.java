/*
 * Decodes a type-2 map section that copies a run of squares to a new place unchanged in size.
 */
package unnamed;

/**
 * World map section of type 2: a range of squares, given by its first and last source square
 * (inclusive) and the destination square of the first; the range keeps its size.
 * This layout is this project's own choice, not fixed by other code.
 */
public class StepperHd extends RegionElement {
    StepperHd() {
    }

    @Override
    void decode(ByteStream stream, int guard) {
        // The plane data comes first in the stream, so it is read before the three squares.
        readPlanes(stream);
        int[] first = readSquare(stream);
        int[] last = readSquare(stream);
        int[] dest = readSquare(stream);
        sourceX = first[0];
        sourceY = first[1];
        // Adding 64 counts the last square itself. For example, a first x of 3200 and a last x of
        // 3264 give a width of 128, two squares.
        width = last[0] - first[0] + 64;
        height = last[1] - first[1] + 64;
        destX = dest[0];
        destY = dest[1];
    }
}
