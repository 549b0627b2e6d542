/*
 * Draws one map region's area. load adds items only after validate confirms that a region is set,
 * and drawTile paints icons only when sprites are present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one map region's area of the world map: its region, the map items (icons, labels) shown
 * on it, the icon sprites and the scale in pixels per tile.
 */
public class SegmentHandlerGa {
    /** Pixels per tile, stored times -550494943 and read times -831281439. */
    int scale = -550494943 * 4;
    public final List items = new ArrayList();
    public MapRegion region;
    /** Map icon sprites by icon index. */
    Entry3[] icons;

    /** Throws when the handler has no region to draw. */
    public void validate() {
        if (region == null) {
            throw new IllegalStateException();
        }
    }

    /** Adds the region's map items (setChain clears the old ones and sets the region first). */
    public static void load(SegmentHandlerGa handler, List items, byte check) {
        // validate throws before anything is added, so a handler without a region keeps its item
        // list unchanged.
        handler.validate();
        // Appends without clearing, so calling load twice adds the same items twice.
        handler.items.addAll(items);
    }

    /** Draws the map icons on tile (x, y) of region. */
    public void drawTile(int x, int y, RegionBase region) {
        // Without sprites nothing is drawn and no error is raised.
        if (icons != null) {
            TextSelection.paintRun(this, x, y, region, icons);
        }
    }
}
