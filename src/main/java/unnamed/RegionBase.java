/*
 * Base for a map square decoder: subclasses supply readFull and the readPlanes variants, and this
 * class holds the decoded arrays and the tile reader they share. load fetches the body bytes from
 * an Archive, with the header's two hashes as group and file, and passes them to readFull.
 * readTile fills one tile of the arrays from the stream, so the arrays must already be allocated
 * with planeCount planes.
 */
package unnamed;

/**
 * One 64 x 64 square of world map data: a header (format, revision, plane count, size, square
 * coordinates, two hashes) and, per tile, a floor id on plane 0 and per plane an overlay with its
 * shape and rotation plus the decorations drawn on the tile. Ints are stored times odd constants.
 * This layout (the header and readTile's tiles) is this project's own choice, not fixed by other code.
 */
public abstract class RegionBase {
	/** Data revision; read ×-155955479. */
	int revision;
	/** Planes held; read ×-507523821. */
	int planeCount;
	int sizeX;
	int sizeY;
	/** Square coordinates; read ×-22879427 and ×1331421739. */
	int baseX;
	int baseY;
	int hashA;
	int hashB;

	/** Floor (underlay) id of each tile; plane 0 only. */
	short[][][] heights;
	/** Overlay id of each tile per plane, 0 for none. */
	short[][][] overlayIds;
	/** Overlay shape per plane. */
	byte[][][] tileFlags;
	/** Overlay rotation (0-3) per plane. */
	byte[][][] tileTypes;
	/** Decorations on each tile per plane, null for none. */
	HexUtils[][][][] objects;

	abstract void readFull(ByteStream stream, byte check);

	abstract void readPlanesRaw(ByteStream stream);

	abstract void readPlanesAlt(ByteStream stream);

	abstract void readPlanesChecked(ByteStream stream);

	abstract void readPlanesStrict(ByteStream stream);

	abstract void readPlanesVerified(ByteStream stream);

	abstract void readPlanesWide(ByteStream stream);

	abstract void readPlanesIndexed(ByteStream stream, int mode);

	abstract void readPlanesBulk(ByteStream stream);

	abstract void readPlanesSimple(ByteStream stream);

	/**
	 * Reads tile (x, y). A mask byte comes first: bit 0 a floor id follows (unsigned short), bit
	 * 1 + p data for plane p follows. Plane data: overlay id (unsigned short); if it is not 0, a byte
	 * with the shape in bits 2-7 and the rotation in bits 0-1; then a decoration count byte and per
	 * decoration its definition id (unsigned short) and a byte with the kind in bits 2-7 and the
	 * rotation in bits 0-1.
	 */
	void readTile(int x, int y, ByteStream stream, int guard) {
		// The mask decides which fields follow; a tile with mask 0 takes one byte and leaves every
		// array entry untouched.
		int mask = stream.readUByteRawAlt((byte) -1);
		if ((mask & 1) != 0) {
			this.heights[0][x][y] = (short) stream.readShort(-1);
		}
		int planes = -507523821 * this.planeCount;
		for (int plane = 0; plane < planes; plane++) {
			// Shift binds tighter than &, so this tests bit plane + 1; e.g. mask 0b101 has a floor
			// id and data for plane 1 but none for plane 0.
			if ((mask & 2 << plane) == 0) {
				continue;
			}
			int overlay = stream.readShort(-1);
			this.overlayIds[plane][x][y] = (short) overlay;
			// The shape and rotation byte is there only for a non-zero overlay, so with overlay 0
			// the shape and rotation arrays keep their earlier values.
			if (overlay != 0) {
				int info = stream.readUByteRawAlt((byte) -1);
				// E.g. info 13 (0b1101) gives shape 3 and rotation 1.
				this.tileFlags[plane][x][y] = (byte) (info >> 2);
				this.tileTypes[plane][x][y] = (byte) (info & 3);
			}
			int count = stream.readUByteRawAlt((byte) -1);
			// With count 0 the slot keeps its value (null in a fresh array) instead of holding an
			// empty list.
			if (count > 0) {
				HexUtils[] list = new HexUtils[count];
				for (int i = 0; i < count; i++) {
					int id = stream.readShort(-1);
					int info = stream.readUByteRawAlt((byte) -1);
					list[i] = new HexUtils(id, info >> 2, info & 3);
				}
				this.objects[plane][x][y] = list;
			}
		}
	}

	void readTileAlt(int x, int y, ByteStream stream, int guard) {
		this.readTile(x, y, stream, guard);
	}

	/** True once load has read the body (the tile data). */
	boolean loaded;

	/**
	 * Reads the body from archive, from the group and file the header names (hashA read
	 * ×-556413785, hashB ×-719467311). Does nothing once loaded; while the archive does not hold
	 * the file yet it stays unloaded, so the caller tries again later.
	 */
	void load(Archive archive, byte guard) {
		if (loaded) {
			return;
		}
		// loaded is set only after readFull returns, so a readFull that throws leaves the square
		// unloaded for a later try.
		byte[] data = archive.loadFile(hashA * -556413785, hashB * -719467311, 0);
		if (data != null) {
			readFull(new ByteStream(data), (byte) 0);
			loaded = true;
		}
	}

	static boolean isLoaded(RegionBase region, int guard) {
		return region.loaded;
	}
}
