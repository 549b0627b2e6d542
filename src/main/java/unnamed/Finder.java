/*
 * findEntries decodes the file into shared static arrays, copies each frame's size, offsets and
 * pixel array reference into a new Entry, and then clears the shared state; all frames share one
 * palette array.
 */
package unnamed;

/**
 * Loads the indexed images of one archive file: the file is decoded into the shared decode state
 * (FrameConfig and IndexedMapTable.cachedBytes), one Entry is built per frame, and the shared
 * state is then dropped, as PixelGrid.loadFrame and AnimatedTexture.loadPixels do.
 */
public final class Finder {

    Finder() {
    }

    /** The frames of file in group, or null when the archive does not have the file. */
    public static Entry[] findEntries(Archive archive, int group, int file, int guard) {
        byte[] data = archive.getFile(group, file, 0);
        if (data == null) {
            return null;
        }
        ByteDecoder.decode(data, 1471828694);
        // The frame count is the length of the decoded x offset array.
        Entry[] entries = new Entry[FrameConfig.xOffsets.length];
        for (int i = 0; i < entries.length; i++) {
            Entry entry = new Entry();
            entry.width = FrameConfig.widths[i];
            entry.height = FrameConfig.heights[i];
            entry.offsetX = FrameConfig.xOffsets[i];
            entry.offsetY = FrameConfig.yOffsets[i];
            entry.palette = FrameConfig.palette;
            entry.pixels = IndexedMapTable.cachedBytes[i];
            entries[i] = entry;
        }
        // The shared state must be read before it is cleared here, and before any other decode
        // overwrites it.
        ResourceCleaner.clearCaches((byte) 0);
        return entries;
    }
}
