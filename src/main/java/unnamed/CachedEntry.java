/*
 * Builds a bitmap font from per-character glyph arrays and an advance table, and draws tagged text
 * with it. The constructor fixes the advances and line height once and shares the advances with
 * TextDecoder as charWidths. textWidth sums the advance of every character, tag characters
 * included, while drawGlyphs skips tags. Drawing writes straight into Sprite.rasterPixels within
 * Sprite's clip bounds, which must be set before drawText.
 */
package unnamed;

/**
 * A font built from a glyph metrics file and the decoded glyph pictures (PixelGrid.loadFrame):
 * one picture per character 0..255 with its offset and size, the palette, and the advance of each
 * character. The metrics file holds the 256 advances, one byte each; a shorter file leaves the
 * advances at the picture widths. It is the font's metrics too (TextDecoder): its advances, and
 * its line height, the tallest picture from the line's top.
 */
public class CachedEntry extends TextDecoder {
    final int[] xOffsets;
    final int[] yOffsets;
    final int[] widths;
    final int[] heights;
    final int[] palette;
    final byte[][] pixels;
    final int[] advances = new int[256];

    CachedEntry(byte[] metrics, int[] xOffsets, int[] yOffsets, int[] widths, int[] heights, int[] palette, byte[][] pixels) {
        this.xOffsets = xOffsets;
        this.yOffsets = yOffsets;
        this.widths = widths;
        this.heights = heights;
        this.palette = palette;
        this.pixels = pixels;
        for (int c = 0; c < 256; c++) {
            // Metrics shorter than 256 bytes are ignored entirely rather than used for their first
            // entries, so a 100-byte file falls back to picture widths for all 256 characters.
            if (metrics != null && metrics.length >= 256) {
                advances[c] = metrics[c] & 0xFF;
            } else if (widths != null && c < widths.length) {
                advances[c] = widths[c];
            }
            if (heights != null && c < heights.length) {
                // The line height is the largest yOffset + height over all pictures; for example,
                // offset 2 and height 10 give 12.
                lineHeight = Math.max(lineHeight, yOffsets[c] + heights[c]);
            }
        }
        // The same array is shared, not copied.
        charWidths = advances;
    }

    /** The width of text in pixels (sum of its characters' advances). */
    int textWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Characters above 255 wrap to their low byte.
            width += advances[text.charAt(i) & 0xFF];
        }
        return width;
    }

    /**
     * Draws text onto the 2D raster (Sprite.rasterPixels, inside its clip) starting at x, with y
     * the baseline (the bottom of the capital 'A'). Each character's picture is drawn at its offsets
     * in the current colour, then x moves on by its advance. A <col=rrggbb> tag switches the colour
     * and </col> switches back to colour; other <...> tags are skipped. With shadow 0 or more the
     * text is first drawn in that colour one pixel right and down. seed is not used: this font
     * draws the same text the same way every time.
     */
    void drawText(String text, int x, int y, int colour, int shadow, int seed) {
        if (text == null || Sprite.rasterPixels == null) {
            return;
        }
        // top is the baseline minus the bottom of 'A'; with no 'A' picture, top equals y.
        int top = y - ('A' < heights.length ? yOffsets['A'] + heights['A'] : 0);
        if (shadow >= 0) {
            // The shadow pass ignores col tags, so the whole shadow stays one colour; it is drawn
            // first so the text covers it.
            drawGlyphs(text, x + 1, top + 1, shadow, false);
        }
        drawGlyphs(text, x, top, colour, true);
    }

    private void drawGlyphs(String text, int x, int top, int colour, boolean useTags) {
        int current = colour;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<') {
                int end = text.indexOf('>', i);
                // A '<' with no later '>' is drawn as an ordinary character.
                if (end > i) {
                    String tag = text.substring(i + 1, end);
                    if (useTags && tag.startsWith("col=")) {
                        try {
                            // Reads the hex after col=, so col=ff0000 gives 0xFF0000; a bad value
                            // falls back to the base colour.
                            current = Integer.parseInt(tag.substring(4), 16);
                        } catch (NumberFormatException e) {
                            current = colour;
                        }
                    } else if (useTags && tag.equals("/col")) {
                        current = colour;
                    }
                    // Jumping to end makes the loop's i++ resume just past the '>'.
                    i = end;
                    continue;
                }
            }
            int index = c & 0xFF;
            if (index < pixels.length && pixels[index] != null) {
                drawGlyph(pixels[index], widths[index], heights[index], x + xOffsets[index], top + yOffsets[index], current);
            }
            x += advances[index];
        }
    }

    private static void drawGlyph(byte[] glyph, int width, int height, int left, int top, int colour) {
        for (int row = 0; row < height; row++) {
            int y = top + row;
            if (y < Sprite.clipTop || y >= Sprite.clipBottom) {
                continue;
            }
            for (int col = 0; col < width; col++) {
                int x = left + col;
                // Glyph byte 0 counts as empty, so only nonzero pixels are written, all in the one
                // current colour.
                if (x >= Sprite.clipLeft && x < Sprite.clipRight && glyph[row * width + col] != 0) {
                    Sprite.rasterPixels[x + y * Sprite.rasterWidth] = colour;
                }
            }
        }
    }
}
