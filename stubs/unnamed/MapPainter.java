/*
 * Stand-in for the program's world map renderer, which the first commit lacks: a plain painter
 * that draws into the current 2D raster (Sprite.rasterPixels, within its clip), which is the
 * frame buffer while a frame is drawn. Of the drawing calls, the map view (Handle.draw) makes
 * two: drawRect fills a rectangle in a colour, drawShapeAlpha blends one over what is there. The
 * others draw nothing.
 */
package unnamed;

final class MapPainter implements WorldMapRenderer {
    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        drawShapeAlpha(x, y, width, height, color, 1.0);
    }

    @Override
    public void drawShapeAlpha(int x, int y, int width, int height, int color, double alpha) {
        for (int row = Math.max(y, Sprite.clipTop); row < Math.min(y + height, Sprite.clipBottom); row++) {
            for (int column = Math.max(x, Sprite.clipLeft); column < Math.min(x + width, Sprite.clipRight); column++) {
                int at = row * Sprite.rasterWidth + column;
                int under = Sprite.rasterPixels[at];
                int blended = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    blended |= (int) Math.round((color >> shift & 255) * alpha + (under >> shift & 255) * (1 - alpha)) << shift;
                }
                Sprite.rasterPixels[at] = blended;
            }
        }
    }

    @Override
    public void setPosition(int x, int y) {
    }

    @Override
    public void drawSprite(ActorDef def, int x, int y, int extra) {
    }

    @Override
    public void drawCircleAlpha(int x, int y, int width, int height, int color, double alpha) {
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
    }

    @Override
    public void drawOutline(int x, int y, int width, int height) {
    }

    @Override
    public void drawArc(int x, int y, int width, int height, int color, double alpha) {
    }

    @Override
    public void drawPath(int x, int y, int width, int height, int color, double alpha) {
    }

    @Override
    public void drawLineAlpha(int x, int y, int width, int height, int color, double alpha) {
    }

    @Override
    public void drawIcon(ActorDef def, int x, int y) {
    }

    @Override
    public void setCursor(int x, int y, byte guard) {
    }

    @Override
    public void drawImage(ActorDef def, int x, int y) {
    }

    @Override
    public void drawGradient(int x, int y, int width, int height, int color) {
    }

    @Override
    public void drawStamp(ActorDef def, int x, int y) {
    }

    @Override
    public void drawEllipse(int x, int y, int width, int height, int color, double alpha) {
    }

    @Override
    public void fillPolygon(int x, int y, int width, int height) {
    }

    @Override
    public void fillCircle(int x, int y, int width, int height) {
    }

    @Override
    public void moveTo(int x, int y) {
    }

    @Override
    public void lineTo(int x, int y) {
    }

    @Override
    public void drawTexture(ActorDef def, int x, int y) {
    }

    @Override
    public void clipTo(int x, int y) {
    }
}
