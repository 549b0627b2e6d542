/*
 * Parses a sprite file into static decode state and builds menu hover text. decode fills
 * FrameConfig's sizes, palette and per-frame geometry and allocates one pixel array per frame in
 * IndexedMapTable.cachedBytes. It returns nothing, so a caller must read those statics before the
 * next decode replaces them.
 */
package unnamed;

/**
 * Decodes an indexed sprite file into the shared decode state (FrameConfig and
 * IndexedMapTable.cachedBytes), read by its callers and then dropped. The layout is this
 * project's own: the full width and height (shorts), the frame count (short), the palette size
 * byte n and n - 1 colours (ints; index 0 is transparent), then per frame its x and y offsets
 * (signed shorts), width and height (shorts) and width * height palette indices, row by row.
 */
public class ByteDecoder {

    static void decode(byte[] data, int guard) {
        ByteStream stream = new ByteStream(data);
        FrameConfig.scaleX = stream.readShort(0) * 1809103893;
        FrameConfig.scaleY = stream.readShort(0) * -1548281861;
        int frames = stream.readShort(0);
        // The palette length is the size byte itself, and the loop from 1 reads only n - 1
        // colours, so index 0 stays 0; a size byte of 0 gives an empty palette.
        FrameConfig.palette = new int[stream.readUByteRawAlt((byte) 0)];
        for (int i = 1; i < FrameConfig.palette.length; i++) {
            FrameConfig.palette[i] = stream.readInt((byte) 0);
        }
        FrameConfig.xOffsets = new int[frames];
        FrameConfig.yOffsets = new int[frames];
        FrameConfig.widths = new int[frames];
        FrameConfig.heights = new int[frames];
        IndexedMapTable.cachedBytes = new byte[frames][];
        for (int i = 0; i < frames; i++) {
            FrameConfig.xOffsets[i] = stream.readSignedShortB();
            FrameConfig.yOffsets[i] = stream.readSignedShortB();
            FrameConfig.widths[i] = stream.readShort(0);
            FrameConfig.heights[i] = stream.readShort(0);
            // Each frame's array holds width * height indices: a 4 by 3 frame reads 12 bytes, and
            // a 0 by 0 frame reads none.
            IndexedMapTable.cachedBytes[i] = new byte[FrameConfig.widths[i] * FrameConfig.heights[i]];
            stream.readBytes(IndexedMapTable.cachedBytes[i], 0, IndexedMapTable.cachedBytes[i].length);
        }
    }

	/** The text of menu row index as the hover text shows it: the action, then the target if any. */
	static String optionText(Menu menu, int index, int guard) {
		String target = menu.targets[index];
		// An empty target counts like null, so no trailing space is added.
		return target == null || target.isEmpty() ? menu.actions[index] : menu.actions[index] + " " + target;
	}
}
