/*
 * Holds an int pixel buffer, its width and height and an optional float depth buffer, and passes
 * all of them to RasterFlusher to show a frame. Width and height are stored scaled, and every
 * reader applies the same pair of multipliers before use: getWidth, getHeight, the flush methods
 * and the depth methods. Concrete subclasses supply pixel and span drawing. The depth methods
 * replace depthBuffer as a whole, so the next flush receives the new array or null. The static
 * helpers for the world view queue, option entries, entry lists and flag holders touch no raster
 * state.
 */
package unnamed;

import net.runelite.api.BufferProvider;

public abstract class AbstractRaster implements BufferProvider {
	/**
	 * Null while depth is off; otherwise holds one float per pixel plus one spare slot, and each
	 * allocate or apply call replaces the whole array.
	 */
	protected float[] depthBuffer;
	public int width;
	public int[] pixels;
	static final int MAX_LAYERS = 54;
	public int height;

	/**
	 * Passes this, which is never null, so flushImage takes its RasterFlusher.flush branch.
	 */
	public void flushPixels() {
		flushImage(this, -1576280039);
	}

	protected AbstractRaster() {
	}

	/**
	 * True once the cached world view's queued count reaches the scaled client.queueLimit. For
	 * example, a limit of 10 gives true with 10 entries queued and false with 9.
	 */
	static boolean hasPendingFrames(int guard) {
		try {
			boolean pending;
			if (WorldViewManager.cachedWorldView.getQueuedCount((byte)115) >= client.queueLimit * 1147240225) {
				if (guard != -1038927038) {
					throw new IllegalStateException();
				}

				pending = true;
			} else {
				pending = false;
			}

			return pending;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yx.hl(" + ')');
		}
	}

	public abstract void drawSpan(int x, int y, int length);

	public abstract void setPixel(int x, int y);

	public void setDepthEnabled(boolean enabled) {
		applyDepth(this, enabled, (byte)-2);
	}

	public abstract void drawPixel(int x, int y);

	/**
	 * Returns the size of the list's chars collection, so an empty list gives 0.
	 */
	public static int countEntries(EntryList list) {
		return list.chars.size();
	}

	/**
	 * Allocates width × height + 1 floats, so a 4×3 raster gets 13 zeroed floats; false drops the
	 * buffer to null.
	 */
	public final void allocateDepthBuffer(boolean enabled) {
		this.depthBuffer = enabled ? new float[1 + this.width * -1696518071 * (1829709341 * this.height)] : null;
	}

	@Override
	public int[] getPixels() {
		return this.pixels;
	}

	/**
	 * Flushes with the descaled width and height; a RuntimeException from RasterFlusher is
	 * rethrown through ExceptionWrapper with a method tag.
	 */
	public static void flushImage(AbstractRaster raster, int guard) {
		if (raster == null) {
			raster.flushDirect(guard);
		} else {
			try {
				RasterFlusher.flush(raster.pixels, raster.width * -1696518071, 1829709341 * raster.height, raster.depthBuffer);
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "yx.au(" + ')');
			}
		}
	}

	/**
	 * Makes the same flush call as flushImage but without wrapping, so exceptions propagate
	 * unchanged.
	 */
	public final void flushFrame() {
		RasterFlusher.flush(this.pixels, this.width * -1696518071, 1829709341 * this.height, this.depthBuffer);
	}

	public static void flushStatic(AbstractRaster raster) {
		RasterFlusher.flush(raster.pixels, raster.width * -1696518071, 1829709341 * raster.height, raster.depthBuffer);
	}

	/**
	 * Same sizing rule as allocateDepthBuffer.
	 */
	public final void allocateDepthBufferSized(boolean enabled) {
		this.depthBuffer = enabled ? new float[1 + this.width * -1696518071 * (1829709341 * this.height)] : null;
	}

	@Override
	public int getWidth() {
		return this.width * -1696518071;
	}

	/**
	 * Same sizing rule as allocateDepthBuffer.
	 */
	public final void allocateZBuffer(boolean enabled) {
		this.depthBuffer = enabled ? new float[1 + this.width * -1696518071 * (1829709341 * this.height)] : null;
	}

	@Override
	public int getHeight() {
		return this.height * 1829709341;
	}

	/**
	 * Looks up the option entry keyed by sizeHint, phase, extent and countHint, creating and
	 * registering one if none matches, then overwrites its remaining settings and labels. Each key
	 * is compared after descaling the stored field.
	 */
	static void addOrUpdateSprite(Context context, int sizeHint, int phase, int extent, int countHint, int step, int limit, int rank, int flags, String[] labels, int scale, int defaultFlags, byte guard) {
		try {
			NodeDeque list = context.optionEntries;
			StringOptions match = null;

			StringOptions entry;
			for (entry = (StringOptions)NodeDeque.pollHeadCursor(list); entry != null; entry = (StringOptions)list.advanceCursor()) {
				if (-2088386951 * entry.sizeHint == sizeHint) {
					if (guard == 7) {
						return;
					}

					if (824850307 * entry.phase == phase) {
						if (guard == 7) {
							throw new IllegalStateException();
						}

						if (entry.extent * -81365575 == extent) {
							if (guard == 7) {
								throw new IllegalStateException();
							}

							if (countHint == 372487533 * entry.countHint) {
								if (guard == 7) {
									throw new IllegalStateException();
								}

								match = entry;
								break;
							}
						}
					}
				}
			}

			if (null == match) {
				if (guard == 7) {
					throw new IllegalStateException();
				}

				// A new entry stores the four keys scaled and a fixed stride, and is registered
				// with SegmentHandler before it is appended, so it is in the list for later calls.
				match = new StringOptions();
				match.sizeHint = -357545015 * sizeHint;
				match.countHint = 2136448101 * countHint;
				match.phase = 1614286635 * phase;
				match.extent = extent * -1857879927;
				match.stride = 85669797;
				SegmentHandler.register(context, match, -2021994835);
				list.appendNode(match);
			}

			// Runs for found and new entries alike, so a repeated call with the same four keys
			// updates the one entry instead of adding a duplicate.
			match.step = step * 1730959355;
			match.limit = limit * 2136667179;
			match.rank = -681290193 * rank;
			match.scale = -327858427 * scale;
			match.defaultFlags = defaultFlags * -397890449;
			match.setFlagBits(flags, -666287811);
			StringOptions.setOptionsStatic(match, labels, -1964957929);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yx.ed(" + ')');
		}
	}

	public static boolean isFlagged(FlagHolder holder) {
		return holder.flagged;
	}

	public final void flushBuffer() {
		RasterFlusher.flush(this.pixels, this.width * -1696518071, 1829709341 * this.height, this.depthBuffer);
	}

	/**
	 * Uses RasterFlusher.flushDirect instead of flush, with the same arguments.
	 */
	public final void flushDirect(int guard) {
		try {
			RasterFlusher.flushDirect(this.pixels, this.width * -1696518071, 1829709341 * this.height, this.depthBuffer);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yx.au(" + ')');
		}
	}

	/**
	 * Reached through setDepthEnabled; uses the same width × height + 1 sizing, and false clears
	 * the buffer to null.
	 */
	public static void applyDepth(AbstractRaster raster, boolean enabled, byte guard) {
		if (raster == null) {
			raster.applyDepthInternal(enabled, guard);
		} else {
			try {
				float[] buffer;
				if (enabled) {
					if (guard == 31) {
						throw new IllegalStateException();
					}

					buffer = new float[1 + raster.width * -1696518071 * (1829709341 * raster.height)];
				} else {
					buffer = null;
				}

				raster.depthBuffer = buffer;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "yx.ax(" + ')');
			}
		}
	}

	public final void applyDepthInternal(boolean enabled, byte guard) {
		try {
			float[] buffer;
			if (enabled) {
				if (guard == 31) {
					throw new IllegalStateException();
				}

				buffer = new float[1 + this.height * -1696518071 * (1829709341 * this.width)];
			} else {
				buffer = null;
			}

			this.depthBuffer = buffer;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yx.ax(" + ')');
		}
	}
}
