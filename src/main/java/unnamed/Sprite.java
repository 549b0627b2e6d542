/*
 * Sprite combines a placed item row and a scaled image per instance with process-wide drawing
 * state in statics. The spectrum statics are read by the display code, and the raster statics
 * bound drawing. drawScaledPixels is the inner copy loop for scaled images, and render works out
 * the scaled width before handing the image to ComponentCache.drawSpriteScaled.
 */
package unnamed;

/**
 * A sprite. Its statics describe the spectrum display that BufferUtils.drawSpectrum draws:
 * barCount bars sampled from WaveTable starting at getOffset().
 */
public class Sprite {
    static int barCount;
    static int offset;

    public static int getOffset() {
        return offset;
    }

    /** What Renderer draws this sprite's item list through (set by PixelGrid.refreshSprite). */
    Object handle;

    /** Item ids shown in a row, and their layout: start offset and cell size. */
    int[] items;
    int itemOffsetX;
    int itemOffsetY;
    int itemWidth;
    int itemHeight;

    /** Where each item was placed by layoutItems. */
    int[] itemX;
    int[] itemY;

    /** Sets the layout and drops the items and the handle. */
    void reset(int offsetX, int offsetY, int width, int height) {
        itemOffsetX = offsetX;
        itemOffsetY = offsetY;
        itemWidth = width;
        itemHeight = height;
        items = null;
        handle = null;
    }

    /** Places the items one cell apart in a row from (offsetX, offsetY). */
    void layoutItems(int[] list, int offsetX, int offsetY, int width, int height) {
        // Only the length of list is read, and the item fields are left untouched. For example,
        // three items with offsetX 10 and width 32 land at x 10, 42 and 74, all on row offsetY.
        itemX = new int[list.length];
        itemY = new int[list.length];
        for (int i = 0; i < list.length; i++) {
            itemX[i] = offsetX + i * width;
            itemY[i] = offsetY;
        }
    }

    /** Whether the npc can be shown and given menu entries: it has a definition. */
    static boolean isValid(Settings3 npc, boolean guard) {
        return npc != null && npc.definition != null;
    }

    /**
     * The 2D raster images are drawn into (ComponentCache.drawSpriteScaled): its pixels, row width,
     * and the clip rectangle (left/top inclusive, right/bottom exclusive). Whoever sets up drawing
     * sets them.
     */
    static int[] rasterPixels;
    static int rasterWidth;
    static int clipLeft;
    static int clipTop;
    static int clipRight;
    static int clipBottom;

    /**
     * Copies a scaled block of src into dest: height rows of width pixels from destOffset (destStep
     * more between rows), the source position starting at (srcX, srcY) in 16.16 fixed point and
     * moving by stepX per pixel and stepY per row. Pixel value 0 is transparent. mode is not used.
     */
    static void drawScaledPixels(int[] dest, int[] src, int unused, int srcX, int srcY, int destOffset, int destStep, int width, int height, int stepX, int stepY, int srcWidth, int mode) {
        // Kept so that every row restarts at the same source column.
        int startX = srcX;
        for (int row = 0; row < height; row++) {
            // The integer part of srcY picks the source row. No bounds are checked, so callers
            // must keep every source position inside src.
            int rowStart = (srcY >> 16) * srcWidth;
            srcX = startX;
            for (int col = 0; col < width; col++) {
                int pixel = src[rowStart + (srcX >> 16)];
                // Zero pixels are skipped, so the destination keeps what was there.
                if (pixel != 0) {
                    dest[destOffset] = pixel;
                }
                destOffset++;
                srcX += stepX;
            }
            srcY += stepY;
            // destStep is the gap from the end of one row to the start of the next, such as the
            // raster width minus width. With stepX and stepY of 0x8000, each source pixel covers 2
            // × 2 destination pixels.
            destOffset += destStep;
        }
    }

    /** The image this sprite shows (Handler2.delegateCall draws it); null for none. */
    EntryArray target;

    /**
     * Draws image with its top left corner at (x, y + offset), scaled to height pixels tall and
     * its width in proportion, onto the 2D raster. Nothing is drawn when enabled is false, image is
     * null or height is not positive; true when it was drawn.
     */
    boolean render(EntryArray image, int x, int y, int height, int offset, boolean enabled) {
        if (!enabled || image == null || height <= 0 || image.maxHeight <= 0) {
            return false;
        }
        // For example, an image of maxWidth 40 and maxHeight 20 drawn 30 tall gets a width of 60.
        int width = image.maxWidth * height / image.maxHeight;
        ComponentCache.drawSpriteScaled(image, x, y + offset, width, height, 0);
        // When the width truncates to 0, the draw call still happens but false comes back.
        return width > 0;
    }
}
