/*
 * Runs the world map for one component. Each tick emitAction records the box, then retries load
 * until the areas, square headers and icon list have all arrived. It then marks itself
 * Config.defaultHandle, moves squares from loading to composed as their bodies finish, applies
 * wheel zoom and positions the icons. draw paints the composed tiles and the icons through the
 * same screenX/screenY mapping, and emitState and getIconAt hit-test those icon positions. A
 * non-null areas array is what marks loading as done. The marker and dirty fields are separate
 * from the map state; only release clears them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.WorldMapData;
import net.runelite.api.worldmap.WorldMap;
import net.runelite.api.worldmap.WorldMapIcon;

/**
 * The world map view: the handler of content-type-1400 components. It loads when such a component
 * is first walked: the areas (group 0 of the world map archive, a file per area, read by
 * WorldMapRegion.decodeHeader), the squares' headers (group 1, a file per square, read by
 * MapRegion.readHeader; their bodies are in the squares archive, group hashA, file hashB) and the
 * icons (group 2, a file per area: a count, then per icon its element and its world tile packed
 * as CoordScaler packs it; unsigned shorts and ints). It shows the main area (its loaded flag;
 * else the first), centred on the map position of its start, and composes the squares its bounds
 * take in (RenderSource.loadChunks) as their bodies come. Its zoom is pixels per tile: a size of
 * WorldMapZoom.VALUES over 32, stepped by the mouse wheel over the map; a click selects the icon
 * under it. It also holds a marker and a dirty flag, both written by helpers elsewhere
 * (IntPair.setMarker, LookupCache.markDirty).
 */
public class Handle implements WorldMap, ComponentHandler {
    /**
     * Pixels per tile. screenX and screenY multiply map offsets by it, and draw rounds it up for
     * the tile size.
     */
    public float zoom = 1.0f;
    int marker;
    int dirtyFlag;

    /** Drops the view's state: back to zoom 1 with no marker. */
    public void release() {
        // Only zoom is reset, not zoomLevel, so the next wheel step jumps back to the table
        // entry's zoom.
        zoom = 1.0f;
        marker = 0;
        dirtyFlag = 0;
    }

    /** The view's element for key (Vec3.dispatchHandle); elements are addressed by their key. */
    static int lookup(Handle handle, int key, int guard) {
        // The key itself is returned; handle and guard are not read.
        return key;
    }

    /** Puts the view's marker on target; with flush the view is marked dirty to redraw at once. */
    static void dispatch(Handle handle, int target, DispatchContext context, BitUtil prot, boolean flush, int guard) {
        handle.marker = target;
        if (flush) {
            // Without flush the marker still moves, but the dirty flag keeps whatever value it
            // had.
            handle.dirtyFlag = 1;
        }
    }

    /** The key of the view's current element; stored times the inverse of 16851769 (CursorStepper.getHandle). */
    int key;

    /** The same as release. */
    void reset() {
        release();
    }

    /** What resolveLink (NamedClanEntry) asks for the (group, child) pair; null: no link. */
    LinkResolver resolver;
    int groupId;
    int childId;

    int getGroupId(byte guard) {
        return groupId;
    }

    int getChildId(int guard) {
        return childId;
    }

    /** The world map archive (areas, square headers, icons) and the squares archive (bodies). */
    final Archive maps;
    final Archive squares;
    final WorldMapRenderer renderer;

    /** The areas by file id, null until loaded; the shown one. */
    WorldMapRegion[] areas;
    WorldMapRegion area;
    /**
     * Composers wait in loading until their square bodies arrive, then move to composed, the only
     * list draw paints.
     */
    final List<MapComposer> loading = new ArrayList<>();
    final List<MapComposer> composed = new ArrayList<>();
    final List<MapIcon> icons = new ArrayList<>();
    /** The zoom's index in WorldMapZoom.VALUES (sorted by size); starts at size 32, zoom 1. */
    int zoomLevel = 2;
    /** The map position at the centre of the view, and the view's box this tick. */
    int centreX;
    int centreY;
    int boxX;
    int boxY;
    int boxWidth;
    int boxHeight;
    /** The icon the last click on the map hit, or null. */
    MapIcon selected;

    Handle(Archive maps, Archive squares, WorldMapRenderer renderer) {
        this.maps = maps;
        this.squares = squares;
        this.renderer = renderer;
    }

    /** True when the group of the world map archive is held or absent; asks for it if not. */
    boolean held(int group) {
        int[] ids = maps.getFileIds(group, (byte) 0);
        // The group's first file stands for the whole group: once that file can be fetched, the
        // group is treated as arrived.
        return ids == null || maps.getFile(group, ids[0], 0) != null;
    }

    /**
     * Reads the areas, the shown area's squares and icons; false while a group is on its way or
     * while the archive has no areas.
     */
    boolean load() {
        // areas is assigned last, after the squares and icons are queued, so a non-null value
        // means the whole load completed.
        if (areas != null) {
            return true;
        }
        int[] ids = maps.getFileIds(0, (byte) 0);
        // All three groups must be present in the same call. If any is missing, nothing is decoded
        // and the next tick tries again.
        if (ids == null || !held(0) || !held(1) || !held(2)) {
            return false;
        }
        int[] headers = maps.getFileIds(1, (byte) 0);
        // Sized as one past the last listed id, so ids that are not listed stay null; ids {0, 3},
        // for example, leave slots 1 and 2 empty, and getAreaAt skips them.
        WorldMapRegion[] read = new WorldMapRegion[ids[ids.length - 1] + 1];
        int shown = -1;
        for (int id : ids) {
            read[id] = new WorldMapRegion();
            read[id].decodeHeader(new ByteStream(maps.getFile(0, id, 0)), 0, (byte) 1);
            // The first area is taken, then replaced by the first later area that has the loaded
            // flag while the current pick lacks it; after that the pick stays. For example, flags
            // false, true, true select the second area.
            if (area == null || read[id].isLoadedFlag() && !area.isLoadedFlag()) {
                area = read[id];
                shown = id;
            }
        }
        int[] start = area.getTilesAtPoint(area.getBoundsX(0), area.getBoundsMaxX(), area.getBoundsPlane(0));
        // When the start has no map position, the centre falls back to the middle of the area's
        // square range in tiles. For example, squares 48..50 give (48 + 50 + 1) * 32 = 3168, which
        // is 49.5 squares of 64 tiles.
        centreX = start != null ? start[0] : (area.getDataMinX(0) + area.getDataMaxX(0) + 1) * 32;
        centreY = start != null ? start[1] : (area.getDataMinY(0) + area.getPlaneDataAt(0) + 1) * 32;
        for (int id : headers == null ? new int[0] : headers) {
            MapRegion square = new MapRegion();
            square.readHeader(new ByteStream(maps.getFile(1, id, 0)), (byte) 0);
            int x = square.baseX * -22879427;
            int y = square.baseY * 1331421739;
            // Only squares inside the shown area's square bounds, inclusive on both ends, are
            // queued for composing. Headers belonging to other areas are dropped.
            if (x >= area.getDataMinX(0) && x <= area.getDataMaxX(0) && y >= area.getDataMinY(0) && y <= area.getPlaneDataAt(0)) {
                MapComposer composer = new MapComposer();
                composer.singleChunk = square;
                loading.add(composer);
            }
        }
        byte[] list = maps.getFile(2, shown, 0);
        // A missing icon file gives a zeroed two-byte buffer, so the count reads as zero and no
        // icons load.
        ByteStream stream = new ByteStream(list == null ? new byte[2] : list);
        for (int count = stream.readShort(0); count > 0; count--) {
            int element = stream.readShort(0);
            CoordScaler world = new CoordScaler(stream.readInt((byte) 0));
            int[] position = area.getTilesAtPoint(world.x * -621797759, world.y * 1479124089, world.plane * 1846813669);
            // Icons whose world tile the area cannot place are skipped. For the rest, the
            // element's definition is loaded before the icon is built.
            if (position != null) {
                UrlConstants.load(element);
                icons.add(new MapIcon(new CoordScaler(0, position[0], position[1]), world, element));
            }
        }
        areas = read;
        return true;
    }

    /** The screen column of map x and the screen row of the top of map row y, at the zoom. */
    int screenX(int x) {
        // Map x grows rightwards from the centre of the box. For example, with zoom 2, centreX 100
        // and a box spanning 0..200, x 110 lands at column 100 + 20 = 120.
        return boxX + boxWidth / 2 + Math.round((x - centreX) * zoom);
    }

    int screenY(int y) {
        // Screen rows grow downwards while map y grows upwards, so the offset is subtracted, and
        // the +1 gives the top edge of row y. For example, with zoom 2, centreY 100 and a box of
        // height 200 at y 0, row 109 has its top at 100 - 20 = 80.
        return boxY + boxHeight / 2 - Math.round((y + 1 - centreY) * zoom);
    }

    /**
     * Each tick the component is walked: opens the map (loads it and makes it the default
     * handle), composes the squares whose bodies came, takes the wheel over the map as zoom steps
     * and places the icons in the box.
     */
    @Override
    public void emitAction(int pointerX, int pointerY, boolean inside, int x, int y, int width, int height, int guard) {
        boxX = x;
        boxY = y;
        boxWidth = width;
        boxHeight = height;
        if (!load()) {
            return;
        }
        Config.defaultHandle = this;
        // A composer leaves loading only once its chunks have loaded and it has been added to
        // composed. ArrayList.add always returns true, so the add never blocks the removal.
        loading.removeIf(composer -> RenderSource.loadChunks(composer, squares) && composed.add(composer));
        if (inside && client.tickWheel != 0) {
            // Each wheel unit moves one entry, with positive units moving towards smaller sizes.
            // The index is clamped to the table, so index 0 with a wheel of 3 stays at 0.
            zoomLevel = Math.max(0, Math.min(WorldMapZoom.VALUES.length - 1, zoomLevel - client.tickWheel));
            // Zoom is the entry's size over 32; a size of 64, for example, gives 2 pixels per
            // tile.
            zoom = WorldMapZoom.VALUES[zoomLevel].width * 1863655475 / 32f;
        }
        for (MapIcon icon : icons) {
            CoordScaler at = icon.origin;
            int tileX = at.x * -621797759;
            int tileY = at.y * 1479124089;
            // The icon is centred on its tile, using the midpoint of the tile's left and right
            // columns and of its top and bottom rows. It is then raised by half its sprite's
            // height.
            icon.place((screenX(tileX) + screenX(tileX + 1)) / 2, (screenY(tileY) + screenY(tileY - 1)) / 2 - icon.sprite.score * -1352122419 / 2);
        }
    }

    /** The map has no hover state. */
    @Override
    public void emitTransition(int x, int y, int width, int height, int pointerX, int pointerY, int guard) {
    }

    /** A click selects the icon under the pointer, or none. */
    @Override
    public void emitState(int pointerX, int pointerY, boolean held, boolean clicked, int guard) {
        if (clicked) {
            selected = getIconAt(pointerX, pointerY);
        }
    }

    /**
     * Draws the view in its box: per composed tile its floor, or its overlay when it has one, on
     * plane 0 (ids are 16-bit colours, RGB 565; 0 draws nothing), then each icon's sprite box in
     * its element's colour and its label box, placed as AbstractWorldMapIcon.overlaps tests it.
     */
    void draw() {
        // Tiles are drawn at zoom rounded up, so fractional zooms leave no gaps; zoom 1.5, for
        // example, draws 2x2 squares.
        int size = (int) Math.ceil(zoom);
        for (MapComposer composer : composed) {
            // A square's base is counted in squares; shifting left by 6 gives its first tile, with
            // 64 tiles per side.
            int squareX = composer.singleChunk.baseX * -22879427 << 6;
            int squareY = composer.singleChunk.baseY * 1331421739 << 6;
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    int id = composer.overlayIds[0][x][y] != 0 ? composer.overlayIds[0][x][y] : composer.floorIds[0][x][y];
                    if (id != 0) {
                        // Each 565 field is stretched to 0..255. For example, id 0xF800 gives red
                        // 255 with green and blue 0, which is colour 0xFF0000.
                        int colour = (id >> 11 & 31) * 255 / 31 << 16 | (id >> 5 & 63) * 255 / 63 << 8 | (id & 31) * 255 / 31;
                        renderer.drawRect(screenX(squareX + x), screenY(squareY + y), size, size, colour);
                    }
                }
            }
        }
        for (MapIcon icon : icons) {
            int width = icon.sprite.rank * 403560097;
            Utf8Codec definition = UrlConstants.lookup(icon.element, 0);
            // The sprite box is centred horizontally on the icon's base point and hangs down from
            // it.
            renderer.drawRect(icon.getBaseX() - width / 2, icon.getBaseY(), width, icon.sprite.score * -1352122419, definition.colour);
            int labelWidth = icon.getWidth(0);
            int labelHeight = icon.getHeight(0);
            int h = definition.horizontalAlignment.index * -1817025895;
            int v = definition.verticalAlignment.value * 1567188249;
            // Alignment 0 centres the label on the base point, 1 starts it there, and any other
            // value ends it there, the +1 keeping the base column inside the label. For example,
            // with width 20 and base x 100 these give 90, 100 and 81.
            int left = h == 0 ? icon.getBaseX() - labelWidth / 2 : h == 1 ? icon.getBaseX() : icon.getBaseX() - labelWidth + 1;
            // Vertically, 0 hangs the label below the base point, 1 centres it on the point, and
            // any other value ends it on the base row.
            int top = v == 0 ? icon.getBaseY() : v == 1 ? icon.getBaseY() - labelHeight / 2 : icon.getBaseY() - labelHeight + 1;
            renderer.drawShapeAlpha(left, top, labelWidth, labelHeight, 0xffffff, 0.5);
        }
    }

    /** The shown area, for the host. */
    @Override
    public Object getWorldMapData() {
        return area;
    }

    @Override
    public Object getWorldMapRenderer() {
        return renderer;
    }

    /** The first area one of whose sections holds the world tile, or null. */
    @Override
    public WorldMapData getAreaAt(int x, int y, int plane) {
        if (areas != null) {
            for (WorldMapRegion region : areas) {
                // Areas are tried in id order, so the lowest id whose sections hold the tile wins.
                if (region != null && region.hasElementAt(x, y, plane)) {
                    return region;
                }
            }
        }
        return null;
    }

    /** The icon whose label or sprite box holds the screen point, or null. */
    @Override
    public MapIcon getIconAt(int x, int y) {
        for (MapIcon icon : icons) {
            // When icon boxes overlap, the first icon in load order that is touched wins.
            if (AbstractWorldMapIcon.isTouching(icon, x, y)) {
                return icon;
            }
        }
        return null;
    }

    @Override
    public WorldMapIcon getSelectedIcon() {
        return selected;
    }
}
