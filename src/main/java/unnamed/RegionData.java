/*
 * Keeps running min and max bounds that RegionElement.initialise widens one section at a time.
 * Each field is stored times one factor and read times another, so include decodes, compares and
 * re-encodes each bound.
 */
package unnamed;

/**
 * The bounds of a world map area on the map surface, in 64-tile squares, both ends inclusive:
 * revision is the lowest x (read ×2115450829), label the highest x (×-1291504879), name the lowest
 * y (×-1683164347), plane the highest y (×-1936218911). The area's sections grow them as they are
 * set up; a fresh RegionData holds an empty range, so nothing lies inside it.
 */
public class RegionData {
    /**
     * min starts at Integer.MAX_VALUE and max at MIN_VALUE, so the first include sets all four
     * bounds to its own arguments.
     */
    int revision = Integer.MAX_VALUE * 1326484741;
    int label = Integer.MIN_VALUE * 1748114929;
    int name = Integer.MAX_VALUE * -40065139;
    int plane = Integer.MIN_VALUE * 1183620897;

    RegionData() {
    }

    /** Grows the bounds to take in the squares from (minX, minY) to (maxX, maxY). */
    void include(int minX, int minY, int maxX, int maxY) {
        revision = Math.min(revision * 2115450829, minX) * 1326484741;
        label = Math.max(label * -1291504879, maxX) * 1748114929;
        name = Math.min(name * -1683164347, minY) * -40065139;
        plane = Math.max(plane * -1936218911, maxY) * 1183620897;
    }
}
