/*
 * Loads one archive's index and its per-slot blocks, checks each against CRC32 values and stored
 * trailers, and reports loading progress. setExpected and its variants record the expected index
 * checksum and version, then request the index from backupSource when there is one or from the
 * store otherwise. The answer arrives at onResult or an onBlockData variant; a verified index goes
 * through writeBytes, and startLoading then queues one LoadRequest per required slot on
 * RequestQueue for the primary source. Block answers return through the same callbacks, which set
 * the slot's ready flag and, when whole is set, keep the block in objects. The progress and
 * availability methods combine objects, ready, state and the store's own counts into a percentage.
 */
package unnamed;

import java.util.zip.CRC32;

/**
 * Fills the tables it inherits (crcs, checksums, required, objects and the rest) from the parsed
 * index, and sends every network request through store.
 */
public class Cache2 extends Archive {
	/**
	 * Receives every fetch, flush, error report and availability query for this archive; it is
	 * attached in the constructor.
	 */
	ArchiveStore2 store;
	/**
	 * Never used as it is; every use multiplies it by a fixed factor first, and getFileId returns
	 * that product.
	 */
	int fileId;
	static final int STATE_EMPTY = 0;
	static final int STATE_LOADED = 1;
	static final int STATE_ERROR = 2;
	static final byte FLAG_NONE = 0;
	/**
	 * When set, the availability methods also report 100 for a state that tests equal to 2, not
	 * only for the loaded test.
	 */
	boolean lowPriority = false;
	boolean reserved = false;
	int crc;
	/**
	 * Per-slot local source; when null, startLoading queues nothing and sets state at once.
	 */
	FileSource primarySource;
	/**
	 * Source for the whole index; setExpected reads from it first, and storeBlock writes a
	 * verified index back to it.
	 */
	FileSource backupSource;
	static final int MAX_PENDING = 200;
	/**
	 * Computed once, so the check in onResult that no object is already held runs only when
	 * assertions are enabled.
	 */
	private static final boolean assertionsOff = (!Cache2.class.desiredAssertionStatus());
	/**
	 * Volatile, so a state written by one thread is seen by threads that read progress.
	 */
	volatile int state;
	/**
	 * When set, a slot that fails its checks is reported or fetched again even when the answer was
	 * not a whole block.
	 */
	boolean notifyMissing = false;
	/**
	 * One flag per slot, true once the slot's data passed both checks or was written to
	 * primarySource; it stays null until startLoading builds it.
	 */
	volatile boolean[] ready;
	static final int MAX_RETRIES = 200;
	/**
	 * A single instance shared by every cache; a reset and update pair must not interleave with
	 * another, which onResult ensures by locking on it.
	 */
	static CRC32 crc32 = new CRC32();
	/**
	 * Holds the last slot startLoading queued, or a no-slot value when none was queued; a
	 * non-whole answer for that slot moves state on.
	 */
	int pendingIndex;
	int version;

	/**
	 * Replaces every index table with an empty array so no slot is found afterwards; guard is not
	 * read. resetArraysOf, clearArraysNow and clearArraysAlt repeat the same assignments.
	 */
	void resetArrays(byte guard) {
		try {
			state = -1411420502;
			altCrcs = new int[0];
			crcs = new int[0];
			checksums = new int[0];
			required = new int[0];
			groups = new int[0][];
			objects = new Object[0];
			objectGroups = new Object[0][];
		} catch (RuntimeException e) {
			// Wraps the exception with a tag naming this method and rethrows it, so callers always
			// see the wrapped form.
			throw ExceptionWrapper.wrapException(e, "uv.ae(" + ')');
		}
	}

	/**
	 * Records this cache in client.caches only for an index from 0 to 22; index 23 or a negative
	 * index is not recorded, and the other parameters are not read.
	 */
	public void register(FileSource primary, FileSource backup, ArchiveStore2 store, int index, boolean first,
			boolean second, boolean third) {
		if (index >= 0 && index < 23) {
			client.caches[index] = this;
		}
	}

	/**
	 * Makes the same state test as isLoadedState, isLoadedFlag and checkLoaded.
	 */
	public boolean isReady(int guard) {
		try {
			return 1 == state * 94801405;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.ak(" + ')');
		}
	}

	/**
	 * Asks the store to flush one slot of this archive; flushBlock, requestFlush and clearArrays
	 * issue the same request.
	 */
	public void flushSlot(int index, int guard) {
		try {
			ArchiveStore2.requestFlush(store, fileId * -1801806727, index, (byte) 106);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.az(" + ')');
		}
	}

	public static void resetArraysOf(Cache2 cache) {
		if (cache == null) {
			cache.clearArraysNow();
		}
		cache.state = -1411420502;
		cache.altCrcs = new int[0];
		cache.crcs = new int[0];
		cache.checksums = new int[0];
		cache.required = new int[0];
		cache.groups = new int[0][];
		cache.objects = new Object[0];
		cache.objectGroups = new Object[0][];
	}

	/**
	 * Reads a slot back from primarySource when that slot is already marked ready; otherwise asks
	 * the store for it, passing crcs[index] as the expected checksum. A guard of -829071092 throws
	 * when primarySource is set.
	 */
	@Override
	void fetchBlock(int index, int guard) {
		try {
			if (primarySource != null) {
				if (guard == -829071092) {
					throw new IllegalStateException();
				}

				if (null != ready) {
					if (guard == -829071092) {
						return;
					}

					if (ready[index]) {
						BlockSink.requestBlock(index, primarySource, this, 423360065);
						return;
					}
				}
			}

			// Reached with no primary source, before startLoading has built ready, or for a slot
			// that is not ready yet.
			ArchiveStore2.fetchRequest(store, this, -1801806727 * fileId, index, crcs[index], (byte) 4, true,
					1041178105);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.av(" + ')');
		}
	}

	/**
	 * Stores the expected checksum and version for the index before sending any request, because
	 * the callbacks compare the answer against them. The answer comes back with source equal to
	 * backupSource, or from the store under the master index's archive id.
	 */
	void setExpected(int expectedCrc, int expectedVersion, int guard) {
		try {
			crc = expectedCrc * 70455723;
			version = 1383123627 * expectedVersion;
			if (backupSource != null) {
				if (guard == -1234248238) {
					return;
				}

				BlockSink.requestBlock(-1801806727 * fileId, backupSource, this, 385435529);
			} else {
				ArchiveStore2.fetchRequest(store, this, 201272883 * MasterIndex.current.archiveId, fileId * -1801806727,
						1646223619 * crc, (byte) 0, true, 1041178105);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.ah(" + ')');
		}
	}

	/**
	 * Each slot with required above 0 adds 100 to total and its blockProgress to loaded; slots at
	 * 100, 50 and 0 give 150 * 100 / 300 = 50. With no required slots it returns 100. Any guard of
	 * 1699165388 or less throws.
	 */
	public int percentLoaded(int guard) {
		try {
			int total = 0;
			int loaded = 0;

			for (int slot = 0; slot < objects.length; slot++) {
				if (required[slot] > 0) {
					if (guard <= 1699165388) {
						throw new IllegalStateException();
					}

					total += 100;
					// Passes the one guard value that blockProgress accepts on its ready path.
					loaded += blockProgress(slot, -8656200);
				}
			}

			if (total == 0) {
				if (guard <= 1699165388) {
					throw new IllegalStateException();
				} else {
					return 100;
				}
			} else {
				return loaded * 100 / total;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.au(" + ')');
		}
	}

	/**
	 * With whole set, data is the index: it is copied to backupSource, parsed, and loading starts.
	 * Otherwise data is one slot's block: its trailer is stamped, it is written to primarySource,
	 * and it is kept in objects when keep is set. Any guard of 2 or more throws.
	 */
	void storeBlock(int index, byte[] data, boolean whole, boolean keep, byte guard) {
		try {
			if (whole) {
				if (guard >= 2) {
					throw new IllegalStateException();
				}

				// A new index is refused once state passes the loaded test.
				if (1 == 94801405 * state) {
					if (guard >= 2) {
						throw new IllegalStateException();
					}

					throw new RuntimeException();
				}

				if (backupSource != null) {
					Status.queueWrite(fileId * -1801806727, data, backupSource, (byte) 117);
				}

				// writeBytes must run first, since startLoading sizes ready from objects.length
				// and reads required.
				writeBytes(data, -1758388174);
				// Under the queue's lock, so the worker answers no slot before pendingIndex holds the last one.
				synchronized (RequestQueue.queue) { startLoading(this, -936468145); }
			} else {
				// the last four bytes carry the block's stored checksum value
				data[data.length - 4] = (byte) (checksums[index] >> 24);
				// The bytes are written high byte first, so a checksum of 0x01020304 ends the
				// block with 01 02 03 04, the layout onResult reads back.
				data[data.length - 3] = (byte) (checksums[index] >> 16);
				data[data.length - 2] = (byte) (checksums[index] >> 8);
				data[data.length - 1] = (byte) checksums[index];
				if (primarySource != null) {
					if (guard >= 2) {
						throw new IllegalStateException();
					}

					Status.queueWrite(index, data, primarySource, (byte) 125);
					// Marking the slot ready lets fetchBlock read it later from primarySource
					// instead of the store.
					ready[index] = true;
				}

				if (keep) {
					if (guard >= 2) {
						throw new IllegalStateException();
					}

					Object[] blocks = this.objects;
					int slot = index;
					Object value;
					if (data == null) {
						if (guard >= 2) {
							throw new IllegalStateException();
						}

						value = null;
					} else if (data.length > 136) {
						if (guard >= 2) {
							throw new IllegalStateException();
						}

						ByteSource2 container = new CompressedBlock();
						container.writeChunk(data, (byte) -20);
						value = container;
					} else {
						value = data;
					}

					blocks[slot] = value;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.aw(" + ')');
		}
	}

	public void flushBlock(int index) {
		flushSlot(index, -2011559422);
	}

	/**
	 * Static form of storeBlock without guard checks, and it calls startLoading without taking the
	 * queue lock.
	 */
	public static void storeBlockOf(Cache2 cache, int index, byte[] data, boolean whole, boolean keep) {
		if (cache == null) {
			cache.flushBlock(index);
		}

		if (whole) {
			if (1 == 1100058562 * cache.state) {
				throw new RuntimeException();
			}

			if (cache.backupSource != null) {
				Status.queueWrite(cache.fileId * -1801806727, data, cache.backupSource, (byte) 16);
			}

			cache.writeBytes(data, -1758388174);
			startLoading(cache, -206648204);
		} else {
			data[data.length - 4] = (byte) (cache.checksums[index] >> 24);
			data[data.length - 3] = (byte) (cache.checksums[index] >> 16);
			data[data.length - 2] = (byte) (cache.checksums[index] >> 8);
			data[data.length - 1] = (byte) cache.checksums[index];
			if (cache.primarySource != null) {
				Status.queueWrite(index, data, cache.primarySource, (byte) 33);
				cache.ready[index] = true;
			}

			if (keep) {
				Object[] blocks = cache.objects;
				int slot = index;
				Object value;
				if (data == null) {
					value = null;
				} else if (data.length > 136) {
					ByteSource2 container = new CompressedBlock();
					container.writeChunk(data, (byte) -24);
					value = container;
				} else {
					value = data;
				}

				blocks[slot] = value;
			}
		}
	}

	/**
	 * True when getObject finds something for the slot; a guard of 1 or more throws, but only when
	 * the object is present.
	 */
	public boolean hasObject(int index, byte guard) {
		try {
			boolean present;
			if (getObject(index, (byte) 97) != null) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}

				present = true;
			} else {
				present = false;
			}

			return present;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.al(" + ')');
		}
	}

	/**
	 * Returns 100 when the slot's object is held or the slot is ready, and otherwise the store's
	 * availability for this slot. On the ready path any guard but -8656200 throws.
	 */
	@Override
	public int blockProgress(int index, int guard) {
		try {
			if (null != objects[index]) {
				return 100;
			} else if (ready[index]) {
				if (guard != -8656200) {
					throw new IllegalStateException();
				} else {
					return 100;
				}
			} else {
				return store.queryAvailability(-1801806727 * fileId, index, 2084810070);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.ar(" + ')');
		}
	}

	/**
	 * Reuses a pooled object when the pool holds any, else allocates one; the count is lowered and
	 * the entry at the new count is reset and returned, all under the pool's lock.
	 */
	public static PooledObject acquire(byte guard) {
		try {
			synchronized (PooledObject.pool) {
				if (PooledObject.poolCount * -1130352875 == 0) {
					return new PooledObject();
				} else {
					// Lowering the count before indexing removes the entry from the pool, so a
					// later call cannot hand it out again.
					PooledObject.pool[(PooledObject.poolCount -= -957110211) * -1130352875].setIdentity(-27702195);
					return PooledObject.pool[-1130352875 * PooledObject.poolCount];
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.ak(" + ')');
		}
	}

	public static boolean checkLoaded(Cache2 cache) {
		if (cache == null) {
			return cache.isLoadedFlag();
		}

		return 1 == cache.state * 94801405;
	}

	public void requestFlush(int index) {
		ArchiveStore2.requestFlush(store, fileId * 583010851, index, (byte) 24);
	}

	public boolean isLoadedState() {
		return 1 == state * 94801405;
	}

	/**
	 * Parses an index without any checks; onResult calls it only after the checksum and version
	 * match.
	 */
	public void writeWhole(byte[] data) {
		writeBytes(data, -1758388174);
	}

	/**
	 * Reports 100 only from state; with objects already built, slots are still pending, so it
	 * returns 99.
	 */
	public int getAvailability() {
		if (1 != state * 94801405 && (!lowPriority || state * 94801405 != 2)) {
			if (objects != null) {
				return 99;
			} else {
				int progress = store.queryAvailability(MasterIndex.current.archiveId * 201272883, fileId * -1801806727,
						2084810070);
				// The store's count is capped at 99, so a store report of 100 before the index is
				// parsed still reads as 99.
				if (progress >= 100) {
					progress = 99;
				}

				return progress;
			}
		} else {
			return 100;
		}
	}

	@Override
	public int progressOf(int index) {
		if (null != objects[index]) {
			return 759648109;
		} else if (ready[index]) {
			return 100;
		} else {
			return store.queryAvailability(-902932606 * fileId, index, 2084810070);
		}
	}

	/**
	 * Builds ready with every slot false, then queues a LoadRequest on primarySource for each slot
	 * whose required entry is above 0, waking the worker after each one. With required of {0, 2,
	 * 0, 1}, slots 1 and 3 are queued and pendingIndex ends holding 3. A guard of 1639190925
	 * throws or returns early.
	 */
	public static void startLoading(Cache2 cache, int guard) {
		if (cache == null) {
			cache.fetchBlockE(guard);
		} else {
			try {
				// Sized from objects, so the index must be parsed before this runs.
				cache.ready = new boolean[cache.objects.length];

				for (int slot = 0; slot < cache.ready.length; slot++) {
					if (guard == 1639190925) {
						throw new IllegalStateException();
					}

					cache.ready[slot] = false;
				}

				// Without a primary source there is nothing to wait for, so state is set at once.
				if (null == cache.primarySource) {
					cache.state = -705710251;
				} else {
					// pendingIndex is reset before the loop so that a run queuing no slot is
					// detected below.
					cache.pendingIndex = -239067233;

					for (int slot = 0; slot < cache.ready.length; slot++) {
						if (guard == 1639190925) {
							return;
						}

						if (cache.required[slot] > 0) {
							if (guard == 1639190925) {
								return;
							}

							FileSource source = cache.primarySource;
							Cache2 owner = cache;
							LoadRequest request = new LoadRequest();
							request.type = -1024334913;
							request.index = slot;
							request.source = source;
							request.owner = owner;
							// The queue is shared with the worker, so each add happens under its
							// lock.
							synchronized (RequestQueue.queue) {
								RequestQueue.queue.add(request);
							}

							WorkerThread.wake(-365217009);
							cache.pendingIndex = slot * 239067233;
						}
					}

					// Still the no-slot value means no slot was required, so state is set here
					// instead of by a later answer.
					if (cache.pendingIndex * -768949343 == -1) {
						if (guard == 1639190925) {
							throw new IllegalStateException();
						}

						cache.state = -705710251;
					}
				}
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "uv.as(" + ')');
			}
		}
	}

	public void clearArrays(int index) {
		ArchiveStore2.requestFlush(store, fileId * -1801806727, index, (byte) 13);
	}

	/**
	 * Same choice as fetchBlock, without the guard check.
	 */
	@Override
	void fetchBlockB(int index) {
		if (primarySource != null && null != ready && ready[index]) {
			BlockSink.requestBlock(index, primarySource, this, 716528218);
		} else {
			ArchiveStore2.fetchRequest(store, this, -1213990119 * fileId, index, crcs[index], (byte) 4, true, 1041178105);
		}
	}

	/**
	 * Same choice as fetchBlock, without the guard check.
	 */
	@Override
	void fetchBlockC(int index) {
		if (primarySource != null && null != ready && ready[index]) {
			BlockSink.requestBlock(index, primarySource, this, 1871057838);
		} else {
			ArchiveStore2.fetchRequest(store, this, -1161171662 * fileId, index, crcs[index], (byte) 4, true, 1041178105);
		}
	}

	/**
	 * Sorts keys ascending within low to high inclusive, moving values in step so each value stays
	 * with its key. Keys {3, 1, 2} with values {a, b, c} end as {1, 2, 3} with {b, c, a}.
	 */
	static void quickSort(float[] keys, int[] values, int low, int high, int guard) {
		try {
			if (low < high) {
				if (guard >= 1453310099) {
					throw new IllegalStateException();
				}

				// The middle key is the pivot; it is swapped to high so the partition loop can
				// skip it.
				int mid = (low + high) / 2;
				int boundary = low;
				float pivot = keys[mid];
				keys[mid] = keys[high];
				keys[high] = pivot;
				int pivotValue = values[mid];
				values[mid] = values[high];
				values[high] = pivotValue;

				// Keys below the pivot are swapped to the front and boundary counts them, so keys
				// equal to the pivot stay on the right.
				for (int i = low; i < high; i++) {
					if (keys[i] < pivot) {
						float tmpKey = keys[i];
						keys[i] = keys[boundary];
						keys[boundary] = tmpKey;
						int tmpValue = values[i];
						values[i] = values[boundary];
						values[boundary++] = tmpValue;
					}
				}

				// The pivot moves to boundary, where every key on its left is smaller and no key
				// on its right is smaller.
				keys[high] = keys[boundary];
				keys[boundary] = pivot;
				values[high] = values[boundary];
				values[boundary] = pivotValue;
				// Both recursive calls pass guards below 1453310099, so they never throw.
				quickSort(keys, values, low, boundary - 1, -1423573214);
				quickSort(keys, values, boundary + 1, high, 1189496668);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.af(" + ')');
		}
	}

	/**
	 * Every field is set before this object is handed to store.attach and before register records
	 * it in client.caches.
	 */
	public Cache2(FileSource primarySource, FileSource backupSource, ArchiveStore2 store, int index, boolean first,
			boolean second, boolean notifyMissing, boolean lowPriority, boolean reserved) {
		super(first, second);
		state = 0;
		this.notifyMissing = false;
		// Starts with no slot pending, the same value startLoading resets to.
		pendingIndex = -239067233;
		this.primarySource = primarySource;
		this.backupSource = backupSource;
		fileId = 1370557897 * index;
		this.notifyMissing = notifyMissing;
		this.lowPriority = lowPriority;
		this.reserved = reserved;
		this.store = store;
		this.store.attach(this, -1801806727 * fileId, 421516210);
		register(primarySource, backupSource, store, index, first, second, notifyMissing);
	}

	void clearArraysNow() {
		state = -1411420502;
		altCrcs = new int[0];
		crcs = new int[0];
		checksums = new int[0];
		required = new int[0];
		groups = new int[0][];
		objects = new Object[0];
		objectGroups = new Object[0][];
	}

	/**
	 * Same steps as startLoading, with no guard checks and no exception wrapping.
	 */
	public static void startLoadingUnsafe(Cache2 cache) {
		cache.ready = new boolean[cache.objects.length];
		for (int slot = 0; slot < cache.ready.length; slot++) {
			cache.ready[slot] = false;
		}
		if (null == cache.primarySource) {
			cache.state = -705710251;
		} else {
			cache.pendingIndex = -239067233;
			for (int slot = 0; slot < cache.ready.length; slot++) {
				if (cache.required[slot] > 0) {
					FileSource source = cache.primarySource;
					Cache2 owner = cache;
					LoadRequest request = new LoadRequest();
					request.type = -1024334913;
					request.index = slot;
					request.source = source;
					request.owner = owner;
					synchronized (RequestQueue.queue) {
						RequestQueue.queue.add(request);
					}
					WorkerThread.wake(-2037698460);
					cache.pendingIndex = slot * 239067233;
				}
			}
			if (cache.pendingIndex * -768949343 == -1) {
				cache.state = -705710251;
			}
		}
	}

	void clearArraysAlt() {
		state = -1411420502;
		altCrcs = new int[0];
		crcs = new int[0];
		checksums = new int[0];
		required = new int[0];
		groups = new int[0][];
		objects = new Object[0];
		objectGroups = new Object[0][];
	}

	/**
	 * Returns header.key multiplied by a fixed factor.
	 */
	public static int keyOf(Header header) {
		return header.key * 285569539;
	}

	/**
	 * An answer from backupSource is the whole index: its CRC32 over every byte must equal crc,
	 * and the decompressed stream must hold a format from 5 to 7 and a matching version, or the
	 * store gets an error report. Any other answer is one slot's block, checked as shown below.
	 */
	void onResult(FileSource source, int index, byte[] data, boolean whole, int guard) {
		if (source == backupSource) {
			if (state * 94801405 == 1) {
				throw new RuntimeException();
			}

			if (data == null) {
				// A missing index is reported to the store with the expected checksum, so the
				// store can supply it.
				store.reportError(this, 255, fileId * -1801806727, crc * 1646223619, (byte) 0, true);
			} else {
				int checksum;

				synchronized (crc32) {
					crc32.reset();
					crc32.update(data, 0, data.length);
					checksum = (int) crc32.getValue();
				}

				// The checksum covers the compressed bytes as received, before decodeBytes.
				if (checksum != crc * 1646223619) {
					store.reportError(this, 255, fileId * -1801806727, crc * 1646223619, (byte) 0, true);
				} else {
					ByteStream stream = new ByteStream(decodeBytes(data));
					int format = stream.readUByteRaw();
					// A format outside 5 to 7 throws with the format, file id and slot in the
					// message.
					if (format < 5 || format > 7) {
						throw new RuntimeException(format + "," + fileId * -1801806727 + "," + index);
					}

					// Format 5 carries no version, so dataVersion stays 0 and the stored version
					// must match 0.
					int dataVersion = 0;
					if (format >= 6) {
						dataVersion = stream.readIntC();
					}

					if (dataVersion != version * 101244931) {
						store.reportError(this, 255, fileId * -1801806727, crc * 1646223619, (byte) 0, true);
					} else {
						// The index is parsed before loading starts, since startLoadingNow reads
						// the tables writeBytes fills.
						writeWhole(data);
						startLoadingNow();
					}
				}
			}
		} else {
			// state moves on as soon as the pending slot answers, before its data is checked, so a
			// failed last slot still ends the wait.
			if (!whole && index == pendingIndex * -768949343) {
				state = 1 * -705710251;
			}

			// At most four bytes is too short to hold data and a trailer, so the slot is treated
			// as missing.
			if (data != null && data.length > 4) {
				int checksum;

				synchronized (crc32) {
					crc32.reset();
					crc32.update(data, 0, data.length - 4);
					checksum = (int) crc32.getValue();
				}

				// the last four bytes carry the block's stored checksum value
				int trailer = data[data.length - 4] << 24 & -16777216 | data[data.length - 3] << 16 & 16711680
						| data[data.length - 2] << 8 & '\uff00' | data[data.length - 1] & 255;
				// With a 10-byte block ending 00 00 01 2C, the CRC covers the first 6 bytes and
				// the trailer reads 300; both must equal the slot's table entries.
				if (checksum != crcs[index] || trailer != checksums[index]) {
					// retry with a two-byte trailer
					synchronized (crc32) {
						crc32.reset();
						crc32.update(data, 0, data.length - 2);
						checksum = (int) crc32.getValue();
					}

					// The second try takes the CRC over all but the last two bytes and reads those
					// two as an unsigned value, so it matches only when checksums[index] is below
					// 65536.
					trailer = (data[data.length - 2] & 255) << 8 ^ data[data.length - 1] & 255;
				}

				// Failing both layouts clears ready, so fetchBlock goes to the store next time
				// instead of to primarySource.
				if (checksum != crcs[index] || trailer != checksums[index]) {
					ready[index] = false;
					if (notifyMissing || whole) {
						store.reportError(this, fileId * -1801806727, index, crcs[index], (byte) 4, whole);
					}

					return;
				}

				ready[index] = true;
				if (whole) {
					// A whole answer must not replace an object the slot already holds.
					if (!assertionsOff && objects[index] != null) {
						throw new AssertionError();
					}

					// wrapBlock keeps short blocks as arrays and wraps longer ones.
					objects[index] = wrapBlock(data, false);
				}
			} else {
				ready[index] = false;
				if (notifyMissing || whole) {
					store.reportError(this, fileId * -1801806727, index, crcs[index], (byte) 4, whole);
				}
			}
		}

	}

	/**
	 * Holds the queue lock across the whole of startLoading, so the worker answers no slot before
	 * pendingIndex holds the last one.
	 */
	public void startLoadingNow() {
		synchronized (RequestQueue.queue) { startLoading(this, -660140104); }
	}

	/**
	 * Same steps as setExpected without the guard.
	 */
	void setExpectedC(int expectedCrc, int expectedVersion) {
		crc = expectedCrc * 70455723;
		version = 1383123627 * expectedVersion;
		if (backupSource != null) {
			BlockSink.requestBlock(-897166044 * fileId, backupSource, this, 336184440);
		} else {
			ArchiveStore2.fetchRequest(store, this, -713760256 * MasterIndex.current.archiveId, fileId * 858305725, 1646223619 * crc, (byte) 0, true, 1041178105);
		}
	}

	void setExpectedB(int expectedCrc, int expectedVersion) {
		crc = expectedCrc * 70455723;
		version = -456987545 * expectedVersion;
		if (backupSource != null) {
			BlockSink.requestBlock(-1391795200 * fileId, backupSource, this, 1726567456);
		} else {
			ArchiveStore2.fetchRequest(store, this, -456185395 * MasterIndex.current.archiveId, fileId * -1801806727, 1646223619 * crc, (byte) 0, true, 1041178105);
		}
	}

	/**
	 * Returns whatever ArrayCopier.copy returns for the same arguments.
	 */
	public static int copyBytes(byte[] source, int sourceOffset, byte[] target, int targetOffset, int length) {
		return ArrayCopier.copy(source, sourceOffset, target, targetOffset, length);
	}

	void setExpectedD(int expectedCrc, int expectedVersion) {
		crc = expectedCrc * 70455723;
		version = 1383123627 * expectedVersion;
		if (backupSource != null) {
			BlockSink.requestBlock(-1801806727 * fileId, backupSource, this, 1441922486);
		} else {
			ArchiveStore2.fetchRequest(store, this, 201272883 * MasterIndex.current.archiveId, fileId * -1801806727, 1646223619 * crc, (byte) 0, true, 1041178105);
		}
	}

	/**
	 * Same loop as percentLoaded, returning 100 when no slot is required.
	 */
	public int totalProgress() {
		int total = 0;
		int loaded = 0;

		for (int slot = 0; slot < objects.length; slot++) {
			if (required[slot] > 0) {
				total += 100;
				loaded += blockProgress(slot, -8656200);
			}
		}

		if (total == 0) {
			return 100;
		} else {
			return loaded * -1294683986 / total;
		}
	}

	@Override
	void fetchBlockD(int index) {
		if (primarySource != null && null != ready && ready[index]) {
			BlockSink.requestBlock(index, primarySource, this, 1623082739);
		} else {
			ArchiveStore2.fetchRequest(store, this, -1801806727 * fileId, index, crcs[index], (byte) 4, true, 1041178105);
		}
	}

	/**
	 * Follows the same checks as onResult, but on a missing or mismatched answer it sends a new
	 * fetch request to the store instead of an error report.
	 */
	void onBlockData(FileSource source, int index, byte[] data, boolean whole) {
		if (backupSource == source) {
			if (1 == 94801405 * state) {
				throw new RuntimeException();
			}

			if (data == null) {
				// The index is requested again under the master index's archive id.
				ArchiveStore2.fetchRequest(store, this, 201272883 * MasterIndex.current.archiveId, -1801806727 * fileId,
						crc * -171676055, (byte) 0, true, 1041178105);
			} else {
				crc32.reset();
				crc32.update(data, 0, data.length);
				if ((int) crc32.getValue() != 1646223619 * crc) {
					ArchiveStore2.fetchRequest(store, this, 201272883 * MasterIndex.current.archiveId,
							fileId * 41094813, crc * 1646223619, (byte) 0, true, 1041178105);
				} else {
					// The stream is read from the decompressed bytes, while the checksum above was
					// taken over the compressed ones.
					ByteStream stream = new ByteStream(Decompressor.decompress(data, 251265983));
					int format = stream.readUByteRawAlt((byte) 64);
					if (format < 5 || format > 7) {
						throw new RuntimeException(format + "," + fileId * -768626155 + "," + index);
					}

					int dataVersion = 0;
					if (format >= 6) {
						dataVersion = stream.readInt((byte) -93);
					}

					if (1023527351 * version != dataVersion) {
						ArchiveStore2.fetchRequest(store, this, MasterIndex.current.archiveId * -778475903, fileId * -1801806727, -1190569972 * crc, (byte) 0, true, 1041178105);
					} else {
						writeBytes(data, -1758388174);
						startLoading(this, 68277720);
					}
				}
			}
		} else {
			if (!whole && pendingIndex * -768949343 == index) {
				state = -705710251;
			}

			// As in onResult, four bytes or fewer count as a missing block.
			if (null == data || data.length <= 4) {
				ready[index] = false;
				if (notifyMissing || whole) {
					ArchiveStore2.fetchRequest(store, this, fileId * 842712770, index, crcs[index], (byte) 4, whole, 1041178105);
				}

			} else {
				crc32.reset();
				crc32.update(data, 0, data.length - 4);
				int checksum = (int) crc32.getValue();
				int trailer = (data[data.length - 1] & 0xc0127cae) + (((data[data.length - 3] & 0x24ea8fb6) << 16)
						+ ((data[data.length - 4] & 255) << 24) + ((data[data.length - 2] & 255) << 8));
				if (crcs[index] != checksum || trailer != checksums[index]) {
					crc32.reset();
					crc32.update(data, 0, data.length - 2);
					checksum = (int) crc32.getValue();
					trailer = ((data[data.length - 2] & 0x11fc2d22) << 8) + (data[data.length - 1] & 255);
				}

				if (crcs[index] != checksum || trailer != checksums[index]) {
					ready[index] = false;
					if (notifyMissing || whole) {
						ArchiveStore2.fetchRequest(store, this, -1801806727 * fileId, index, crcs[index], (byte) 4, whole, 1041178105);
					}

				} else {
					ready[index] = true;
					if (whole) {
						Object[] blocks = objects;
						int slot = index;
						Object value;
						if (data == null) {
							value = null;
						} else if (data.length > 136) {
							ByteSource2 container = new CompressedBlock();
							container.writeChunk(data, (byte) -79);
							value = container;
						} else {
							value = data;
						}

						blocks[slot] = value;
					}
				}
			}
		}

	}

	/**
	 * Same flow as onBlockData; each trailer byte is masked to 8 bits before it is shifted.
	 */
	void onBlockDataB(FileSource source, int index, byte[] data, boolean whole) {
		if (backupSource == source) {
			if (1 == 94801405 * state) {
				throw new RuntimeException();
			}

			if (data == null) {
				ArchiveStore2.fetchRequest(store, this, 201272883 * MasterIndex.current.archiveId, -1801806727 * fileId,
						crc * 1646223619, (byte) 0, true, 1041178105);
			} else {
				crc32.reset();
				crc32.update(data, 0, data.length);
				if ((int) crc32.getValue() != 1646223619 * crc) {
					ArchiveStore2.fetchRequest(store, this, 201272883 * MasterIndex.current.archiveId,
							fileId * -1801806727, crc * 1646223619, (byte) 0, true, 1041178105);
				} else {
					ByteStream stream = new ByteStream(Decompressor.decompress(data, -1301909215));
					int format = stream.readUByteRawAlt((byte) 16);
					if (format < 5 || format > 7) {
						throw new RuntimeException(format + "," + fileId * -1801806727 + "," + index);
					}

					int dataVersion = 0;
					if (format >= 6) {
						dataVersion = stream.readInt((byte) -50);
					}

					if (101244931 * version != dataVersion) {
						ArchiveStore2.fetchRequest(store, this, MasterIndex.current.archiveId * 201272883,
								fileId * -1801806727, 1646223619 * crc, (byte) 0, true, 1041178105);
					} else {
						writeBytes(data, -1758388174);
						startLoading(this, -1136578190);
					}
				}
			}
		} else {
			if (!whole && pendingIndex * -768949343 == index) {
				state = -705710251;
			}

			if (null == data || data.length <= 4) {
				ready[index] = false;
				if (notifyMissing || whole) {
					ArchiveStore2.fetchRequest(store, this, fileId * -1801806727, index, crcs[index], (byte) 4, whole, 1041178105);
				}

			} else {
				crc32.reset();
				crc32.update(data, 0, data.length - 4);
				int checksum = (int) crc32.getValue();
				// Adding the masked bytes gives the same value as OR, since each one fills its own
				// byte of the int.
				int trailer = (data[data.length - 1] & 255) + ((data[data.length - 3] & 255) << 16)
						+ ((data[data.length - 4] & 255) << 24) + ((data[data.length - 2] & 255) << 8);
				if (crcs[index] != checksum || trailer != checksums[index]) {
					crc32.reset();
					crc32.update(data, 0, data.length - 2);
					checksum = (int) crc32.getValue();
					trailer = ((data[data.length - 2] & 255) << 8) + (data[data.length - 1] & 255);
				}

				if (crcs[index] != checksum || trailer != checksums[index]) {
					ready[index] = false;
					if (notifyMissing || whole) {
						ArchiveStore2.fetchRequest(store, this, -1801806727 * fileId, index, crcs[index], (byte) 4, whole, 1041178105);
					}

				} else {
					ready[index] = true;
					if (whole) {
						Object[] blocks = objects;
						int slot = index;
						Object value;
						if (data == null) {
							value = null;
						} else if (data.length > 136) {
							ByteSource2 container = new CompressedBlock();
							container.writeChunk(data, (byte) -72);
							value = container;
						} else {
							value = data;
						}

						blocks[slot] = value;
					}
				}
			}
		}

	}

	/**
	 * Instance form of startLoading without guards; only each add takes the queue lock.
	 */
	void initPending() {
		ready = new boolean[objects.length];

		for (int slot = 0; slot < ready.length; slot++) {
			ready[slot] = false;
		}

		if (null == primarySource) {
			state = -705710251;
		} else {
			pendingIndex = -239067233;

			for (int slot = 0; slot < ready.length; slot++) {
				if (required[slot] > 0) {
					FileSource source = primarySource;
					Cache2 owner = this;
					LoadRequest request = new LoadRequest();
					request.type = -1024334913;
					request.index = slot;
					request.source = source;
					request.owner = owner;
					synchronized (RequestQueue.queue) {
						RequestQueue.queue.add(request);
					}

					WorkerThread.wake(288640297);
					pendingIndex = slot * 239067233;
				}
			}

			if (pendingIndex * -768949343 == -1) {
				state = -705710251;
			}
		}
	}

	@Override
	public int progressOfAlt(int index) {
		if (null != objects[index]) {
			return 100;
		} else if (ready[index]) {
			return 100;
		} else {
			return store.queryAvailability(-1801806727 * fileId, index, 2084810070);
		}
	}

	/**
	 * Returns the slot's ready flag; guard is not read.
	 */
	public boolean isCompletedFor(int index, int guard) {
		try {
			return ready[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.af(" + ')');
		}
	}

	/**
	 * Static form of percentLoaded's loop, returning 100 when no slot is required.
	 */
	public static int progressOfStatic(Cache2 cache) {
		if (cache == null) {
			cache.clearArraysNow();
		}
		int total = 0;
		int loaded = 0;
		for (int slot = 0; slot < cache.objects.length; slot++) {
			if (cache.required[slot] > 0) {
				total += 100;
				loaded += cache.blockProgress(slot, -8656200);
			}
		}
		if (total == 0) {
			return 100;
		} else {
			return loaded * 100 / total;
		}
	}

	@Override
	public int progressOfB(int index) {
		if (null != objects[index]) {
			return 100;
		} else if (ready[index]) {
			return 100;
		} else {
			return store.queryAvailability(-1801806727 * fileId, index, 2084810070);
		}
	}

	/**
	 * Returns null for null data, a CompressedBlock loaded from data when it is longer than 136
	 * bytes, and the array itself otherwise; a 137-byte block is wrapped while a 136-byte one is
	 * not. copy is not read.
	 */
	public static Object wrapBlock(byte[] data, boolean copy) {
		if (data == null) {
			return null;
		} else if (data.length > 136) {
			CompressedBlock block = new CompressedBlock();
			block.load(data);
			return block;
		} else {
			return data;
		}
	}

	@Override
	public int progressOfC(int index) {
		if (null != objects[index]) {
			return 100;
		} else if (ready[index]) {
			return 100;
		} else {
			return store.queryAvailability(-1801806727 * fileId, index, 2084810070);
		}
	}

	/**
	 * Static form of getAvailability.
	 */
	public static int availabilityOf(Cache2 cache) {
		if (cache == null) {
			return cache.getPending();
		} else if (1 != cache.state * 94801405 && (!cache.lowPriority || cache.state * 94801405 != 2)) {
			if (cache.objects != null) {
				return 99;
			} else {
				int progress = cache.store.queryAvailability(MasterIndex.current.archiveId * 201272883,
						cache.fileId * -1801806727, 2084810070);
				if (progress >= 100) {
					progress = 99;
				}
				return progress;
			}
		} else {
			return 100;
		}
	}

	public boolean isCompletedAt(int index) {
		return ready[index];
	}

	public boolean isCompleted(int index) {
		return ready[index];
	}

	/**
	 * Returns Decompressor.decompress applied to data.
	 */
	public static byte[] decodeBytes(byte[] data) {
		return Decompressor.decompress(data, -1366717107);
	}

	/**
	 * Same result as getAvailability; a guard of 1858191594 throws on each path before 100 from
	 * state.
	 */
	public int getAvailabilityAt(int guard) {
		try {
			if (1 != state * 94801405) {
				if (guard == 1858191594) {
					throw new IllegalStateException();
				}

				if (lowPriority) {
					if (guard == 1858191594) {
						throw new IllegalStateException();
					}

					if (state * 94801405 == 2) {
						if (guard == 1858191594) {
							throw new IllegalStateException();
						}

						return 100;
					}
				}

				if (objects != null) {
					if (guard == 1858191594) {
						throw new IllegalStateException();
					}

					return 99;
				} else {
					int progress = store.queryAvailability(MasterIndex.current.archiveId * 201272883, fileId * -1801806727,
							2084810070);
					if (progress >= 100) {
						progress = 99;
					}

					return progress;
				}
			} else {
				return 100;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "uv.ag(" + ')');
		}
	}

	/**
	 * Returns fileId multiplied by the same factor used when it is passed to the store.
	 */
	public int getFileId() {
		return fileId * -1801806727;
	}

	public boolean hasObjectAt(int index) {
		return getObject(index, (byte) 52) != null;
	}

	public boolean hasObjectNow(int index) {
		return getObject(index, (byte) 65) != null;
	}

	/**
	 * Same flow as onBlockData, retrying through the store when the index or a block fails its
	 * checks.
	 */
	void onBlockDataC(FileSource source, int index, byte[] data, boolean whole) {
		if (backupSource == source) {
			if (1 == 1225479077 * state) {
				throw new RuntimeException();
			}

			if (data == null) {
				ArchiveStore2.fetchRequest(store, this, 201272883 * MasterIndex.current.archiveId, -1801806727 * fileId, crc * 1646223619, (byte) 0, true, 1041178105);
			} else {
				crc32.reset();
				crc32.update(data, 0, data.length);
				if ((int) crc32.getValue() != 1646223619 * crc) {
					ArchiveStore2.fetchRequest(store, this, 1907884664 * MasterIndex.current.archiveId, fileId * 1930485152, crc * -1955368367, (byte) 0, true, 1041178105);
				} else {
					ByteStream stream = new ByteStream(Decompressor.decompress(data, -483604106));
					int format = stream.readUByteRawAlt((byte) 19);
					if (format < 5 || format > 7) {
						throw new RuntimeException(format + "," + fileId * 1001317213 + "," + index);
					}

					int dataVersion = 0;
					if (format >= 6) {
						dataVersion = stream.readInt((byte) 3);
					}

					if (101244931 * version != dataVersion) {
						ArchiveStore2.fetchRequest(store, this, MasterIndex.current.archiveId * -1326715863, fileId * -1801806727, 1646223619 * crc, (byte) 0, true, 1041178105);
					} else {
						writeBytes(data, -1758388174);
						startLoading(this, 2106582182);
					}
				}
			}
		} else {
			if (!whole && pendingIndex * -768949343 == index) {
				state = -705710251;
			}

			if (null == data || data.length <= 4) {
				ready[index] = false;
				if (notifyMissing || whole) {
					ArchiveStore2.fetchRequest(store, this, fileId * -1801806727, index, crcs[index], (byte) 4, whole, 1041178105);
				}

			} else {
				crc32.reset();
				crc32.update(data, 0, data.length - 4);
				int checksum = (int) crc32.getValue();
				int trailer = (data[data.length - 1] & ~0xcae047) + ((data[data.length - 3] & 255) << 16)
						+ ((data[data.length - 4] & 255) << 24) + ((data[data.length - 2] & 0x7a9cc01a) << 8);
				if (crcs[index] != checksum || trailer != checksums[index]) {
					crc32.reset();
					crc32.update(data, 0, data.length - 2);
					checksum = (int) crc32.getValue();
					trailer = ((data[data.length - 2] & 0xf348ae71) << 8) + (data[data.length - 1] & 0x3c99b794);
				}

				if (crcs[index] != checksum || trailer != checksums[index]) {
					ready[index] = false;
					if (notifyMissing || whole) {
						ArchiveStore2.fetchRequest(store, this, -1801806727 * fileId, index, crcs[index], (byte) 4, whole, 1041178105);
					}

				} else {
					ready[index] = true;
					if (whole) {
						Object[] blocks = objects;
						int slot = index;
						Object value;
						if (data == null) {
							value = null;
						} else if (data.length > 136) {
							ByteSource2 container = new CompressedBlock();
							container.writeChunk(data, (byte) -6);
							value = container;
						} else {
							value = data;
						}

						blocks[slot] = value;
					}
				}
			}
		}

	}

	void setExpectedE(int expectedCrc, int expectedVersion) {
		crc = expectedCrc * 70455723;
		version = 1383123627 * expectedVersion;
		if (backupSource != null) {
			BlockSink.requestBlock(-713772117 * fileId, backupSource, this, 1723635787);
		} else {
			ArchiveStore2.fetchRequest(store, this, 1951618037 * MasterIndex.current.archiveId, fileId * -1801806727, 1646223619 * crc, (byte) 0, true, 1041178105);
		}
	}

	/**
	 * Same choice as fetchBlockB, but the store request carries altCrcs[index] as the expected
	 * checksum.
	 */
	void fetchBlockE(int index) {
		if (primarySource != null && null != ready && ready[index]) {
			BlockSink.requestBlock(index, primarySource, this, 716528218);
		} else {
			ArchiveStore2.fetchRequest(store, this, -1213990119 * fileId, index, altCrcs[index], (byte) 4, true, 1041178105);
		}
	}

	/**
	 * True when getObject finds something for the slot.
	 */
	public static boolean hasObjectStatic(Cache2 cache, int index) {
		if (cache == null) {
			cache.isCompleted(index);
		}
		return cache.getObject(index, (byte) 81) != null;
	}

	public boolean isLoadedFlag() {
		return 1 == state * 94801405;
	}

	/**
	 * Returns pendingIndex multiplied by a fixed factor.
	 */
	public int getPending() {
		return pendingIndex * -1801806727;
	}

}
