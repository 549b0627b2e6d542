/*
 * Ticks a queue of pending sound entries. Each call lowers every entry's counter, removes entries
 * past their limit, loads missing effects from the archive and starts entries whose counter has
 * dropped below zero. Entries with nonzero flags are positional: their strength is scaled by the
 * Manhattan distance between their located position and the client's position. Entries with zero
 * flags use the preference fallback instead. The two public methods run the same steps and differ
 * only in the SoundEffect conversion handed to AudioStream.create.
 */
package unnamed;

public class LightSourceUpdater {
	
	static final int MAX_DIST = 3;
	
	public static void updateLightSourcesAlt(SoundQueue queue, WorldViewManager manager, SampleMixer sink, Archive cache, ClientPreferences settings, boolean enhancedLighting) {
		int fallbackRange = settings.fallbackRange((byte)-61);
		int fullRange = settings.rangeScale(498225312);

		for(int i = 0; i < queue.getSize(-1628126425); ++i) {
			Coordinates entry = queue.getSlot(i, 1220667411);
			entry.remaining -= 1324699929;
			if(-1080591575 * entry.remaining < -10) {
				// Decrementing i makes the next pass read index i again, and getSize is re-read on
				// each pass, so the loop follows the queue after the shift.
				queue.shiftFrom(i, (byte)56);
				--i;
			} else {
				SoundEffect effect = entry.sound;
				if(null == effect) {
					// If no effect loads, the entry stays unloaded with its counter already
					// lowered and is tried again on the next call; a loaded effect is cached on
					// the entry so it loads only once.
					int soundId = cache.getFileCount(entry.soundId * 1848815349, -1206280447) - 1;
					effect = SoundEffect.loadFromArchive(cache, 1848815349 * entry.soundId, soundId);
					if(effect == null) {
						continue;
					}

					entry.remaining += effect.trimLeadingSilence() * 1324699929;
					entry.sound = effect;
				}

				if(entry.remaining * -1080591575 < 0) {
					int dropoff;
					if(1311020513 * entry.flags != 0) {
						// The flag word packs three bytes: bits 0-7 give the audible distance, and
						// bits 8-15 and 16-23 give the two coordinates passed to locate.
						int dist = BitUtil.clampRange(entry.flags * 1311020513 & 255, (byte)105);
						int mmh2 = entry.flags * 1311020513 >> 16 & 255;
						int mmh1 = 1311020513 * entry.flags >> 8 & 255;
						int wId = entry.worldIndex * 326840029;
						Vec3 coords = ArraySorter.locate(manager.getWorldViewById(wId, (byte)-117), BitUtil.clampRange(mmh2, (byte)18), BitUtil.clampRange(mmh1, (byte)-49), -1276154647);
						int worldX = BitUtil.roundToInt((int)coords.x, -1684678759);
						int worldZ = BitUtil.roundToInt((int)coords.z, -1684678759);
						coords.recycle(1810856019);
						int localX = client.nw * -543324623;
						int localZ = client.nd * -736788129;
						int sourceX = BitUtil.toLocal(worldX, -886207295);
						int sourceZ = BitUtil.toLocal(worldZ, 644566492);
						// Manhattan distance minus 128, floored at 0; for example a source at
						// (1000, 600) and a client at (700, 500) give 300 + 100 - 128 = 272.
						int distance = Math.abs(sourceX - localX) + Math.abs(sourceZ - localZ) - 128;
						distance = Math.max(distance, 0);
						int minDist = Math.max(BitUtil.clampRange((317317117 * entry.radius & 0x1f) - 1, (byte)-16), 0);
						PlayerState2 localState = SceneHolder.getPlayerState(870932350);
						PlayerState2 sourceState = manager.getPlayerStateAt(wId, (byte)3);
						// audible becomes true when both states are the same object (both null
						// included) or the source state is null, false when only the local state
						// is null, and otherwise keeps entry.muted.
						boolean audible = entry.muted;
						if(sourceState == localState) {
							audible = true;
						} else if(null == sourceState) {
							audible = true;
						} else if(localState == null) {
							audible = false;
						}

						if(distance >= dist || !audible) {
							entry.remaining = 673993276;
							continue;
						}

						float factor = 1.0F;
						if(minDist < dist) {
							// Linear falloff from minDist to dist, clamped to [0, 1]: dist 10,
							// minDist 2 and distance 6 give 4 / 8 = 0.5, and a fullRange of 255
							// then gives ceil(127.5) = 128. If minDist is not below dist, the
							// factor stays 1.
							float ratio = (float)(dist - distance) / (float)(dist - minDist);
							ratio = Math.max(ratio, 0.0F);
							ratio = Math.min(ratio, 1.0F);
							factor = ratio;
						}

						dropoff = (int)Math.ceil((double)(factor * (float)fullRange));
					} else {
						dropoff = fallbackRange;
					}

					// A result of 0 or less, such as a zero fallbackRange, starts no stream, yet
					// the counter is still reset below.
					if(dropoff > 0) {
						AudioStream emitter = AudioStream.create(SoundEffect.toSound(effect, enhancedLighting), 100, dropoff);
						if(null != emitter) {
							emitter.setLoopCount(entry.slot * 981243095 - 1);
							sink.addSource(emitter);
						}
					}

					entry.remaining = 673993276;
				}
			}
		}

	}
	
	/**
	 * Counts down every queued sound, drops expired ones and starts the due ones,
	 * with a volume scaled by their distance from the local position.
	 */
	public static void updateLightSources(SoundQueue queue, WorldViewManager manager, SampleMixer mixer, Archive cache
			, ClientPreferences settings, boolean enhancedLighting) {
		// Same steps as updateLightSourcesAlt; only the sound conversion at the AudioStream.create
		// call differs.
		int fallbackRange = settings.fallbackRange((byte)-95);
		int fullRange = settings.rangeScale(-782441098);

		for(int i = 0; i < queue.getSize(-1588000720); i++) {
			Coordinates entry = queue.getSlot(i, 1357397268);
			entry.remaining -= 1324699929;
			if(-1080591575 * entry.remaining < -10) {
				queue.shiftFrom(i, (byte)30);
				--i;
			} else {
				SoundEffect effect = entry.sound;
				if(null == effect) {
					int soundId = cache.getFileCount(entry.soundId * 1848815349, 1134307) - 1;
					effect = SoundEffect.loadFromArchive(cache, 1848815349 * entry.soundId, soundId);
					if(effect == null) {
						continue;
					}

					entry.remaining += effect.trimLeadingSilence() * 1324699929;
					entry.sound = effect;
				}

				if(entry.remaining * -1080591575 < 0) {
					int dropoff = 0;
					if(1311020513 * entry.flags != 0 ) {
						int dist = BitUtil.clampRange(entry.flags * 1311020513 & 255, (byte)-36);
						int mmh2 = entry.flags * 1311020513 >> 16 & 255;
						int mmh1 = 1311020513 * entry.flags >> 8 & 255;
						int wId = entry.worldIndex * 326840029;
						
						Vec3 coords = ArraySorter.locate(manager.getWorldViewById(wId, (byte)-68), BitUtil.clampRange(mmh2, (byte)-10), BitUtil.clampRange(mmh1, (byte)45), -1276154647);
						
						int worldX = BitUtil.roundToInt((int)coords.x, -1684678759);
						int worldZ = BitUtil.roundToInt((int)coords.z, -1684678759);
						coords.recycle(1928405994);
						int localX = client.nw * -543324623;
						int localZ = client.nd * -736788129;
						int sourceX = BitUtil.toLocal(worldX, 461847981);
						int sourceZ = BitUtil.toLocal(worldZ, -1924271841);
						int distance = Math.abs(sourceX - localX) + Math.abs(sourceZ - localZ) - 128;
						distance = Math.max(distance, 0);
						int minDist = Math.max(BitUtil.clampRange((317317117 * entry.radius & 0x1f) - 1, (byte)-120), 0);
						PlayerState2 localState = SceneHolder.getPlayerState(669722267);
						PlayerState2 sourceState = manager.getPlayerStateAt(wId, (byte)35);
						boolean audible = entry.muted;
						if(sourceState == localState) {
							audible = true;
						} else if(null == sourceState) {
							audible = true;
						} else if(localState == null) {
							audible = false;
						}

						if(distance >= dist || !audible) {
							entry.remaining = 673993276;
							continue;
						}

						float factor = 1.0F;
						if(minDist < dist) {
							float ratio = (float)(dist - distance) / (float)(dist - minDist);
							ratio = Math.max(ratio, 0.0F);
							ratio = Math.min(ratio, 1.0F);
							factor = ratio;
						}

						dropoff = (int)Math.ceil((double)(factor * (float)fullRange));
					} else {
						dropoff = fallbackRange;
					}

					if(dropoff > 0) {
						AudioStream emitter = AudioStream.create(SoundEffect.toSoundOrNull(effect, enhancedLighting), 100, dropoff);
						if(null != emitter) {
							emitter.setLoopCount(entry.slot * 981243095 - 1);
							mixer.addSource(emitter);
						}
					}

					entry.remaining = 673993276;
				}
			}
		}
	}

	/**
	 * The constructor always throws, so the class is used only through its static methods.
	 */
	LightSourceUpdater() throws Throwable {
		throw new Error();
	}
	
}
