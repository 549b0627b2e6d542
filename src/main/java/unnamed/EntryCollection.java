/*
 * Keeps a fixed-capacity array of NameEntry objects together with two hash maps that look entries
 * up by their current name and by their previous name. New entries are appended to the array first
 * and then indexed in the maps. Removal finds the entry by identity, shifts the array tail left
 * and then drops its map keys. Renaming unregisters the entry, sets its new names and registers it
 * again. Sorting touches only the live prefix, using natural order or a comparator, which may be a
 * Sorter that chains further comparators. The NameableContainer view copies that prefix or
 * searches by a plain string.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import net.runelite.api.Nameable;
import net.runelite.api.NameableContainer;

public abstract class EntryCollection implements NameableContainer {

	// stored encoded; multiply by 556586179 to read the capacity
	final int capacity;
	// stored encoded; multiply by 598332743 to read the entry count
	int size = 0;
	/**
	 * Backing array built by allocateEntries in the constructor; only the first decoded-count
	 * slots are live, so every reader must bound by that count rather than by the array length.
	 */
	NameEntry[] entries;
	/**
	 * Maps an entry's currentName to the entry; registerEntry adds to it and unregisterEntry
	 * removes from it, throwing if the name is absent, so each live entry must be registered here
	 * exactly once.
	 */
	HashMap entriesById;
	/**
	 * Maps an entry's previousName to the entry, only for entries that have one; a later entry
	 * claiming the same previous name takes the key, and the earlier entry's previousName is
	 * cleared.
	 */
	HashMap entriesByName;
	/**
	 * Null means the sort methods use natural ordering; when it holds a Sorter, setComparator
	 * chains further comparators into it instead of replacing it.
	 */
	Comparator comparator = null;

	public static void clearComparatorOf(EntryCollection collection) {
		if (collection == null) {
			collection.clearAll();
		}

		collection.comparator = null;
	}

	/**
	 * Resets the count, nulls every array slot and empties both maps, leaving capacity and
	 * comparator untouched; reset and clearEntries do the same steps.
	 */
	public void clearAll() {
		size = 0;
		Arrays.fill(entries, null);
		entriesById.clear();
		entriesByName.clear();
	}

	public final void clearComparator(int guard) {
		try {
			this.comparator = null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.cv(" + ')');
		}
	}

	public static void sortWithComparator(EntryCollection collection) {
		if (collection == null) {
			collection.getEntries();
		}

		if (null == collection.comparator) {
			Arrays.sort(collection.entries, 0, collection.size * 598332743);
		} else {
			Arrays.sort(collection.entries, 0, collection.size * 598332743, collection.comparator);
		}

	}

	/**
	 * Sorts only slots [0, count). With no comparator a nonzero guard throws IllegalStateException
	 * instead of sorting; any runtime exception is rethrown through ExceptionWrapper with the
	 * method label.
	 */
	public final void sortEntries(byte guard) {
		try {
			if (null == this.comparator) {
				if (guard != 0) {
					throw new IllegalStateException();
				}

				Arrays.sort(this.entries, 0, this.size * 598332743);
			} else {
				Arrays.sort(this.entries, 0, this.size * 598332743, this.comparator);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.ba(" + ')');
		}
	}

	/**
	 * Advances the encoded count first, then writes into the slot at the new decoded count minus
	 * one, so the entry lands right after the previous last one; no capacity check is made here.
	 */
	final void appendEntry(NameEntry entry) {
		this.entries[(this.size += 1155613815) * 598332743 - 1] = entry;
	}

	final void prependSlot(NameEntry entry) {
		this.entries[(this.size -= 1524595785) * -1346506749 - 1] = entry;
	}

	/**
	 * Same write as appendEntry; createNamedEntry and the other create methods append through this
	 * before they register the entry in the maps.
	 */
	final void pushEntry(NameEntry entry, byte guard) {
		try {
			this.entries[(this.size += 1155613815) * 598332743 - 1] = entry;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.cd(" + ')');
		}
	}

	/**
	 * Lowers the encoded count first, then shifts the tail left over the removed slot unless that
	 * slot was the last live one. Example: with count 5, removing index 1 leaves count 4 and
	 * copies 4 - 1 = 3 entries from slots 2..4 into 1..3. The maps are not touched, so callers
	 * follow this with unregisterEntry.
	 */
	final void removeAtIndex(int index, int guard) {
		try {
			this.size -= 1155613815;
			if (index < this.size * 598332743) {
				if (guard == 361161525) {
					throw new IllegalStateException();
				}

				System.arraycopy(this.entries, 1 + index, this.entries, index, 598332743 * this.size - index);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.cq(" + ')');
		}
	}

	final void removeRange(int index) {
		this.size -= -643869978;
		if (index < this.size * -685513409) {
			System.arraycopy(this.entries, 1 + index, this.entries, index, -1567353287 * this.size - index);
		}

	}

	/**
	 * Order matters: the entry is unregistered under its old names before setNamesAndNotify
	 * replaces them, otherwise the old keys would stay in the maps; registerEntry then indexes it
	 * under the new ones.
	 */
	final void rekeyEntry(NameEntry entry, Key key, Key previousKey, int guard) {
		try {
			this.unregisterEntry(entry, 522528561);
			NameEntry.setNamesAndNotify(entry, key, previousKey, (byte) 65);
			this.registerEntry(entry, -1832396813);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bq(" + ')');
		}
	}

	/**
	 * Indexes the entry by currentName, replacing any earlier mapping, and also by previousName
	 * when it has one. A guard at or above 482766120 returns before the name map is touched.
	 */
	final void registerEntry(NameEntry entry, int guard) {
		try {
			this.entriesById.put(entry.currentName, entry);
			if (entry.previousName != null) {
				if (guard >= 482766120) {
					return;
				}

				// put returns whichever entry held this previous name before; if that was a
				// different entry, it loses its previousName and gets postNameChanged, so two
				// entries never share a previous name.
				NameEntry cache = (NameEntry) this.entriesByName.put(entry.previousName, entry);
				if (null != cache) {
					if (guard >= 482766120) {
						throw new IllegalStateException();
					}

					if (entry != cache) {
						if (guard >= 482766120) {
							throw new IllegalStateException();
						}

						cache.previousName = null;
						cache.postNameChanged(-1);
					}
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.cc(" + ')');
		}
	}

	/**
	 * Throws IllegalStateException when currentName was not in the id map, meaning the entry was
	 * not registered. The previousName key is removed without checking which entry it points to.
	 */
	final void unregisterEntry(NameEntry entry, int guard) {
		try {
			if (this.entriesById.remove(entry.currentName) == null) {
				if (guard == -706289515) {
					throw new IllegalStateException();
				}

				throw new IllegalStateException();
			}

			if (null != entry.previousName) {
				if (guard == -706289515) {
					throw new IllegalStateException();
				}

				this.entriesByName.remove(entry.previousName);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bb(" + ')');
		}
	}

	/**
	 * Invalid keys are never found. Otherwise the key matches when it is either an entry's current
	 * name or an entry's previous name.
	 */
	public boolean containsKey(Key key, int guard) {
		try {
			if (!key.isValid(1004146027)) {
				if (guard == -776631127) {
					throw new IllegalStateException();
				}

				return false;
			} else if (this.entriesById.containsKey(key)) {
				if (guard == -776631127) {
					throw new IllegalStateException();
				}

				return true;
			} else {
				return this.entriesByName.containsKey(key);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bo(" + ')');
		}
	}

	/**
	 * Looks up current names first through getEntryStatic and previous names second, so a key that
	 * is one entry's current name and another's previous name resolves to the first entry.
	 */
	public NameEntry getEntry(Key key, int guard) {
		try {
			NameEntry cache = getEntryStatic(this, key, (byte) -103);
			if (cache != null) {
				if (guard == -1420343189) {
					throw new IllegalStateException();
				}

				return cache;
			} else {
				return this.getEntryByName(key, (byte) -101);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bp(" + ')');
		}
	}
	
	/**
	 * With an invalid key, a guard of zero or more throws IllegalStateException; the negative
	 * guards that every call here passes return null instead.
	 */
	NameEntry getEntryByName(Key key, byte guard) {
		try {
			if (!key.isValid(1004146027)) {
				if (guard >= 0) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				return (NameEntry) this.entriesByName.get(key);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bv(" + ')');
		}
	}

	public int sizeOf(int guard) {
		try {
			return this.size * 598332743;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bl(" + ')');
		}
	}

	/**
	 * True when the decoded count equals the decoded capacity; in that case a guard of zero or
	 * less throws IllegalStateException instead of returning true.
	 */
	public boolean isFull(byte guard) {
		try {
			boolean result;
			if (this.capacity * 556586179 == 598332743 * this.size) {
				if (guard <= 0) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bx(" + ')');
		}
	}

	/**
	 * Bounds the index against the live count, not the array length, so a slot past the count is
	 * never returned.
	 */
	public final NameEntry getEntryAt(int index) {
		if (index >= 0 && index < this.size * 598332743) {
			return this.entries[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}

	/**
	 * With a non-negative index, a guard at or above -1298069320 throws IllegalStateException. A
	 * negative index, or one past the count, ends in ArrayIndexOutOfBoundsException, which the
	 * catch then wraps.
	 */
	public final NameEntry getEntryIndexed(int index, int guard) {
		try {
			if (index >= 0) {
				if (guard >= -1298069320) {
					throw new IllegalStateException();
				}

				if (index < this.size * 598332743) {
					return this.entries[index];
				}

				if (guard >= -1298069320) {
					throw new IllegalStateException();
				}
			}

			throw new ArrayIndexOutOfBoundsException(index);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bw(" + ')');
		}
	}

	public int getLength() {
			return this.size * 1079012365;
	}

	public boolean isAtCapacity() {
			return this.capacity * 37291566 == -1814625584 * this.size;
	}

	public boolean isFilled() {
			return this.capacity * 556586179 == 598332743 * this.size;
	}
	
	/**
	 * Delegates with a guard that matches neither throwing branch of containsKey.
	 */
	public boolean contains(Key key) {
		return containsKey(key, -1110904091);
	}

	public NameEntry findEntry(Key key) {
		NameEntry cache = getEntryStatic(this, key, (byte) -6);
		return cache != null ? cache : this.getEntryByName(key, (byte) -16);
	}

	public NameEntry findEntryByKey(Key key) {
		NameEntry cache = getEntryStatic(this, key, (byte) -99);
		return cache != null ? cache : this.getEntryByName(key, (byte) -58);
	}

	/**
	 * Returns the backing array itself, including slots past the count; getMembers returns a
	 * trimmed copy instead.
	 */
	public NameEntry[] getEntries() {
			return this.entries;
	}

	/**
	 * Hook with an empty body; onEntryRemoved forwards to it, so a subclass that overrides only
	 * this method also sees removals.
	 */
	public void onEntryAdded(NameEntry entry) {
	}

	public void onEntryRemoved(NameEntry entry) {
		this.onEntryAdded(entry);
	}

	/**
	 * Looks only at current names, never previous names. An absent key returns false, but a guard
	 * at or above -1883550859 throws instead.
	 */
	public final boolean removeKey(Key key, int guard) {
		NameEntry cache;
		try {
			cache = getEntryStatic(this, key, (byte) -37);
			if (cache == null) {
				if (guard >= -1883550859) {
					throw new IllegalStateException();
				}

				return false;
			}

			this.removeEntryChecked(cache, -1893433153);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bi(" + ')');
		}

		return true;
	}

	public static boolean removeKeyChecked(EntryCollection collection, Key key, int guard) {
		if (collection == null) {
			return collection.removeKey(key, guard);
		} else {
			try {
				NameEntry cache = getEntryStatic(collection, key, (byte) -37);
				if (cache == null) {
					if (guard >= -1883550859) {
						throw new IllegalStateException();
					}

					return false;
				}

				collection.removeEntryChecked(cache, -1893433153);
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "rc.bi(" + ')');
			}

			return true;
		}
	}

	/**
	 * Removes the entry whose current name is key through removeEntryChecked; returns false when
	 * no current name matches.
	 */
	public static boolean removeByKey(EntryCollection collection, Key key) {
		if (collection == null) {
			collection.createPrimary(key, key);
		}

		NameEntry cache = getEntryStatic(collection, key, (byte) -80);
		if (cache == null) {
			return false;
		} else {
			collection.removeEntryChecked(cache, -347581714);
			return true;
		}
	}

	/**
	 * onEntryRemoved runs before the lookup, so the hook fires even when the entry is not in the
	 * array. When the entry is found, its array slot is removed first and then both of its map
	 * keys.
	 */
	final void removeEntryChecked(NameEntry entry, int guard) {
		this.onEntryRemoved(entry);

		try {
			int index = indexOfStatic(this, entry, 1282649636);
			if (-1 == index) {
				if (guard == 543426572) {
					throw new IllegalStateException();
				}

				return;
			}

			this.removeAtIndex(index, 1488465412);
			this.unregisterEntry(entry, -238528989);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bu(" + ')');
		}
	}

	/**
	 * Searches only the current-name map. An invalid key yields null, or IllegalStateException
	 * when guard is 1 or more; every caller here passes a negative byte.
	 */
	public static NameEntry getEntryStatic(EntryCollection collection, Key key, byte guard) {
		if (collection == null) {
			collection.getEntryByKeyName(key, guard);
		}

		try {
			if (!key.isValid(1004146027)) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				return (NameEntry) collection.entriesById.get(key);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bt(" + ')');
		}
	}

	NameEntry getEntryByKeyName(Key key, byte guard) {
		try {
			if (!key.isValid(1004146027)) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				return (NameEntry) this.entriesByName.get(key);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bt(" + ')');
		}
	}

	public static NameEntry getEntryAtStatic(EntryCollection collection, int index) {
		if (collection == null) {
			collection.getEntries();
		}

		if (index >= 0 && index < collection.size * 598332743) {
			return collection.entries[index];
		} else {
			throw new ArrayIndexOutOfBoundsException(index);
		}
	}

	public static NameEntry getEntryOf(EntryCollection collection, Key key) {
		if (collection == null) {
			collection.getMembers();
		}

		if (!key.isValid(1004146027)) {
			return null;
		} else {
			return (NameEntry) collection.entriesById.get(key);
		}
	}

	/**
	 * Only assigns the shared ResourceRegistry.current field; no collection state is read or
	 * changed.
	 */
	public static void setCurrentResource(ClientResource resource, byte guard) {
		try {
			ResourceRegistry.current = resource;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.ak(" + ')');
		}
	}

	public NameEntry getByKey(Key key) {
		NameEntry cache = getEntryStatic(this, key, (byte) -128);
		return cache;
	}

	NameEntry getFromIdMap(Key key) {
			if (!key.isValid(1004146027)) {
				return null;
			} else {
				return (NameEntry) this.entriesById.get(key);
			}
		}

	NameEntry getFromIdMapLite(Key key) {
		if (!key.isValid(1004146027)) {
			return null;
		} else {
			return (NameEntry) this.entriesById.get(key);
		}
	}

	NameEntry getFromNameMap(Key key) {
			if (!key.isValid(1004146027)) {
				return null;
			} else {
				return (NameEntry) this.entriesByName.get(key);
			}
		}

	public void onCreate(Key key, Key key2) {
	}

	public void onNamed(Key key, Key key2) {
		this.onCreate(key, key2);
	}

	public void reset(byte guard) {
		try {
			this.size = 0;
			Arrays.fill(this.entries, null);
			this.entriesById.clear();
			this.entriesByName.clear();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.by(" + ')');
		}
	}

	public void clearEntries() {
		this.size = 0;
		Arrays.fill(this.entries, null);
		this.entriesById.clear();
		this.entriesByName.clear();
	}

	/**
	 * The first comparator is stored directly. Later ones are passed to Sorter.addComparator only
	 * when the stored comparator is a Sorter; otherwise they are ignored. A guard of -1063299448
	 * throws before either assignment.
	 */
	public final void setComparator(Comparator comparator, int guard) {
		try {
			if (this.comparator == null) {
				if (guard == -1063299448) {
					throw new IllegalStateException();
				}

				this.comparator = comparator;
			} else if (this.comparator instanceof Sorter) {
				if (guard == -1063299448) {
					throw new IllegalStateException();
				}

				((Sorter) this.comparator).addComparator(comparator, 1171209445);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.cy(" + ')');
		}
	}

	public final void setComparatorIfAbsent(Comparator comparator) {
		if (this.comparator == null) {
			this.comparator = comparator;
		} else if (this.comparator instanceof Sorter) {
			((Sorter) this.comparator).addComparator(comparator, 1237151328);
		}

	}

	/**
	 * Same prefix sort as sortEntries, without the guard check or exception wrapping.
	 */
	public static void sortStatic(EntryCollection collection) {
		if (null == collection.comparator) {
			Arrays.sort(collection.entries, 0, collection.size * 598332743);
		} else {
			Arrays.sort(collection.entries, 0, collection.size * 598332743, collection.comparator);
		}

	}

	/**
	 * Identity scan (==) over the live slots, so an equal but distinct entry object is not found;
	 * returns -1 when the entry is absent. Cost grows linearly with the count.
	 */
	final int indexOfEntryChecked(NameEntry entry, int guard) {
		try {
			for (int index = 0; index < this.size * 598332743; ++index) {
				if (entry == this.entries[index]) {
					if (guard == 205903255) {
						throw new IllegalStateException();
					}

					return index;
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bg(" + ')');
		}
	}

	public static int indexOfStatic(EntryCollection collection, NameEntry entry, int guard) {
		if (collection == null) {
			return collection.indexOfEntryChecked(entry, guard);
		} else {
			try {
				for (int index = 0; index < collection.size * 598332743; ++index) {
					if (entry == collection.entries[index]) {
						if (guard == 205903255) {
							throw new IllegalStateException();
						}

						return index;
					}
				}

				return -1;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "rc.bg(" + ')');
			}
		}
	}

	/**
	 * No-op for an entry that is not in the array; otherwise it shifts the entry out and drops its
	 * map keys. Unlike removeEntryChecked, it fires no hook.
	 */
	final void removeEntryOnce(NameEntry entry) {
		int index = indexOfStatic(this, entry, -169694705);
		if (-1 == index) {
			return;
		}

		this.removeAtIndex(index, -337718401);
		this.unregisterEntry(entry, 1597998576);
	}

	final void removeEntryFromSlot(NameEntry entry) {
		int index = indexOfStatic(this, entry, -169694705);
		if (-1 == index) {
			return;
		}

		this.removeAtIndex(index, -337718401);
		this.unregisterEntry(entry, 1597998576);
	}

	public static void removeEntryFrom(EntryCollection collection, NameEntry entry) {
		if (collection == null) {
			collection.prependSlot(entry);
		}

		int index = indexOfStatic(collection, entry, 1100756601);
		if (-1 == index) {
			return;
		}

		collection.removeAtIndex(index, 1851048652);
		collection.unregisterEntry(entry, 976463564);
	}

	final void removeEntry(NameEntry entry) {
		int index = indexOfStatic(this, entry, -1855322650);
		if (-1 == index) {
			return;
		}

		this.removeAtIndex(index, 1633184233);
		this.unregisterEntry(entry, -2020924551);
	}

	final void removeEntryAgain(NameEntry entry) {
		int index = indexOfStatic(this, entry, 967066478);
		if (-1 == index) {
			return;
		}

		this.removeAtIndex(index, 954697059);
		this.unregisterEntry(entry, -896738882);
	}

	/**
	 * Same unregister, rename and register sequence as rekeyEntry, with the same reason for the
	 * order.
	 */
	final void reassignEntry(NameEntry entry, Key key, Key previousKey) {
		this.unregisterEntry(entry, 1262699812);
		NameEntry.setNamesAndNotify(entry, key, previousKey, (byte) 64);
		this.registerEntry(entry, -1704716744);
	}

	final void removeEntryQuick(NameEntry entry) {
		int index = indexOfStatic(this, entry, 292020053);
		if (-1 == index) {
			return;
		}

		this.removeAtIndex(index, -1925094800);
		this.unregisterEntry(entry, -2027073757);
	}

	final void appendSlot(NameEntry entry) {
		this.entries[(this.size += 1832556922) * -783829025 - 1] = entry;
	}

	/**
	 * Zeroes the model's count and drops its iterator reference.
	 */
	public static void resetIterator(Model2 model) {
		if (model == null) {
			model.clear();
		}

		model.count = 0;
		model.iterator = null;
	}

	public static int indexOfEntry(EntryCollection collection, NameEntry entry) {
		for (int index = 0; index < collection.size * 598332743; ++index) {
			if (entry == collection.entries[index]) {
				return index;
			}
		}

		return -1;
	}

	/**
	 * Creates an entry with no previous name, so it is indexed only by its current name.
	 */
	NameEntry createEntry(Key key, int guard) {
		try {
			return this.createNamedEntry(key, null, (byte) 92);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bn(" + ')');
		}
	}

	/**
	 * Rejects a key already used as a current name, builds the entry through the subclass's
	 * newEntry, names it, appends it, registers it, then fires onNamed. Appending comes before
	 * registering, so if the array is already full the exception leaves both maps unchanged. A key
	 * that is only another entry's previous name is accepted.
	 */
	NameEntry createNamedEntry(Key key, Key previousKey, byte guard) {
		try {
			if (getEntryStatic(this, key, (byte) -112) != null) {
				throw new IllegalStateException();
			}

			NameEntry entry = this.newEntry((byte) 60);
			NameEntry.setNamesAndNotify(entry, key, previousKey, (byte) 92);
			this.pushEntry(entry, (byte) 76);
			this.registerEntry(entry, -1473430702);
			this.onNamed(key, previousKey);
			return entry;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bc(" + ')');
		}
	}

	/**
	 * Same steps as createNamedEntry without the onNamed hook or exception wrapping;
	 * createSecondary and createPrimary follow the same sequence.
	 */
	NameEntry createLinked(Key key, Key previousKey) {
		if (getEntryStatic(this, key, (byte) -101) != null) {
			throw new IllegalStateException();
		}

		NameEntry entry = this.newEntry((byte) 10);
		NameEntry.setNamesAndNotify(entry, key, previousKey, (byte) 37);
		this.pushEntry(entry, (byte) 36);
		this.registerEntry(entry, -1063666720);
		return entry;
	}

	NameEntry createSecondary(Key key, Key previousKey) {
		if (getEntryStatic(this, key, (byte) -23) != null) {
			throw new IllegalStateException();
		}

		NameEntry entry = this.newEntry((byte) 99);
		NameEntry.setNamesAndNotify(entry, key, previousKey, (byte) 19);
		this.pushEntry(entry, (byte) 48);
		this.registerEntry(entry, -1428107581);
		return entry;
	}

	NameEntry createPrimary(Key key, Key previousKey) {
		if (getEntryStatic(this, key, (byte) -83) != null) {
			throw new IllegalStateException();
		}

		NameEntry entry = this.newEntry((byte) 109);
		NameEntry.setNamesAndNotify(entry, key, previousKey, (byte) 65);
		this.pushEntry(entry, (byte) 21);
		this.registerEntry(entry, -1500404828);
		return entry;
	}

	/**
	 * Same checks and removals as unregisterEntry, without guard branches or exception wrapping.
	 */
	final void unregisterQuiet(NameEntry entry) {
		if (this.entriesById.remove(entry.currentName) == null) {
			throw new IllegalStateException();
		}

		if (null != entry.previousName) {
			this.entriesByName.remove(entry.previousName);
		}

	}

	public static void unregisterStatic(EntryCollection collection, NameEntry entry) {
		if (collection.entriesById.remove(entry.currentName) == null) {
			throw new IllegalStateException();
		}

		if (null != entry.previousName) {
			collection.entriesByName.remove(entry.previousName);
		}

	}

	public static NameEntry createNamed(EntryCollection collection, Key key) {
		if (collection == null) {
			collection.getEntries();
		}

		return collection.createNamedEntry(key, null, (byte) 93);
	}

	/**
	 * Subclasses supply the concrete entry type; createNamedEntry and its variants fill in the
	 * names.
	 */
	abstract NameEntry newEntry(byte guard);

	abstract NameEntry newDefaultEntry();

	abstract NameEntry newEmptyEntry();

	/**
	 * Called from the constructor to build the backing array, whose length bounds how many entries
	 * pushEntry can hold.
	 */
	abstract NameEntry[] allocateEntries(int count, int guard);

	abstract NameEntry[] newEntryArray(int count);

	abstract NameEntry[] createSlots(int count);

	abstract NameEntry[] createBuckets(int count);

	abstract NameEntry[] createRanks(int count);

	abstract NameEntry[] createLevels(int count);

	abstract NameEntry[] createGroups(int count);

	/**
	 * Capacity is stored encoded. The maps start at capacity / 8, for example 400 for a capacity
	 * of 3200, and grow beyond that as needed. allocateEntries runs before any subclass field
	 * initializers have run.
	 */
	EntryCollection(int capacity) {
		this.capacity = -504005653 * capacity;
		this.entries = this.allocateEntries(capacity, -2063798287);
		this.entriesById = new HashMap(capacity / 8);
		this.entriesByName = new HashMap(capacity / 8);
	}
	
	/**
	 * Copies only the live prefix, so later changes to the collection do not alter the returned
	 * array, though the entry objects themselves are shared.
	 */
	@Override
	public Nameable[] getMembers() {
		return Arrays.copyOf(this.getEntries(), this.getCount());
	}

	@Override
	public int getCount() {
		return size * 598332743;
	}

	@Override
	public int getSize() {
			return capacity * 556586179;
	}

	/**
	 * Wraps the string in a Key with the default language and searches current names only;
	 * previous names are not consulted.
	 */
	@Override
	public Nameable findByName(String name) {
		return this.getByKey(new Key(name, LanguageConstants.defaultLanguage));
	}

	public static boolean isFullOf(EntryCollection collection, byte guard) {
		if (collection == null) {
			collection.isFull(guard);
		}

		try {
			boolean result;
			if (collection.capacity * 556586179 == 598332743 * collection.size) {
				if (guard <= 0) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rc.bx(" + ')');
		}
	}
}
