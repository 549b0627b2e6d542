/*
 * Declares lookups for cached entries and tile arrays, plus two static helpers. updateMask
 * switches a canvas to a new mode and adjusts its slot values. loadChunks loads a map composer's
 * chunks and draws them once all are ready.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public interface RenderSource {
    Entry[] getTilesForPlane(byte dummy);

    static void updateMask(Canvas canvas, int mode, int newMode) {
        // Compared before the assignment, so changed reflects the old mode; the canvas is
        // refreshed at the end even when nothing changed.
        boolean changed = 1953147203 * canvas.mode != newMode;
        canvas.mode = 213855083 * newMode;
        if (changed) {
            // canvas.mode now holds newMode, so this asks whether the mode argument matches it. If
            // so, slots whose values lie strictly between 0 and 2048 return to their defaults.
            if (mode == 1953147203 * canvas.mode) {
                for (int slot = 0; slot < 7; ++slot) {
                    int index = SlotMapper.slotIndex(slot, (byte) -73);
                    if (canvas.values[index] > 0 && canvas.values[index] < 2048) {
                        canvas.values[index] = canvas.defaults[index];
                    }
                }
            } else {
                if (canvas.values[0] < 2048 || Canvas.isLocked(canvas, 820612562)) {
                    canvas.values[SlotLayout.PRIMARY.index * 1647528853] = 1;
                }

                for (int slot = 0; slot < 7; ++slot) {
                    int index = SlotMapper.slotIndex(slot, (byte) -104);
                    if (canvas.values[index] > 0 && canvas.values[index] < 2048) {
                        ClientPreferences.findMatchingIndex(newMode, canvas.values, slot, (byte) 41);
                    }
                }
            }
        }

        Canvas.refresh(canvas, (short) 9775);
    }

    CachedEntry loadEntry(EntryKey key, byte dummy);

    EntryArray getEntries(int dummy);

    CachedEntry findEntry(EntryKey key);

    static boolean loadChunks(MapComposer composer, Archive archive) {
        composer.pending.clear();
        if (null != composer.singleChunk) {
            composer.singleChunk.load(archive, (byte) 5);
            if (RegionBase.isLoaded(composer.singleChunk, -1964917954)) {
                composer.drawChunk(0, 0, 64, -272152700, composer.singleChunk, 1417671953);
                return true;
            } else {
                return false;
            }
        } else {
            boolean allLoaded = true;

            MapChunk chunk;
            Iterator iterator;
            // The update clause runs after each body, so every chunk is loaded before its loaded
            // check is ANDed in. One unloaded chunk makes the result false, yet every chunk is
            // still asked to load.
            for (iterator = ((LinkedList<MapChunk>) composer.chunks).iterator(); iterator.hasNext(); allLoaded &= RegionBase.isLoaded(chunk, 246795700)) {
                chunk = (MapChunk) iterator.next();
                chunk.load(archive, (byte) 5);
            }

            // Drawing happens only when every chunk is loaded, each at eight times its chunk
            // coordinates in an 8 by 8 area; an empty list counts as loaded and draws nothing.
            if (allLoaded) {
                iterator = ((LinkedList<MapChunk>) composer.chunks).iterator();

                while (iterator.hasNext()) {
                    chunk = (MapChunk) iterator.next();
                    composer.drawChunk(MapChunk.getX(chunk, (byte) -37) * 8, chunk.getY((byte) -73) * 8, 8, 8, chunk, 1417671953);
                }
            }

            return allLoaded;
        }
    }

    CachedEntry resolveEntry(EntryKey key);

    Entry[] getAllTiles();
}
