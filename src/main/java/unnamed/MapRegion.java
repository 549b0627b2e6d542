/*
 * Decodes map regions from a ByteStream: a header with format code, revision, plane count, size,
 * base coordinates and, in some readers, two hash values, then a body of 64 by 64 tiles per plane
 * read through readTile or readTileAlt. Header readers must run first, since every body reader
 * sizes its arrays from the planeCount the header stored. Some body readers also check a type byte
 * and the region coordinates against baseX and baseY before reading tiles. Equality and hash keys
 * use only baseX and baseY, so two regions at one location match whatever their tiles hold.
 */
package unnamed;

// Integer fields are kept scaled by fixed multipliers.
public class MapRegion extends RegionBase {
	static int counter;

	static String region;

	/**
	 * Returns true only for another MapRegion with the same decoded baseX and baseY; revision,
	 * planes and tile data are ignored, the same test as equals.
	 */
	public boolean sameLocation(Object obj) {
		if (!(obj instanceof MapRegion)) {
			return false;
		} else {
			MapRegion other = (MapRegion) obj;
			// Both sides are decoded with the same multiplier, so the test compares the real
			// coordinates, not the stored encodings.
			return -22879427 * other.baseX == -22879427 * this.baseX && this.baseY * 1331421739 == other.baseY * 1331421739;
		}
	}

	/**
	 * Multiplication binds before the shift and the shift before the OR, so the key is baseX |
	 * (baseY << 8); baseX 50 and baseY 50 give 50 | 12800 = 12850. If baseX reaches 256 or more,
	 * its high bits overlap those of baseY.
	 */
	public int packedKey() {
		return this.baseX * -22879427 | 1331421739 * this.baseY << 8;
	}

	/**
	 * Reads the full header, hashes included; the check argument is not read here.
	 */
	void readHeader(ByteStream stream, byte check) {
		try {
			// The first byte must equal the decoded FormatIds.CURRENT code, or an
			// IllegalStateException is thrown before any field changes.
			int code = stream.readUByteRawAlt((byte) 21);
			if (455105703 * FormatIds.CURRENT.code != code) {
				throw new IllegalStateException("");
			}

			// Fields are read in a fixed order (revision byte, plane byte, four shorts, two smart
			// values), and each is stored multiplied by its own constant; changing the order
			// misreads every later field.
			this.revision = stream.readUByteRawAlt((byte) 34) * 1434151257;
			this.planeCount = stream.readUByteRawAlt((byte) -1) * -743701221;
			this.sizeX = stream.readShort(769088451) * 332931321;
			this.sizeY = stream.readShort(1452111056) * 655381533;
			this.baseX = stream.readShort(1512184136) * 397839381;
			this.baseY = stream.readShort(1913344993) * 801361027;
			// hashA and hashB come from readUnsignedSmartNeg, so their width in the stream may
			// vary with the value.
			this.hashA = stream.readUnsignedSmartNeg((byte) 0) * 2109938455;
			this.hashB = stream.readUnsignedSmartNeg((byte) -75) * 420613169;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.ag(" + ')');
		}
	}

	/**
	 * Reads the body after the header: allocates per-plane arrays, checks a type byte and the
	 * region coordinates, then reads 64 times 64 tiles. Any RuntimeException is rethrown through
	 * ExceptionWrapper.wrapException with a label.
	 */
	@Override
	void readFull(ByteStream stream, byte check) {
		try {
			// The plane count is decoded with -507523821, clamped to at most 4 and stored back
			// with -743701221; a header value of 6 gives 4 planes, and 0 gives empty plane arrays.
			this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
			// heights always gets a single plane, whatever the plane count.
			this.heights = new short[1][64][64];
			this.overlayIds = new short[this.planeCount * -507523821][64][64];
			this.tileFlags = new byte[-507523821 * this.planeCount][64][64];
			this.tileTypes = new byte[this.planeCount * -507523821][64][64];
			// Each tile gets a null slot for an array of HexUtils that readTile is left to fill.
			this.objects = new HexUtils[this.planeCount * -507523821][64][64][];
			// The body must start with a byte equal to the decoded TypeRegistry.NONE code;
			// otherwise an IllegalStateException is thrown. A check of 3 or more throws at this
			// point and at each guard below.
			if (stream.readUByteRawAlt((byte) -33) != 149085321 * TypeRegistry.NONE.code) {
				if (check >= 3) {
					throw new IllegalStateException();
				}

				throw new IllegalStateException("");
			}

			// The next two bytes must equal the decoded baseX and baseY from the header, so
			// readHeader or an equivalent must have run on this object first.
			int regionX = stream.readUByteRawAlt((byte) 41);
			int regionY = stream.readUByteRawAlt((byte) -93);
			if (this.baseX * -22879427 == regionX) {
				if (check >= 3) {
					throw new IllegalStateException();
				}

				if (1331421739 * this.baseY == regionY) {
					// Tiles are read with x in the outer loop and y in the inner loop, which fixes
					// the order in which readTile consumes the stream.
					for (int x = 0; x < 64; ++x) {
						if (check >= 3) {
							throw new IllegalStateException();
						}

						for (int y = 0; y < 64; ++y) {
							if (check >= 3) {
								throw new IllegalStateException();
							}

							this.readTile(x, y, stream, -135752201);
						}
					}

					return;
				}
			}

			// Reached when either coordinate byte differs from the header values.
			throw new IllegalStateException("");
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.av(" + ')');
		}
	}

	/**
	 * Returns true when value lies within the decoded Bound.LOWEST and Bound.HIGHEST values, both
	 * ends included; a check of 0 throws for an in-range value.
	 */
	public static boolean inRange(int value, byte check) {
		try {
			boolean result;
			if (value >= -248030491 * Bound.LOWEST.value && value <= Bound.HIGHEST.value * -248030491) {
				if (check == 0) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.ak(" + ')');
		}
	}

	/**
	 * Equal when the other object is a MapRegion with the same decoded baseX and baseY; this
	 * matches hashCode, so equal regions share a hash.
	 */
	@Override
	public boolean equals(Object obj) {
		try {
			if (!(obj instanceof MapRegion)) {
				return false;
			} else {
				MapRegion other = (MapRegion) obj;
				return -22879427 * other.baseX == -22879427 * baseX && baseY * 1331421739 == other.baseY * 1331421739;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.equals(" + ')');
		}
	}

	/**
	 * Gives the same baseX | (baseY << 8) key as packedKey, wrapping any RuntimeException through
	 * ExceptionWrapper.
	 */
	@Override
	public int hashCode() {
		try {
			return baseX * -22879427 | 1331421739 * baseY << 8;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.hashCode(" + ')');
		}
	}

	/**
	 * With a non-null obj, fills its header from the stream in the same order and with the same
	 * multipliers as readHeader.
	 */
	public static void readFields(MapRegion obj, ByteStream stream) {
		if (obj == null) {
			obj.readPlanesAlt(stream);
			return;
		}

		// A mismatched format code throws before obj is changed.
		int code = stream.readUByteRawAlt((byte) -93);
		if (455105703 * FormatIds.CURRENT.code != code) {
			throw new IllegalStateException("");
		}

		obj.revision = stream.readUByteRawAlt((byte) 63) * 1434151257;
		obj.planeCount = stream.readUByteRawAlt((byte) -27) * -743701221;
		obj.sizeX = stream.readShort(420932502) * 332931321;
		obj.sizeY = stream.readShort(729061322) * 655381533;
		obj.baseX = stream.readShort(1519846684) * 397839381;
		obj.baseY = stream.readShort(1592352511) * 801361027;
		obj.hashA = stream.readUnsignedSmartNeg((byte) -70) * 2109938455;
		obj.hashB = stream.readUnsignedSmartNeg((byte) -8) * 420613169;
	}

	MapRegion() {
	}

	public boolean sameCoords(Object obj) {
		if (!(obj instanceof MapRegion)) {
			return false;
		} else {
			MapRegion other = (MapRegion) obj;
			return -22879427 * other.baseX == -22879427 * this.baseX && this.baseY * 1331421739 == other.baseY * 1331421739;
		}
	}

	/**
	 * Reads the header without hashA and hashB, so six fields are consumed after the format code
	 * and the stream stops before the hash values.
	 */
	public static void readFieldsChecked(MapRegion obj, ByteStream stream, int mode) {
		if (obj == null) {
			obj.loadTilesAt(stream, mode);
			return;
		}

		try {
			int code = stream.readUByteRawAlt((byte) -55);
			if (code != FormatIds.CURRENT.code * 455105703) {
				// For a mismatched code, a mode of 862275709 or more throws a message-less
				// exception and smaller modes throw one with an empty message.
				if (mode >= 862275709) {
					throw new IllegalStateException();
				}
				throw new IllegalStateException("");
			}

			obj.revision = stream.readUByteRawAlt((byte) 82) * 1434151257;
			obj.planeCount = stream.readUByteRawAlt((byte) 53) * -743701221;
			obj.sizeX = stream.readShort(790075903) * 332931321;
			obj.sizeY = stream.readShort(1247392011) * 655381533;
			obj.baseX = stream.readShort(1200559259) * 397839381;
			obj.baseY = stream.readShort(1198067100) * 801361027;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.ak(" + ')');
		}
	}

	public boolean matchesLocation(Object obj) {
		if (!(obj instanceof MapRegion)) {
			return false;
		}

		MapRegion other = (MapRegion) obj;
		return -22879427 * other.baseX == -22879427 * this.baseX && this.baseY * 1331421739 == other.baseY * 1331421739;
	}

	/**
	 * Same layout and effect as readHeader, without the exception wrapping.
	 */
	void readLocation(ByteStream stream) {
		int code = stream.readUByteRawAlt((byte) 20);
		if (455105703 * FormatIds.CURRENT.code != code) {
			throw new IllegalStateException("");
		}

		this.revision = stream.readUByteRawAlt((byte) -67) * 1434151257;
		this.planeCount = stream.readUByteRawAlt((byte) 6) * -743701221;
		this.sizeX = stream.readShort(1098882863) * 332931321;
		this.sizeY = stream.readShort(1487223043) * 655381533;
		this.baseX = stream.readShort(1069974742) * 397839381;
		this.baseY = stream.readShort(1782403098) * 801361027;
		this.hashA = stream.readUnsignedSmartNeg((byte) -112) * 2109938455;
		this.hashB = stream.readUnsignedSmartNeg((byte) -123) * 420613169;
	}

	/**
	 * Same layout as readLocation, including both hash values.
	 */
	void readLegacyLocation(ByteStream stream) {
		int code = stream.readUByteRawAlt((byte) -8);
		if (455105703 * FormatIds.CURRENT.code != code) {
			throw new IllegalStateException("");
		}
		revision = stream.readUByteRawAlt((byte) -2) * 1434151257;
		planeCount = stream.readUByteRawAlt((byte) 53) * -743701221;
		sizeX = stream.readShort(592183131) * 332931321;
		sizeY = stream.readShort(1613483955) * 655381533;
		baseX = stream.readShort(776915212) * 397839381;
		baseY = stream.readShort(906480049) * 801361027;
		hashA = stream.readUnsignedSmartNeg((byte) -71) * 2109938455;
		hashB = stream.readUnsignedSmartNeg((byte) -107) * 420613169;
	}

	/**
	 * With a non-null obj, reads the six header fields after the format code but not the hashes.
	 */
	public static void readInto(MapRegion obj, ByteStream stream) {
		if (obj == null) {
			obj.readPlanesChecked(stream);
		}

		int code = stream.readUByteRawAlt((byte) 14);
		if (code != FormatIds.CURRENT.code * 455105703) {
			throw new IllegalStateException("");
		}

		obj.revision = stream.readUByteRawAlt((byte) -30) * 1434151257;
		obj.planeCount = stream.readUByteRawAlt((byte) 74) * -743701221;
		obj.sizeX = stream.readShort(433789386) * 332931321;
		obj.sizeY = stream.readShort(1698060924) * 655381533;
		obj.baseX = stream.readShort(1257225180) * 397839381;
		obj.baseY = stream.readShort(847790605) * 801361027;
	}

	/**
	 * Reads tiles after the clamped allocation with no type byte or coordinate check, so the
	 * stream must be positioned at the first tile.
	 */
	@Override
	void readPlanesRaw(ByteStream stream) {
		this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
		this.heights = new short[1][64][64];
		this.overlayIds = new short[-507523821 * this.planeCount][64][64];
		this.tileFlags = new byte[this.planeCount * -507523821][64][64];
		this.tileTypes = new byte[-507523821 * this.planeCount][64][64];
		this.objects = new HexUtils[this.planeCount * -507523821][64][64][];

		for (int x = 0; x < 64; ++x) {
			for (int y = 0; y < 64; ++y) {
				this.readTile(x, y, stream, -135752201);
			}
		}

	}

	@Override
	void readPlanesAlt(ByteStream stream) {
		this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
		this.heights = new short[1][64][64];
		this.overlayIds = new short[-507523821 * this.planeCount][64][64];
		this.tileFlags = new byte[this.planeCount * -507523821][64][64];
		this.tileTypes = new byte[-507523821 * this.planeCount][64][64];
		this.objects = new HexUtils[this.planeCount * -507523821][64][64][];

		for (int x = 0; x < 64; ++x) {
			for (int y = 0; y < 64; ++y) {
				this.readTile(x, y, stream, -135752201);
			}
		}

	}

	@Override
	void readPlanesChecked(ByteStream stream) {
		this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
		this.heights = new short[1][64][64];
		this.overlayIds = new short[-507523821 * this.planeCount][64][64];
		this.tileFlags = new byte[this.planeCount * -507523821][64][64];
		this.tileTypes = new byte[-507523821 * this.planeCount][64][64];
		this.objects = new HexUtils[this.planeCount * -507523821][64][64][];

		for (int x = 0; x < 64; ++x) {
			for (int y = 0; y < 64; ++y) {
				this.readTile(x, y, stream, -135752201);
			}
		}

	}

	/**
	 * Like readFull without the check guards: the type byte and both coordinate bytes must match
	 * or an IllegalStateException is thrown before any tile is read.
	 */
	@Override
	void readPlanesStrict(ByteStream stream) {
		this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
		this.heights = new short[1][64][64];
		this.overlayIds = new short[this.planeCount * -507523821][64][64];
		this.tileFlags = new byte[-507523821 * this.planeCount][64][64];
		this.tileTypes = new byte[this.planeCount * -507523821][64][64];
		this.objects = new HexUtils[this.planeCount * -507523821][64][64][];
		// The arrays are replaced before this check, so a failure leaves the object with fresh
		// empty arrays.
		if (stream.readUByteRawAlt((byte) -71) != 149085321 * TypeRegistry.NONE.code) {
			throw new IllegalStateException("");
		} else {
			int regionX = stream.readUByteRawAlt((byte) -16);
			int regionY = stream.readUByteRawAlt((byte) 24);
			if (this.baseX * -22879427 == regionX && 1331421739 * this.baseY == regionY) {
				for (int x = 0; x < 64; ++x) {
					for (int y = 0; y < 64; ++y) {
						this.readTile(x, y, stream, -135752201);
					}
				}

			} else {
				throw new IllegalStateException("");
			}
		}
	}

	@Override
	void readPlanesVerified(ByteStream stream) {
		this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
		this.heights = new short[1][64][64];
		this.overlayIds = new short[this.planeCount * -507523821][64][64];
		this.tileFlags = new byte[-507523821 * this.planeCount][64][64];
		this.tileTypes = new byte[this.planeCount * -507523821][64][64];
		this.objects = new HexUtils[this.planeCount * -507523821][64][64][];
		if (stream.readUByteRawAlt((byte) 17) != 149085321 * TypeRegistry.NONE.code) {
			throw new IllegalStateException("");
		} else {
			int regionX = stream.readUByteRawAlt((byte) -41);
			int regionY = stream.readUByteRawAlt((byte) -25);
			if (this.baseX * -22879427 == regionX && 1331421739 * this.baseY == regionY) {
				for (int x = 0; x < 64; ++x) {
					for (int y = 0; y < 64; ++y) {
						this.readTile(x, y, stream, -135752201);
					}
				}

			} else {
				throw new IllegalStateException("");
			}
		}
	}

	@Override
	void readPlanesWide(ByteStream stream) {
		this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
		this.heights = new short[1][64][64];
		this.overlayIds = new short[this.planeCount * -507523821][64][64];
		this.tileFlags = new byte[-507523821 * this.planeCount][64][64];
		this.tileTypes = new byte[this.planeCount * -507523821][64][64];
		this.objects = new HexUtils[this.planeCount * -507523821][64][64][];
		if (stream.readUByteRawAlt((byte) 29) != 149085321 * TypeRegistry.NONE.code) {
			throw new IllegalStateException("");
		} else {
			int regionX = stream.readUByteRawAlt((byte) 27);
			int regionY = stream.readUByteRawAlt((byte) 26);
			if (this.baseX * -22879427 == regionX && 1331421739 * this.baseY == regionY) {
				for (int x = 0; x < 64; ++x) {
					for (int y = 0; y < 64; ++y) {
						this.readTile(x, y, stream, -135752201);
					}
				}

			} else {
				throw new IllegalStateException("");
			}
		}
	}

	/**
	 * Reads tiles like readPlanesRaw, but only when mode equals -559781011; any other mode throws
	 * at the first outer iteration, after the arrays are already replaced.
	 */
	@Override
	void readPlanesIndexed(ByteStream stream, int mode) {
		try {
			this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
			this.heights = new short[1][64][64];
			this.overlayIds = new short[-507523821 * this.planeCount][64][64];
			this.tileFlags = new byte[this.planeCount * -507523821][64][64];
			this.tileTypes = new byte[-507523821 * this.planeCount][64][64];
			this.objects = new HexUtils[this.planeCount * -507523821][64][64][];
			for (int x = 0; x < 64; ++x) {
				// The inner guard tests the same mode, so once this check passes the early return
				// below is not taken.
				if (mode != -559781011) {
					throw new IllegalStateException();
				}
				for (int y = 0; y < 64; ++y) {
					if (mode != -559781011) {
						return;
					}
					this.readTile(x, y, stream, -135752201);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.az(" + ')');
		}
	}

	/**
	 * With a non-null obj, reads the same six header fields as readInto, without the hashes.
	 */
	public static void readFieldsAlt(MapRegion obj, ByteStream stream) {
		if (obj == null) {
			obj.readTail(stream);
		}

		int code = stream.readUByteRawAlt((byte) -96);
		if (code != FormatIds.CURRENT.code * 455105703) {
			throw new IllegalStateException("");
		}

		obj.revision = stream.readUByteRawAlt((byte) 76) * 1434151257;
		obj.planeCount = stream.readUByteRawAlt((byte) 22) * -743701221;
		obj.sizeX = stream.readShort(1177279251) * 332931321;
		obj.sizeY = stream.readShort(1471304926) * 655381533;
		obj.baseX = stream.readShort(1916848513) * 397839381;
		obj.baseY = stream.readShort(440743686) * 801361027;
	}

	@Override
	void readPlanesBulk(ByteStream stream) {
		this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
		this.heights = new short[1][64][64];
		this.overlayIds = new short[-507523821 * this.planeCount][64][64];
		this.tileFlags = new byte[this.planeCount * -507523821][64][64];
		this.tileTypes = new byte[-507523821 * this.planeCount][64][64];
		this.objects = new HexUtils[this.planeCount * -507523821][64][64][];

		for (int x = 0; x < 64; ++x) {
			for (int y = 0; y < 64; ++y) {
				this.readTile(x, y, stream, -135752201);
			}
		}

	}

	/**
	 * Gives the same baseX | (baseY << 8) key as hashCode.
	 */
	public int hashKey() {
		return this.baseX * -22879427 | 1331421739 * this.baseY << 8;
	}

	@Override
	void readPlanesSimple(ByteStream stream) {
		this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
		this.heights = new short[1][64][64];
		this.overlayIds = new short[-507523821 * this.planeCount][64][64];
		this.tileFlags = new byte[this.planeCount * -507523821][64][64];
		this.tileTypes = new byte[-507523821 * this.planeCount][64][64];
		this.objects = new HexUtils[this.planeCount * -507523821][64][64][];

		for (int x = 0; x < 64; ++x) {
			for (int y = 0; y < 64; ++y) {
				this.readTile(x, y, stream, -135752201);
			}
		}

	}

	/**
	 * Resets the static CacheEntry2.counter to 0, then returns what Constants.defaultEntry gives.
	 */
	static CacheEntry2 fetchSnapshot(int index) {
		try {
			CacheEntry2.counter = 0;
			return Constants.defaultEntry((byte) -58);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.aw(" + ')');
		}
	}

	/**
	 * Reads a header laid out for FormatIds.LEGACY, using different stream readers for each field
	 * than readHeader, and no hash values.
	 */
	void readTail(ByteStream stream) {
		// The leading code is read with readShortOffsetB rather than as a byte, so this layout
		// differs from the current one from its first field.
		if (stream.readShortOffsetB((byte) -96) != FormatIds.LEGACY.code * 455105703) {
			throw new IllegalStateException("");
		} else {
			this.revision = stream.readShortSignedB((byte) 76) * 1434151257;
			this.planeCount = stream.readUnsignedSmartNeg((byte) 22) * -743701221;
			this.sizeX = stream.readIntVariant(1177279251) * 332931321;
			this.sizeY = stream.readIntLE(1471304926) * 655381533;
			this.baseX = stream.readShortOffsetAlt(1916848513) * 397839381;
			this.baseY = stream.readSignedVarInt(440743686) * 801361027;
		}
	}

	/**
	 * Same allocation and mode rule as readPlanesIndexed, but each tile is read through
	 * readTileAlt instead of readTile.
	 */
	void loadTilesAt(ByteStream stream, int mode) {
		try {
			this.planeCount = Math.min(-507523821 * this.planeCount, 4) * -743701221;
			this.heights = new short[1][64][64];
			this.overlayIds = new short[-507523821 * this.planeCount][64][64];
			this.tileFlags = new byte[this.planeCount * -507523821][64][64];
			this.tileTypes = new byte[-507523821 * this.planeCount][64][64];
			this.objects = new HexUtils[this.planeCount * -507523821][64][64][];
			for (int x = 0; x < 64; ++x) {
				if (mode != -559781011) {
					throw new IllegalStateException();
				}
				for (int y = 0; y < 64; ++y) {
					if (mode != -559781011) {
						return;
					}
					// Tiles follow the same x-outer, y-inner order as the other body readers.
					this.readTileAlt(x, y, stream, -135752201);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "gk.az(" + ')');
		}
	}


	/** The camera z position in local units; stored times the inverse of -1705155239 (LoginResponse). */
	static int sharedCount;
}
