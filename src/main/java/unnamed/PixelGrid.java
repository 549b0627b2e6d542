/*
 * Keeps a reusable list of Bounds records in entries, with count marking how many are in use; it
 * is stored scaled, and loops turn it into a bound by multiplying by a constant. The mark methods
 * turn a slot change from (x1, y1) to (x2, y2) into amount-changed, added, removed or moved
 * records, pairing a new removal with an earlier matching addition, or the reverse, into one moved
 * record. The merge passes then fold matching removed/added pairs into moved records. The flush
 * methods walk the in-use records and pass each one with a nonzero scaled originX to writeEntry,
 * which packs its fields and enqueues them. Resetting count reuses the old slots, which setBounds
 * overwrites; the class also holds separate static helpers for frames, bit fields, pixels, sprites
 * and string bytes.
 */
package unnamed;

import java.util.ArrayList;

public final class PixelGrid {
	/**
	 * Tag for an addition; the mark methods scale it and compare it against a record's scaled
	 * originX.
	 */
	static int TYPE_ADDED;
	static int TYPE_AMOUNT_CHANGED;
	/**
	 * Set to 0 in the static block; the merge passes write it, scaled, into originX, and any
	 * multiple of 0 is 0, so the flush loops skip those records.
	 */
	static int zeroCounter;
	/**
	 * Backing list of Bounds records; the methods here only add to it, so slots past count stay
	 * allocated and are overwritten on the next append.
	 */
	ArrayList entries;
	static int TYPE_REMOVED;
	static int TYPE_MOVED;
	/**
	 * Records in use, kept scaled: appends add a fixed step, and loops multiply by a constant to
	 * get the index bound.
	 */
	int count;
	static Entry[] tiles;
	static final int TILE_SIZE;

	static {
		zeroCounter = 0;
		TILE_SIZE = 72;
		TYPE_ADDED = 2087457283;
		TYPE_REMOVED = -139632562;
		TYPE_MOVED = -464033777;
		TYPE_AMOUNT_CHANGED = 1385596455;
	}

	/**
	 * Appends one record: when the scaled count has reached the list size a fresh Bounds is added
	 * first, so each call grows the list by at most one. Then the slot at the scaled count is
	 * filled through setBounds and count moves forward by its step.
	 */
	public static void addEntry(PixelGrid grid, int a, int b, int c, int d,
			int e, int f) {
		if (grid == null)
			grid.pushRow(a, a, a, a, a, a);
		if (grid.count * -1296622523 >= grid.entries.size())
			grid.entries.add(new Bounds());
		Bounds entry = (Bounds) grid.entries.get(-1296622523 * grid.count);
		entry.setBounds(a, b, c, d, e, f, (byte) -54);
		grid.count += 772904589;
	}

	// Records a slot change; a removal and an addition of the same amount
	// are merged into one moved entry.
	void markEdge(int id, int x1, int y1, int x2, int y2) {
		// Same slot with a different amount gives one amount-changed record holding the
		// difference; for example slot 3 going from 5 to 8 records amount 8 - 5 = 3.
		if (x1 == x2 && -1 != x1 && y2 != y1)
			appendEntry(this, -1148801037 * PixelGrid.TYPE_AMOUNT_CHANGED, id, -1, x1, -1,
					y2 - y1, -987312717);
		else if (-1 == x1
				&& (-1 != x2 && y2 > 0)) {
			// Here x1 is -1, so an item appears in slot x2: the loop looks for a pending removed
			// record whose scaled height equals x2 and scaled angle equals y2.
			boolean bool = false;
			for (int i = 0; i < count * -1296622523; i++) {
				Bounds entry = (Bounds) entries.get(i);
				if (656916375 * PixelGrid.TYPE_REMOVED == (353968883 * entry.originX)
						&& (1618225601 * entry.height == x2
								&& 1237466933 * entry.angle == y2)) {
					// The matching removal is retagged in place as a moved record carrying id in
					// width, so a remove-then-add of the same amount leaves one record instead of
					// two.
					entry.originX = 1595463999 * PixelGrid.TYPE_MOVED;
					entry.width = 258387649 * id;
					entry.depth = -350159659;
					entry.angle = -1145789213;
					bool = true;
					break;
				}
			}
			// No pending removal matched, so a plain added record for slot x2 with amount y2 is
			// appended.
			if (!bool)
				appendEntry(this, PixelGrid.TYPE_ADDED * 1454024875, id, -1, x2,
						-1, y2, -502949557);
		} else if (-1 != x1
				&& (-1 == x2 && y1 > 0)) {
			// Mirror case: an item leaves slot x1, and the loop looks for a pending added record
			// with the same slot and amount.
			boolean bool = false;
			for (int i = 0; i < count * -1296622523; i++) {
				Bounds entry = (Bounds) entries.get(i);
				if (353968883 * entry.originX == PixelGrid.TYPE_ADDED * 1454024875
						&& (x1 == 1618225601 * entry.height
								&& y1 == 1237466933 * entry.angle)) {
					entry.originX = PixelGrid.TYPE_MOVED * 1595463999;
					entry.width = id * 258387649;
					// The slot of the earlier addition is copied into depth before the next step
					// overwrites height; swapping these two lines would lose it.
					entry.depth = 52381291 * entry.height;
					entry.height = 1736513983;
					entry.angle = -1145789213;
					bool = true;
					break;
				}
			}
			if (!bool)
				appendEntry(this, 656916375 * PixelGrid.TYPE_REMOVED, id, -1, x1, -1,
						y1, -80799227);
		} else if (-1 != x1
				&& (-1 != x2 && x1 != x2)) {
			// Two different valid slots give a removal followed by an addition, which is the
			// adjacent removed-then-added pattern the merge passes search for. Any other input,
			// such as both slots -1 or an unchanged amount in the same slot, appends nothing.
			appendEntry(this, PixelGrid.TYPE_REMOVED * 656916375, id, -1, x1, -1,
					y1, -2041107592);
			appendEntry(this, PixelGrid.TYPE_ADDED * 1454024875, id, -1, x2, -1,
					y2, 356825446);
		}
	}

	/**
	 * Sets count to 0 so the next append writes slot 0 again; the old records remain and are
	 * overwritten by setBounds as appends reuse them.
	 */
	void resetCount(short s) {
		try {
			count = 0;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dv.ag(" + ')');
		}
	}

	/**
	 * Adds up to i empty Bounds, stopping early only when i_39_ equals the fixed constant; the
	 * constructor passes a different value, so it adds all ten.
	 */
	void reserve(int i, int i_39_) {
		try {
			for (int i_40_ = 0; i_40_ < i; i_40_++) {
				if (i_39_ == 1901211938)
					break;
				entries.add(new Bounds());
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dv.ak(" + ')');
		}
	}

	/**
	 * Walks the in-use records and writes each one whose scaled originX is nonzero, so records
	 * zeroed by a merge pass are never sent.
	 */
	void flushEntries(int i, int i_41_) {
		try {
			for (int i_42_ = 0; i_42_ < count * -1296622523; i_42_++) {
				if (i_41_ <= -210468569)
					throw new IllegalStateException();
				Bounds entry = (Bounds) entries.get(i_42_);
				if (353968883 * entry.originX != 0)
					writeEntry(i, entry, -1611033092);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dv.ah(" + ')');
		}
	}

	/**
	 * Packs i followed by the six scaled fields, in the order originX, originY, width, height,
	 * depth, angle, into an array. It evaluates that array with the object from
	 * CollisionFlags.forId(18, ...), encodes the result and passes it to EventQueueHelper.enqueue.
	 */
	void writeEntry(int i, Bounds entry, int i_43_) {
		try {
			Object[] _params = new Object[] { Integer.valueOf(i),
					Integer.valueOf(353968883 * entry.originX),
					Integer.valueOf(entry.originY * -2030412351),
					Integer.valueOf(1121378625 * entry.width),
					Integer.valueOf(1618225601 * entry.height),
					Integer.valueOf(entry.depth * 504865667),
					Integer.valueOf(entry.angle * 1237466933) };
			EventQueueHelper.enqueue(CollisionFlags.forId(18, (byte) 70)
					._evaluate(_params, 1849801422).encode(25737810),
					1700864241);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dv.aw(" + ')');
		}
	}

	/**
	 * Pre-grows entries without touching count, so later appends find a slot ready instead of
	 * allocating.
	 */
	void addEmpty(int i) {
		for (int i_44_ = 0; i_44_ < i; i_44_++)
			entries.add(new Bounds());
	}

	/**
	 * Builds the same seven-value array as writeEntry, with its own scale constants for originX
	 * and width, and enqueues it the same way.
	 */
	void logEntry(int i, Bounds bounds) {
		Object[] _params = new Object[] { Integer.valueOf(i),
				Integer.valueOf(-810672784 * bounds.originX),
				Integer.valueOf(-2030412351 * bounds.originY),
				Integer.valueOf(-868160242 * bounds.width),
				Integer.valueOf(1618225601 * bounds.height),
				Integer.valueOf(504865667 * bounds.depth),
				Integer.valueOf(bounds.angle * 1237466933) };
		EventQueueHelper.enqueue(CollisionFlags.forId(18, (byte) -60)
				._evaluate(_params, 1163360723).encode(1234504384),
				1268805182);
	}

	/**
	 * Same append as addEntry, with runtime failures wrapped by ExceptionWrapper. When a new slot
	 * is needed and flags is at least 686797371 it throws instead; every caller in this class
	 * passes a value below that.
	 */
	public static void appendEntry(PixelGrid grid, int a, int b, int c, int d,
			int e, int f, int flags) {
		if (grid == null)
			grid.appendRow(a, a, a, a, a, a, a);
		else {
			try {
				if (grid.count * -1296622523 >= grid.entries.size()) {
					if (flags >= 686797371)
						throw new IllegalStateException();
					grid.entries.add(new Bounds());
				}
				Bounds entry = (Bounds) grid.entries
						.get(-1296622523 * grid.count);
				entry.setBounds(a, b, c, d, e, f, (byte) -52);
				grid.count += 772904589;
			} catch (RuntimeException runtimeexception) {
				throw ExceptionWrapper.wrapException(runtimeexception,
						"dv.az(" + ')');
			}
		}
	}

	/**
	 * Returns sampler.value unchanged.
	 */
	public static double getDelay(CurveSampler sampler) {
		return sampler.value;
	}

	/**
	 * Same walk as flushEntries, for the given grid, with i passed through as the first packed
	 * value.
	 */
	public static void flushAll(PixelGrid grid, int i) {
		if (grid == null)
			grid.reserve(i, i);
		for (int i_49_ = 0; i_49_ < grid.count * -1296622523; i_49_++) {
			Bounds bounds = (Bounds) grid.entries.get(i_49_);
			if (bounds.originX * 353968883 != 0)
				grid.writeEntry(i, bounds, 946968736);
		}
	}

	/**
	 * Adds delta empty records and leaves count alone; a delta of zero or less adds nothing.
	 */
	void growBy(int delta) {
		for (int i = 0; i < delta; i++)
			entries.add(new Bounds());
	}

	/**
	 * Repeats whole scans until one scan folds nothing, restarting after each fold because
	 * retagging changes which pairs match. Each scan looks at adjacent pairs (previous, current)
	 * and remembers the first removed-then-added pair with equal originY, keeping its index and
	 * both slots. A later such pair with the slots crossed then folds all four records into one.
	 */
	void collapseRuns() {
		boolean bool;
		do {
			int i = -1;
			int i_50_ = -1;
			int i_51_ = -1;
			int i_52_ = -1;
			bool = false;
			for (int i_53_ = 1; i_53_ < count * -1296622523; i_53_++) {
				Bounds bounds = (Bounds) entries.get(i_53_);
				Bounds bounds_54_ = (Bounds) entries.get(i_53_ - 1);
				// The first qualifying pair is taken only while i is still -1; because of the
				// else-if, later pairs with the same pattern never replace it.
				if (-1 == i
						&& (353968883 * bounds_54_.originX == 656916375 * PixelGrid.TYPE_REMOVED && (PixelGrid.TYPE_ADDED * 1454024875 == bounds.originX
								* 353968883 && (-2030412351 * bounds_54_.originY == -2030412351
								* bounds.originY)))) {
					i = -2030412351 * bounds.originY;
					i_50_ = i_53_;
					i_51_ = 1618225601 * bounds_54_.height;
					i_52_ = bounds.height * 1618225601;
				} else if (-1 != i
						&& (353968883 * bounds_54_.originX == PixelGrid.TYPE_REMOVED * 656916375
								&& (353968883 * bounds.originX == PixelGrid.TYPE_ADDED * 1454024875 && (bounds_54_.originY
										* -2030412351 == -2030412351 * bounds.originY
										&& (1618225601 * bounds_54_.height == i_52_ && bounds.height * 1618225601 == i_51_))))) {
					// Example: removed slot 4 then added slot 7 at indices 1 and 2, later removed
					// slot 7 then added slot 4. Three of the four records are zeroed, and the
					// later removal becomes one moved record.
					Bounds bounds_55_ = (Bounds) entries.get(i_50_);
					Bounds bounds_56_ = (Bounds) entries.get(i_50_ - 1);
					bounds_56_.originX = 406516685 * PixelGrid.zeroCounter;
					bounds_55_.originX = PixelGrid.zeroCounter * 406516685;
					bounds.originX = 406516685 * PixelGrid.zeroCounter;
					bounds_54_.originX = PixelGrid.TYPE_MOVED * 1595463999;
					// The moved record takes width from the first removal's originY and depth from
					// its height; both are read from that record, which keeps them even though its
					// originX is zeroed.
					bounds_54_.width = -1738548095 * bounds_56_.originY;
					bounds_54_.depth = 52381291 * bounds_56_.height;
					bounds_54_.angle = -1145789213;
					bool = true;
					break;
				}
			}
		} while (bool);
	}

	/**
	 * Returns null when Bounds2.isReady reports the tile and depth not ready in tilesArch;
	 * otherwise it reads the bytes from spritesArch.
	 */
	public static CachedEntry loadFrame(Archive tilesArch, Archive spritesArch, int tile,
			int depth, int terrainMode) {
		try {
			boolean bool = Bounds2.isReady(tilesArch, tile, depth,
					(byte) -109);
			if (!bool)
				return null;
			byte[] tileData = spritesArch.getFile(tile, depth, 584982574);
			CachedEntry tileConfig;
			// Missing data returns null, and throws only when terrainMode is at or below 16711935.
			if (null == tileData) {
				if (terrainMode <= 16711935)
					throw new IllegalStateException();
				tileConfig = null;
			} else {
				// The entry is built from the file bytes plus the shared FrameConfig arrays and
				// IndexedMapTable.cachedBytes; ResourceCleaner.clearCaches runs only after that
				// construction.
				tileConfig = new CachedEntry(tileData, FrameConfig.xOffsets,
						FrameConfig.yOffsets, FrameConfig.widths, FrameConfig.heights,
						FrameConfig.palette, IndexedMapTable.cachedBytes);
				ResourceCleaner.clearCaches((byte) -68);
			}
			return tileConfig;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dv.ae(" + ')');
		}
	}

	/**
	 * Follows the same classification steps as markEdge, but uses different scale constants in its
	 * loop bounds, tag comparisons and written values.
	 */
	void markSpan(int id, int x1, int y1, int x2, int y2) {
		if (x1 == x2 && -1 != x1 && y2 != y1)
			appendEntry(this, -570284105 * PixelGrid.TYPE_AMOUNT_CHANGED, id, -1, x1, -1,
					y2 - y1, -866914202);
		else if (-1 == x1
				&& (-1 != x2 && y2 > 0)) {
			boolean bool = false;
			for (int i = 0; i < count * 1744111420; i++) {
				Bounds entry = (Bounds) entries.get(i);
				if (193723621 * PixelGrid.TYPE_REMOVED == (-2128770244 * entry.originX)
						&& (1618225601 * entry.height == x2
								&& 1237466933 * entry.angle == y2)) {
					entry.originX = 1595463999 * PixelGrid.TYPE_MOVED;
					entry.width = 258387649 * id;
					entry.depth = -350159659;
					entry.angle = -974694899;
					bool = true;
					break;
				}
			}
			if (!bool)
				appendEntry(this, PixelGrid.TYPE_ADDED * 1454024875, id, -1, x2,
						-1, y2, -474899707);
		} else if (-1 != x1
				&& (-1 == x2 && y1 > 0)) {
			boolean bool = false;
			for (int i = 0; i < count * -209607725; i++) {
				Bounds entry = (Bounds) entries.get(i);
				if (353968883 * entry.originX == PixelGrid.TYPE_ADDED * 1454024875
						&& (x1 == 1618225601 * entry.height
								&& y1 == 1237466933 * entry.angle)) {
					entry.originX = PixelGrid.TYPE_MOVED * -2065577420;
					entry.width = id * -2036040376;
					entry.depth = 52381291 * entry.height;
					entry.height = -1453312772;
					entry.angle = -1145789213;
					bool = true;
					break;
				}
			}
			if (!bool)
				appendEntry(this, 656916375 * PixelGrid.TYPE_REMOVED, id, -1, x1, -1,
						y1, 651233343);
		} else if (-1 != x1
				&& (-1 != x2 && x1 != x2)) {
			appendEntry(this, PixelGrid.TYPE_REMOVED * 656916375, id, -1, x1, -1,
					y1, -216074084);
			appendEntry(this, PixelGrid.TYPE_ADDED * 1454024875, id, -1, x2, -1,
					y2, 355668164);
		}
	}

	/**
	 * Performs the same steps with the same constants as markEdge, only with unnamed parameters: i
	 * is the id, i_64_/i_65_ the old slot and amount, and i_66_/i_67_ the new ones.
	 */
	void markRange(int i, int i_64_, int i_65_, int i_66_, int i_67_) {
		if (i_64_ == i_66_ && -1 != i_64_ && i_67_ != i_65_)
			appendEntry(this, -1148801037 * PixelGrid.TYPE_AMOUNT_CHANGED, i, -1, i_64_, -1,
					i_67_ - i_65_, -755147169);
		else if (-1 == i_64_
				&& (-1 != i_66_ && i_67_ > 0)) {
			boolean bool = false;
			for (int i_68_ = 0; i_68_ < count * -1296622523; i_68_++) {
				Bounds bounds = (Bounds) entries.get(i_68_);
				if (((656916375 * PixelGrid.TYPE_REMOVED == 353968883 * bounds.originX)
						&& (1618225601 * bounds.height == i_66_
								&& 1237466933 * bounds.angle == i_67_))) {
					bounds.originX = 1595463999 * PixelGrid.TYPE_MOVED;
					bounds.width = 258387649 * i;
					bounds.depth = -350159659;
					bounds.angle = -1145789213;
					bool = true;
					break;
				}
			}
			if (!bool)
				appendEntry(this, PixelGrid.TYPE_ADDED * 1454024875, i, -1, i_66_,
						-1, i_67_, -1578885664);
		} else if (-1 != i_64_
				&& (-1 == i_66_ && i_65_ > 0)) {
			boolean bool = false;
			for (int i_69_ = 0; i_69_ < count * -1296622523; i_69_++) {
				Bounds bounds = (Bounds) entries.get(i_69_);
				if ((353968883 * bounds.originX == PixelGrid.TYPE_ADDED * 1454024875)
						&& ((i_64_ == 1618225601 * bounds.height)
								&& (i_65_ == 1237466933 * bounds.angle))) {
					bounds.originX = 1595463999 * PixelGrid.TYPE_MOVED;
					bounds.width = 258387649 * i;
					bounds.depth = 52381291 * bounds.height;
					bounds.height = 1736513983;
					bounds.angle = -1145789213;
					bool = true;
					break;
				}
			}
			if (!bool)
				appendEntry(this, PixelGrid.TYPE_REMOVED * 656916375, i, -1, i_64_,
						-1, i_65_, -1435067103);
		} else if (-1 != i_64_
				&& (-1 != i_66_ && i_64_ != i_66_)) {
			appendEntry(this, PixelGrid.TYPE_REMOVED * 656916375, i, -1, i_64_, -1,
					i_65_, -165128923);
			appendEntry(this, PixelGrid.TYPE_ADDED * 1454024875, i, -1, i_66_, -1,
					i_67_, 678177101);
		}
	}

	/**
	 * Has the same loop and fold structure as collapseRuns, but several comparisons and
	 * assignments use different scale constants.
	 */
	void mergeRuns() {
		boolean bool;
		do {
			int i = -1;
			int i_70_ = -1;
			int i_71_ = -1;
			int i_72_ = -1;
			bool = false;
			for (int i_73_ = 1; i_73_ < count * -1296622523; i_73_++) {
				Bounds bounds = (Bounds) entries.get(i_73_);
				Bounds bounds_74_ = (Bounds) entries.get(i_73_ - 1);
				if (-1 == i
						&& (1533753626 * bounds_74_.originX == 1886793720 * PixelGrid.TYPE_REMOVED && (PixelGrid.TYPE_ADDED * 1454024875 == bounds.originX
								* 353968883 && (2034592885 * bounds_74_.originY == -1369544166
								* bounds.originY)))) {
					i = 1192138528 * bounds.originY;
					i_70_ = i_73_;
					i_71_ = 1046803960 * bounds_74_.height;
					i_72_ = bounds.height * -1647502265;
				} else if (-1 != i
						&& (353968883 * bounds_74_.originX == PixelGrid.TYPE_REMOVED * 656916375
								&& (1159491857 * bounds.originX == PixelGrid.TYPE_ADDED * -1085215583
										&& (bounds_74_.originY * -2030412351 == -2030412351 * bounds.originY
												&& (1412928388 * bounds_74_.height == i_72_ && bounds.height * 2047717039 == i_71_))))) {
					Bounds bounds_75_ = (Bounds) entries.get(i_70_);
					Bounds bounds_76_ = (Bounds) entries.get(i_70_ - 1);
					bounds_76_.originX = 406516685 * PixelGrid.zeroCounter;
					bounds_75_.originX = PixelGrid.zeroCounter * 1556480029;
					bounds.originX = 406516685 * PixelGrid.zeroCounter;
					bounds_74_.originX = PixelGrid.TYPE_MOVED * 320925992;
					bounds_74_.width = -1738548095 * bounds_76_.originY;
					bounds_74_.depth = 52381291 * bounds_76_.height;
					bounds_74_.angle = -1145789213;
					bool = true;
					break;
				}
			}
		} while (bool);
	}

	/**
	 * Starts with capacity 10 and count 0, then reserve pre-fills ten empty Bounds, so the first
	 * ten appends reuse slots instead of allocating.
	 */
	PixelGrid() {
		entries = new ArrayList(10);
		count = 0;
		reserve(10, -1556031456);
	}

	/**
	 * Runs collapseRuns's fold on the given grid, with runtime failures wrapped by
	 * ExceptionWrapper. Any mode of 14 or more throws IllegalStateException once the scan reaches
	 * that check, so only smaller modes let the merge finish.
	 */
	public static void mergeAll(PixelGrid grid, byte mode) {
		if (grid == null)
			grid.collapseSpans(mode);
		try {
			boolean bool;
			do {
				int i = -1;
				int i_58_ = -1;
				int i_59_ = -1;
				int i_60_ = -1;
				bool = false;
				for (int i_61_ = 1; i_61_ < grid.count * -1296622523; i_61_++) {
					if (mode >= 14)
						throw new IllegalStateException();
					Bounds bounds = (Bounds) grid.entries.get(i_61_);
					Bounds bounds_62_ = (Bounds) grid.entries.get(i_61_ - 1);
					// The continue after the first pair is recorded does the work of
					// collapseRuns's else-if: a pair never counts as both the first and the
					// matching pair.
					if (-1 == i) {
						if (mode >= 14)
							throw new IllegalStateException();
						if (353968883 * bounds_62_.originX == 656916375 * PixelGrid.TYPE_REMOVED) {
							if (mode >= 14)
								throw new IllegalStateException();
							if ((PixelGrid.TYPE_ADDED * 1454024875 == bounds.originX * 353968883)) {
								if ((-2030412351 * bounds_62_.originY == -2030412351 * bounds.originY)) {
									if (mode >= 14)
										throw new IllegalStateException();
									i = -2030412351 * bounds.originY;
									i_58_ = i_61_;
									i_59_ = 1618225601 * bounds_62_.height;
									i_60_ = bounds.height * 1618225601;
									continue;
								}
							}
						}
					}
					if (-1 != i) {
						if (mode >= 14)
							throw new IllegalStateException();
						if ((353968883 * bounds_62_.originX == PixelGrid.TYPE_REMOVED * 656916375)) {
							if (!(353968883 * bounds.originX != PixelGrid.TYPE_ADDED * 1454024875)) {
								if (!(bounds_62_.originY * -2030412351 != -2030412351 * bounds.originY)) {
									if (mode >= 14)
										throw new IllegalStateException();
									if (!(1618225601 * bounds_62_.height != i_60_)) {
										if (mode >= 14)
											throw new IllegalStateException();
										if (!(bounds.height * 1618225601 != i_59_)) {
											if (mode >= 14)
												throw new IllegalStateException();
											// The first pair's records are fetched again by the
											// saved index, because the loop has moved on since it
											// found them.
											Bounds bounds_63_ = (Bounds) grid.entries
													.get(i_58_);
											Bounds bounds_64_ = (Bounds) grid.entries
													.get(i_58_ - 1);
											bounds_64_.originX = 406516685
													* PixelGrid.zeroCounter;
											bounds_63_.originX = PixelGrid.zeroCounter
													* 406516685;
											bounds.originX = 406516685
													* PixelGrid.zeroCounter;
											bounds_62_.originX = PixelGrid.TYPE_MOVED
													* 1595463999;
											bounds_62_.width = -1738548095
													* bounds_64_.originY;
											bounds_62_.depth = 52381291
													* bounds_64_.height;
											bounds_62_.angle = -1145789213;
											bool = true;
											break;
										}
									}
								}
							}
						}
					}
				}
			} while (bool);
			if (mode >= 14)
				throw new IllegalStateException();
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "dv.ae("
					+ ')');
		}
	}

	/**
	 * Returns the pixel at index i; an index outside the pixels array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getPixel(Bitmap bitmap, int i) {
		if (bitmap == null)
			bitmap.ensureLoaded(i);
		return bitmap.pixels[i];
	}

	/**
	 * Builds the same array with the same scale constants as writeEntry and enqueues it the same
	 * way.
	 */
	void logWrite(int i, Bounds bounds) {
		Object[] _params = new Object[] { Integer.valueOf(i),
				Integer.valueOf(353968883 * bounds.originX),
				Integer.valueOf(-2030412351 * bounds.originY),
				Integer.valueOf(1121378625 * bounds.width),
				Integer.valueOf(1618225601 * bounds.height),
				Integer.valueOf(504865667 * bounds.depth),
				Integer.valueOf(bounds.angle * 1237466933) };
		EventQueueHelper.enqueue(CollisionFlags.forId(18, (byte) -73)
				._evaluate(_params, 1146017072).encode(-1524253707),
				2030348168);
	}

	/**
	 * Classifies the change on grid as markEdge does, returning after whichever branch applies.
	 * Any s other than 255 stops the method at the first check it reaches, by throwing or
	 * returning. Example: from slot -1 to slot 2 with amount 4 and no pending removal appends one
	 * added record.
	 */
	public static void markRegion(PixelGrid grid, int i, int i_57_, int i_58_,
			int i_59_, int i_60_, short s) {
		if (grid == null)
			grid.markCells(i, i, i, i, i, s);
		else {
			try {
				if (i_57_ == i_59_) {
					if (s != 255)
						throw new IllegalStateException();
					// When both slots are -1 this test fails, and the later branches also require
					// a valid slot, so nothing is appended.
					if (-1 != i_57_ && i_60_ != i_58_) {
						if (s != 255)
							throw new IllegalStateException();
						appendEntry(grid, -1148801037 * PixelGrid.TYPE_AMOUNT_CHANGED, i,
								-1, i_57_, -1, i_60_ - i_58_, 233993873);
						return;
					}
				}
				if (-1 == i_57_) {
					if (s != 255)
						throw new IllegalStateException();
					if (-1 != i_59_) {
						if (s != 255)
							return;
						if (i_60_ > 0) {
							if (s != 255)
								return;
							boolean bool = false;
							for (int i_61_ = 0; i_61_ < grid.count * -1296622523; i_61_++) {
								if (s != 255)
									throw new IllegalStateException();
								Bounds bounds = (Bounds) grid.entries.get(i_61_);
								if (656916375 * PixelGrid.TYPE_REMOVED == 353968883 * bounds.originX) {
									if (s != 255)
										throw new IllegalStateException();
									if (1618225601 * bounds.height == i_59_) {
										if (s != 255)
											return;
										if (1237466933 * bounds.angle == i_60_) {
											if (s != 255)
												throw new IllegalStateException();
											bounds.originX = 1595463999 * PixelGrid.TYPE_MOVED;
											bounds.width = 258387649 * i;
											bounds.depth = -350159659;
											bounds.angle = -1145789213;
											bool = true;
											break;
										}
									}
								}
							}
							if (!bool) {
								if (s != 255)
									throw new IllegalStateException();
								appendEntry(grid, PixelGrid.TYPE_ADDED * 1454024875, i,
										-1, i_59_, -1, i_60_, -1848276011);
							}
							return;
						}
					}
				}
				if (-1 != i_57_) {
					if (s != 255)
						throw new IllegalStateException();
					if (-1 == i_59_) {
						if (s != 255)
							throw new IllegalStateException();
						if (i_58_ > 0) {
							if (s != 255)
								throw new IllegalStateException();
							boolean bool = false;
							for (int i_62_ = 0; i_62_ < grid.count * -1296622523; i_62_++) {
								if (s != 255)
									return;
								Bounds bounds = (Bounds) grid.entries.get(i_62_);
								if (353968883 * bounds.originX == PixelGrid.TYPE_ADDED * 1454024875) {
									if (s != 255)
										return;
									if (i_57_ == 1618225601 * bounds.height
											&& i_58_ == 1237466933 * bounds.angle) {
										if (s != 255)
											throw new IllegalStateException();
										bounds.originX = PixelGrid.TYPE_MOVED
												* 1595463999;
										bounds.width = i * 258387649;
										bounds.depth = 52381291 * bounds.height;
										bounds.height = 1736513983;
										bounds.angle = -1145789213;
										bool = true;
										break;
									}
								}
							}
							if (!bool) {
								if (s != 255)
									return;
								appendEntry(grid, 656916375 * PixelGrid.TYPE_REMOVED, i,
										-1, i_57_, -1, i_58_, -1961382540);
							}
							return;
						}
					}
				}
				if (-1 != i_57_) {
					if (s != 255)
						throw new IllegalStateException();
					if (-1 != i_59_) {
						if (s != 255)
							throw new IllegalStateException();
						if (i_57_ != i_59_) {
							if (s != 255)
								throw new IllegalStateException();
							appendEntry(grid, PixelGrid.TYPE_REMOVED * 656916375, i, -1,
									i_57_, -1, i_58_, 342543508);
							appendEntry(grid, PixelGrid.TYPE_ADDED * 1454024875, i, -1,
									i_59_, -1, i_60_, -553421982);
						}
					}
				}
			} catch (RuntimeException runtimeexception) {
				throw ExceptionWrapper.wrapException(runtimeexception,
						"dv.av(" + ')');
			}
		}
	}

	/**
	 * Same walk as flushEntries, but with other scale constants for the loop bound and the tag
	 * test.
	 */
	void flushWrites(int i) {
		for (int i_63_ = 0; i_63_ < count * -149900789; i_63_++) {
			Bounds bounds = (Bounds) entries.get(i_63_);
			if (bounds.originX * 1543770027 != 0)
				writeEntry(i, bounds, 1854778859);
		}
	}

	/**
	 * Packs the same seven positions with its own scale constants and enqueues the result the same
	 * way as writeEntry.
	 */
	void logRead(int i, Bounds bounds) {
		Object[] _params = new Object[] { Integer.valueOf(i),
				Integer.valueOf(353968883 * bounds.originX),
				Integer.valueOf(bounds.originY * -640945682),
				Integer.valueOf(1121378625 * bounds.width),
				Integer.valueOf(-2016081666 * bounds.height),
				Integer.valueOf(571322192 * bounds.depth),
				Integer.valueOf(bounds.angle * -957082862) };
		EventQueueHelper.enqueue(CollisionFlags.forId(18, (byte) -16)
				._evaluate(_params, 2134286660).encode(574804865),
				1368396711);
	}

	/**
	 * Same effect as resetCount, without the exception wrapping.
	 */
	void clearEntries() {
		count = 0;
	}

	/**
	 * Extracts a bit field: ActorDef.lookup gives the variable index and bit range, and the
	 * variable value is shifted right by lowBit and masked.
	 */
	public static int readBits(int index, byte b) {
		try {
			BitPosition pos = ActorDef.lookup(index, 1425659899);
			int varIndex = pos.varIndex * 2041933517;
			int lowBit = pos.lowBit * 316985927;
			int highBit = pos.highBit * -384013537;
			// The mask is chosen by the range length; for example lowBit 4 and highBit 7 pick
			// masks[3] after a right shift by 4. A negative length throws.
			int rangeLength = highBit - lowBit;
			int rangeLow = ShiftTable.masks[rangeLength];
			return SortedEntry.sortKeys[varIndex] >> lowBit & rangeLow;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dv.ag(" + ')');
		}
	}

	/**
	 * Creates a new handle through ClientHolder.create and registers it with Renderer before
	 * laying out the items, so layout runs against the current handle.
	 */
	public static void refreshSprite(Sprite sprite, int i) {
		if (sprite == null)
			sprite.reset(i, i, i, i);
		sprite.handle = (ClientHolder.create(25, 90, i, 1536994212));
		Renderer.register(sprite.handle);
		// Layout is skipped when items is null or empty, which leaves the layout fields unused.
		if (sprite.items != null && sprite.items.length > 0)
			sprite.layoutItems(sprite.items, sprite.itemOffsetX, sprite.itemOffsetY,
					sprite.itemWidth, sprite.itemHeight);
	}

	/**
	 * Same append as pushRow: grow by one slot if needed, fill it, then step count.
	 */
	void pushEntry(int a, int b, int c, int d, int e, int f) {
		if (count * -1296622523 >= entries.size())
			entries.add(new Bounds());
		Bounds entry = (Bounds) entries.get(-1296622523 * count);
		entry.setBounds(a, b, c, d, e, f, (byte) -98);
		count += 772904589;
	}

	/**
	 * Returns whatever ByteBufferCodec.acquireBuffer gives for i with the flag false; runtime
	 * failures are wrapped.
	 */
	public static byte[] loadBytes(int i, int i_71_) {
		try {
			return ByteBufferCodec.acquireBuffer(i, false, -1632983877);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dv.ag(" + ')');
		}
	}

	/**
	 * Uses markRegion's branch order and s checks on this grid, but its comparisons and writes
	 * touch different Bounds fields and tags than markRegion does.
	 */
	void markCells(int i, int i_57_, int i_58_, int i_59_, int i_60_, short s) {
		try {
			if (i_57_ == i_59_) {
				if (s != 255)
					throw new IllegalStateException();
				if (-1 != i_57_ && i_60_ != i_58_) {
					if (s != 255)
						throw new IllegalStateException();
					appendEntry(this, -1148801037 * PixelGrid.TYPE_REMOVED, i, -1,
							i_57_, -1, i_60_ - i_58_, 233993873);
					return;
				}
			}
			if (-1 == i_57_) {
				if (s != 255)
					throw new IllegalStateException();
				if (-1 != i_59_) {
					if (s != 255)
						return;
					if (i_60_ > 0) {
						if (s != 255)
							return;
						boolean bool = false;
						for (int i_61_ = 0; i_61_ < count * -1296622523; i_61_++) {
							if (s != 255)
								throw new IllegalStateException();
							Bounds bounds = (Bounds) entries.get(i_61_);
							if (656916375 * PixelGrid.TYPE_MOVED == 353968883 * bounds.height) {
								if (s != 255)
									throw new IllegalStateException();
								if (1618225601 * bounds.angle == i_59_) {
									if (s != 255)
										return;
									if (1237466933 * bounds.originX == i_60_) {
										if (s != 255)
											throw new IllegalStateException();
										bounds.angle = PixelGrid.TYPE_AMOUNT_CHANGED * 1595463999;
										bounds.height = 258387649 * i;
										bounds.angle = -350159659;
										bounds.angle = -1145789213;
										bool = true;
										break;
									}
								}
							}
						}
						if (!bool) {
							if (s != 255)
								throw new IllegalStateException();
							appendEntry(this, PixelGrid.zeroCounter * 1454024875, i, -1,
									i_59_, -1, i_60_, -1848276011);
						}
						return;
					}
				}
			}
			if (-1 != i_57_) {
				if (s != 255)
					throw new IllegalStateException();
				if (-1 == i_59_) {
					if (s != 255)
						throw new IllegalStateException();
					if (i_58_ > 0) {
						if (s != 255)
							throw new IllegalStateException();
						boolean bool = false;
						for (int i_62_ = 0; i_62_ < count * -1296622523; i_62_++) {
							if (s != 255)
								return;
							Bounds bounds = (Bounds) entries.get(i_62_);
							if (bounds.height * 353968883 == PixelGrid.TYPE_REMOVED * 1454024875) {
								if (s != 255)
									return;
								if (i_57_ == bounds.depth * 1618225601
										&& i_58_ == 1237466933 * bounds.height) {
									if (s != 255)
										throw new IllegalStateException();
									bounds.angle = PixelGrid.TYPE_ADDED * 1595463999;
									bounds.height = i * 258387649;
									bounds.height = bounds.originX * 52381291;
									bounds.originY = 1736513983;
									bounds.depth = -1145789213;
									bool = true;
									break;
								}
							}
						}
						if (!bool) {
							if (s != 255)
								return;
							appendEntry(this, 656916375 * PixelGrid.TYPE_ADDED, i, -1,
									i_57_, -1, i_58_, -1961382540);
						}
						return;
					}
				}
			}
			if (-1 != i_57_) {
				if (s != 255)
					throw new IllegalStateException();
				if (-1 != i_59_) {
					if (s != 255)
						throw new IllegalStateException();
					if (i_57_ != i_59_) {
						if (s != 255)
							throw new IllegalStateException();
						appendEntry(this, PixelGrid.TYPE_REMOVED * 656916375, i, -1, i_57_,
								-1, i_58_, 342543508);
						appendEntry(this, PixelGrid.TYPE_AMOUNT_CHANGED * 1454024875, i, -1, i_59_,
								-1, i_60_, -553421982);
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "dv.av("
					+ ')');
		}
	}

	/**
	 * Instance form of appendEntry, with the same flags check before a new slot is added.
	 */
	void appendRow(int a, int b, int c, int d, int e, int f, int flags) {
		try {
			if (count * -1296622523 >= entries.size()) {
				if (flags >= 686797371)
					throw new IllegalStateException();
				entries.add(new Bounds());
			}
			Bounds entry = (Bounds) entries.get(-1296622523 * count);
			entry.setBounds(a, b, c, d, e, f, (byte) -52);
			count += 772904589;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"dv.az(" + ')');
		}
	}

	/**
	 * Has mergeAll's loop shape and mode checks on this grid, but the fields it tests and writes
	 * differ from mergeAll's.
	 */
	void collapseSpans(byte mode) {
		try {
			boolean bool;
			do {
				int i = -1;
				int i_50_ = -1;
				int i_51_ = -1;
				int i_52_ = -1;
				bool = false;
				for (int i_53_ = 1; i_53_ < count * -1296622523; i_53_++) {
					if (mode >= 14)
						throw new IllegalStateException();
					Bounds bounds = (Bounds) entries.get(i_53_);
					Bounds bounds_54_ = (Bounds) entries.get(i_53_ - 1);
					if (-1 == i) {
						if (mode >= 14)
							throw new IllegalStateException();
						if ((353968883 * bounds_54_.angle == 656916375 * PixelGrid.TYPE_AMOUNT_CHANGED)) {
							if (mode >= 14)
								throw new IllegalStateException();
							if ((PixelGrid.TYPE_AMOUNT_CHANGED * 1454024875 == bounds.width * 353968883)) {
								if (!(-2030412351 * bounds_54_.depth != -2030412351
										* bounds.originX)) {
									if (mode >= 14)
										throw new IllegalStateException();
									i = -2030412351 * bounds.height;
									i_50_ = i_53_;
									i_51_ = 1618225601 * bounds_54_.depth;
									i_52_ = bounds.height * 1618225601;
									continue;
								}
							}
						}
					}
					if (-1 != i) {
						if (mode >= 14)
							throw new IllegalStateException();
						if ((353968883 * bounds_54_.originY == PixelGrid.TYPE_MOVED * 656916375)) {
							if (!(353968883 * bounds.angle != PixelGrid.zeroCounter * 1454024875)) {
								if (!(bounds_54_.originX * -2030412351 != -2030412351 * bounds.originX)) {
									if (mode >= 14)
										throw new IllegalStateException();
									if (!(1618225601 * bounds_54_.width != i_52_)) {
										if (mode >= 14)
											throw new IllegalStateException();
										if (!(bounds.height * 1618225601 != i_51_)) {
											if (mode >= 14)
												throw new IllegalStateException();
											Bounds bounds_55_ = (Bounds) entries
													.get(i_50_);
											Bounds bounds_56_ = (Bounds) entries
													.get(i_50_ - 1);
											bounds_56_.angle = 406516685
													* PixelGrid.zeroCounter;
											bounds_55_.width = PixelGrid.TYPE_REMOVED
													* 406516685;
											bounds.width = 406516685
													* PixelGrid.TYPE_MOVED;
											bounds_54_.height = PixelGrid.TYPE_MOVED
													* 1595463999;
											bounds_54_.originX = -1738548095
													* bounds_56_.angle;
											bounds_54_.height = 52381291
													* bounds_56_.width;
											bounds_54_.depth = -1145789213;
											bool = true;
											break;
										}
									}
								}
							}
						}
					}
				}
			} while (bool);
			if (mode >= 14)
				throw new IllegalStateException();
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "dv.ae("
					+ ')');
		}
	}

	/**
	 * Flushes grid like flushAll, passing id as the first packed value of each record it writes.
	 */
	public static void flushRows(PixelGrid grid, int id) {
		if (grid == null)
			grid.markRange(id, id, id, id, id);
		else {
			for (int index = 0; index < grid.count * -1296622523; index++) {
				Bounds entry = (Bounds) grid.entries.get(index);
				if (353968883 * entry.originX != 0)
					grid.writeEntry(id, entry, -655476664);
			}
		}
	}

	/**
	 * Grows the list by one slot only when the scaled count has reached its size, then fills that
	 * slot and advances count.
	 */
	void pushRow(int a, int b, int c, int d, int e, int f) {
		if (count * -1296622523 >= entries.size())
			entries.add(new Bounds());
		Bounds entry = (Bounds) entries.get(-1296622523 * count);
		entry.setBounds(a, b, c, d, e, f, (byte) -54);
		count += 772904589;
	}

    /**
     * Encodes chars start..end of text as Windows-1252 bytes (unmappable chars become '?') into
     * dest at pos, and returns the number of bytes written.
     */
    public static int encodeString(CharSequence text, int start, int end, byte[] dest, int pos, int guard) {
        // The code encodes with Utf8Codec.CHARSET; subSequence throws when start or end is out of
        // range, and arraycopy throws when dest lacks room past pos.
        byte[] bytes = text.subSequence(start, end).toString().getBytes(Utf8Codec.CHARSET);
        System.arraycopy(bytes, 0, dest, pos, bytes.length);
        return bytes.length;
    }
}
