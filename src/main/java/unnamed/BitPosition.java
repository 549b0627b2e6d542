/*
 * Loads bit-range definitions of variables by id from the config archive and caches them. lookup
 * returns a cached entry, or else decodes the file into a new entry and caches it, even when
 * nothing was decoded. flush clears the cache. buildBaseUrl just joins scheme, host and name.
 */
package unnamed;

/**
 * A named bit range of one variable: bits lowBit to highBit (inclusive) of the variable varIndex.
 * Loaded on demand from the config archive and kept in a small cache. Also builds the base address of
 * the web services, from the setting client.webHost.
 */
public class BitPosition extends ListNode {
	/** The config archive holding the definitions; set at start-up. */
	public static Archive archive;

	/** The archive group of these definitions. */
	static final int GROUP = 14;

	static final LruCache cache = new LruCache(64);

	/** read ×2041933517 */
	public int varIndex;
	/** read ×316985927 */
	public int lowBit;
	/** read ×-384013537 */
	public int highBit;

	public BitPosition() {
	}

	/**
	 * The definition with the given id; one with an empty range of variable 0 when the archive or the
	 * file is missing.
	 */
	public static BitPosition lookup(int id, int guard) {
		BitPosition def = (BitPosition) LruCache.get(cache, id);
		if (def != null) {
			return def;
		}
		def = new BitPosition();
		// A definition is cached even without an archive or file, so it stays empty until flush,
		// even after the data arrives.
		byte[] data = archive != null ? archive.getFile(GROUP, id, -1) : null;
		if (data != null) {
			def.decode(new ByteStream(data));
		}
		LruCache.put(cache, def, id);
		return def;
	}

	/** Opcode 1: variable (unsigned short), low bit, high bit (a byte each); opcode 0 ends. */
	void decode(ByteStream stream) {
		while (true) {
			int opcode = stream.readUByteRawAlt((byte) -1);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				// The values are stored multiplied by factors; readers use the factors given in
				// the field comments.
				this.varIndex = stream.readShort(-1) * 1136406021;
				this.lowBit = stream.readUByteRawAlt((byte) -1) * -614254729;
				this.highBit = stream.readUByteRawAlt((byte) -1) * 1838895327;
			}
		}
	}

	/** "http://host/name/" (https when secure). */
	public static String buildBaseUrl(String name, boolean secure, byte guard) {
		return (secure ? "https://" : "http://") + client.webHost + "/" + name + "/";
	}

	/** The definitions in use; AccessLevel.flushPending flushes them. */
	public static BitPosition instance;

	/** Drops the cached definitions, so the next lookup reads them again. */
	void flush() {
		cache.clear();
	}
}
