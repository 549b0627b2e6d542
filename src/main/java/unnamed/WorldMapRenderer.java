/*
 * Declares the drawing callbacks that a world-map painter supplies: pen moves, lines, rectangles
 * and filled shapes, coloured shapes with an alpha, and ActorDef sprite draws at a point. Two
 * static helpers sit alongside the callbacks.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface WorldMapRenderer {
    void setPosition(int x, int y);

    void drawSprite(ActorDef def, int x, int y, int extra);

    void drawShapeAlpha(int x, int y, int width, int height, int color, double alpha);

    void drawRect(int x, int y, int width, int height, int color);

    void drawCircleAlpha(int x, int y, int width, int height, int color, double alpha);

    void fillRect(int x, int y, int width, int height);

    void drawOutline(int x, int y, int width, int height);

    /**
     * Gives the same value as WorldMapRegion.getRevisionAt for the region passed in.
     */
    static int getRevision(WorldMapRegion region) {
        return region.revision * 1283733337;
    }

    void drawArc(int x, int y, int width, int height, int color, double alpha);

    void drawPath(int x, int y, int width, int height, int color, double alpha);

    void drawLineAlpha(int x, int y, int width, int height, int color, double alpha);

    void drawIcon(ActorDef def, int x, int y);

    void setCursor(int x, int y, byte guard);

    /**
     * A negative index falls back to bucket 0. That bucket is read as a Map, and the method
     * returns the list stored under key, or null when the bucket has no entry for key.
     */
    static List lookupCachedList(IndexedMapTable dualBucket, Object key, int index) {
        if (index < 0) {
            index = 0;
        }

        return (List)((Map)dualBucket.buckets.get(index)).get(key);
    }

    void drawImage(ActorDef def, int x, int y);

    void drawGradient(int x, int y, int width, int height, int color);

    void drawStamp(ActorDef def, int x, int y);

    void drawEllipse(int x, int y, int width, int height, int color, double alpha);

    void fillPolygon(int x, int y, int width, int height);

    void fillCircle(int x, int y, int width, int height);

    void moveTo(int x, int y);

    void lineTo(int x, int y);

    void drawTexture(ActorDef def, int x, int y);

    void clipTo(int x, int y);
}
