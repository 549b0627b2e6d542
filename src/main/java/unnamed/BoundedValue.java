/*
 * Holds four bounds and tests points against them.
 */
package unnamed;

/**
 * A rectangle of bounds (inclusive minimum and maximum on both axes), as EnumById.setLocation
 * hands it to a LocationHolder.
 */
public class BoundedValue {
    int minX;
    int minY;
    int maxX;
    int maxY;

    BoundedValue(int minX, int minY, int maxX, int maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    boolean contains(int x, int y) {
        // Both ends count: with minX 0 and maxX 10, x = 10 is inside.
        return x >= minX && x <= maxX && y >= minY && y <= maxY;
    }
}
