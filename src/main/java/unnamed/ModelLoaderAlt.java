/*
 * Builds an AnimationFrames from one frame group. getFileCount sizes the frame array, and each
 * file id is used as its own slot, so ids must be below that count; slots without a file stay
 * null. Any missing piece makes the whole call return null, so a caller never gets a partly filled
 * set.
 */
package unnamed;

/** Loads frame archives. */
public class ModelLoaderAlt {
    /**
     * Decodes group id of the frame archive, or returns null while the group or a transform list
     * it uses is not loaded (the caller asks again later).
     */
    public static AnimationFrames load(Archive frameArchive, Archive baseArchive, int id, int check) {
        if (frameArchive == null || baseArchive == null) {
            return null;
        }
        int[] files = frameArchive.getFileIds(id, (byte) 0);
        // Both checks must pass before any file is read: a missing id list or a group not yet
        // fully loaded yields null.
        if (files == null || !frameArchive.isArchiveReady(id, 0)) {
            return null;
        }
        AnimationFrames loaded = new AnimationFrames();
        loaded.frames = new AnimationFrames.Frame[frameArchive.getFileCount(id, 0)];
        for (int file : files) {
            byte[] data = frameArchive.getFile(id, file, 0);
            if (data == null) {
                // A single missing file abandons the whole group; the frames decoded so far are
                // discarded.
                return null;
            }
            AnimationFrames.Frame frame = new AnimationFrames.Frame(new ByteStream(data), baseArchive);
            // A frame whose base could not be found also abandons the group; check is unused.
            if (frame.base == null) {
                return null;
            }
            loaded.frames[file] = frame;
        }
        return loaded;
    }
}
