/*
 * Tests whether a file can be opened for reading and writing, and holds a shared 64-entry cache
 * and a helper that polls a ListHolder.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public class FileProbe extends ListNode {

    static final int BLOCK_SIZE = 4;
    static LruCache cache;
    static final int LIMIT = 124;
    static int pendingCount;


    static boolean isWritable(File file, boolean deleteAfter, short guard) {
		try {
			try {
				// Writes the first byte back over itself. On an empty file, read returns -1 and
				// write stores its low eight bits, leaving one byte. Any failure, including the
				// IllegalStateException below, is caught and returns false.
				RandomAccessFile raf = new RandomAccessFile(file, "rw");
				int first = raf.read();
				raf.seek(0L);
				raf.write(first);
				raf.seek(0L);
				raf.close();
				if (deleteAfter) {
					if (guard <= 30000) {
						throw new IllegalStateException();
					}

					file.delete();
				}

				return true;
			} catch (Exception e) {
				return false;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pr.az(" + ')');
		}
	}

    FileProbe() throws Throwable {
		throw new Error();
	}

    public static void clearCache() {
        cache.clear();
    }

    public static ListNode fetch(ListHolder loader) {
        if(null == loader) {
            loader.failNull();
        }

        return loader.poll();
    }

    static {
        cache = new LruCache(64);
    }
}
