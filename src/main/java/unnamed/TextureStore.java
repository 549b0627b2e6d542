/*
 * Keeps an AnimatedTexture per texture id, read in the constructor from group 0 of a texture
 * archive. It turns these into pixel arrays on demand using a second archive, the current
 * brightness and the timeout. The load methods return cached pixels or load them, then prepend the
 * texture to the cache deque. A counter is stepped down on each new load, and once it is zero each
 * new load evicts the deque tail instead. Brightness setters and the reset methods pass each
 * texture to BufferUtils.clearReference and restart the deque and counter. Per-frame methods
 * advance animated textures used since the last pass, and the loaded-percent methods report how
 * many texture sources the archive has ready.
 */
package unnamed;

import net.runelite.api.TextureProvider;

/**
 * Loads and manages textures used for 3D rendering.
 */
public class TextureStore implements TextureSource, TextureProvider
{

	/**
	 * Returns the slot's fileId, or 0 for an empty slot. An id outside the array throws
	 * ArrayIndexOutOfBoundsException, which is wrapped.
	 */
	@Override
	public int getTextureWidth(int textureId, byte guard) {
		try {
			if (this.textures[textureId] != null) {
				if (guard >= 2) {
					throw new IllegalStateException();
				}

				return this.textures[textureId].fileId;
			}

			return 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.av(" + ')');
		}
	}

	static Sprites spriteCache;

	/**
	 * value is scaled by the same constant the load methods subtract for each new load, so
	 * setCounter(n) allows n such steps before counter reaches zero.
	 */
	public void setCounter(int value) {
		this.counter = value * 1473547597;
	}

	/**
	 * Only textures with a nonzero animDirection that a load method marked loaded are advanced.
	 * Clearing loaded afterwards stops a texture that went unused this cycle from advancing on the
	 * next pass.
	 */
	public void advanceFrame(int cycle) {
		for (int i = 0; i < this.textures.length; ++i) {
			AnimatedTexture texture;
			if ((texture = this.textures[i]) != null && texture.animDirection != 0 && texture.loaded) {
				texture.itemToBuffer(cycle);
				texture.loaded = false;
			}
		}
	}

	/**
	 * Static form of advanceFrame acting on the given store.
	 */
	public static void advanceAnimations(TextureStore store, int cycle) {
		if (store == null) {
			store.isTextureLoaded(cycle);
		}

		for (int i = 0; i < store.textures.length; ++i) {
			AnimatedTexture texture = store.textures[i];
			if (texture != null && (texture.animDirection != 0 && texture.loaded)) {
				texture.itemToBuffer(cycle);
				texture.loaded = false;
			}
		}
	}

	/**
	 * Counts only textures whose archiveId is not -1 and returns the ready share as a truncated
	 * integer percent; for example, 2 of 3 ready gives 66. An empty array reports 100, but an
	 * array holding only null slots or -1 ids reports 0.
	 */
	public int getLoadedPercentAlt() {
		if (this.textures.length == 0) {
			return 100;
		} else {
			int total = 0;
			int ready = 0;
			AnimatedTexture[] textures = this.textures;

			for (int i = 0; i < textures.length; ++i) {
				AnimatedTexture texture;
				if ((texture = textures[i]) != null && -1 != texture.archiveId) {
					++total;
					if (this.archive.isArchiveReady(texture.archiveId, 300855104)) {
						++ready;
					}
				}
			}

			if (total == 0) {
				return 0;
			} else {
				return 100 * ready / total;
			}
		}
	}

	/**
	 * Same computation as getLoadedPercentAlt.
	 */
	public int getLoadedPercent() {
		if (this.textures.length == 0) {
			return 100;
		} else {
			int total = 0;
			int ready = 0;
			AnimatedTexture[] textures = this.textures;

			for (int i = 0; i < textures.length; ++i) {
				AnimatedTexture texture;
				if ((texture = textures[i]) != null && -1 != texture.archiveId) {
					++total;
					if (this.archive.isArchiveReady(texture.archiveId, 300855104)) {
						++ready;
					}
				}
			}

			if (total == 0) {
				return 0;
			} else {
				return 100 * ready / total;
			}
		}
	}

	/**
	 * Accepts only ASCII A–Z and a–z, so accented letters return false. A guard of 0 or more
	 * throws for any character from 'A' upward, so callers pass a negative guard.
	 */
	public static boolean isLetter(char c, byte guard) {
		try {
			if (c >= 'A') {
				if (guard >= 0) {
					throw new IllegalStateException();
				}

				if (c <= 'Z') {
					return true;
				}
			}

			if (c < 'a' || c > 'z') {
				return false;
			}

			if (guard >= 0) {
				throw new IllegalStateException();
			}

			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.af(" + ')');
		}
	}

	/**
	 * Same percentage as getLoadedPercent, except that a guard of 8 throws once the loop or the
	 * zero-count branch runs. An empty array returns 100 before any guard check.
	 */
	public int getLoadedPercentChecked(byte guard) {
		try {
			if (this.textures.length == 0) {
				return 100;
			} else {
				int total = 0;
				int ready = 0;
				AnimatedTexture[] textures = this.textures;

				for (int i = 0; i < textures.length; ++i) {
					if (guard == 8) {
						throw new IllegalStateException();
					}

					AnimatedTexture texture;
					if ((texture = textures[i]) != null) {
						if (guard == 8) {
							throw new IllegalStateException();
						}

						if (-1 == texture.archiveId) {
							if (guard == 8) {
								throw new IllegalStateException();
							}
						} else {
							++total;
							if (this.archive.isArchiveReady(texture.archiveId, 300855104)) {
								if (guard == 8) {
									throw new IllegalStateException();
								}

								++ready;
							}
						}
					}
				}

				if (total == 0) {
					if (guard == 8) {
						throw new IllegalStateException();
					} else {
						return 0;
					}
				} else {
					return 100 * ready / total;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.ak(" + ')');
		}
	}

	/**
	 * Static form of getLoadedPercentChecked on the given store, with the same guard rule.
	 */
	public static int getLoadedPercentStatic(TextureStore store, byte guard) {
		if (store == null) {
			return store.getLoadedPercentChecked(guard);
		}

		try {
			if (store.textures.length == 0) {
				return 100;
			} else {
				int total = 0;
				int ready = 0;
				AnimatedTexture[] textures = store.textures;

				for (int i = 0; i < textures.length; ++i) {
					if (guard == 8) {
						throw new IllegalStateException();
					}

					AnimatedTexture texture;
					if ((texture = textures[i]) != null) {
						if (guard == 8) {
							throw new IllegalStateException();
						}

						if (-1 == texture.archiveId) {
							if (guard == 8) {
								throw new IllegalStateException();
							}
						} else {
							++total;
							if (store.archive.isArchiveReady(texture.archiveId, 300855104)) {
								if (guard == 8) {
									throw new IllegalStateException();
								}

								++ready;
							}
						}
					}
				}

				if (total == 0) {
					if (guard == 8) {
						throw new IllegalStateException();
					} else {
						return 0;
					}
				} else {
					return 100 * ready / total;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.ak(" + ')');
		}
	}

	/**
	 * Reads straight from TextureSheetStore.sheets; an id outside that array throws and is
	 * wrapped.
	 */
	public static TextureSheet getTextureDefinition(int id, int guard) {
		try {
			return TextureSheetStore.sheets[id];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.ag(" + ')');
		}
	}

	/**
	 * Same fileId lookup as getTextureWidth without the guard or the wrapping. getTextureSize,
	 * getTextureColor and getTextureShade return the same value.
	 */
	@Override
	public int getTextureRefCount(int textureId) {
		return this.textures[textureId] != null ? this.textures[textureId].fileId : 0;
	}

	/**
	 * Returns the slot's transparent flag. Unlike the int getters, an empty slot throws
	 * NullPointerException here, and isTextureReady, isTextureLoaded and isTextureVisible behave
	 * the same way.
	 */
	@Override
	public boolean isTextureActive(int textureId) {
		return this.textures[textureId].transparent;
	}

	@Override
	public int getTextureSize(int textureId) {
		return this.textures[textureId] != null ? this.textures[textureId].fileId : 0;
	}

	@Override
	public int getTextureColor(int textureId) {
		return this.textures[textureId] != null ? this.textures[textureId].fileId : 0;
	}

	@Override
	public int getTextureShade(int textureId) {
		return this.textures[textureId] != null ? this.textures[textureId].fileId : 0;
	}

	/**
	 * Textures are prepended here on each load, and the tail entry is removed and cleared when
	 * counter is zero.
	 */
	NodeDeque cache = new NodeDeque();
	/**
	 * Stored scaled; evictAll and the reset methods derive counter from it.
	 */
	int capacity;
	/**
	 * Indexed by texture id, so ids with no file in the archive stay null.
	 */
	AnimatedTexture[] textures;
	/**
	 * Passed to loadPixels for every new load; changing it goes through the setters so that
	 * textures are cleared first.
	 */
	double brightness;
	Archive archive;
	static final int DEFAULT_SIZE = 15;
	int timeout;
	int counter = 0;

	/**
	 * spriteArchive is kept for pixel loading; textureArchive is read only here, to build the
	 * texture table.
	 */
	public TextureStore(Archive textureArchive, Archive spriteArchive, int textureCount, double brightness, int timeout) {
		this.brightness = 1.0D;
		// These defaults are replaced a few lines down by the arguments.
		this.timeout = 1931592832;
		this.archive = spriteArchive;
		this.capacity = textureCount * 493342571;
		this.counter = -112403417 * this.capacity;
		this.brightness = brightness;
		this.timeout = 820396937 * timeout;
		int[] fileIds = textureArchive.getFileIds(0, (byte)93);
		if (fileIds != null) {
			int fileCount = fileIds.length;
			// The array is sized from getFileCount for group 0, and each file id is used as an
			// index, so every id must fall below that count.
			this.textures = new AnimatedTexture[textureArchive.getFileCount(0, -785668116)];

			for (int i = 0; i < fileCount; ++i) {
				ByteStream buffer = new ByteStream(textureArchive.getFileData(0, fileIds[i], 584982574));
				this.textures[fileIds[i]] = new AnimatedTexture(buffer);
			}

		} else {
			// Without a file list the store is empty, and the loaded-percent methods report 100.
			this.textures = new AnimatedTexture[0];
		}
		// init runs last, so its calls to setCapacity(128) and setCounter(128) replace the
		// capacity and counter set above, whatever textureCount was.
		this.init(textureArchive, spriteArchive, textureCount, brightness, timeout);
	}

	public void init(Archive textureArchive, Archive spriteArchive, int textureCount, double brightness, int timeout) {
		this.setCapacity(128);
		this.setCounter(128);
	}

	@Override
	public boolean isTextureReady(int textureId, int guard) {
		try {
			return this.textures[textureId].transparent;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.ae(" + ')');
		}
	}

	/**
	 * Same path as loadTexture, without the guard or the exception wrapping.
	 */
	@Override
	public int[] fetchOrLoad(int textureId) {
		AnimatedTexture texture = this.textures[textureId];
		if (texture != null) {
			if (null != texture.pixels) {
				this.cache.prependNode(texture);
				texture.loaded = true;
				return texture.pixels;
			}

			// A failed load returns null and leaves the cache and counter untouched.
			if (texture.loadPixels(this.brightness, 1247355577 * this.timeout, this.archive)) {
				// Once counter is zero, the tail of the deque is removed and passed to
				// clearReference before the new texture is added; otherwise counter steps down
				// once.
				if (0 == this.counter * 922579845) {
					BufferUtils.clearReference((AnimatedTexture) this.cache.removeTail());
				} else {
					this.counter -= 1473547597;
				}

				this.cache.prependNode(texture);
				texture.loaded = true;
				return texture.pixels;
			}
		}

		return null;
	}

	@Override
	public int getDefaultColor(int textureId) {
		return this.getTextureWidth(textureId, (byte)-49);
	}

	/**
	 * Fires the client callbacks' drawAboveOverheads hook; flushVisible and flushTextures call it
	 * after advancing textures.
	 */
	public void drawOverheads(int cycle) {
		ClientHolder.clientInstance.getCallbacks().drawAboveOverheads();
	}

	/**
	 * Fits a cubic curve through the given control points and stores its coefficients.
	 */
	static void setInterpolation(Interpolator interpolator, float x0, float x1, float x2, float x3, float y0, float y1, float y2, float y3, int guard) {
		try {
			// A null interpolator leaves nothing to set, so the method returns early.
			if (null == interpolator) {
				if (guard == -1693769408) {
					throw new IllegalStateException();
				}

				return;
			}

			interpolator.origin = x0;
			float width = x3 - x0;
			float height = y3 - y0;
			float startDx = x1 - x0;
			float startSlope = 0.0F;
			float endSlope = 0.0F;
			// The end slopes come from the first and last segments; a zero-width segment leaves
			// its slope at 0 instead of dividing by zero.
			if (0.0F != startDx) {
				if (guard == -1693769408) {
					throw new IllegalStateException();
				}

				startSlope = (y1 - y0) / startDx;
			}

			float endDx = x3 - x2;
			if (endDx != 0.0F) {
				if (guard == -1693769408) {
					throw new IllegalStateException();
				}

				endSlope = (y3 - y2) / endDx;
			}

			// With width w, height h and slopes s0 and s1, these give cubic = (w*s0 + w*s1 -
			// 2h)/w^3 and quadratic = (3h - 2w*s0 - w*s1)/w^2. The resulting polynomial in (x -
			// origin) meets y0 and y3 with slopes s0 and s1. For example, points (0,0), (1,1),
			// (2,2) and (3,3) give cubic = quadratic = 0 and linear = 1. If x3 equals x0 the
			// coefficients become infinite or NaN, since float division does not throw.
			float invWidthSquared = 1.0F / (width * width);
			float startTerm = width * startSlope;
			float endTerm = endSlope * width;
			interpolator.cubic = (startTerm + endTerm - height - height) * invWidthSquared / width;
			interpolator.quadratic = invWidthSquared * (height + height + height - startTerm - startTerm - endTerm);
			interpolator.linear = startSlope;
			interpolator.base = y0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.az(" + ')');
		}
	}

	public static void setAreaSoundEffectEnabled(ClientPreferences clientPreferences, boolean areaSoundEffectEnabled) {
		if (clientPreferences == null) {
			clientPreferences.getAreaSoundEffectVolume();
		}
		// muted stores the inverse of the argument, and refreshClient is called only after the
		// field is written.
		clientPreferences.muted = !areaSoundEffectEnabled;
		ClientHolder.refreshClient((byte) 118);
	}

	/**
	 * Interpolates between the low and high zoom values by the clamped level and scales the result.
	 */
	static int scaleForZoom(int value, int level, int guard) {
		try {
			// level is offset by 334 and clamped to 0–100, then used as a percent between zoomLow
			// and zoomHigh. For example, level 384 gives 50; with zoomLow 200 and zoomHigh 400 the
			// zoom is 300, so value 512 returns 600.
			int percent = level - 334;
			if (percent < 0) {
				if (guard != -2063563387) {
					throw new IllegalStateException();
				}

				percent = 0;
			} else if (percent > 100) {
				if (guard != -2063563387) {
					throw new IllegalStateException();
				}

				percent = 100;
			}

			// Each integer division truncates, and a large value can overflow the product before
			// the division by 256.
			return (client.zoomLow + (client.zoomHigh - client.zoomLow) * percent / 100) * value / 256;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.dm(" + ')');
		}
	}

	public static void clearImageCache(int guard) {
		try {
			ImageCache.entries.clear();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.ag(" + ')');
		}
	}

	/**
	 * Each brightness setter stores the value and then calls evictAll with a guard above 1.
	 * Textures therefore go through clearReference before later loads use the new brightness.
	 */
	public void setBrightnessSoft(double brightness) {
		this.brightness = brightness;
		this.evictAll((byte)58);
	}

	@Override
	public boolean isTextureLoaded(int textureId) {
		return this.textures[textureId].transparent;
	}

	@Override
	public boolean isTextureVisible(int textureId) {
		return this.textures[textureId].transparent;
	}

	public void setBrightnessMedium(double brightness) {
		this.brightness = brightness;
		this.evictAll((byte)118);
	}

	public void setBrightnessDim(double brightness) {
		this.brightness = brightness;
		this.evictAll((byte)68);
	}

	public void applyBrightness(double brightness) {
		try {
			this.brightness = brightness;
			this.evictAll((byte)124);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.ag(" + ')');
		}
	}

	@Override
	public void setBrightness(double brightness) {
		this.applyBrightness(brightness);
	}

	/**
	 * A guard of 1 or less throws on the first slot of a non-empty array, so callers pass a larger
	 * value. Each non-null texture then goes through clearReference, and the deque and counter
	 * restart from capacity.
	 */
	public void evictAll(byte guard) {
		try {
			for (int i = 0; i < this.textures.length; ++i) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				if (null != this.textures[i]) {
					if (guard <= 1) {
						return;
					}

					BufferUtils.clearReference(this.textures[i]);
				}
			}

			this.cache = new NodeDeque();
			this.counter = this.capacity * -112403417;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.ah(" + ')');
		}
	}

	/**
	 * Static form of advanceFrame that needs a negative guard and calls drawOverheads at the end.
	 */
	public static void flushTextures(TextureStore store, int cycle, byte guard) {
		if (store == null) {
			store.flushVisible(cycle, guard);
			return;
		}

		try {
			for (int i = 0; i < store.textures.length; ++i) {
				if (guard >= 0) {
					throw new IllegalStateException();
				}

				AnimatedTexture texture;
				if ((texture = store.textures[i]) != null) {
					if (guard >= 0) {
						throw new IllegalStateException();
					}

					if (texture.animDirection != 0 && texture.loaded) {
						if (guard >= 0) {
							throw new IllegalStateException();
						}

						texture.itemToBuffer(cycle);
						texture.loaded = false;
					}
				}
			}

			store.drawOverheads(cycle);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.aw(" + ')');
		}
	}

	/**
	 * Differs from flushTextures by testing and clearing transparent instead of loaded.
	 */
	public void flushVisible(int frame, byte guard) {
		try {
			for (int i = 0; i < this.textures.length; ++i) {
				if (guard >= 0) {
					throw new IllegalStateException();
				}

				AnimatedTexture texture;
				if ((texture = this.textures[i]) != null) {
					if (guard >= 0) {
						throw new IllegalStateException();
					}

					if (texture.animDirection != 0 && texture.transparent) {
						if (guard >= 0) {
							throw new IllegalStateException();
						}

						texture.itemToBuffer(frame);
						texture.transparent = false;
					}
				}
			}

			this.drawOverheads(frame);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.aw(" + ')');
		}
	}

	@Override
	public AnimatedTexture[] getTextures() {
		return this.textures;
	}

	/**
	 * The same reset as evictAll but without a guard; clearAll and resetTextures repeat it.
	 */
	public void resetCache() {
		for (int i = 0; i < this.textures.length; ++i) {
			if (null != this.textures[i]) {
				BufferUtils.clearReference(this.textures[i]);
			}
		}

		this.cache = new NodeDeque();
		this.counter = this.capacity * -112403417;
	}

	@Override
	public double getBrightness() {
		return this.brightness;
	}

	@Override
	public int[] fetchTexture(int textureId) {
		AnimatedTexture texture = this.textures[textureId];
		if (texture != null) {
			if (null != texture.pixels) {
				this.cache.prependNode(texture);
				texture.loaded = true;
				return texture.pixels;
			}

			if (texture.loadPixels(this.brightness, 1247355577 * this.timeout, this.archive)) {
				if (0 == this.counter * 922579845) {
					BufferUtils.clearReference((AnimatedTexture) this.cache.removeTail());
				} else {
					this.counter -= 1473547597;
				}

				this.cache.prependNode(texture);
				texture.loaded = true;
				return texture.pixels;
			}
		}

		return null;
	}

	public void clearAll() {
		for (int i = 0; i < this.textures.length; ++i) {
			if (null != this.textures[i]) {
				BufferUtils.clearReference(this.textures[i]);
			}
		}

		this.cache = new NodeDeque();
		this.counter = this.capacity * -112403417;
	}

	public static void resetTextures(TextureStore store) {
		if (store == null) {
			((TextureProvider) store).getTextures();
		}

		for (int i = 0; i < store.textures.length; ++i) {
			if (null != store.textures[i]) {
				BufferUtils.clearReference(store.textures[i]);
			}
		}

		store.cache = new NodeDeque();
		store.counter = store.capacity * -112403417;
	}

	/**
	 * Uses the same scale as the constructor, so evictAll and the reset methods derive counter
	 * consistently from it.
	 */
	public void setCapacity(int value) {
		this.capacity = value * 493342571;
	}

	@Override
	public int[] load(int textureId) {
		// Passes the one guard value that loadTexture accepts after a successful load.
		return this.loadTexture(textureId, -386542318);
	}

	/**
	 * Cached pixels are prepended to the deque and marked loaded. Otherwise loadPixels builds them
	 * from the sprite archive with brightness and timeout, and only a successful load steps
	 * counter or evicts the tail. Returns null for an empty slot or a failed load.
	 */
	@Override
	public int[] loadTexture(int textureId, int guard) {
		try {
			AnimatedTexture texture = this.textures[textureId];
			if (texture != null) {
				if (null != texture.pixels) {
					this.cache.prependNode(texture);
					texture.loaded = true;
					return texture.pixels;
				}

				if (texture.loadPixels(this.brightness, 1247355577 * this.timeout, this.archive)) {
					if (guard != -386542318) {
						throw new IllegalStateException();
					}

					if (0 == this.counter * 922579845) {
						if (guard != -386542318) {
							throw new IllegalStateException();
						}

						BufferUtils.clearReference((AnimatedTexture) this.cache.removeTail());
					} else {
						this.counter -= 1473547597;
					}

					this.cache.prependNode(texture);
					texture.loaded = true;
					return texture.pixels;
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "eu.az(" + ')');
		}
	}

}
