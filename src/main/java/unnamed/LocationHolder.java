/*
 * Pairs an index with its bounds; applyLocation replaces both fields together.
 */
package unnamed;

/**
 * A location index with the bounds it lies in.
 */
public class LocationHolder {
    int locationIndex;

    BoundedValue bounds;

    void applyLocation(int locationIndex, BoundedValue bounds) {
        this.locationIndex = locationIndex;
        this.bounds = bounds;
    }
}
