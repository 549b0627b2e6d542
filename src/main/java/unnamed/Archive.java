/*
 * Decodes an archive index, then serves files from groups on demand. writeBytes fills tables
 * indexed by group id; getObject and getFile ask the subclass for a missing group through
 * fetchBlock; unpackGroup splits a held group into its files. writeBytes must run before any
 * lookup, since it sizes every table. The release flags decide whether packed groups and taken
 * files are dropped after use, so less is kept in memory but more has to be fetched or unpacked
 * again.
 */
package unnamed;

/**
 * An indexed store of groups, each holding one or more files. The index lists the groups with
 * their crc, version and file ids; group data arrives later (from disk or the update server)
 * and is unpacked into files on first use. Cache2 is the disk- and network-backed subclass.
 */
public abstract class Archive {
	/** ids of the groups present in the index, ascending */
	int[] altCrcs;
	/** per group id: crc of the packed group */
	int[] crcs;
	/** per group id: version of the group */
	int[] checksums;
	/** per group id: number of files (0 for an absent group) */
	int[] required;
	/** per group id: ids of its files, ascending */
	int[][] groups;
	/** per group id: packed group data, a byte[] or a ByteSource2 */
	Object[] objects;
	/** per group id, per file id: unpacked file data */
	Object[][] objectGroups;
	int[] groupNameHashes;
	IntHashMap groupNameLookup;
	int[][] fileNameHashes;
	IntHashMap[] fileNameLookups;
	/** crc of the whole index as received */
	int hash;
	/** drop the packed group once it is unpacked */
	boolean releaseGroups;
	/** drop a file once it has been taken */
	boolean releaseFiles;

	Archive(boolean releaseGroups, boolean releaseFiles) {
		this.releaseGroups = releaseGroups;
		this.releaseFiles = releaseFiles;
	}

	/**
	 * Low bits ones: bitMask(3) is 7. A width of 64 or more gives all ones.
	 */
	public static long bitMask(int bits, int guard) {
		// Width 0 gives 0 and width 3 gives 0b111. Width 64 needs its own case because Java shifts
		// a long by bits mod 64, so 1L << 64 would be 1 and the mask would be 0.
		return bits >= 64 ? -1L : (1L << bits) - 1L;
	}

	public static long mask(int bits, int guard) {
		return bitMask(bits, guard);
	}

	/** The lower-case name hash used for group and file names. */
	public static int hashName(CharSequence name) {
		int hash = 0;
		for (int i = 0; i < name.length(); i++) {
			// Lower-casing each char makes "ABC" and "abc" hash alike; the sum wraps around int
			// freely, as in String.hashCode.
			hash = hash * 31 + Character.toLowerCase(name.charAt(i));
		}
		return hash;
	}

	/**
	 * Decodes a packed index (container, then format 5..7, optional version, flags, groups).
	 */
	void writeBytes(byte[] data, int guard) {
		// The crc covers the packed bytes as received, before decompression.
		java.util.zip.CRC32 crc = new java.util.zip.CRC32();
		crc.update(data, 0, data.length);
		hash = (int) crc.getValue();
		ByteStream stream = new ByteStream(Decompressor.decompress(data, 251265983));
		int format = stream.readUByteRawAlt((byte) 0);
		if (format < 5 || format > 7) {
			throw new RuntimeException("" + format);
		}

		// Formats 6 and 7 carry a version int, which is read and not kept.
		if (format >= 6) {
			stream.readInt((byte) 0);
		}

		int flags = stream.readUByteRawAlt((byte) 0);
		boolean named = (flags & 1) != 0;
		// Format 7 uses smart-sized counts and deltas; older formats use shorts.
		int count = format >= 7 ? stream.readSmartOrNeg(0) : stream.readShort(0);
		altCrcs = new int[count];
		int last = 0;
		int max = -1;
		for (int i = 0; i < count; i++) {
			// Group ids are stored as deltas from the previous id: deltas 0, 2, 3 give groups 0,
			// 2, 5, so the tables below get 6 slots.
			altCrcs[i] = last += format >= 7 ? stream.readSmartOrNeg(0) : stream.readShort(0);
			if (last > max) {
				max = last;
			}
		}

		int size = max + 1;
		crcs = new int[size];
		checksums = new int[size];
		required = new int[size];
		groups = new int[size][];
		objects = new Object[size];
		objectGroups = new Object[size][];
		if (named) {
			groupNameHashes = new int[size];
			// Slots of absent groups keep -1 as their name hash.
			for (int i = 0; i < size; i++) {
				groupNameHashes[i] = -1;
			}

			for (int i = 0; i < count; i++) {
				// Each following block holds one value per listed group in altCrcs order, so the
				// blocks must be read in exactly this sequence.
				groupNameHashes[altCrcs[i]] = stream.readInt((byte) 0);
			}

			groupNameLookup = new IntHashMap(groupNameHashes);
		}

		for (int i = 0; i < count; i++) {
			crcs[altCrcs[i]] = stream.readInt((byte) 0);
		}

		for (int i = 0; i < count; i++) {
			checksums[altCrcs[i]] = stream.readInt((byte) 0);
		}

		for (int i = 0; i < count; i++) {
			required[altCrcs[i]] = format >= 7 ? stream.readSmartOrNeg(0) : stream.readShort(0);
		}

		for (int i = 0; i < count; i++) {
			int group = altCrcs[i];
			int files = required[group];
			int[] ids = new int[files];
			last = 0;
			int maxFile = -1;
			for (int j = 0; j < files; j++) {
				// File ids are delta-coded like group ids, and the slot array is sized by the
				// highest id, so ids 0 and 4 give 5 slots with gaps.
				ids[j] = last += format >= 7 ? stream.readSmartOrNeg(0) : stream.readShort(0);
				if (last > maxFile) {
					maxFile = last;
				}
			}

			groups[group] = ids;
			objectGroups[group] = new Object[maxFile + 1];
		}

		if (named) {
			fileNameHashes = new int[size][];
			fileNameLookups = new IntHashMap[size];
			for (int i = 0; i < count; i++) {
				int group = altCrcs[i];
				int[] hashes = new int[objectGroups[group].length];
				for (int j = 0; j < hashes.length; j++) {
					hashes[j] = -1;
				}

				for (int j = 0; j < required[group]; j++) {
					hashes[groups[group][j]] = stream.readInt((byte) 0);
				}

				fileNameHashes[group] = hashes;
				fileNameLookups[group] = new IntHashMap(hashes);
			}
		}
	}

	/** Asks for a group that is not held yet. */
	abstract void fetchBlock(int group, int guard);

	abstract void fetchBlockB(int group);

	abstract void fetchBlockC(int group);

	abstract void fetchBlockD(int group);

	/** Loading progress of a group, 0..100. */
	public abstract int blockProgress(int group, int guard);

	public abstract int progressOf(int group);

	public abstract int progressOfAlt(int group);

	public abstract int progressOfB(int group);

	public abstract int progressOfC(int group);

	/**
	 * True when the packed group is held. Otherwise it is requested and false is returned.
	 */
	public boolean isArchiveReady(int group, int guard) {
		if (objects[group] != null) {
			return true;
		}

		// fetchBlock may fill the slot at once, so the slot is checked again after it rather than
		// answering false outright.
		fetchBlock(group, 0);
		return objects[group] != null;
	}

	public boolean isArchiveReadyAlt(int group, int guard) {
		return isArchiveReady(group, guard);
	}

	/** Same as isArchiveReady. */
	public boolean isLoaded(int group, int guard) {
		return isArchiveReady(group, guard);
	}

	/** True when the index lists the group. */
	public boolean exists(int group, byte guard) {
		// Needs the index already decoded; a listed group with zero files counts as absent.
		return group >= 0 && group < required.length && required[group] > 0;
	}

	/**
	 * The packed group bytes, or null (and a request) when the group is not held yet.
	 */
	byte[] getObject(int group, byte guard) {
		// Out-of-range ids give null without a request.
		if (group < 0 || group >= objects.length) {
			return null;
		}

		if (objects[group] == null) {
			fetchBlock(group, 0);
			if (objects[group] == null) {
				return null;
			}
		}

		return ByteSource2.toByteArray(objects[group], false);
	}

	/**
	 * Splits a held group into its files. False when the group is not held.
	 */
	boolean unpackGroup(int group) {
		if (objects[group] == null) {
			return false;
		}

		int files = required[group];
		int[] ids = groups[group];
		Object[] out = objectGroups[group];
		// The group counts as already unpacked when every listed file slot is filled, so repeated
		// calls do no work.
		boolean complete = true;
		for (int j = 0; j < files; j++) {
			if (out[ids[j]] == null) {
				complete = false;
				break;
			}
		}

		if (complete) {
			return true;
		}

		byte[] data = Decompressor.decompress(ByteSource2.toByteArray(objects[group], false), 251265983);
		// With releaseGroups the packed bytes are dropped once unpacked, and a later unpack of
		// that group returns false until it is fetched again.
		if (releaseGroups) {
			objects[group] = null;
		}

		if (files > 1) {
			// The tail holds the chunk count (last byte) and before it, per chunk, one size per
			// file, each stored as the difference from the previous size.
			int length = data.length - 1;
			// With 2 files and 1 chunk, the last byte is 1, the 8 bytes before it hold the two
			// sizes, and the file data runs from offset 0 up to those 8 bytes.
			int chunks = data[length] & 255;
			length -= chunks * files * 4;
			ByteStream stream = new ByteStream(data);
			stream.offset = length * 228932457;
			int[] sizes = new int[files];
			for (int chunk = 0; chunk < chunks; chunk++) {
				// Sizes within a chunk are running deltas: stored 10 then -4 give sizes 10 and 6.
				int size = 0;
				for (int j = 0; j < files; j++) {
					size += stream.readInt((byte) 0);
					sizes[j] += size;
				}
			}

			byte[][] parts = new byte[files][];
			for (int j = 0; j < files; j++) {
				parts[j] = new byte[sizes[j]];
				// After the arrays are allocated, sizes is reused as a per-file write cursor.
				sizes[j] = 0;
			}

			stream.offset = length * 228932457;
			int position = 0;
			for (int chunk = 0; chunk < chunks; chunk++) {
				int size = 0;
				for (int j = 0; j < files; j++) {
					size += stream.readInt((byte) 0);
					// Chunks are interleaved: each chunk holds a piece of every file in file
					// order, and each piece is appended to its file's array.
					System.arraycopy(data, position, parts[j], sizes[j], size);
					sizes[j] += size;
					position += size;
				}
			}

			for (int j = 0; j < files; j++) {
				// Files kept for reuse are wrapped by Cache2.wrapBlock; files that will be
				// released keep the raw array.
				out[ids[j]] = releaseFiles ? parts[j] : Cache2.wrapBlock(parts[j], false);
			}
		} else if (files == 1) {
			// A single-file group takes the whole decompressed data.
			out[ids[0]] = releaseFiles ? data : Cache2.wrapBlock(data, false);
		}

		return true;
	}

	/**
	 * The bytes of one file, or null when it does not exist or its group is not held yet (the
	 * group is then requested).
	 */
	public byte[] getFile(int group, int file, int guard) {
		// Ids within the slot range pass this check even when they fall in a gap between listed
		// files.
		if (group < 0 || group >= objectGroups.length || objectGroups[group] == null || file < 0
				|| file >= objectGroups[group].length) {
			return null;
		}

		if (objectGroups[group][file] == null) {
			// First tries to unpack from data already held, then requests the group and tries once
			// more; a group still missing gives null.
			if (!unpackGroup(group)) {
				fetchBlock(group, 0);
				if (!unpackGroup(group)) {
					return null;
				}
			}
		}

		byte[] data = ByteSource2.toByteArray(objectGroups[group][file], false);
		// With releaseFiles, each file can be taken only once before its group has to be unpacked
		// again.
		if (releaseFiles) {
			objectGroups[group][file] = null;
		}

		return data;
	}

	public byte[] loadFile(int group, int file, int guard) {
		return getFile(group, file, guard);
	}

	public byte[] fetchFile(int group, int file, int guard) {
		return getFile(group, file, guard);
	}

	public byte[] getFileData(int group, int file, int guard) {
		return getFile(group, file, guard);
	}

	/**
	 * A file by a single id: file id in an archive of one group, or group id in an archive whose
	 * groups hold one file each; null when the id names neither.
	 */
	public byte[] getFile(int id, int guard) {
		if (objectGroups.length == 1) {
			return getFile(0, id, guard);
		} else if (id >= 0 && id < objectGroups.length && objectGroups[id] != null && objectGroups[id].length == 1) {
			return getFile(id, 0, guard);
		} else {
			return null;
		}
	}

	public byte[] readFile(int id, byte guard) {
		// Calls the single-id lookup getFile(id, guard) with guard 0, not the group-and-file
		// lookup.
		return getFile(id, 0);
	}

	public int[] getFileIds(int group, byte guard) {
		return group >= 0 && group < groups.length ? groups[group] : null;
	}

	/** One more than the highest file id of the group; 0 for an absent group. */
	public int getFileCount(int group, int guard) {
		// Returns the slot count, so files in gaps are counted: ids 0 and 4 give 5.
		return group >= 0 && group < objectGroups.length && objectGroups[group] != null ? objectGroups[group].length : 0;
	}

	/** Number of group slots (one more than the highest group id). */
	public int getFileCount(byte guard) {
		return objectGroups.length;
	}

	public int getGroupId(String name, byte guard) {
		// Unnamed archives have no lookup and answer -1 for every name.
		if (groupNameLookup == null) {
			return -1;
		}

		// Names are matched by hash only, through hashName.
		return groupNameLookup.get(hashName(name));
	}

	public int getEntryId(int group, String name, int guard) {
		if (fileNameLookups == null || group < 0 || group >= fileNameLookups.length
				|| fileNameLookups[group] == null) {
			return -1;
		}

		return fileNameLookups[group].get(hashName(name));
	}

	public int getFileId(int group, String name, int guard) {
		return getEntryId(group, name, guard);
	}

	public boolean hasEntry(String groupName, String fileName, byte guard) {
		int group = getGroupId(groupName, (byte) 0);
		// True only when the group name resolves and the file name then resolves within that
		// group.
		return group >= 0 && getEntryId(group, fileName, 0) >= 0;
	}

	public boolean hasFile(String groupName, String fileName, byte guard) {
		return hasEntry(groupName, fileName, guard);
	}

	public byte[] readEntryChecked(int group, int file, int guard) {
		return getFile(group, file, guard);
	}
}
