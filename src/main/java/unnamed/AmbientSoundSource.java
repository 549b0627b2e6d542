/*
 * Drives an ambient sound source placed in the scene. Each source holds a sound definition, an
 * optional pool of random background effect ids, a plane, and outer and inner ranges derived from
 * the definition. On each update the listener's distance outside a rectangular area is measured
 * and turned into a volume scale between the inner and outer range. That scale is used to start,
 * re-level or fade a looping primary sound and a randomly chosen secondary sound, which is picked
 * again after a random cooldown. Sounds are LevelTween wrappers whose handles are added to
 * SoundSystem.mixer; the done checks remove them once their level has faded to zero. Sources can
 * be appended to a shared static registry, and the file also carries a keyframe curve evaluator
 * and a transform setter that use none of the source state.
 */
package unnamed;

import net.runelite.api.AmbientSoundEffect;

public abstract class AmbientSoundSource extends SceneEntity implements AmbientSoundEffect {

	/**
	 * Static deque shared by all sources; register and registerWithManager append to it, and the
	 * unlink-style overrides all delegate to the inherited unlink.
	 */
	static final NodeDeque soundRegistry = new NodeDeque();

	/**
	 * While set, updateSounds runs only the fade-and-release check on each call and clears the
	 * flag once both sounds are released; no sound is started or re-levelled meanwhile.
	 */
	boolean finished = false;

	abstract int getMaxRange();

	/**
	 * Outer range recomputed from the definition's outer distance by the setters and read back
	 * through getRange; listeners past it have both sounds faded out.
	 */
	int range;

	abstract int getFadeStart();

	/**
	 * Inner range recomputed from the definition's inner distance; when its read value is not
	 * below the outer range's, dampening is fixed at 1.0.
	 */
	int innerRange;

	/**
	 * Looping sound built from the definition's soundEffectId; stays null until an update finds a
	 * positive scaled volume, and is set back to null once it has faded to level 0 and been
	 * released.
	 */
	LevelTween primarySound;

	abstract int getSoundTimer();

	/**
	 * Supplies the main effect id, both distances, and the tuning used for fade durations, easing
	 * and falloff; the update paths dereference it without a null check.
	 */
	StringReader soundDefinition;

	abstract int getLevel(int dummy);

	abstract int getDuration();

	/**
	 * Starts the same fall fade as stopSounds on both sounds of the given source, using the
	 * tuning's fall duration and easing; a source without a definition is left untouched.
	 */
	public static void applySoundsStatic(AmbientSoundSource ref) {
		if (ref == null) {
			ref.applyPosition();
		}

		if (ref.soundDefinition == null) {
			return;
		}

		FaceSet tuners = ref.soundDefinition.tuning;
		if (ref.primarySound != null) {
			ref.primarySound.startMove(0, ref.primarySound.getLevel(-1532768342),
					FaceSet.getFallDuration(tuners, (byte) '\u00c5'), tuners.getFallEasing(-1897016173), 583040752);
			ref.primarySound.update(1958953740);
		}

		if (ref.secondarySound != null) {
			ref.secondarySound.startMove(0, ref.secondarySound.getLevel(-1979795201),
					FaceSet.getFallDuration(tuners, (byte) -18), tuners.getFallEasing(-1897016173), 1464677452);
			ref.secondarySound.update(2145777782);
		}
	}

	int getScaledInner() {
		return this.innerRange * -1377327450;
	}

	abstract int getVolume(int dummy);

	/**
	 * Returns -1 when no definition is set, otherwise the same id that getSoundEffectId returns.
	 */
	int getSoundEffectIdOrNone() {
		return this.soundDefinition != null ? 1077344343 * this.soundDefinition.soundEffectId : -1;
	}

	/**
	 * Background sound picked at random from randomSoundSet; a new one is picked only after its
	 * handle is gone and the cooldown has run out.
	 */
	LevelTween secondarySound;

	int getOriginPlane() {
		return this.plane * -387352468;
	}

	final int plane;

	abstract int getWidth();

	abstract int getSoundStatus();

	abstract int getSoundDelay();

	int getPlaneValue(int dummy) {
		try {
			return this.plane * -1148991295;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.bz(").append(')').toString());
		}
	}

	/**
	 * Returns the random set's own values array, not a copy, so callers share it; returns null
	 * when no random set is assigned.
	 */
	@Override
	public int[] getBackgroundSoundEffectIds() {
		return this.randomSoundSet != null ? this.randomSoundSet.values : null;
	}

	/**
	 * Appends this source to the shared registry like register does; any failure is rethrown
	 * through ExceptionWrapper with a label.
	 */
	void registerWithManager(int dummy) {
		try {
			soundRegistry.appendNode(this);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.bm(").append(')').toString());
		}
	}

	/**
	 * Optional pool of background effect ids. Its values array feeds the secondary sound, and its
	 * mode and bits fields bound the random cooldown.
	 */
	SortHelper randomSoundSet;

	abstract int getPriority();

	/**
	 * Like getSoundEffectIdOrNone, but throws IllegalStateException when a definition is set and
	 * dummy is 0.
	 */
	int getDefinitionId(byte dummy) {
		try {
			int id;
			if (this.soundDefinition != null) {
				if (dummy == 0) {
					throw new IllegalStateException();
				}
				id = 1077344343 * this.soundDefinition.soundEffectId;
			} else {
				id = -1;
			}
			return id;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.bd(").append(')').toString());
		}
	}

	abstract int getSoundLimit();

	/**
	 * A null argument leaves the existing definition or random set in place; a new definition also
	 * recomputes both ranges through BitUtil.clampRange.
	 */
	void setSourcesAlt(StringReader definition, SortHelper randomSet) {
		if (definition != null) {
			this.soundDefinition = definition;
			this.range = BitUtil.clampRange(193667497 * definition.outerDistance, (byte) -62) * 1157841275;
			this.innerRange = BitUtil.clampRange(definition.innerDistance * 1259083063, (byte) -9) * 111668117;
		}

		if (null != randomSet) {
			this.randomSoundSet = randomSet;
		}

	}

	int getPlaneOffset() {
		return this.plane * -1148991295;
	}

	/**
	 * Starts the fall fade on both sounds, then releases and clears each one whose level has
	 * already reached 0. It returns true only when neither sound remains, so callers repeat it
	 * until the fades finish; isDone, tryStop and isSilent follow the same steps.
	 */
	boolean tryClose() {
		// Passing 19 lets stopSounds reach the secondary sound as well.
		this.stopSounds((byte) '\u0013');
		if (this.primarySound != null && this.primarySound.getLevel(-1805893963) == 0) {
			this.releaseSound(this.primarySound, (byte) '\u00a7');
			this.primarySound = null;
		}

		if (null != this.secondarySound && this.secondarySound.getLevel(-1906585119) == 0) {
			this.releaseSound(this.secondarySound, (byte) '>');
			this.secondarySound = null;
		}

		return this.primarySound == null && this.secondarySound == null;
	}

	/**
	 * Mirrors the steps of updateSounds without its guard-parameter checks; the outer condition
	 * here has the shape of the negation of updateSounds's early return.
	 */
	void updateOutsideRange(int centerX, int centerY, int minX, int minY, int maxX, int maxY, int deltaTime, boolean shouldPlay) {
		int volume = AudioSettings.getAmbientVolume(569172472);
		if (this.finished) {
			if (this.isDone(1127862873)) {
				this.finished = false;
			}

		} else if (this.soundDefinition.soundEffectId * 889205548 != -1 || this.randomSoundSet == null
				|| this.randomSoundSet.values != null) {
			if (volume != 0 && shouldPlay) {
				int dist = 0;
				if (centerX < minX) {
					dist += minX - centerX;
				} else if (centerX > maxX) {
					dist += centerX - maxX;
				}

				if (centerY < minY) {
					dist += minY - centerY;
				} else if (centerY > maxY) {
					dist += centerY - maxY;
				}

				int max = Math.max(dist - -820150965, 0);
				if (max > this.range * -1885692473) {
					this.stopSounds((byte) '\u0013');
					return;
				}

				double dampening;
				if (this.innerRange * 360536333 < this.range * 1078879895) {
					dampening = NodeEntry.interpolate(this.range * 219052358 - max,
							this.range * 935749374 - this.innerRange * -1900148803,
							this.soundDefinition.tuning.getFalloff(766893278), -842875377);
				} else {
					dampening = 1.0D;
				}

				int newVolume = (int) Math.ceil((double) volume * dampening);
				if (null != this.primarySound) {
					this.setSoundPosition(this.primarySound, newVolume, volume, -1183853430);
				} else if (1077344343 * this.soundDefinition.soundEffectId >= 0) {
					if (newVolume > 0) {
						this.primarySound = this.createSound(this.soundDefinition.soundEffectId * 1077344343, newVolume, -1,
								1952490267);
					}
				}

				if (null != this.secondarySound && this.secondarySound.getHandleChecked(-756567273) != null) {
					this.setSoundPosition(this.secondarySound, newVolume, volume, 737018670);
				} else if (null != this.randomSoundSet && this.randomSoundSet.values != null) {
					this.cooldown -= -355790309 * deltaTime;
					if (1180923923 * this.cooldown <= 0) {
						if (newVolume > 0) {
							this.secondarySound = this.createSound(
									this.randomSoundSet.values[(int) (Math.random() * (double) this.randomSoundSet.values.length)],
									newVolume, 0, 2080061205);
							if (null != this.secondarySound) {
								this.secondarySound.startMove(newVolume, volume,
										this.soundDefinition.tuning.getRiseDuration((byte) 72),
										this.soundDefinition.tuning.getRiseEasing((byte) 1), 1029392542);
								this.secondarySound.update(2009036760);
							}

							int cooldownMin = this.randomSoundSet.mode * 2044933640;
							int cooldownMax = this.randomSoundSet.bits * 107401070;
							this.cooldown = -355790309
									* (cooldownMin + (int) (Math.random() * (double) (cooldownMax - cooldownMin)));
						}
					}
				}
			} else {
				if (null != this.primarySound) {
					this.primarySound.startMove(0, volume, -195204504, defaultPriority, -879376683);
					this.primarySound.update(2040718643);
				}

				if (null != this.secondarySound) {
					this.secondarySound.startMove(0, volume, 150, defaultPriority, 846218879);
					this.secondarySound.update(1981456558);
				}

			}
		}
	}

	/**
	 * Time left before a new secondary sound may be picked. It is counted down by deltaTime-scaled
	 * amounts while no secondary handle is live, and reset to a random value between the random
	 * set's bounds after each pick.
	 */
	int cooldown;

	/**
	 * A second copy of the updateSounds steps, again without the guard-parameter checks.
	 */
	void updateWithinRange(int centerX, int centerY, int minX, int minY, int maxX, int maxY, int deltaTime, boolean shouldPlay) {
		int volume = AudioSettings.getAmbientVolume(569172472);
		if (this.finished) {
			if (this.isDone(890302620)) {
				this.finished = false;
			}

		} else if (this.soundDefinition.soundEffectId * -1963866393 != -1 || this.randomSoundSet == null
				|| this.randomSoundSet.values != null) {
			if (volume != 0 && shouldPlay) {
				int dist = 0;
				if (centerX < minX) {
					dist += minX - centerX;
				} else if (centerX > maxX) {
					dist += centerX - maxX;
				}

				if (centerY < minY) {
					dist += minY - centerY;
				} else if (centerY > maxY) {
					dist += centerY - maxY;
				}

				int max = Math.max(dist - -612050350, 0);
				if (max > this.range * -1960941937) {
					this.stopSounds((byte) '\u0013');
					return;
				}

				double dampening;
				if (this.innerRange * -1900148803 < this.range * 1078879895) {
					dampening = NodeEntry.interpolate(this.range * 2122651548 - max,
							this.range * 1484499360 - this.innerRange * -1238825509,
							this.soundDefinition.tuning.getFalloff(1274463752), -329108306);
				} else {
					dampening = 1.0D;
				}

				int newVolume = (int) Math.ceil((double) volume * dampening);
				if (null != this.primarySound) {
					this.setSoundPosition(this.primarySound, newVolume, volume, 2008582370);
				} else if (262609440 * this.soundDefinition.soundEffectId >= 0) {
					if (newVolume > 0) {
						this.primarySound = this.createSound(this.soundDefinition.soundEffectId * 1077344343, newVolume, -1,
								1755536092);
					}
				}

				if (null != this.secondarySound && this.secondarySound.getHandleChecked(-154913105) != null) {
					this.setSoundPosition(this.secondarySound, newVolume, volume, 692705462);
				} else if (null != this.randomSoundSet && this.randomSoundSet.values != null) {
					this.cooldown -= -355790309 * deltaTime;
					if (1180923923 * this.cooldown <= 0) {
						if (newVolume > 0) {
							this.secondarySound = this.createSound(
									this.randomSoundSet.values[(int) (Math.random() * (double) this.randomSoundSet.values.length)],
									newVolume, 0, 2053998499);
							if (null != this.secondarySound) {
								this.secondarySound.startMove(newVolume, volume,
										this.soundDefinition.tuning.getRiseDuration((byte) 95),
										this.soundDefinition.tuning.getRiseEasing((byte) 1), -1823669001);
								this.secondarySound.update(2032456014);
							}

							int cooldownMin = this.randomSoundSet.mode * -2106074171;
							int cooldownMax = this.randomSoundSet.bits * -1441812743;
							this.cooldown = 1378576309
									* (cooldownMin + (int) (Math.random() * (double) (cooldownMax - cooldownMin)));
						}
					}
				}
			} else {
				if (null != this.primarySound) {
					this.primarySound.startMove(0, volume, 150, defaultPriority, 1227540729);
					this.primarySound.update(2109617425);
				}

				if (null != this.secondarySound) {
					this.secondarySound.startMove(0, volume, 150, defaultPriority, -610484751);
					this.secondarySound.update(2129816507);
				}

			}
		}
	}

	// Scales the looping and random sounds by the listener's distance from the area, or fades them out.
	void updateSounds(int centerX, int centerY, int minX, int minY, int maxX, int maxY, int deltaTime, boolean shouldPlay,
			int dummy) {
		try {
			// Global ambient volume; a value of 0 takes the fade-out path at the end instead of
			// scaling.
			int volume = AudioSettings.getAmbientVolume(569172472);
			// While finished, only the release check runs, and the method returns whether or not
			// that check succeeds.
			if (this.finished) {
				if (this.isDone(-1339903940)) {
					if (dummy <= -20746246) {
						throw new IllegalStateException();
					}
					this.finished = false;
				}
				return;
			}

			// There is nothing to play when the main effect id is -1 and the random set has no
			// values; a null random set does not return here.
			if (this.soundDefinition.soundEffectId * 1077344343 == -1 && this.randomSoundSet != null
					&& (dummy <= -20746246 || this.randomSoundSet.values == null)) {
				return;
			}

			if (volume != 0) {
				if (dummy <= -20746246) {
					throw new IllegalStateException();
				}

				// A false shouldPlay falls through to the fade-out below, just as a zero volume
				// does.
				if (shouldPlay) {
					// Distance outside the area's rectangle, summed per axis, and 0 when the
					// centre lies inside. Example: centre (100, 50) with the area spanning x
					// 200..300 and y 0..100 gives 100 on x and 0 on y, so dist is 100.
					int dist = 0;
					if (centerX < minX) {
						dist += minX - centerX;
					} else if (centerX > maxX) {
						dist += centerX - maxX;
					}

					if (centerY < minY) {
						dist += minY - centerY;
					} else if (centerY > maxY) {
						dist += centerY - maxY;
					}

					// Subtracts 64 and clamps at 0: dist 100 gives max 36, and any point within 64
					// of the edge counts as 0.
					int max = Math.max(dist - 64, 0);
					// Beyond the outer range both sounds start fading out, and nothing new is
					// created on this call.
					if (max > this.range * 1078879895) {
						this.stopSounds((byte) '\u0013');
						return;
					}

					double dampening;
					// NodeEntry.interpolate receives how far max lies inside the outer range, the
					// width between the outer and inner range, and the tuning's falloff. With no
					// such band the volume is used unscaled.
					if (this.innerRange * -1900148803 < this.range * 1078879895) {
						dampening = NodeEntry.interpolate(this.range * 1078879895 - max,
								this.range * 1078879895 - this.innerRange * -1900148803,
								this.soundDefinition.tuning.getFalloff(1677900357), -630122456);
					} else {
						dampening = 1.0D;
					}

					// Rounded up, so any positive dampening of a positive volume keeps at least 1.
					// Example: volume 255 with dampening 0.5 gives ceil(127.5) = 128.
					int newVolume = (int) Math.ceil(dampening * (double) volume);
					// An existing primary sound is moved toward the new level. Otherwise one is
					// created only when the definition has a non-negative id and the level is
					// above 0, so a fully damped source does not start it.
					if (null != this.primarySound) {
						this.setSoundPosition(this.primarySound, newVolume, volume, -638431472);
					} else if (1077344343 * this.soundDefinition.soundEffectId >= 0) {
						if (newVolume > 0) {
							this.primarySound = this.createSound(1077344343 * this.soundDefinition.soundEffectId, newVolume,
									-1, 2117450433);
						}
					}

					// A secondary sound with a live handle is only re-levelled; once its handle is
					// gone, the cooldown runs and a new random effect is picked.
					if (null != this.secondarySound && this.secondarySound.getHandleChecked(-1620373830) != null) {
						this.setSoundPosition(this.secondarySound, newVolume, volume, 444968042);
					} else if (null != this.randomSoundSet && this.randomSoundSet.values != null) {
						this.cooldown -= -355790309 * deltaTime;
						if (1180923923 * this.cooldown <= 0) {
							if (newVolume > 0) {
								// The index is uniform over the values array: with 3 values, a
								// random 0.7 gives (int) 2.1 = 2.
								this.secondarySound = this.createSound(
										this.randomSoundSet.values[(int) (Math.random() * (double) this.randomSoundSet.values.length)],
										newVolume, 0, 1700505195);
								// createSound may return null, in which case only the cooldown is
								// reset. Otherwise startMove gets newVolume, the full volume, and
								// the tuning's rise duration and easing.
								if (null != this.secondarySound) {
									this.secondarySound.startMove(newVolume, volume,
											this.soundDefinition.tuning.getRiseDuration((byte) 24),
											this.soundDefinition.tuning.getRiseEasing((byte) 1), -1613443508);
									this.secondarySound.update(1937995242);
								}

								// The next wait is min plus a random share of (max minus min):
								// bounds 100 and 300 with a random 0.25 give 150.
								int cooldownMin = this.randomSoundSet.mode * -239181913;
								int cooldownMax = this.randomSoundSet.bits * -1441812743;
								this.cooldown = -355790309
										* (cooldownMin + (int) (Math.random() * (double) (cooldownMax - cooldownMin)));
							}
						}
					}
					// Returning here keeps the fade-out below from running after a playing update.
					return;
				}
			}

			// Fade-out path for zero volume or a false shouldPlay. Both sounds get startMove with
			// 0, the ambient volume, 150 and defaultPriority, but are not released here; release
			// happens in the done checks.
			if (null != this.primarySound) {
				if (dummy <= -20746246) {
					throw new IllegalStateException();
				}
				this.primarySound.startMove(0, volume, 150, defaultPriority, 1315666409);
				this.primarySound.update(1958165728);
			}

			if (null != this.secondarySound) {
				this.secondarySound.startMove(0, volume, 150, defaultPriority, -438304630);
				this.secondarySound.update(2085056904);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.ao(").append(')').toString());
		}
	}

	/**
	 * Static form of setSources for the given source, with the same null rules; the cooldown is
	 * left untouched.
	 */
	public static void setSourcesStatic(AmbientSoundSource ref, StringReader definition, SortHelper randomSet) {
		if (ref == null) {
			ref.tryStop();
		}

		if (definition != null) {
			ref.soundDefinition = definition;
			ref.range = BitUtil.clampRange(516285339 * definition.outerDistance, (byte) 85) * 1108834599;
			ref.innerRange = BitUtil.clampRange(definition.innerDistance * -172444611, (byte) -42) * -490981082;
		}

		if (null != randomSet) {
			ref.randomSoundSet = randomSet;
		}

	}

	abstract int getChannel(int dummy);

	/**
	 * Applies the same fall fade as stopSounds to both sounds, with no guard parameter; a source
	 * without a definition is left as is.
	 */
	void applyVolume() {
		if (this.soundDefinition != null) {
			FaceSet tuners = this.soundDefinition.tuning;
			if (this.primarySound != null) {
				this.primarySound.startMove(0, this.primarySound.getLevel(297585956),
						FaceSet.getFallDuration(tuners, (byte) -57), tuners.getFallEasing(-1897016173), 235476860);
				this.primarySound.update(2020766691);
			}

			if (this.secondarySound != null) {
				this.secondarySound.startMove(0, this.secondarySound.getLevel(-1661469607),
						FaceSet.getFallDuration(tuners, (byte) -43), tuners.getFallEasing(-1897016173), -1975830083);
				this.secondarySound.update(2032295927);
			}

		}
	}

	abstract void getMaxSize();

	/**
	 * Removes the sound's handle from the shared mixer if it has one. The caller still holds the
	 * LevelTween and must clear its own reference.
	 */
	void releaseSoundChecked(LevelTween sound) {
		if (sound != null && sound.getHandleChecked(61712165) != null) {
			SoundSystem.mixer.removeSource(sound.getHandleChecked(-323846287));
		}

	}

	/**
	 * This and the other unlink-style overrides delegate to the inherited unlink.
	 */
	@Override
	public void unlinkNode() {
		super.unlink();
	}

	@Override
	public void unlink() {
		try {
			super.unlink();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.gy(").append(')').toString());
		}
	}

	/**
	 * Called by updateSounds while finished is set. It takes the same fade-then-release steps as
	 * tryClose, plus a check that throws IllegalStateException for one tick value.
	 */
	boolean isDone(int tick) {
		try {
			this.stopSounds((byte) '\u0013');
			if (tick == 443213982) {
				throw new IllegalStateException();
			}

			// A sound is released only after its fade has reached level 0, so a half-faded sound
			// stays in the mixer until a later call.
			if (this.primarySound != null && this.primarySound.getLevel(86935092) == 0) {
				this.releaseSound(this.primarySound, (byte) '*');
				this.primarySound = null;
			}

			if (null != this.secondarySound && this.secondarySound.getLevel(-1999398682) == 0) {
				this.releaseSound(this.secondarySound, (byte) -9);
				this.secondarySound = null;
			}

			return this.primarySound == null && this.secondarySound == null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.ad(").append(')').toString());
		}
	}

	@Override
	public void detach() {
		super.unlink();
	}

	@Override
	public void removeNode() {
		super.unlink();
	}

	@Override
	public void discard() {
		super.unlink();
	}

	int getScaledRange() {
		return -1146274883 * this.range;
	}

	/**
	 * Static form of the fade-then-release check for the given source, returning true once both
	 * sounds are gone.
	 */
	public static boolean isSilent(AmbientSoundSource ref) {
		if (ref == null) {
			ref.getScaledRange();
		}

		ref.stopSounds((byte) 19);
		if (ref.primarySound != null && ref.primarySound.getLevel(115980198) == 0) {
			ref.releaseSound(ref.primarySound, (byte) 73);
			ref.primarySound = null;
		}

		if (null != ref.secondarySound && ref.secondarySound.getLevel(-384922042) == 0) {
			ref.releaseSound(ref.secondarySound, (byte) -52);
			ref.secondarySound = null;
		}

		return ref.primarySound == null && ref.secondarySound == null;
	}

	@Override
	public int getPlane() {
		return this.plane * -1148991295;
	}

	/**
	 * Same null rules as setSourcesAlt; unlike the constructor, it does not reset the cooldown.
	 */
	void setSources(StringReader definition, SortHelper randomSet) {
		if (definition != null) {
			this.soundDefinition = definition;
			this.range = BitUtil.clampRange(-1425620074 * definition.outerDistance, (byte) -8) * -35833803;
			this.innerRange = BitUtil.clampRange(definition.innerDistance * 1259083063, (byte) 13) * 849463182;
		}

		if (null != randomSet) {
			this.randomSoundSet = randomSet;
		}

	}

	/**
	 * Removes the tween's mixer handle if present and leaves clearing the field to the caller. It
	 * throws IllegalStateException when dummy is 63, a value no call in this file passes.
	 */
	void releaseSound(LevelTween sound, byte dummy) {
		try {
			if (sound != null) {
				if (dummy == 63) {
					throw new IllegalStateException();
				}

				if (sound.getHandleChecked(-1041602392) != null) {
					SoundSystem.mixer.removeSource(sound.getHandleChecked(-1726973551));
				}

			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.aj(").append(')').toString());
		}
	}

	/**
	 * Starts a fade of each sound from its current level toward 0 using the tuning's fall duration
	 * and easing, without releasing anything. It returns before handling the secondary sound
	 * unless dummy is 19, the value every caller here passes.
	 */
	void stopSounds(byte dummy) {
		try {
			if (this.soundDefinition == null) {
				return;
			}

			FaceSet tuners = this.soundDefinition.tuning;
			if (this.primarySound != null) {
				this.primarySound.startMove(0, this.primarySound.getLevel(-1931834550),
						FaceSet.getFallDuration(tuners, (byte) -72), tuners.getFallEasing(-1897016173), 1376946935);
				this.primarySound.update(1927707527);
			}

			if (this.secondarySound != null) {
				if (dummy != 19) {
					return;
				}

				this.secondarySound.startMove(0, this.secondarySound.getLevel(-1361967255),
						FaceSet.getFallDuration(tuners, (byte) 98), tuners.getFallEasing(-1897016173), 2079627843);
				this.secondarySound.update(2119738904);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.ac(").append(')').toString());
		}
	}

	abstract int getHeight();

	/**
	 * Applies the same fall fade as stopSounds to both sounds when a definition is set.
	 */
	void applyPosition() {
		if (this.soundDefinition != null) {
			FaceSet tuners = this.soundDefinition.tuning;
			if (this.primarySound != null) {
				this.primarySound.startMove(0, this.primarySound.getLevel(-79510404),
						FaceSet.getFallDuration(tuners, (byte) 40), tuners.getFallEasing(-1897016173), -1035146126);
				this.primarySound.update(2066028319);
			}

			if (this.secondarySound != null) {
				this.secondarySound.startMove(0, this.secondarySound.getLevel(123867412),
						FaceSet.getFallDuration(tuners, (byte) 51), tuners.getFallEasing(-1897016173), -185394233);
				this.secondarySound.update(1947509024);
			}

		}
	}

	/**
	 * Reads the definition without a null check, so a definition must be set;
	 * getSoundEffectIdOrNone returns -1 instead.
	 */
	@Override
	public int getSoundEffectId() {
		return this.soundDefinition.soundEffectId * 1077344343;
	}

	static final int updateInterval = 10;

	abstract void update(int dummy);

	abstract int calcVolume(byte dummy);

	// Evaluates the keyframe curve at the given position.
	static float evaluateCurve(Interpolator interpolator, float position, int dummy) {
		try {
			if (interpolator != null && dummy >= -1013737608) {
				throw new IllegalStateException();
			}

			// No curve or no keys yields 0. Key x positions are read as index times one fixed
			// factor throughout, so every comparison with position uses the same scale.
			if (interpolator != null && interpolator.getKeyCount(1500848338) != 0) {
				// Before the first key, preBehavior ZERO holds the first key's value and any other
				// behaviour goes to Context.extrapolate; after the last key, the same choice uses
				// postBehavior.
				if (position < interpolator.keys[0].index * 157988587) {
					return CodeEnum.ZERO == interpolator.preBehavior ? interpolator.keys[0].minX
							: Context.extrapolate(interpolator, position, true, 1305047681);
				} else if (position > interpolator.keys[interpolator.getKeyCount(592310505) - 1].index * 157988587) {
					return interpolator.postBehavior == CodeEnum.ZERO
							? interpolator.keys[interpolator.getKeyCount(439471360) - 1].minX
							: Context.extrapolate(interpolator, position, false, 508625325);
				} else if (interpolator.isStatic) {
					return interpolator.keys[0].minX;
				} else {
					AnimBounds node = interpolator.findSegment(position, -264126881);
					// When no segment is found for the position, the result is 0.
					if (node == null) {
						return 0.0F;
					} else {
						boolean constant = false;
						boolean linear = false;
						// Segment type comes from the tangents. Both zero, or no next key, holds
						// the key value flat. Both Float.MAX_VALUE gives this key's value only
						// exactly at the key and the next key's value after it.
						if (0.0F == node.maxX && node.maxY == 0.0F) {
							constant = true;
						} else if (Float.MAX_VALUE == node.maxX && node.maxY == Float.MAX_VALUE) {
							linear = true;
						} else if (null == node.child) {
							constant = true;
						} else if (interpolator.dirty) {
							// Bezier control points sit one third along each key's tangent: x2 =
							// x1 + maxX/3 leaving this key, and x4 = x3 - minY/3 arriving at the
							// next key.
							float x1 = node.index * 157988587;
							float y1 = node.minX;
							float x2 = x1 + node.maxX * 0.33333334F;
							float y2 = y1 + node.maxY * 0.33333334F;
							float x3 = node.child.index * 157988587;
							float y3 = node.child.minX;
							float x4 = x3 - 0.33333334F * node.child.minY;
							float y4 = y3 - 0.33333334F * node.child.minZ;
							if (interpolator.weighted) {
								float ox = x2;
								float oy = y2;
								float sx = x4;
								float sy = y4;
								if (null != interpolator) {
									// Control x positions become fractions of the segment width.
									// Exactly 1/3 and 2/3 mean x grows linearly with the curve
									// parameter, which lets linearX skip the root solve at
									// evaluation.
									float sr = x3 - x1;
									if (0.0F != sr) {
										float por = ox - x1;
										float osr = sx - x1;
										float[] roots = new float[2];
										roots[0] = por / sr;
										roots[1] = osr / sr;
										interpolator.linearX = 0.33333334F == roots[0] && 0.6666667F == roots[1];
										float op = roots[0];
										float osp = roots[1];
										// Keeps the first control at or after the start and the
										// second at or before the end; out-of-range cases go to
										// SegmentHandlerBy.normalize.
										if (roots[0] < 0.0F) {
											roots[0] = 0.0F;
										}

										if (roots[1] > 1.0F) {
											roots[1] = 1.0F;
										}

										if (roots[0] > 1.0F) {
											SegmentHandlerBy.normalize(roots, 1415596084);
										} else if (roots[1] < -1.0F) {
											SegmentHandlerBy.normalize(roots, 1415596084);
										}

										// When clamping moved a control's x, its y moves along the
										// same handle in proportion, so the handle keeps its
										// direction. An op of 0 or an osp of 1 leaves y unchanged,
										// which avoids dividing by zero.
										if (roots[0] != op) {
											ox = x1 + sr * roots[0];
											if (op != 0.0F) {
												oy = y1 + (roots[0] * (y2 - y1)) / op;
											}
										}

										if (osp != roots[1]) {
											sx = x1 + sr * roots[1];
											if (1.0F != osp) {
												sy = y3 - ((1.0F - roots[1]) * (y3 - sy)) / (1.0F - osp);
											}
										}

										interpolator.startX = x1;
										interpolator.endX = x3;
										float first = roots[0];
										float second = roots[1];
										// These are the power-basis coefficients of a cubic Bezier
										// x(t) running from 0 to 1 with controls p1 and p2: A = 1
										// - 3p2 + 3p1, B = 3(p2 - 2p1), C = 3p1, D = 0. Example:
										// p1 = 1/3 and p2 = 2/3 give A = 0, B = 0, C = 1, so x(t)
										// = t.
										float d0 = first - 0.0F;
										float d1 = second - first;
										float d2 = 1.0F - second;
										float dd = d1 - d0;
										interpolator.coeffA = d2 - d1 - dd;
										interpolator.coeffB = dd + dd + dd;
										interpolator.coeffC = d0 + d0 + d0;
										interpolator.coeffD = 0.0F;
										// CurveFitting.setYCoefficients stores the matching y
										// polynomial, built from the four y values, on the
										// interpolator.
										CurveFitting.setYCoefficients(y1, oy, sy, y3, interpolator, 1209959788);
									}
								}
							} else {
								// For unweighted curves, TextureStore.setInterpolation sets up the
								// polynomial from the same eight control values.
								TextureStore.setInterpolation(interpolator, x1, x2, x4, x3, y1, y2, y4, y3, -614181791);
							}

							interpolator.dirty = false;
						}

						if (constant) {
							return node.minX;
						} else if (linear) {
							return node.index * 157988587 == position ? node.minX
									: (node.child != null ? node.child.minX : node.minX);
						} else {
							float result;
							if (interpolator.weighted) {
								if (null != interpolator) {
									float t;
									// t is the position as a fraction of the cached segment, with
									// the endpoints pinned to exactly 0 and 1.
									if (interpolator.startX == position) {
										t = 0.0F;
									} else if (position == interpolator.endX) {
										t = 1.0F;
									} else {
										t = (position - interpolator.startX)
												/ (interpolator.endX - interpolator.startX);
									}

									float curveX;
									if (interpolator.linearX) {
										curveX = t;
									} else {
										// Solves x(u) = t by giving
										// AnimLoadThreadFactory.findPolynomialRoots the cubic with
										// t subtracted from its constant term, bounded by 0 and 1.
										// Only a single reported root is used; any other count
										// gives u = 0.
										float[] a = new float[4];
										a[3] = interpolator.coeffA;
										a[2] = interpolator.coeffB;
										a[1] = interpolator.coeffC;
										a[0] = interpolator.coeffD - t;
										float[] roots = new float[5];
										if (1 == AnimLoadThreadFactory.findPolynomialRoots(a, 3, 0.0F, true, 1.0F,
												true, roots, -914467756)) {
											curveX = roots[0];
										} else {
											curveX = 0.0F;
										}
									}

									// Horner evaluation of the cached y cubic at the solved curve
									// parameter.
									result = interpolator.yCoeff0
											+ (interpolator.yCoeff1
													+ (interpolator.yCoeff2 + interpolator.yCoeff3 * curveX)
															* curveX)
													* curveX;
								} else {
									result = 0.0F;
								}
							} else if (null != interpolator) {
								// Unweighted segments evaluate a cubic in the offset from origin,
								// in Horner form. Example: base 1, linear 2, other terms 0 and dx
								// 0.5 give 1 + 2 * 0.5 = 2.
								float dx = position - interpolator.origin;
								result = interpolator.base
										+ (interpolator.linear + (interpolator.quadratic + interpolator.cubic * dx) * dx)
												* dx;
							} else {
								result = 0.0F;
							}

							return result;
						}
					}
				}
			} else {
				return 0.0F;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.ak(").append(')').toString());
		}
	}

	abstract void onEnd();

	int getInnerRadius() {
		return this.innerRange * -1900148803;
	}

	public void advance() {
		this.update(-1343383056);
	}

	/**
	 * The constructor calls this with the one dummy value it accepts; any other value throws
	 * IllegalStateException once a non-null argument is given.
	 */
	void setDefinitions(StringReader definition, SortHelper randomSet, int dummy) {
		try {
			if (definition != null) {
				if (dummy != -1937441824) {
					throw new IllegalStateException();
				}

				this.soundDefinition = definition;
				this.range = BitUtil.clampRange(193667497 * definition.outerDistance, (byte) -125) * 1108834599;
				this.innerRange = BitUtil.clampRange(definition.innerDistance * 1259083063, (byte) 20) * 111668117;
			}

			if (null != randomSet) {
				if (dummy != -1937441824) {
					throw new IllegalStateException();
				}

				this.randomSoundSet = randomSet;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.ab(").append(')').toString());
		}
	}

	/**
	 * Calls update on both sides of moveToward, which moves the tween toward level under the
	 * definition's tuning; soundDefinition must be set.
	 */
	void setSoundPos(LevelTween sound, int level, int volume) {
		sound.update(1984894269);
		sound.moveToward(level, volume, this.soundDefinition.tuning, -1180038547);
		sound.update(2034308613);
	}

	@Override
	public String toString() {
		try {
			return super.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.toString(").append(')').toString());
		}
	}

	int getInnerRangeChecked(byte dummy) {
		try {
			return this.innerRange * -1900148803;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.be(").append(')').toString());
		}
	}

	int getDistanceValue(int dummy) {
		try {
			return 1078879895 * this.innerRange;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.br(").append(')').toString());
		}
	}

	int getRange() {
		return 1078879895 * this.range;
	}

	/**
	 * The effect's file count minus one picks the build path. One file (0) gives a sound resampled
	 * for AudioConfig.sampleRate, two files (1) use toSound, and any other count or a failed load
	 * returns null.
	 */
	LevelTween createSound(int effect, int volume, int priority, int dummy) {
		try {
			int clientId = Archives.soundEffects.getFileCount(effect, -249106916) - 1;
			SoundEffect soundEffect = SoundEffect.loadFromArchive(Archives.soundEffects, effect, clientId);
			if (soundEffect != null) {
				if (dummy <= 1591532858) {
					throw new IllegalStateException();
				}

				SoundData sound;
				if (0 == clientId) {
					sound = SoundEffect.createSound(soundEffect, Resamplers.forRate(AudioConfig.sampleRate, -604134089));
				} else {
					if (clientId != 1) {
						return null;
					}

					sound = soundEffect.toSound();
				}

				// A tween without a handle is dropped and null returned. Otherwise its handle
				// joins the shared SoundSystem.mixer, and releaseSound or releaseSoundChecked
				// removes it later.
				LevelTween tween = new LevelTween(sound, volume, priority);
				if (tween.getHandleChecked(162394440) == null) {
					return null;
				} else {
					SoundSystem.mixer.addSource(tween.getHandleChecked(-2104964373));
					return tween;
				}
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.ap(").append(')').toString());
		}
	}

	static final int LIMIT_SIZE = 69;

	int getFadeStartAlt() {
		return this.innerRange * -1900148803;
	}

	void refreshSounds() {
		if (this.soundDefinition != null) {
			FaceSet tuners = this.soundDefinition.tuning;
			if (this.primarySound != null) {
				this.primarySound.startMove(0, this.primarySound.getLevel(-22997870),
						FaceSet.getFallDuration(tuners, (byte) 99), tuners.getFallEasing(-1897016173), -384376945);
				this.primarySound.update(2123317989);
			}

			if (this.secondarySound != null) {
				this.secondarySound.startMove(0, this.secondarySound.getLevel(-1000121525),
						FaceSet.getFallDuration(tuners, (byte) -30), tuners.getFallEasing(-1897016173), -1135414541);
				this.secondarySound.update(2118779313);
			}

		}
	}

	/**
	 * Same fade-then-release check as tryClose.
	 */
	boolean tryStop() {
		this.stopSounds((byte) '\u0013');
		if (this.primarySound != null && this.primarySound.getLevel(-1365058062) == 0) {
			this.releaseSound(this.primarySound, (byte) 64);
			this.primarySound = null;
		}

		if (null != this.secondarySound && this.secondarySound.getLevel(-1005227418) == 0) {
			this.releaseSound(this.secondarySound, (byte) 3);
			this.secondarySound = null;
		}

		return this.primarySound == null && this.secondarySound == null;
	}

	int getFadeStartB() {
		return this.innerRange * -1900148803;
	}

	int getInnerRange() {
		return this.innerRange * -1900148803;
	}

	/**
	 * Static form of getInnerRange for the given source.
	 */
	public static int getInnerRangeOf(AmbientSoundSource ref, byte dummy) {
		if (ref == null) {
			return ref.getInnerRangeChecked(dummy);
		}

		try {
			return ref.innerRange * -1900148803;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.be(").append(')').toString());
		}
	}

	public static int getLayerOf(AmbientSoundSource ref) {
		return ref.plane * -1148991295;
	}

	AmbientSoundSource(int plane, StringReader definition, SortHelper randomSet) {
		// Stores the plane, then loads the definition and random set through setDefinitions with
		// the guard value it accepts.
		this.plane = -176371903 * plane;
		this.setDefinitions(definition, randomSet, -1937441824);
		// The first cooldown is random between the set's mode and bits bounds, using the same
		// factors updateSounds uses when rescheduling, so the first background pick does not
		// happen at creation.
		if (null != this.randomSoundSet && this.randomSoundSet.values != null) {
			this.cooldown = (-239181913 * randomSet.mode + (int) (Math.random()
					* (double) (-1441812743 * randomSet.bits - -239181913 * randomSet.mode))) * -355790309;
		}

	}

	/**
	 * Calls Transform.invalidate on the object before writing the three translation components.
	 */
	public static void setPosition(Transform obj, float x, float y, float z) {
		if (obj == null) {
			obj.moveTo(x, x, x);
		}

		Transform.invalidate(obj, -922379233);
		obj.translationX = x;
		obj.translationY = y;
		obj.translationZ = z;
	}

	int getLayer() {
		return this.plane * -1148991295;
	}

	abstract int getRadius();

	/**
	 * Passed as the fourth startMove argument in the fade-out paths of the update methods.
	 */
	static final ConstantTable defaultPriority = ConstantTable.DEFAULT;

	abstract int getBaseX();

	void register() {
		soundRegistry.appendNode(this);
	}

	public String describe() {
		return super.toString();
	}

	/**
	 * The update methods call this with the distance-scaled level and the full ambient volume; it
	 * calls update on both sides of moveToward under the definition's tuning.
	 */
	void setSoundPosition(LevelTween sound, int volume, int deltaTime, int dummy) {
		try {
			sound.update(1964132903);
			sound.moveToward(volume, deltaTime, this.soundDefinition.tuning, -1180038547);
			sound.update(1971771280);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.at(").append(')').toString());
		}
	}

	/**
	 * Static form of getRange for the given source.
	 */
	public static int getRangeOf(AmbientSoundSource ref, int dummy) {
		if (ref == null) {
			ref.getDistanceValue(dummy);
		}

		try {
			return 1078879895 * ref.range;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("dr.br(").append(')').toString());
		}
	}

	/**
	 * Returns the inherited toString through superToString, skipping this class's wrapped
	 * override.
	 */
	public static String describeSource(AmbientSoundSource ref) {
		if (ref == null) {
			ref.getRange();
		}

		return ref.superToString();
	}

	/**
	 * Static form of setSoundPos for the given source; it needs the source's definition to be set.
	 */
	public static void positionSound(AmbientSoundSource ref, LevelTween sound, int level, int volume) {
		if (ref == null) {
			ref.getRange();
		}

		sound.update(1958165222);
		sound.moveToward(level, volume, ref.soundDefinition.tuning, -1180038547);
		sound.update(2096117682);
	}

	private String superToString() {
		return super.toString();
	}
}
