package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One archive's part of the disk cache: its groups live in a data file shared by all archives,
 * and its own index file holds, per group id, a 12-byte entry (offset as a long, length as an
 * int). A write appends the group to the data file and then points the entry at it.
 */
public class FileSource {
	static File openedDir;
	static RandomAccessFile openedData;
	final int archiveId;
	final RandomAccessFile data;
	final RandomAccessFile index;
	final int maxSize;

	public FileSource(int archiveId, RandomAccessFile data, RandomAccessFile index, int maxSize) {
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
			if (openedData == null || !dir.equals(openedDir)) {
				dir.mkdirs();
				openedData = new RandomAccessFile(new File(dir, "cache.dat"), "rw");
				openedDir = dir;
			}

			return new FileSource(archiveId, openedData, new RandomAccessFile(new File(dir, "cache.idx" + archiveId), "rw"),
					maxSize);
		}
	}

	/** The stored bytes of group, or null when there are none or they cannot be read. */
	byte[] read(int group) {
		synchronized (data) {
			try {
				long position = group * 12L;
				if (group < 0 || index.length() < position + 12) {
					return null;
				}

				index.seek(position);
				long offset = index.readLong();
				int length = index.readInt();
				if (length <= 0 || length > maxSize || offset < 0 || offset + length > data.length()) {
					return null;
				}

				byte[] bytes = new byte[length];
				data.seek(offset);
				data.readFully(bytes);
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

				long offset = data.length();
				data.seek(offset);
				data.write(bytes);
				index.seek(group * 12L);
				index.writeLong(offset);
				index.writeInt(bytes.length);
				return true;
			} catch (IOException e) {
				return false;
			}
		}
	}

	/** Forces both files to the device; used at shutdown. */
	public void flush(int guard) {
		synchronized (data) {
			try {
				data.getFD().sync();
				index.getFD().sync();
			} catch (IOException e) {
			}
		}
	}
}
