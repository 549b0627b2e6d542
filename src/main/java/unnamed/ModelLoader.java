/*
 * Holds two unrelated parts: a ValueType that always reports unsigned shorts, and loadModel.
 * loadModel turns the first sprite held in the FrameConfig and IndexedMapTable statics (index 0)
 * into an ARGB picture. It reads those statics only after Bounds2.isReady succeeds. It calls
 * ResourceCleaner.clearCaches only after the picture has been built from them.
 */
package unnamed;

/**
 * The default value format (VersionSource.DEFAULT): values stored as unsigned shorts.
 */
public class ModelLoader implements ValueType {

    @Override
    public Kind baseType(int guard) {
        return Kind.UNSIGNED_SHORT;
    }

    /**
     * The picture of file `file` of group `group` in a sprite archive as ARGB pixels (palette
     * index 0 stays transparent), or null while the archive does not hold it.
     */
    static EntryArray loadModel(Archive archive, int group, int file, int guard) {
        if (archive == null || !Bounds2.isReady(archive, group, file, (byte) 0)) {
            return null;
        }
        int width = FrameConfig.widths[0];
        int height = FrameConfig.heights[0];
        byte[] indices = IndexedMapTable.cachedBytes[0];
        // One ARGB int per pixel, row by row, so indices must hold at least width * height bytes.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // The index byte is read unsigned (0..255). Index 0 gives pixel 0, fully transparent.
            // Other indices get their alpha forced to 0xFF, e.g. palette 0x123456 becomes
            // 0xFF123456.
            int index = indices[i] & 0xFF;
            pixels[i] = index == 0 ? 0 : FrameConfig.palette[index] | 0xFF000000;
        }
        EntryArray picture = new EntryArray(width, height, pixels);
        picture.offsetX = FrameConfig.xOffsets[0];
        picture.offsetY = FrameConfig.yOffsets[0];
        picture.maxWidth = FrameConfig.scaleX * 1144730429;
        picture.maxHeight = FrameConfig.scaleY * 1459641139;
        ResourceCleaner.clearCaches((byte) 0);
        return picture;
    }
}
