/*
 * Maps a group id to bytes on disk through a fixed-size index entry: read looks up the entry and
 * then the data, and write appends to the data file before updating the entry. open shares one
 * data file per directory among all archives. Every method locks on that shared data object, so
 * the reads and writes of all archives in a directory run one at a time. flush must be called for
 * buffered data writes to reach the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * One archive's part of the disk cache: its groups live in a data file shared by all archives,
 * and its own index file holds, per group id, a 12-byte entry (offset as a long, length as an
 * int). A write appends the group to the data file and then points the entry at it. Both files
 * are BlockFiles under a BufferedRandomAccess: the data file collects small writes in its write
 * window until flush; index entries (window 0) go straight to the file.
 */
public class FileSource {
	/** Most bytes the shared data file and one index file may grow to. */
	static final long DATA_LIMIT = 1L << 34;
	/**
	 * An index of 16 MiB holds 1,398,101 entries of 12 bytes.
	 */
	static final long INDEX_LIMIT = 1L << 24;
	static File openedDir;
	static BufferedRandomAccess openedData;
	final int archiveId;
	final BufferedRandomAccess data;
	final BufferedRandomAccess index;
	final int maxSize;

	public FileSource(int archiveId, BufferedRandomAccess data, BufferedRandomAccess index, int maxSize) {
		this.archiveId = archiveId;
		this.data = data;
		this.index = index;
		this.maxSize = maxSize;
	}

	/**
	 * Opens archive archiveId's store in dir (files cache.dat and cache.idxN), sharing the data
	 * file between the stores of one directory.
	 */
	public static FileSource open(File dir, int archiveId, int maxSize) throws IOException {
		synchronized (FileSource.class) {
			// A new directory replaces the shared data file; stores opened earlier keep the one
			// they were given.
			if (openedData == null || !dir.equals(openedDir)) {
				dir.mkdirs();
				openedData = new BufferedRandomAccess(new BlockFile(new File(dir, "cache.dat"), "rw", DATA_LIMIT), 5200, 10000);
				openedDir = dir;
			}

			// The last argument is the write window; 0 sends index writes straight to the file.
			return new FileSource(archiveId, openedData, new BufferedRandomAccess(new BlockFile(new File(dir, "cache.idx" + archiveId), "rw", INDEX_LIMIT), 6000, 0),
					maxSize);
		}
	}

	/** The stored bytes of group, or null when there are none or they cannot be read. */
	byte[] read(int group) {
		synchronized (data) {
			try {
				// Group 3's entry is bytes 36 to 47, so the index must be at least 48 bytes long;
				// a shorter index has no entry for it.
				long position = group * 12L;
				if (group < 0 || index.getLength() < position + 12) {
					return null;
				}

				byte[] entry = new byte[12];
				index.seek(position);
				index.read(entry, 0, 12, 1535799479);
				ByteStream stream = new ByteStream(entry);
				// The first two ints are the high and low halves of the offset; the mask stops the
				// low half's sign from spreading into the high bits.
				long offset = (long) stream.readInt((byte) 0) << 32 | stream.readInt((byte) 0) & 0xffffffffL;
				int length = stream.readInt((byte) 0);
				// A zero length, or an entry pointing past the data file, is taken as missing
				// rather than read.
				if (length <= 0 || length > maxSize || offset < 0 || offset + length > data.getLength()) {
					return null;
				}

				byte[] bytes = new byte[length];
				data.seek(offset);
				data.read(bytes, 0, length, 1535799479);
				return bytes;
			} catch (IOException e) {
				return null;
			}
		}
	}

	/** Stores bytes as group. False when they are too long or cannot be written. */
	boolean write(int group, byte[] bytes) {
		synchronized (data) {
			try {
				if (group < 0 || bytes == null || bytes.length > maxSize) {
					return false;
				}

				// Every write appends, so rewriting a group leaves its earlier bytes in place and
				// only moves the entry.
				long offset = data.getLength();
				data.seek(offset);
				data.writeAt(bytes, 0, bytes.length, 1979393735);
				byte[] entry = {(byte) (offset >> 56), (byte) (offset >> 48), (byte) (offset >> 40), (byte) (offset >> 32),
						(byte) (offset >> 24), (byte) (offset >> 16), (byte) (offset >> 8), (byte) offset,
						(byte) (bytes.length >> 24), (byte) (bytes.length >> 16), (byte) (bytes.length >> 8), (byte) bytes.length};
				// The entry is written after the data, so a failed data write leaves the old entry
				// pointing at the old bytes.
				index.seek(group * 12L);
				index.writeAt(entry, 0, 12, 1979393735);
				return true;
			} catch (IOException e) {
				return false;
			}
		}
	}

	/** Writes what the data file still holds back, then forces both files to the device; used at shutdown. */
	public void flush(int guard) {
		synchronized (data) {
			try {
				data.flush(guard);
				index.flush(guard);
				data.backing.file.getFD().sync();
				index.backing.file.getFD().sync();
			} catch (IOException e) {
			}
		}
	}
}
