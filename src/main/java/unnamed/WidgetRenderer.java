/*
 * Stateless helper with no fields. draw ignores its guard argument and needs a non-null widget,
 * because it reads widget.image before any check.
 */
package unnamed;

/** Draws one widget of a group (ComponentCache.drawGroup). */
public class WidgetRenderer {
    WidgetRenderer() {
    }

    /**
     * Draws the widget's image at its own offset from (x, y) onto the 2D raster, at full size. A
     * widget without an image draws nothing.
     */
    static void draw(Widget widget, int x, int y, int guard) {
        EntryArray image = widget.image;
        if (image != null) {
            ComponentCache.drawSpriteScaled(image, x + widget.x, y + widget.y, image.maxWidth, image.maxHeight, 0);
        }
    }
}
