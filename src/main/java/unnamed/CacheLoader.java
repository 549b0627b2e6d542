/*
 * Builds a font from two archives: it first checks that both hold group/file, then resolves the
 * ids from the pictures archive and passes them to PixelGrid.loadFrame.
 */
package unnamed;

/** Loads a font by group and file name: its pictures from one archive, its metrics from the other. */
public class CacheLoader {
    CacheLoader() {
    }

    /**
     * The font named group/file, or null while its pictures are not ready or when either archive
     * lacks it.
     */
    public static CachedEntry load(Archive pictures, Archive metrics, String group, String file, int guard) {
        try {
            if (!pictures.hasEntry(group, file, (byte) 1) || !metrics.hasEntry(group, file, (byte) 1)) {
                return null;
            }
            int groupId = pictures.getGroupId(group, (byte) 1);
            int fileId = pictures.getFileId(groupId, file, 0);
            // loadFrame returns null (rather than throwing) for missing metrics with this mode.
            return PixelGrid.loadFrame(pictures, metrics, groupId, fileId, 16711936);
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown wrapped, with the method name as context.
            throw ExceptionWrapper.wrapException(e, "CacheLoader.load(" + ')');
        }
    }
}
