/*
 * Holds a square texture whose header (sprite group, flags, scroll direction and speed) is read
 * from a byte stream. loadPixels fetches and decodes that group from an archive, copies the
 * decoded palette, indices and width into an Entry3, and expands palette indices into the int
 * pixels array at size×size. The expansion copies directly, doubles a 64-wide source or halves a
 * 128-wide one. itemToBuffer and rotatePixels then scroll those pixels each call, writing into a
 * static scratch array that is swapped with pixels. The reset methods null pixels so scrolling
 * stops until a reload.
 */
package unnamed;

import net.runelite.api.Texture;

public class AnimatedTexture extends SceneEntity implements Texture {
	/**
	 * Reported by isLoaded; starts false.
	 */
	boolean loaded = false;
	public float v;
	/**
	 * Values of animDirection: 1 and 2 scroll whole rows, 3 and 4 scroll within each row; 1 and 3
	 * negate the offset. Any other value disables scrolling.
	 */
	static final int MODE_ONE = 1;
	public float u;
	static final int MODE_TWO = 2;
	static final int MODE_FOUR = 4;
	/**
	 * Shared by every instance: grown to at least pixels.length, then swapped with pixels after
	 * each scroll, so it holds the previous frame of whichever texture scrolled last.
	 */
	static int[] scratchBuffer;
	/**
	 * Group id looked up in the archive by loadPixels.
	 */
	int archiveId;
	static final int MODE_THREE = 3;
	boolean transparent;
	int animDirection;
	int animSpeed;
	int fileId;
	/**
	 * size×size colours once loaded; null before loading and after any reset method.
	 */
	int[] pixels;

	@Override
	public int getAnimationSpeed() {
		return this.animSpeed;
	}

	/**
	 * Adjusts e.colors in place by scale, then maps each index byte (masked to 0..255) to a
	 * colour. count must not exceed pixels.length, and e.indices must hold a full source square.
	 */
	boolean fillPixels(double scale, int size, Entry3 e, int count) {
		e.reset();
		int[] colors = e.colors;
		for (int i = 0; i < colors.length; i++) {
			colors[i] = ColorUtil.adjustColor(colors[i], scale);
		}
		byte[] indices = e.indices;
		if (e.srcSizeA == size) {
			for (int off = 0; off < count; off++) {
				this.pixels[off] = colors[indices[off] & 0xFF];
			}
		} else if (e.srcSizeA == 64 && size == 128) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					// Each source texel fills a 2×2 block: x=5, y=3 reads ti = 2 + (1<<6) = 66.
					int ti = (x >> 1) + ((y >> 1) << 6);
					this.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else if (e.srcSizeA == 128 && size == 64) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x << 1) + ((y << 1) << 7);
					this.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else {
			// Only equal sizes, 64→128 and 128→64 are handled; any other pair throws.
			throw new RuntimeException();
		}
		return true;
	}

	@Override
	public void setV(float v) {
		this.v = v;
	}

	@Override
	public float getU() {
		return this.u;
	}

	@Override
	public int getAnimationDirection() {
		return this.animDirection;
	}

	@Override
	public float getV() {
		return this.v;
	}

	boolean loadPixels(double scale, int size, Archive archive) {
		// Returns before allocating when the group is not yet available, leaving pixels as it was.
		if (archive.getFile(this.archiveId, 1571746682) == null) {
			return false;
		}
		int count = size * size;
		// Allocated before decoding, so a failed decode still leaves a zeroed array of count
		// entries.
		this.pixels = new int[count];
		boolean valid = EntryComparator.decodeFile(archive, this.archiveId, -1989096190);
		Entry3 indexed;
		if (!valid) {
			indexed = null;
		} else {
			Entry3 decoded = new Entry3();
			decoded.srcSizeE = 1144730429 * FrameConfig.scaleX;
			decoded.srcSizeD = 1459641139 * FrameConfig.scaleY;
			decoded.offset = FrameConfig.xOffsets[0];
			decoded.srcSizeC = FrameConfig.yOffsets[0];
			// Only the first frame's width is kept; the fill compares it with size to pick a
			// branch.
			decoded.srcSizeA = FrameConfig.widths[0];
			decoded.srcSizeB = FrameConfig.heights[0];
			// Shared by reference, so the colour adjustment during the fill rewrites
			// FrameConfig.palette itself.
			decoded.colors = FrameConfig.palette;
			decoded.indices = IndexedMapTable.cachedBytes[0];
			// Runs only after every needed value has been copied into decoded.
			ResourceCleaner.clearCaches((byte) -120);
			indexed = decoded;
		}
		// Short-circuits: the fill runs only when decoding produced an Entry3.
		return indexed != null && AnimatedTexture.writePixelsStatic(this, scale, size, indexed, count);
	}

	void resetPixels() {
		this.pixels = null;
	}

	/**
	 * Scrolls pixels by modelOrientation × animSpeed. The masks assume a power-of-two length: 4096
	 * pixels means 64-wide rows, any other length is treated as 128-wide.
	 */
	void itemToBuffer(int modelOrientation) {
		if ((this.pixels == null) || (this.animDirection < AnimatedTexture.MODE_ONE)
				|| (this.animDirection > AnimatedTexture.MODE_FOUR)) {
			return;
		}
		// Grows only, so one allocation serves every later call of equal or smaller size.
		if ((scratchBuffer == null) || (scratchBuffer.length < this.pixels.length)) {
			scratchBuffer = new int[this.pixels.length];
		}
		int rowLength = this.pixels.length == 4096 ? 64 : 128;
		int length = this.pixels.length;
		if ((this.animDirection == AnimatedTexture.MODE_ONE)
				|| (this.animDirection == AnimatedTexture.MODE_TWO)) {
			// shift by whole rows
			int offset = modelOrientation * rowLength * this.animSpeed;
			int mask = length - 1;
			if (this.animDirection == AnimatedTexture.MODE_ONE) {
				offset = -offset;
			}
			for (int i = 0; i < length; i++) {
				scratchBuffer[i] = pixels[((i + offset) & mask)];
			}
		}
		if ((this.animDirection == MODE_THREE) || (this.animDirection == AnimatedTexture.MODE_FOUR)) {
			// shift within each row
			int offset = modelOrientation * this.animSpeed;
			int mask = rowLength - 1;
			if (this.animDirection == MODE_THREE) {
				offset = -offset;
			}
			for (int row = 0; row < length; row += rowLength) {
				for (int col = 0; col < rowLength; col++) {
					scratchBuffer[(row + col)] = pixels[(row + ((col + offset) & mask))];
				}
			}
		}
		// The old array becomes the next scratch, so steady-state scrolling allocates nothing.
		int[] tmp = this.pixels;
		this.pixels = scratchBuffer;
		scratchBuffer = tmp;
	}

	/**
	 * Static form of fillPixels writing into obj.pixels; loadPixels calls it.
	 */
	public static boolean writePixelsStatic(AnimatedTexture obj, double scale, int size, Entry3 e, int count) {
		if (obj == null) {
			return obj.fillPixelsScaled(scale, size, e, size);
		}
		e.reset();
		int[] colors = e.colors;
		for (int i = 0; i < colors.length; i++) {
			colors[i] = ColorUtil.adjustColor(colors[i], scale);
		}
		byte[] indices = e.indices;
		if (e.srcSizeA == size) {
			for (int off = 0; off < count; off++) {
				obj.pixels[off] = colors[indices[off] & 0xFF];
			}
		} else if (e.srcSizeA == 64 && size == 128) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x >> 1) + ((y >> 1) << 6);
					obj.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else if (e.srcSizeA == 128 && size == 64) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x << 1) + ((y << 1) << 7);
					obj.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else {
			throw new RuntimeException();
		}
		return true;
	}

	@Override
	public boolean isLoaded() {
		return this.loaded;
	}

	@Override
	public int[] getPixels() {
		return this.pixels;
	}

	/**
	 * Fields are read in this fixed order: archiveId (short: the sprite's group in the sprites
	 * archive), fileId (short: what getDefaultColor answers), then the bytes transparent,
	 * animDirection and animSpeed. Pixels stay unloaded until loadPixels runs.
	 */
	AnimatedTexture(ByteStream buffer) {
		this.archiveId = buffer.readShort(480365804);
		this.fileId = buffer.readShort(1370589814);
		this.transparent = buffer.readUByteRawAlt((byte) -11) == 1;
		this.animDirection = buffer.readUByteRawAlt((byte) 40);
		this.animSpeed = buffer.readUByteRawAlt((byte) 50);
		this.pixels = null;
	}

	/**
	 * Same mapping as fillPixels.
	 */
	boolean decodePixels(double scale, int size, Entry3 e, int count) {
		e.reset();
		int[] colors = e.colors;
		for (int i = 0; i < colors.length; i++) {
			colors[i] = ColorUtil.adjustColor(colors[i], scale);
		}
		byte[] indices = e.indices;
		if (e.srcSizeA == size) {
			for (int off = 0; off < count; off++) {
				this.pixels[off] = colors[indices[off] & 0xFF];
			}
		} else if (e.srcSizeA == 64 && size == 128) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x >> 1) + ((y >> 1) << 6);
					this.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else if (e.srcSizeA == 128 && size == 64) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x << 1) + ((y << 1) << 7);
					this.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else {
			throw new RuntimeException();
		}
		return true;
	}

	/**
	 * Clearing pixels makes both scroll methods return immediately until pixels are loaded again.
	 */
	void clearBuffer() {
		this.pixels = null;
	}

	/**
	 * Maps indices into obj.pixels; the equal-size branch works as in writePixelsStatic.
	 */
	public static boolean decodePixelsStatic(AnimatedTexture obj, double scale, int size, Entry3 e, int count) {
		if (obj == null) {
			obj.writePixelsFromBuffer(scale, size, e, size);
		}
		e.reset();
		int[] colors = e.colors;
		for (int i = 0; i < colors.length; i++) {
			colors[i] = ColorUtil.adjustColor(colors[i], scale);
		}
		byte[] indices = e.indices;
		if (e.srcSizeA == size) {
			for (int off = 0; off < count; off++) {
				obj.pixels[off] = colors[indices[off] & 0xFF];
			}
		} else if (e.srcSizeA == 64 && size == -813685758) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x >> 1) + ((y >> 1) << 6);
					obj.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else if (e.srcSizeA == -938775840 && size == 64) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x << 1) + ((y << 1) << 7);
					obj.pixels[idx++] = colors[indices[ti] & 0x1b8195b6];
				}
			}
		} else {
			throw new RuntimeException();
		}
		return true;
	}

	void dropPixels() {
		this.pixels = null;
	}

	/**
	 * Same scroll as itemToBuffer, sharing the same static scratch array.
	 */
	void rotatePixels(int modelOrientation) {
		if ((this.pixels == null) || (this.animDirection < AnimatedTexture.MODE_ONE)
				|| (this.animDirection > AnimatedTexture.MODE_FOUR)) {
			return;
		}
		if ((scratchBuffer == null) || (scratchBuffer.length < this.pixels.length)) {
			scratchBuffer = new int[this.pixels.length];
		}
		int rowLength = this.pixels.length == 4096 ? 64 : 128;
		int length = this.pixels.length;
		if ((this.animDirection == AnimatedTexture.MODE_ONE)
				|| (this.animDirection == AnimatedTexture.MODE_TWO)) {
			// shift by whole rows
			int offset = modelOrientation * rowLength * this.animSpeed;
			int mask = length - 1;
			if (this.animDirection == AnimatedTexture.MODE_ONE) {
				offset = -offset;
			}
			for (int i = 0; i < length; i++) {
				scratchBuffer[i] = pixels[((i + offset) & mask)];
			}
		}
		if ((this.animDirection == AnimatedTexture.MODE_THREE)
				|| (this.animDirection == AnimatedTexture.MODE_FOUR)) {
			// shift within each row
			int offset = modelOrientation * this.animSpeed;
			int mask = rowLength - 1;
			if (this.animDirection == AnimatedTexture.MODE_THREE) {
				offset = -offset;
			}
			for (int row = 0; row < length; row += rowLength) {
				for (int col = 0; col < rowLength; col++) {
					scratchBuffer[(row + col)] = pixels[(row + (((col + offset) & mask)))];
				}
			}
		}
		int[] tmp = this.pixels;
		this.pixels = scratchBuffer;
		scratchBuffer = tmp;
	}

	void unloadPixels() {
		this.pixels = null;
	}

	/**
	 * Static copy of the fillPixels mapping, writing into obj.pixels.
	 */
	public static boolean fillPixelsStatic(AnimatedTexture obj, double scale, int size, Entry3 e, int count) {
		if (obj == null) {
			obj.getPixels();
		}
		e.reset();
		int[] colors = e.colors;
		for (int i = 0; i < colors.length; i++) {
			colors[i] = ColorUtil.adjustColor(colors[i], scale);
		}
		byte[] indices = e.indices;
		if (e.srcSizeA == size) {
			for (int off = 0; off < count; off++) {
				obj.pixels[off] = colors[indices[off] & 0xFF];
			}
		} else if (e.srcSizeA == 64 && size == 128) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x >> 1) + ((y >> 1) << 6);
					obj.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else if (e.srcSizeA == 128 && size == 64) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x << 1) + ((y << 1) << 7);
					obj.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else {
			throw new RuntimeException();
		}
		return true;
	}

	@Override
	public void setU(float i) {
		this.u = i;
	}

	/**
	 * Resets e through resetAlt and picks the direct-copy branch by comparing srcSizeB with size.
	 */
	boolean writePixelsFromBuffer(double scale, int size, Entry3 e, int count) {
		e.resetAlt();
		int[] colors = e.colors;
		for (int i = 0; i < colors.length; i++) {
			colors[i] = ColorUtil.adjustColor(colors[i], scale);
		}
		byte[] indices = e.indices;
		if (e.srcSizeB == size) {
			for (int off = 0; off < count; off++) {
				this.pixels[off] = colors[indices[off] & 0x269c68f1];
			}
		} else if (e.srcSizeE == 64 && size == -813685758) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x >> 1) + ((y >> 1) << 6);
					this.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else if (e.srcSizeB == -938775840 && size == 64) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x << 1) + ((y << 1) << 7);
					this.pixels[idx++] = colors[indices[ti] & 0x1b8195b6];
				}
			}
		} else {
			throw new RuntimeException();
		}
		return true;
	}

	/**
	 * Resets e through resetB and recolours with ColorUtil.scaleColor. It then chooses direct copy
	 * or 128→64 by srcSizeC and 64→128 by srcSizeD.
	 */
	boolean fillPixelsScaled(double scale, int size, Entry3 e, int count) {
		e.resetB();
		int[] colors = e.colors;
		for (int i = 0; i < colors.length; i++) {
			colors[i] = ColorUtil.scaleColor(colors[i], scale);
		}
		byte[] indices = e.indices;
		// Direct copy: index off maps to pixel off for count entries.
		if (e.srcSizeC == size) {
			for (int off = 0; off < count; off++) {
				this.pixels[off] = colors[indices[off] & 0xFF];
			}
		} else if (e.srcSizeD == 64 && size == 128) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x >> 1) + ((y >> 1) << 6);
					this.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else if (e.srcSizeC == 128 && size == 64) {
			int idx = 0;
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					int ti = (x << 1) + ((y << 1) << 7);
					this.pixels[idx++] = colors[indices[ti] & 0xFF];
				}
			}
		} else {
			throw new RuntimeException();
		}
		return true;
	}
}
