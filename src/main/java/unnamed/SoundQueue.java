/*
 * Holds up to 50 pending sounds in a fixed array of preallocated Coordinates slots, with the count
 * kept in the encoded size field. The public entry points check a preference flag from settings
 * and then funnel into addSound. addSound records the count in lastCount, fills the next slot and
 * calls postSoundEvent, which posts a SoundEffectPlayed or AreaSoundEffectPlayed event. That event
 * goes out only if the count grew by one since lastCount was recorded, and the entry is removed
 * again if a listener consumes it. Removal works on the slots from the given index up to the
 * count.
 */
package unnamed;

import net.runelite.api.events.AreaSoundEffectPlayed;
import net.runelite.api.events.SoundEffectPlayed;

public class SoundQueue {

	/**
	 * Source of the flags that decide whether a sound is queued at all; it is read on each add.
	 */
	final ClientPreferences settings;
	/**
	 * Filled with 50 entries in the constructor and never reassigned here. Adding a sound
	 * overwrites an existing entry's fields in place.
	 */
	final Coordinates[] slots;
	/**
	 * Count as it was at the start of the latest addSound. postSoundEvent compares against it to
	 * tell whether that call actually filled a slot.
	 */
	public int lastCount;

	final int capacity = 50;
	// stored encoded: 1957496973 * size is the number of queued sounds
	int size = 0;

	/**
	 * A zero count is ignored. The sound has no position and range 0, so it still faces addSound's
	 * range-0 flag check.
	 */
	public void queueSound(int soundId, int count, int delay) {
		if (settings.getFlag((byte) 44) != 0 && count != 0) {
			addSound(0, soundId, 0, 0, 0, 0, count, delay, false, -1885837590);
		}
	}

	public static boolean isFullOf(SoundQueue queue, int extra) {
		if (queue == null) {
			return queue.isFullChecked(extra);
		} else {
			try {
				return 1957496973 * queue.size >= queue.capacity;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, new StringBuilder()
						.append("rs.aw(").append(')').toString());
			}
		}
	}

	/**
	 * Order matters: updateLastCount must run before a slot is filled, because postSoundEvent
	 * posts only when the count is exactly one more than lastCount. The full-queue and
	 * filtered-out branches also call postSoundEvent, but the count is unchanged there, so nothing
	 * is posted. The extra checks throw only for values of -1481585721 or above, and every caller
	 * in this class passes a lower value.
	 */
	public void addSound(int type, int soundId, int sceneX, int sceneY, int range, int data, int count, int delay,
			boolean flag, int extra) {

		updateLastCount(type, soundId, sceneX, sceneY, range, data, count, delay, flag);
		try {
			if (size * 1957496973 >= capacity) {
				if (extra >= -1481585721) {
					throw new IllegalStateException();
				}

				postSoundEvent(type, soundId, sceneX, sceneY, range, data, count, delay, flag);
			}

			else {
				// A positive range is dropped when the scene flag is 0. A negative range skips
				// both filters and is queued whenever there is room.
				if (range > 0) {
					if (extra >= -1481585721) {
						throw new IllegalStateException();
					}

					if (settings.getSceneFlag(-1896910984) == 0) {
						postSoundEvent(type, soundId, sceneX, sceneY, range, data, count, delay, flag);
						return;
					}

					if (extra >= -1481585721) {
						throw new IllegalStateException();
					}
				}

				if (0 == range) {
					if (extra >= -1481585721) {
						throw new IllegalStateException();
					}

					// Both branches below do the same thing: call postSoundEvent, which posts
					// nothing since no slot was filled, and return without queueing.
					if (settings.getFlag((byte) -6) == 0) {
						if (extra < -1481585721) {
							postSoundEvent(type, soundId, sceneX, sceneY, range, data, count, delay, flag);
						}

						else {
							postSoundEvent(type, soundId, sceneX, sceneY, range, data, count, delay, flag);
							return;
						}

						return;
					}
				}

				// Fills the slot at the current count; each field is stored as its value
				// multiplied by its own constant.
				slots[1957496973 * size].worldIndex = type * -207611531;
				slots[size * 1957496973].sound = null;
				// Packs sceneX from bit 16 up, sceneY from bit 8 and range in the low bits before
				// scaling. For example, sceneX 10, sceneY 20 and range 5 give 655360 + 5120 + 5 =
				// 660485.
				slots[size * 1957496973].flags = (range + ((sceneX << 16) + (sceneY << 8))) * -316510687;
				slots[size * 1957496973].soundId = soundId * -1184625315;
				slots[size * 1957496973].slot = count * -2014339353;
				slots[1957496973 * size].remaining = 1324699929 * delay;
				slots[size * 1957496973].radius = -117279403 * data;
				slots[1957496973 * size].muted = flag;
				// Subtracting 1915749819 adds -1915749819, the step postSoundEvent uses to
				// re-encode a count, so the decoded count rises by one.
				size -= 1915749819;
				postSoundEvent(type, soundId, sceneX, sceneY, range, data, count, delay, flag);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rs.az(").append(')').toString());
		}
	}

	/**
	 * Lowers the count by one first (adding 1915749819 reverses one step). It then runs
	 * Coordinates.copyFields on each slot from start with the slot after it, stopping below the
	 * new count. mode is ignored.
	 */
	void shiftFrom(int start, byte mode) {
		try {
			size -= -1915749819;

			for (int slot = start; slot < size * 1957496973; slot++) {
				Coordinates.copyFields(slots[slot], slots[slot + 1], 1482267716);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rs.av(").append(')').toString());
		}
	}

	/**
	 * Needs the scene flag and a count above zero. Unlike queueSound, which only rejects zero, a
	 * negative count is dropped here.
	 */
	public static void queueSoundChecked(SoundQueue queue, int type, int soundId, int sceneX, int sceneY, int range,
			int data, int count, int delay) {
		if (queue.settings.getSceneFlag(396833523) != 0 && count > 0) {
			queue.addSound(type, soundId, sceneX, sceneY, range, data, count, delay, false, -1540271787);
		}
	}

	/**
	 * Applies the same capacity and flag filters and the same slot writes as addSound, but without
	 * the lastCount update or an event. A full or filtered sound is dropped silently.
	 */
	public void tryAddSound(int type, int soundId, int sceneX, int sceneY, int range, int data, int count, int delay,
			boolean flag) {
		if (!(size * 1957496973 >= capacity)) {
			if (!(range > 0 && settings.getSceneFlag(1105347692) == 0) && 
					!(0 == range && settings.getFlag((byte) -48) == 0)) {
				slots[1957496973 * size].worldIndex = type * -207611531;
				slots[size * 1957496973].sound = null;
				slots[size * 1957496973].flags = (range + ((sceneX << 16) + (sceneY << 8))) * -316510687;
				slots[size * 1957496973].soundId = soundId * -1184625315;
				slots[size * 1957496973].slot = count * -2014339353;
				slots[1957496973 * size].remaining = 1324699929 * delay;
				slots[size * 1957496973].radius = -117279403 * data;
				slots[1957496973 * size].muted = flag;
				size -= 1915749819;
			}
		}
	}

	public void removeFrom(int index) {
		shiftFrom(index, (byte) 48);
	}

	int getSize(int extra) {

		try {
			return 1957496973 * size;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rs.ah(").append(')').toString());
		}

	}

	/**
	 * Only the count is reset; the slot objects keep their old fields until new sounds overwrite
	 * them.
	 */
	public void clear() {
		size = 0;
	}

	public void enqueueSound(int type, int soundId, int sceneX, int sceneY, int range, int data, int count, int delay,
			boolean flag) {
		addSound(type, soundId, sceneX, sceneY, range, data, count, delay, flag, -2082201116);
	}

	public static void postSoundAt(SoundQueue queue, int soundId, int count, int delay, byte mode) {
		if (queue == null) {
			queue.queueSoundAt(soundId, soundId, soundId, mode);
		}

		else {
			try {
				if (queue.settings.getFlag((byte) 15) != 0) {
					if (mode <= 10) {
						throw new IllegalStateException();
					}

					if (count != 0) {
						queue.addSound(0, soundId, 0, 0, 0, 0, count, delay, false, -2082201116);
					}
				}
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, new StringBuilder()
						.append("rs.ak(").append(')').toString());
			}
		}

	}

	public void updateLastCount(int type, int soundId, int sceneX, int sceneY, int range, int data, int count,
			int delay, boolean flag) {
		lastCount = 1957496973 * size;
	}

	int getLength() {
		return 1957496973 * size;
	}

	public void queueSoundLimited(int soundId, int count, int delay) {
		if (settings.getFlag((byte) 117) != 0 && count != 0) {
			addSound(0, soundId, 0, 0, 0, 0, count, delay, false, -2096524090);
		}
	}

	int getTotal() {
		return 406737408 * size;
	}

	public void enqueueIfRoom(int type, int soundId, int sceneX, int sceneY, int range, int data, int count,
			int delay) {

		if (settings.getSceneFlag(734229821) != 0 && count > 0) {
			addSound(type, soundId, sceneX, sceneY, range, data, count, delay, false, -1963554237);
		}

	}

	void collapseFrom(int start) {

		size -= 870629339;

		for (int slot = start; slot < size * -2064949303; slot++) {
			Coordinates.copyFields(slots[slot], slots[slot + 1], -544954472);
		}
	}

	public void reset() {
		size = 0;
	}

	/**
	 * Does not check against the count, so an index at or past it returns an entry that is not
	 * currently queued, and an index of 50 or more throws.
	 */
	Coordinates getSlot(int index, int extra) {
		try {
			return slots[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rs.ay(").append(')').toString());
		}
	}

	public static void resetStatic(SoundQueue queue, short value) {
		if (queue == null) {
			queue.resetShort(value);
		}

		else {
			try {
				queue.size = 0;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, new StringBuilder()
						.append("rs.ae(").append(')').toString());
			}
		}

	}

	/**
	 * Every slot is created up front so that adding a sound only writes fields and never
	 * allocates.
	 */
	public SoundQueue(ClientPreferences settings) {
		size = 0;
		slots = new Coordinates[capacity];
		this.settings = settings;

		for (int i = 0; i < capacity; i++) {
			slots[i] = new Coordinates();
		}

	}

	// Posts an event for the sound just queued; if a listener consumes it, the entry is dropped again
	public void postSoundEvent(int type, int soundId, int sceneX, int sceneY, int range, int data, int count, int delay,
			boolean flag) {
		// Posting depends on this call having filled exactly one slot since updateLastCount. A
		// branch that dropped the sound leaves the count equal to lastCount, so nothing is posted.
		if (lastCount + 1 == 1957496973 * size) {
			boolean consumed;

			// Only a sound at scene 0,0 with range 0 produces a plain SoundEffectPlayed; any other
			// position or range produces an area event.
			if (sceneX == 0 && sceneY == 0 && range == 0) {
				SoundEffectPlayed played = new SoundEffectPlayed(Actor.soundSource);
				played.setSoundId(soundId);
				played.setDelay(delay);
				ClientHolder.client.getCallbacks().post(played);
				consumed = played.isConsumed();

			} else {
				AreaSoundEffectPlayed played = new AreaSoundEffectPlayed(Actor.soundSource);
				played.setSoundId(soundId);
				played.setSceneX(sceneX);
				played.setSceneY(sceneY);
				played.setRange(range);
				played.setDelay(delay);
				ClientHolder.client.getCallbacks().post(played);
				consumed = played.isConsumed();
			}

			// Lowering the count is enough to drop the entry because it is the newest one, at the
			// top of the queue. Its slot is simply overwritten by the next add.
			if (consumed)
				size = (size * 1957496973 - 1) * -1915749819;
		}
	}

	/**
	 * Same filters and slot writes as tryAddSound: no lastCount update and no event.
	 */
	public void tryEnqueue(int type, int soundId, int sceneX, int sceneY, int range, int data, int count, int delay,
			boolean flag) {

		if (!(size * 1957496973 >= capacity)) {
			if (!(range > 0 && settings.getSceneFlag(1118328275) == 0) && 
					!(0 == range && settings.getFlag((byte) 82) == 0)) {
				slots[1957496973 * size].worldIndex = type * -207611531;
				slots[size * 1957496973].sound = null;
				slots[size * 1957496973].flags = (range + ((sceneX << 16) + (sceneY << 8))) * -316510687;
				slots[size * 1957496973].soundId = soundId * -1184625315;
				slots[size * 1957496973].slot = count * -2014339353;
				slots[1957496973 * size].remaining = 1324699929 * delay;
				slots[size * 1957496973].radius = -117279403 * data;
				slots[1957496973 * size].muted = flag;
				size -= 1915749819;
			}
		}
	}

	int count() {
		return 1957496973 * size;
	}

	public boolean isFull() {
		return 1957496973 * size >= capacity;

	}

	/**
	 * The sound is not queued when extra is 2054105620; otherwise a positive count goes to
	 * addSound once the scene flag is set.
	 */
	public static void enqueueChecked(SoundQueue queue, int type, int soundId, int sceneX, int sceneY, int range,
			int data, int count, int delay, int extra) {

		if (queue == null) {
			queue.enqueueDirect(type, type, type, type, type, type, type, type, type);
		} else {
			try {
				if (queue.settings.getSceneFlag(-1165491038) != 0) {
					if (extra == 2054105620) {
						return;
					}

					if (count > 0) {
						if (extra != 2054105620) {
							queue.addSound(type, soundId, sceneX, sceneY, range, data, count, delay, false,
									-1878741494);
							return;
						}

						throw new IllegalStateException();
					}
				}

				return;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, new StringBuilder()
						.append("rs.ag(").append(')').toString());
			}
		}

	}

	public boolean isOverflowing() {
		return 1957496973 * size >= 480020528;
	}

	Coordinates slotAt(int index) {
		return slots[index];
	}

	/**
	 * When flag 15 is set, a mode of 10 or less throws IllegalStateException even for a zero
	 * count. A mode above 10 lets a nonzero count through to addSound.
	 */
	public void queueSoundAt(int soundId, int count, int delay, byte mode) {
		try {
			if (settings.getFlag((byte) 15) != 0) {
				if (mode <= 10) {
					throw new IllegalStateException();
				}

				if (count != 0) {
					addSound(0, soundId, 0, 0, 0, 0, count, delay, false, -2082201116);
					return;
				}

				return;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rs.ak(").append(')').toString());
		}
	}

	public static void playSoundStatic(SoundQueue queue, int soundId, int count, int delay) {
		if (queue.settings.getFlag((byte) 80) != 0 && count != 0) {
			queue.addSound(0, soundId, 0, 0, 0, 0, count, delay, false, -1951990127);
		}
	}

	/**
	 * Performs the same removal as shiftFrom, on the given queue.
	 */
	public static void collapseStatic(SoundQueue queue, int start) {

		if (queue == null) {
			queue.collapseFrom(start);
		} else {
			queue.size -= -1915749819;

			for (int slot = start; slot < queue.size * 1957496973; slot++) {
				Coordinates.copyFields(queue.slots[slot], queue.slots[slot + 1], 803030571);
			}
		}
	}

	/**
	 * Instance form of enqueueChecked: the same extra value of 2054105620 stops the sound, and
	 * only a positive count is queued.
	 */
	public void enqueueDirect(int type, int soundId, int sceneX, int sceneY, int range, int data, int count, int delay,
			int extra) {
		try {
			if (settings.getSceneFlag(-1165491038) != 0) {
				if (extra == 2054105620) {
					return;
				}

				if (count > 0) {
					if (extra != 2054105620) {
						addSound(type, soundId, sceneX, sceneY, range, data, count, delay, false, -1878741494);
						return;
					}

					throw new IllegalStateException();
				}
				return;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rs.ag(").append(')').toString());
		}
	}

	/**
	 * The value is ignored; only the count is cleared, and the slot contents stay for reuse.
	 */
	public void resetShort(short value) {
		try {
			size = 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rs.ae(").append(')').toString());
		}
	}

	public boolean isFullChecked(int extra) {
		try {
			return size * 1957496973 >= capacity;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder()
					.append("rs.aw(").append(')').toString());
		}
	}

}
