/*
 * Stand-in for the program's 2D renderer of interface components, which the first commit lacks:
 * a plain painter that draws the open interfaces into the frame buffer. It walks the tree the way
 * the engine does (the root group, each layer's children and dynamic children, the sub-interface
 * mounted in a layer, each clipped to its parent and shifted by its scroll) and draws rectangles
 * (type 3), text (type 4, in the component's font when the fonts archive has it, else a plain AWT
 * font), sprites (type 5), text fields (type 12: their laid-out glyphs in their font, the
 * selection behind them and, while focused, the blinking caret) and, on a layer whose content is taller than it, a scrollbar with its
 * arrows and thumb where the engine takes its clicks. A content-type-1400 component shows the world map view
 * (Handle.draw) once it is open; content type 1338 is the engine's.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;

public final class InterfacePainter {
    private InterfacePainter() {
    }

    /** Paints the root interface of the context, if one is open, into the frame buffer. */
    static void paint(ClientContext context, FrameBuffer buffer) {
        int root = context == null ? -1 : context.state * 243771749;
        if (root != -1 && context.isLoaded(root, 0)) {
            ActorDef[] group = context.groups[root];
            paint(context, buffer, group, 0, group.length - 1, -1, -1, 0, 0, buffer.getWidth(), buffer.getHeight(), 0, 0);
        }
        FrameBuffer.setClip(0, 0, buffer.getWidth(), buffer.getHeight());
    }

    private static void paint(ClientContext context, FrameBuffer buffer, ActorDef[] components, int start, int end, int parent, int parentChild,
            int left, int top, int right, int bottom, int originX, int originY) {
        for (int index = start; index <= end; index++) {
            ActorDef def = components[index];
            if (def == null || def.parentId * 694320263 != parent || def.parentChildIndex * -1661012943 != parentChild || def.hidden) {
                continue;
            }
            int x = originX + def.x * -450643537;
            int y = originY + def.y * 214412161;
            int width = def.width * -1223437005;
            int height = def.height * 124430729;
            int clipLeft = Math.max(left, x);
            int clipTop = Math.max(top, y);
            int clipRight = Math.min(right, x + width);
            int clipBottom = Math.min(bottom, y + height);
            if (clipLeft >= clipRight || clipTop >= clipBottom) {
                continue;
            }
            FrameBuffer.setClip(clipLeft, clipTop, clipRight, clipBottom);
            int type = def.type * 1404198381;
            if (def.contentType * -1748990469 == 1400 && Config.defaultHandle != null) {
                Config.defaultHandle.draw();
            } else if (type == 3) {
                fill(buffer, x, y, width, height, def.color);
            } else if (type == 4) {
                text(context, buffer, def, x, y);
            } else if (type == 5 && def.spriteId >= 0) {
                EntryArray sprite = ModelLoader.loadModel(context.spriteArchive, def.spriteId, 0, 0);
                if (sprite != null) {
                    ComponentCache.drawSpriteScaled(sprite, x, y, width, height, 0);
                }
            } else if (type == 12 && def.scriptHandle != null && def.scriptHandle.isEditable(0)) {
                field(context, buffer, def, x, y);
            } else if (type == 0) {
                int scrollX = def.scrollX * 590540907;
                int scrollY = def.scrollY * 9463393;
                paint(context, buffer, components, def.firstChildIndex * 545998793, def.lastChildIndex * -324157087, def.id * 1461045985,
                        def.childIndex * -2140649577, clipLeft, clipTop, clipRight, clipBottom, x - scrollX, y - scrollY);
                if (def.children != null) {
                    paint(context, buffer, def.children, 0, def.children.length - 1, def.id * 1461045985, -1, clipLeft, clipTop, clipRight,
                            clipBottom, x - scrollX, y - scrollY);
                }
                WidgetNode mounted = def.childIndex * -2140649577 == -1 ? (WidgetNode) context.pendingNodes.getNode(def.id * 1461045985) : null;
                if (mounted != null && context.isLoaded(mounted.getId(), 0)) {
                    ActorDef[] group = context.groups[mounted.getId()];
                    paint(context, buffer, group, 0, group.length - 1, -1, -1, clipLeft, clipTop, clipRight, clipBottom, x, y);
                }
                int content = def.scrollHeight * 235919357;
                if (content > height) {
                    // The bar right of the layer, as EntityRenderer.updateScrollPosition reads it.
                    FrameBuffer.setClip(left, top, right, bottom);
                    fill(buffer, x + width, y, 16, height, 0x3e3529);
                    fill(buffer, x + width, y, 16, 16, 0x7f7f7f);
                    fill(buffer, x + width, y + height - 16, 16, 16, 0x7f7f7f);
                    int thumb = Math.max(8, height * (height - 32) / content);
                    int thumbY = (height - 32 - thumb) * scrollY / Math.max(1, content - height);
                    fill(buffer, x + width, y + 16 + thumbY, 16, thumb, 0xa0a0a0);
                }
            }
        }
    }

    private static void fill(FrameBuffer buffer, int x, int y, int width, int height, int colour) {
        buffer.colour = colour;
        for (int row = y; row < y + height; row++) {
            buffer.drawSpan(x, row, width);
        }
    }

    /**
     * A text field: each glyph where its buffer laid it out (within the view, shifted by the
     * alignment offset and the scroll), the selected ones on a blue band, and the caret a line
     * high after the glyph before it, while the field is the focused one and its blink shows it.
     */
    private static void field(ClientContext context, FrameBuffer buffer, ActorDef def, int x, int y) {
        ScriptHandle field = def.scriptHandle;
        CachedEntry font = EntryList.findCached(def, context);
        EntryList text = field.getBuffer((byte) 0);
        IntPair offset = field.caretPosition((byte) 0);
        int left = x + (Integer) offset.first - field.getScrollXValue(0);
        int top = y + (Integer) offset.second - ScriptHandle.getScrollYStatic(field, (byte) 0);
        int line = text.getLineSpacing(0);
        int ascent = font.yOffsets['A'] + font.heights['A'];
        TextSelection selection = field.getSelectedRange();
        for (int index = 0; index < EntryList.getCharCountStatic(text, 0); index++) {
            Glyph glyph = text.getChar(index, 0);
            int glyphX = left + glyph.x * 1772748085;
            int glyphY = top + glyph.y * 1209571599;
            if (index >= selection.start * 1910308051 && index < selection.end * -1211903427) {
                fill(buffer, glyphX, glyphY, font.charWidths[glyph.ch], line, 0x3060c0);
            }
            font.drawText(String.valueOf(glyph.ch), glyphX, glyphY + ascent, def.color, -1, 0);
        }
        int caret = field.getCaretLine((byte) 0);
        if (context.isFocused(def, -1978074686) && field.isBlinkVisible((byte) 0)) {
            IntPair at = text.makeRange(0, caret, -1168512746).getCaretPosition(0);
            fill(buffer, left + (Integer) at.first, top + (Integer) at.second, 1, line, def.color);
        }
    }

    /** The frame buffer's pixels as an AWT image, made again for a new frame buffer. */
    private static BufferedImage image;
    private static FrameBuffer imageBuffer;

    /** The label from the top left of the box, its baseline 3/4 of a 16-pixel line down. */
    private static void text(ClientContext context, FrameBuffer buffer, ActorDef def, int x, int y) {
        if (def.label == null) {
            return;
        }
        CachedEntry font = EntryList.findCached(def, context);
        if (font != null) {
            font.drawText(def.label, x, y + 12, def.color, -1, 0);
            return;
        }
        if (image == null || imageBuffer != buffer) {
            DirectColorModel model = new DirectColorModel(24, 0xff0000, 0xff00, 0xff);
            int width = buffer.getWidth();
            image = new BufferedImage(model, Raster.createPackedRaster(new DataBufferInt(buffer.pixels, buffer.pixels.length), width,
                    buffer.getHeight(), width, model.getMasks(), null), false, null);
            imageBuffer = buffer;
        }
        Graphics2D graphics = image.createGraphics();
        graphics.setClip(Sprite.clipLeft, Sprite.clipTop, Sprite.clipRight - Sprite.clipLeft, Sprite.clipBottom - Sprite.clipTop);
        graphics.setColor(new java.awt.Color(def.color));
        graphics.drawString(def.label, x, y + 12);
        graphics.dispose();
    }
}
