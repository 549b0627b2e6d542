/*
 * Supplies fixed boxes to AbstractWorldMapIcon's getters. The sprite box answers the definition,
 * sprite and model queries. The label box answers the overlay, width and height queries. Rotation,
 * direction and footprint are always 0.
 */
package unnamed;

/**
 * A world map icon: an element (its definition from UrlConstants) shown at the map position of a
 * world tile. Its sprite box and label box are DateFields (rank the width, score the height): the
 * sprite's size is the element's, the label is 6 pixels a character wide and 12 high. Its base is
 * where the map view last placed it on the screen.
 */
public class MapIcon extends AbstractWorldMapIcon {
    final int element;
    final DateField sprite;
    final DateField label;

    MapIcon(CoordScaler mapPosition, CoordScaler worldPosition, int element) {
        super(mapPosition, worldPosition);
        this.element = element;
        // The definition is looked up once, so both boxes are fixed from construction on.
        Utf8Codec definition = UrlConstants.lookup(element, 0);
        sprite = new DateField(definition.label, definition.spriteWidth, definition.spriteHeight, null);
        // The label box is sized from its text: a 10-character label gives a box of 60 by 12.
        label = new DateField(definition.label, definition.label.length() * 6, 12, null);
    }

    /** Puts the icon's base (the top centre of its sprite) at screen point (x, y). */
    void place(int x, int y) {
        // Stores x and y in the multiplied form that getBaseX and getBaseY read through their own
        // multipliers.
        baseX = x * -1969704677;
        baseY = y * -1295971127;
    }

    @Override
    int getRotation() {
        return 0;
    }

    @Override
    DateField getSprite() {
        return sprite;
    }

    @Override
    int getDirection() {
        return 0;
    }

    @Override
    int getHeight(int guard) {
        return label.score * -1352122419;
    }

    @Override
    DateField getDefinition(int guard) {
        return sprite;
    }

    @Override
    DateField getOverlay() {
        return label;
    }

    @Override
    DateField getModel() {
        return sprite;
    }

    @Override
    int getFootprint() {
        return 0;
    }

    @Override
    public int getLayer(int guard) {
        // The layer reported is the element id itself.
        return element;
    }

    @Override
    public int getBaseX() {
        return baseX * 1665745171;
    }

    @Override
    public int getBaseY() {
        return baseY * 90492281;
    }

    @Override
    int getWidth(int guard) {
        return label.rank * 403560097;
    }
}
