/*
 * Describes seven square map zoom sizes, each with an index and a side length that the constructor
 * stores scaled and the area getters read back through multipliers. VALUES holds one array of
 * them, sorted once by EntryComparator when the class loads. values and its copies build a fresh,
 * unsorted array on each call. A few static helpers for script handles and theme selection sit
 * alongside.
 */
package unnamed;

import java.util.Arrays;

public class WorldMapZoom {
    final int index;
    final int width;
    final int height;
    static final WorldMapZoom SIZE_16 = new WorldMapZoom(0, 16, 16);
    static final WorldMapZoom SIZE_8 = new WorldMapZoom(1, 8, 8);
    static final WorldMapZoom SIZE_64 = new WorldMapZoom(2, 64, 64);
    static final WorldMapZoom SIZE_32 = new WorldMapZoom(3, 32, 32);
    static final WorldMapZoom SIZE_96 = new WorldMapZoom(4, 96, 96);
    static final WorldMapZoom SIZE_48 = new WorldMapZoom(5, 48, 48);
    static final WorldMapZoom SIZE_128 = new WorldMapZoom(6, 128, 128);
    /**
     * This must stay below the seven constants: static fields initialise in source order, so
     * moving this line up would fill the array with nulls.
     */
    static final WorldMapZoom[] VALUES = values();

    static {
        Arrays.sort(VALUES, new EntryComparator());
    }

    /**
     * Multiplies width and height, each read through its own multiplier. getAreaFor,
     * getAreaPixels, getAreaCopy and getAreaBytes compute the same product.
     */
    int getArea() {
        return width * 1863655475 * (1893069287 * height);
    }

    int getAreaFor(int guard) {
        try {
            return 1863655475 * width * (height * 1893069287);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gh.ag(").append(')').toString());
        }
    }

    /**
     * Delegates to PlayerState.loadTile, and the guard is not read.
     */
    public static ScriptEventBuilderImpl loadTileSet(int id, byte guard) {
        try {
            return PlayerState.loadTile(id, (byte)-114);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gh.ag(").append(')').toString());
        }
    }

    /**
     * Builds a new array on each call, so sorting VALUES leaves this order untouched.
     */
    static WorldMapZoom[] values() {
        return new WorldMapZoom[]{SIZE_16, SIZE_8, SIZE_64, SIZE_32, SIZE_96, SIZE_48, SIZE_128};
    }

    static WorldMapZoom[] valuesCopy() {
        return new WorldMapZoom[]{SIZE_16, SIZE_8, SIZE_64, SIZE_32, SIZE_96, SIZE_48, SIZE_128};
    }

    /**
     * Sets the line limit on the handle's buffer, then fires the handle's action only when
     * clampSelection returns true, and returns that result.
     */
    public static boolean refreshMapZoom(ScriptHandle handle, int index) {
        handle.buffer.setMaxLines(index,(byte) -11);
        boolean clamped = handle.clampSelection(-790888300);
        if (clamped) {
            handle.fireAction(1820377869);
            return true;
        } else {
            return false;
        }
    }

    static WorldMapZoom[] valuesList() {
        return values();
    }

    int getAreaPixels() {
        return width * 1863655475 * (1893069287 * height);
    }

    WorldMapZoom(int index, int width, int height) {
        this.index = index * -766135757;
        this.width = 1839913723 * width;
        this.height = 830640599 * height;
    }

    int getAreaCopy() {
        return width * 1863655475 * (1893069287 * height);
    }

    static WorldMapZoom[] valuesArray() {
        return new WorldMapZoom[]{SIZE_16, SIZE_8, SIZE_64, SIZE_32, SIZE_96, SIZE_48, SIZE_128};
    }

    /**
     * Picks one of four entries from the two flags: both true gives MapThemeDefault.entry, only
     * flagA gives Sprites.entryAlt, only flagB gives Logger.entryLogger, and neither gives
     * ScriptDefinition.entry. The guard throws at 22635664 or above, but only when flagB is set.
     */
    static Entry selectMapTheme(boolean flagA, boolean flagB, int guard) {
        try {
            Entry entry;
            if (flagA) {
                if (flagB) {
                    if (guard >= 22635664) {
                        throw new IllegalStateException();
                    }
                    entry = MapThemeDefault.entry;
                } else {
                    entry = Sprites.entryAlt;
                }
            } else if (flagB) {
                if (guard >= 22635664) {
                    throw new IllegalStateException();
                }
                entry = Logger.entryLogger;
            } else {
                entry = ScriptDefinition.entry;
            }

            return entry;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("gh.av(").append(')').toString());
        }
    }

    int getAreaBytes() {
        return width * 1863655475 * (1893069287 * height);
    }
}
