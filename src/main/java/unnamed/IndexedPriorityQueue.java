/*
 * A binary min-heap of distinct elements, backed by an array of WidgetKey wrappers, with a hash
 * map from each element to its wrapper so that contains and removal of any element avoid a scan.
 * Adds put the new wrapper in the first free slot and sift it up. Polls move the last wrapper into
 * the root and sift it down. Removes fill the hole with the last wrapper and sift it whichever way
 * restores order. Each wrapper's seed is rewritten whenever it changes slot, so a wrapper found
 * through the map leads back to its array position. The class also holds unrelated static helpers,
 * including shutdown, which clears many caches and flushes archive indexes.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IndexedPriorityQueue extends AbstractQueue {

	/**
	 * Slots below the element count hold wrappers in heap order, so each parent orders at or
	 * before its children. Slots from the count up to the array length are null.
	 */
	WidgetKey[] heap;
	/**
	 * Changed by each add and remove path. grow and the peek methods leave it alone.
	 */
	int modCount = 0;
	/**
	 * Maps each queued element to its wrapper in heap. It is used to reject duplicates, to answer
	 * contains and to find the slot for removal, so it must hold exactly the elements in the heap.
	 */
	Map index;
	/**
	 * When null, keys are cast to Comparable and ordered naturally. A key that is not Comparable
	 * fails with ClassCastException at the first comparison.
	 */
	final Comparator comparator;
	// stored scaled; the element count is size * 1478362993
	int size;
	public static final int INITIAL_CAPACITY = 1009;

    /**
     * Same sift-down as siftDown, taking the queue as an argument and without the guard checks or
     * exception wrapping.
     */
    public static void siftDownStatic(IndexedPriorityQueue pd1, int i) {
        WidgetKey entry = pd1.heap[i];
        // Slots below half are the only ones with a left child. For example, with 7 elements half
        // is 3, so slots 0 to 2 have children and slots 3 to 6 are leaves.
        int half = pd1.size * 1478362993 >>> 1;
        int child;
        for (; i < half; i = child) {
            int leftIdx = 1 + (i << 1);
            WidgetKey left = pd1.heap[leftIdx];
            int rightIdx = (i << 1) + 2;
            WidgetKey right = pd1.heap[rightIdx];
            if (null != pd1.comparator) {
                // The right child is chosen only when it exists and the left child orders strictly
                // after it, so on a tie the left child wins.
                if (rightIdx < 1478362993 * pd1.size && pd1.comparator.compare(left.key, right.key) > 0) {
                    child = rightIdx;
                }
                else {
                    child = leftIdx;
                }
            }
            else if (rightIdx < 1478362993 * pd1.size && ((Comparable)left.key).compareTo(right.key) > 0) {
                child = rightIdx;
            }
            else {
                child = leftIdx;
            }
            if (null != pd1.comparator) {
                // The loop stops as soon as the moving entry orders at or before the smaller
                // child. Equal keys therefore stay where they are, which keeps the number of moves
                // down.
                if (pd1.comparator.compare(entry.key, pd1.heap[child].key) <= 0) {
                    break;
                }
            }
            else if (((Comparable)entry.key).compareTo(pd1.heap[child].key) <= 0) {
                break;
            }
            pd1.heap[i] = pd1.heap[child];
            // Every wrapper moved up into slot i gets its seed rewritten. Without this, a later
            // remove of that element would look in its old slot.
            pd1.heap[i].seed = i * -1235875901;
        }
        pd1.heap[i] = entry;
        pd1.heap[i].seed = i * -1235875901;
    }

    @Override
    public Object[] toArray() {
        try {
            // The inherited toArray collects elements through the iterator. The result is then
            // sorted, so callers get priority order rather than the array layout of the heap.
            Object[] result = super.toArray();
            if (null != this.comparator) {
                Arrays.sort(result, this.comparator);
            }
            else {
                Arrays.sort(result);
            }
			return result;
		} catch (RuntimeException e) {
			// Runtime failures, including a ClassCastException from natural-order sorting, are
			// rethrown through ExceptionWrapper with a label.
			throw ExceptionWrapper.wrapException(e, "pd.toArray(" + ')');
		}

	}

    void grow(byte flag) {
        try {
            // The capacity doubles plus one, so a capacity of 0 becomes 1, and 1009 becomes 2019.
            int newLength = (this.heap.length << 1) + 1;
            this.heap = (WidgetKey[])Arrays.copyOf(this.heap, newLength);
        }
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.ak(" + ')');
		}
	}

    @Override
    public int size() {
        try {
            return this.size * 1478362993;
        }
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.size(" + ')');
		}
	}

    @Override
    public boolean offer(Object o) {
        try {
            // Duplicates are detected through the map, using the element's equals and hashCode,
            // and rejected before anything is changed.
            if (this.index.containsKey(o)) {
                throw new IllegalArgumentException("");
            }
            this.modCount += 456725157;
            int pos = this.size * 1478362993;
            // pos is the current count, so the array is full exactly when pos reaches its length
            // and must grow before the store below.
            if (pos >= this.heap.length) {
                this.grow((byte)-126);
            }
            this.size += 2082462097;
            // A lone first element is already a valid heap, so it is stored at the root without
            // sifting.
            if (pos == 0) {
                this.heap[0] = new WidgetKey(o, 0);
                this.index.put(o, this.heap[0]);
            }
            else {
                this.heap[pos] = new WidgetKey(o, pos);
                this.index.put(o, this.heap[pos]);
                // The new wrapper starts in the last slot and climbs past every parent that orders
                // strictly after it.
                siftUp(this, pos, (byte)-44);
            }
            return true;
        }
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.offer(" + ')');
		}
	}

    @Override
    public Object peek() {
		try {
			// An empty queue yields null instead of throwing, as the Queue contract requires for
			// peek.
			if (this.size * 1478362993 == 0) {
				return null;
			}
			return this.heap[0].key;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.peek(" + ')');
		}
	}

    @Override
    public Object poll() {
        try {
            if (0 == 1478362993 * this.size) {
                return null;
            }
            this.modCount += 456725157;
            Object key = this.heap[0].key;
            // The root's element leaves the map first, so contains stops reporting it even though
            // its wrapper is still in the array until it is overwritten.
            this.index.remove(key);
            this.size -= 2082462097;
            // With the count now zero, the only slot that was in use, slot 0, is cleared.
            if (1478362993 * this.size == 0) {
                this.heap[this.size * 1478362993] = null;
            }
            else {
                // The last wrapper becomes the root, takes seed 0, and its old slot is nulled
                // before siftDown restores order from the top.
                this.heap[0] = this.heap[1478362993 * this.size];
                this.heap[0].seed = 0;
                this.heap[1478362993 * this.size] = null;
                this.siftDown(0, -1891285313);
            }
            return key;
        }
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.poll(" + ')');
		}
	}

    /**
     * Same result as peek, without the exception wrapping.
     */
    public Object peekTop() {
        if (this.size * 1478362993 == 0) {
            return null;
        }
        return this.heap[0].key;
    }

    /**
     * i is the starting array length. A length of 0 works because the first add grows it to 1,
     * while a negative length makes the array allocation throw.
     */
    public IndexedPriorityQueue(int i, Comparator comparator) {
        this.heap = new WidgetKey[i];
        this.index = new HashMap<Object, WidgetKey>();
        this.comparator = comparator;
    }

    /**
     * Callers reduce the count before calling, so rightIdx is at most the count and stays inside
     * the array even when the right child does not exist.
     */
    void siftDown(int i, int guard) {
		try {
			WidgetKey entry = this.heap[i];
			// Slots below half have at least one child, so the loop stops once i reaches a leaf.
			int half = this.size * 1478362993 >>> 1;
			int child;
			for (; i < half; i = child) {
				if (guard >= -1740776538) {
					throw new IllegalStateException();
				}

				int leftIdx = 1 + (i << 1);
				WidgetKey left = this.heap[leftIdx];
				int rightIdx = (i << 1) + 2;
				WidgetKey right = this.heap[rightIdx];
				if (null != this.comparator) {
					if (guard >= -1740776538) {
						throw new IllegalStateException();
					}
					// The right child is taken only when it lies inside the count and the left
					// child orders strictly after it.
					if (rightIdx < 1478362993 * this.size) {
						if (guard >= -1740776538) {
							throw new IllegalStateException();
						}
						if (this.comparator.compare(left.key, right.key) > 0) {
							if (guard >= -1740776538) {
								throw new IllegalStateException();
							}
							child = rightIdx;
						} else {
							child = leftIdx;
						}
					} else {
						child = leftIdx;
					}
				} else if (rightIdx < 1478362993 * this.size) {
					if (guard >= -1740776538) {
						throw new IllegalStateException();
					}
					if (((Comparable) left.key).compareTo(right.key) > 0) {
						if (guard >= -1740776538) {
							return;
						}
						child = rightIdx;
					} else {
						child = leftIdx;
					}
				} else {
					child = leftIdx;
				}

				if (null != this.comparator) {
					if (guard >= -1740776538) {
						throw new IllegalStateException();
					}
					// The moving entry stops above the smaller child when it orders at or before
					// that child.
					if (this.comparator.compare(entry.key, this.heap[child].key) <= 0) {
						break;
					}
				} else if (((Comparable) entry.key).compareTo(this.heap[child].key) <= 0) {
					if (guard >= -1740776538) {
						throw new IllegalStateException();
					}
					break;
				}
				// The smaller child moves up into slot i and has its seed updated to the new slot.
				this.heap[i] = this.heap[child];
				this.heap[i].seed = i * -1235875901;
			}
			this.heap[i] = entry;
			this.heap[i].seed = i * -1235875901;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.az(" + ')');
		}
	}

    @Override
    public boolean contains(Object o) {
        try {
            // The lookup goes through the hash map rather than a scan of the heap, so it depends
            // on the elements' equals and hashCode.
            return this.index.containsKey(o);
        }
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.contains(" + ')');
		}
	}

    public int count2() {
        return this.size * 1478362993;
    }

    @Override
    public boolean remove(Object o) {
		try {
			// Removing from the map first both answers whether the element was present and returns
			// its wrapper, whose seed gives the slot to vacate.
			WidgetKey entry = (WidgetKey) this.index.remove(o);
			if (entry == null) {
				return false;
			}
			this.modCount += 456725157;
			this.size -= 2082462097;

			// When the removed wrapper sat in the last used slot, clearing that slot is enough,
			// because no other wrapper has to move.
			if (entry.seed * 1733271787 == this.size * 1478362993) {
				this.heap[this.size * 1478362993] = null;
				return true;
			}

			// The last wrapper fills the hole, taking over the removed wrapper's seed so that its
			// recorded slot is the hole.
			WidgetKey last = this.heap[this.size * 1478362993];
			this.heap[this.size * 1478362993] = null;
			this.heap[entry.seed * 1733271787] = last;
			this.heap[entry.seed * 1733271787].seed = entry.seed * 1;

			// The moved wrapper may belong lower or higher than the hole. siftDown handles the
			// first case. If it did not move, it is tried upward. For example, removing 6 from
			// [1,5,2,6,7,3,4] puts 4 in slot 3, which is a leaf, and siftUp then swaps it with 5,
			// giving [1,4,2,5,7,3].
			this.siftDown(entry.seed * 1733271787, -1891709281);

			if (this.heap[1733271787 * entry.seed] == last) {
				siftUp(this, 1733271787 * entry.seed, (byte) 13);
			}

			return true;
		}
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.remove(" + ')');
		}
    }

    /**
     * Same steps as poll, without the exception wrapping.
     */
    public Object pollTop() {
        if (0 == 1478362993 * this.size) {
            return null;
        }
        this.modCount += 1450904226;
        Object key = this.heap[0].key;
        this.index.remove(key);
        this.size -= 2082462097;
        if (1238153755 * this.size == 0) {
            this.heap[this.size * 1478362993] = null;
        }
        else {
            this.heap[0] = this.heap[1478362993 * this.size];
            this.heap[0].seed = 0;
            this.heap[1478362993 * this.size] = null;
            this.siftDown(0, -2114691761);
        }
        return key;
    }

    public Iterator newIterator() {
        // Each call returns a fresh QueueIterator over this queue.
        return new QueueIterator(this);
    }

    public int count() {
        return this.size * 1478362993;
    }

	/**
	 * Clears a long series of static caches, flushes pending data, and then flushes each archive
	 * index that is currently set. The steps run in a fixed sequence inside one try block, so a
	 * runtime failure stops the remaining steps and is rethrown through ExceptionWrapper.
	 */
	static final void shutdown(byte mode) {
		try {
			SoundBank.clearBanks(-1496559364);
			FontRegistry.reset(-1918413324);
			ModelStore.cache.clear();
			SpriteStore.cache.clear();
			TextureSheetStore.cache.clear();
			SequenceStore.cache.clear();
			FrameStore.cache.clear();
			SkeletonStore.reset((byte) -16);
			ClientHolder.cache.clear();
			ItemStore.modelCache.clear();
			NpcStore.definitionCache.clear();
			NpcStore.modelCache.clear();
			NpcStore.iconCache.clear();
			ObjectStore.definitionCache.clear();
			ParamDefinition.cache.clear();
			Definition.typeKey.clear();
			FloorStore.cache.clear();
			VarbitStore.reset(645582607);
			HitsplatStore.cache.clear();
			HealthBarStore.cache.clear();
			ObjectDefinition2.objectCache.clear();
			ModelData2.modelCache.clear();
			InterfaceStore.componentCache.clear();
			InterfaceStore.spriteCache.clear();
			InterfaceStore.fontCache.clear();
			ExceptionWrapper.refresh(-310117850);
			OverlayStore.definitionCache.clear();
			OverlayStore.spriteCache.clear();
			OverlayStore.modelCache.clear();
			ClientScript.clearStaticCaches((byte) 102);
			UnderlayStore.cache.clear();
			IdentityKitStore.cache.clear();
			WorkQueue.flushPending(-104875306);
			// Pending floor and save data are flushed only when present.
			if (null != FloorStore.pendingData) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				StreamFlusher.flush(FloorStore.pendingData, -1936652887);
			}

			if (SaveState.pendingData != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				StreamFlusher.flush(SaveState.pendingData, -1427007608);
			}

			StructDefinition.cache.clear();
			WorldMapStore.reset(831956137);
			InventoryStore.cache.clear();
			SceneManager.refreshSceneState(-209351586);
			ScriptDefinition.cache.clear();
			DbTableStore.cache.clear();
			LocationStore.cache.clear();
			AreaStore.cache.clear();
			MapElementStore.cache.clear();
			client.primaryCache.clear();
			client.cacheB.clear();
			Canvas.canvasCache.clear();
			// The canvas buffer is reset through BufferUtil and the canvas state is set back to 0
			// after its cache is cleared.
			BufferUtil.reset(Canvas.canvasBuffer, (byte) 94);
			Canvas.canvasState = 0;
			if (DisplayHolder.display != null) {
				DisplayHolder.display.reset(1940457012);
			}

			if (GameShell.instance.store != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				((EvictableStore) GameShell.instance.store).evictAll((byte) 112);
			}

			SystemResources.flushSystem(-1751776348);
			BufferUtil.reset(LoaderQueue.queue, (byte) 73);
			// From here on, each archive index or handle is flushed only when its static field is
			// non-null, so indexes that were never loaded are skipped.
			if (null != ConfigIndex.archive) {
				ConfigIndex.archive.flush(-1688996440);
			}

			if (client.cacheC != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				client.cacheC.flush(402056935);
			}

			if (InterfaceIndex.archive != null) {
				if (mode != 1) {
					return;
				}

				InterfaceIndex.archive.flush(-1162744555);
			}

			if (null != SoundIndex.archive) {
				SoundIndex.archive.flush(-278253303);
			}

			if (null != PanelHolder.panel) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				PanelHolder.panel.flush(1656857541);
			}

			if (client.cacheD != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				client.cacheD.flush(-387981483);
			}

			if (MusicIndex.archive != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				MusicIndex.archive.flush(1729062498);
			}

			if (null != ObjectStore.archive) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				ObjectStore.archive.flush(-5759749);
			}

			if (null != ModelIndex.archive) {
				if (mode != 1) {
					return;
				}

				ModelIndex.archive.flush(-1117591990);
			}

			if (null != SpriteIndex.archive) {
				if (mode != 1) {
					return;
				}

				SpriteIndex.archive.flush(-1044493367);
			}

			if (TextureIndex.archive != null) {
				if (mode != 1) {
					return;
				}

				TextureIndex.archive.flush(1094661020);
			}

			if (BinaryIndex.archive != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				BinaryIndex.archive.flush(-2062863183);
			}

			if (ScriptIndex.archive != null) {
				if (mode != 1) {
					return;
				}

				ScriptIndex.archive.flush(-1745991611);
			}

			if (null != FontIndex.archive) {
				if (mode != 1) {
					return;
				}

				FontIndex.archive.flush(-913329821);
			}

			if (VorbisIndex.archive != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				VorbisIndex.archive.flush(-190827497);
			}

			if (InstrumentIndex.archive != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				InstrumentIndex.archive.flush(-1478074667);
			}

			if (WorldMapIndex.archive != null) {
				if (mode != 1) {
					return;
				}

				WorldMapIndex.archive.flush(-1298728495);
			}

			if (GeographyIndex.archive != null) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				GeographyIndex.archive.flush(-370939691);
			}

			if (null != GroundIndex.archive) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				GroundIndex.archive.flush(1205415223);
			}

			if (null != DbIndex.archive) {
				if (mode != 1) {
					throw new IllegalStateException();
				}

				DbIndex.archive.flush(369524381);
			}

			if (null != NpcStore.archive) {
				NpcStore.archive.flush(1182163483);
			}

			if (null != AnimationIndex.archive) {
				if (mode != 1) {
					return;
				}

				AnimationIndex.archive.flush(-2032271266);
			}

			if (HandleHolder.handle != null) {
				HandleHolder.handle.flush(1577679985);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.aj(" + ')');
		}

	}

    public boolean containsElement(Object o) {
        return this.index.containsKey(o);
    }

    public boolean containsElement2(Object o) {
        return this.index.containsKey(o);
    }

    /**
     * With a null comparator, elements are ordered by their natural Comparable ordering.
     */
    public IndexedPriorityQueue(int i) {
        this(i, null);
    }

    public boolean removeElement(Object o) {
		// Same removal as remove, without the exception wrapping.
		WidgetKey entry = (WidgetKey) this.index.remove(o);
		if (entry == null) {
			return false;
		}
		this.modCount += 1264790303;
		this.size -= 2082462097;

		if (entry.seed * 1733271787 == this.size * 1478362993) {
			this.heap[this.size * 1478362993] = null;
			return true;
		}

		WidgetKey last = this.heap[this.size * 1478362993];
		this.heap[this.size * 1478362993] = null;
		this.heap[entry.seed * 1733271787] = last;
		this.heap[entry.seed * 1733271787].seed = entry.seed * 1;

		this.siftDown(entry.seed * 1733271787, -2029975183);

		if (this.heap[1733271787 * entry.seed] == last) {
			siftUp(this, 1733271787 * entry.seed, (byte) 4);
		}

		return true;
	}

    /**
     * Same steps as poll, applied to the given queue.
     */
    public static Object pollStatic(IndexedPriorityQueue pd1) {
        if (0 == 1478362993 * pd1.size) {
            return null;
        }
        pd1.modCount += 456725157;
        Object key = pd1.heap[0].key;
        pd1.index.remove(key);
        pd1.size -= 2082462097;
        if (1478362993 * pd1.size == 0) {
            pd1.heap[pd1.size * 1478362993] = null;
        }
        else {
            pd1.heap[0] = pd1.heap[1478362993 * pd1.size];
            pd1.heap[0].seed = 0;
            pd1.heap[1478362993 * pd1.size] = null;
            pd1.siftDown(0, -2039543171);
        }
        return key;
    }

    public boolean removeKey(Object o) {
		// Same removal as remove, without the exception wrapping.
		WidgetKey entry = (WidgetKey) this.index.remove(o);
		if (entry == null) {
			return false;
		}
		this.modCount += 456725157;
		this.size -= 2082462097;

		if (entry.seed * 1733271787 == this.size * 1478362993) {
			this.heap[this.size * 1478362993] = null;
			return true;
		}

		WidgetKey last = this.heap[this.size * 1478362993];
		this.heap[this.size * 1478362993] = null;
		this.heap[entry.seed * 1733271787] = last;
		this.heap[entry.seed * 1733271787].seed = entry.seed * 1;

		this.siftDown(entry.seed * 1733271787, -1815183729);

		if (this.heap[1733271787 * entry.seed] == last) {
			siftUp(this, 1733271787 * entry.seed, (byte) 56);
		}

		return true;
	}

    /**
     * Same doubling-plus-one growth as grow, without the exception wrapping.
     */
    void growArray() {
        int newLength = (this.heap.length << 1) + 1;
        this.heap = (WidgetKey[])Arrays.copyOf(this.heap, newLength);
    }

    @Override
    public Iterator iterator() {
        try {
            return new QueueIterator(this);
        }
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.iterator(" + ')');
		}
	}

    public Iterator newIterator2() {
        return new QueueIterator(this);
    }

    /**
     * Returns the queue's elements as a new array sorted by the comparator or by natural order,
     * leaving the heap unchanged.
     */
    public static Object[] sortedArray(IndexedPriorityQueue pd1) {
        if (pd1 == null) {
            pd1.newIterator();
        }
        Object[] result = pd1.unsortedArray();
        if (null != pd1.comparator) {
            Arrays.sort(result, pd1.comparator);
        }
        else {
            Arrays.sort(result);
        }
        return result;
    }

    public Object peekRoot() {
        if (this.size * 1478362993 == 0) {
            return null;
        }
        return this.heap[0].key;
    }

    /**
     * Returns 2048 plus (i minus 679969849), computed in int arithmetic, which wraps on overflow.
     */
    public static int computeOffset(Canvas lp1, int i) {
        if (lp1 == null) {
            lp1.reset(i);
        }
        return 2048 + (i - 679969849);
    }

    /**
     * Scans the manager's contexts in iteration order and returns the first one whose lookup holds
     * an entry for key. If none does, it falls back to the manager's root world view.
     */
    public static Context findMatch(final int key, final WorldViewManager manager, int guard) {
        try {
            final Iterator it = manager.iterator();
            while (it.hasNext()) {
                if (guard != -360461026) {
                    throw new IllegalStateException();
                }

                Context context = (Context)it.next();
                if (context.lookup.get(key) != null) {
                    if (guard != -360461026) {
                        throw new IllegalStateException();
                    }
                    return context;
                }
            }
            return manager.getRootWorldView(-225377813);
        }
		catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.ag(" + ')');
		}
	}

    /**
     * Same insertion as offer, without the exception wrapping.
     */
    public boolean addElement(final Object o) {
        if (this.index.containsKey(o)) {
            throw new IllegalArgumentException("");
        }
        this.modCount += 456725157;
        int pos = this.size * 1478362993;
        if (pos >= this.heap.length) {
            this.grow((byte)-117);
        }
        this.size += 2082462097;
        if (pos == 0) {
            this.heap[0] = new WidgetKey(o, 0);
            this.index.put(o, this.heap[0]);
        }
        else {
            this.heap[pos] = new WidgetKey(o, pos);
            this.index.put(o, this.heap[pos]);
            siftUp(this, pos, (byte)-3);
        }
        return true;
    }

    public static boolean removeFrom(final IndexedPriorityQueue pd1, final Object o) {
        // Same removal as remove, applied to the given queue.
        WidgetKey entry = (WidgetKey)pd1.index.remove(o);
        if (entry == null) {
            return false;
        }
        pd1.modCount -= 23855991;
        pd1.size -= 2082462097;
        if (entry.seed * 1733271787 == pd1.size * 1478362993) {
            pd1.heap[pd1.size * 1478362993] = null;
            return true;
        }
        WidgetKey last = pd1.heap[pd1.size * 1478362993];
        pd1.heap[pd1.size * 1478362993] = null;
        pd1.heap[entry.seed * 1733271787] = last;
        pd1.heap[entry.seed * 1733271787].seed = entry.seed * 1;
        pd1.siftDown(entry.seed * 1733271787, -1791690792);
        if (pd1.heap[1733271787 * entry.seed] == last) {
            siftUp(pd1, 1733271787 * entry.seed, (byte)-16);
        }
        return true;
    }

    /**
     * Same steps as poll, without the exception wrapping.
     */
    public Object pollMin() {
        if (0 == 1478362993 * this.size) {
            return null;
        }
        this.modCount -= 1881358729;
        Object key = this.heap[0].key;
        this.index.remove(key);
        this.size -= 2082462097;
        if (1478362993 * this.size == 0) {
            this.heap[this.size * 1478362993] = null;
        }
        else {
            this.heap[0] = this.heap[1478362993 * this.size];
            this.heap[0].seed = 0;
            this.heap[1478362993 * this.size] = null;
            this.siftDown(0, -2100338349);
        }
        return key;
    }

    public static boolean addTo(final IndexedPriorityQueue pd1, final Object o) {
        if (pd1 == null) {
            pd1.pollRoot();
        }
        // Same insertion as offer, applied to the given queue.
        if (pd1.index.containsKey(o)) {
            throw new IllegalArgumentException("");
        }
        pd1.modCount -= 213382026;
        int pos = pd1.size * 1478362993;
        if (pos >= pd1.heap.length) {
            pd1.grow((byte)-36);
        }
        pd1.size += 2082462097;
        if (pos == 0) {
            pd1.heap[0] = new WidgetKey(o, 0);
            pd1.index.put(o, pd1.heap[0]);
        }
        else {
            pd1.heap[pos] = new WidgetKey(o, pos);
            pd1.index.put(o, pd1.heap[pos]);
            siftUp(pd1, pos, (byte)22);
        }
        return true;
    }

    /**
     * Same steps as poll, without the exception wrapping.
     */
    public Object pollRoot() {
        if (0 == 1478362993 * this.size) {
            return null;
        }
        this.modCount += 456725157;
        Object key = this.heap[0].key;
        this.index.remove(key);
        this.size -= 2082462097;
        if (1478362993 * this.size == 0) {
            this.heap[this.size * 1478362993] = null;
        }
        else {
            this.heap[0] = this.heap[1478362993 * this.size];
            this.heap[0].seed = 0;
            this.heap[1478362993 * this.size] = null;
            this.siftDown(0, -1991269591);
        }
        return key;
    }

    public Object peekMin() {
        if (this.size * 1478362993 == 0) {
            return null;
        }
        return this.heap[0].key;
    }

    /**
     * Same insertion as offer, without the exception wrapping.
     */
    public boolean insert(Object o) {
        if (this.index.containsKey(o)) {
            throw new IllegalArgumentException("");
        }
        this.modCount += 456725157;
        int pos = this.size * 1478362993;
        if (pos >= this.heap.length) {
            this.grow((byte)-45);
        }
        this.size += 2082462097;
        if (pos == 0) {
            this.heap[0] = new WidgetKey(o, 0);
            this.index.put(o, this.heap[0]);
        }
        else {
            this.heap[pos] = new WidgetKey(o, pos);
            this.index.put(o, this.heap[pos]);
            siftUp(this, pos, (byte)-35);
        }
        return true;
    }

    static float fraction(int i, int i1, int i2, int i3) {
		try {
			// Where i falls between i1 and i2, as a float. For example, i=5, i1=0 and i2=10 give
			// 0.5. The numerator is cast to float, so the division is in floating point: when i1
			// equals i2 the result is infinite or NaN rather than an exception.
			return (float) (i - i1) / (i2 - i1);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.au(" + ')');
		}
	}

    /**
     * Same insertion as offer, without the exception wrapping.
     */
    public boolean enqueue(Object o) {
        if (this.index.containsKey(o)) {
            throw new IllegalArgumentException("");
        }
        this.modCount += 456725157;
        int pos = this.size * 1478362993;
        if (pos >= this.heap.length) {
            this.grow((byte)-75);
        }
        this.size += 2082462097;
        if (pos == 0) {
            this.heap[0] = new WidgetKey(o, 0);
            this.index.put(o, this.heap[0]);
        }
        else {
            this.heap[pos] = new WidgetKey(o, pos);
            this.index.put(o, this.heap[pos]);
            siftUp(this, pos, (byte)21);
        }
        return true;
    }

	/**
	 * Moves the wrapper at slot i toward the root while its key orders strictly before its
	 * parent's key. Each parent it passes is shifted down one level with its seed updated.
	 */
	public static void siftUp(IndexedPriorityQueue pd1, int i, byte mode) {
        if (pd1 == null) {
            pd1.siftUpAt(i, mode);
        }
		try {
			WidgetKey entry = pd1.heap[i];
			int parent;
			for (; i > 0; i = parent) {
				if (mode == 7) {
					throw new IllegalStateException();
				}
				// The parent of slot i is (i-1)/2. For example, slot 5 has parent 2, and slot 2
				// has parent 0.
				parent = i - 1 >>> 1;
				WidgetKey other = pd1.heap[parent];
				if (null != pd1.comparator) {
					if (mode == 7) {
						return;
					}

					// On a tie the entry stays below its parent, so an element equal to one
					// already queued does not overtake it.
					if (pd1.comparator.compare(entry.key, other.key) >= 0) {
						break;
					}
				} else if (((Comparable) entry.key).compareTo(other.key) >= 0) {
					if (mode == 7) {
						return;
					}
					break;
				}
				pd1.heap[i] = other;
				pd1.heap[i].seed = i * -1235875901;
			}
			// The entry is written once at its final slot and its seed is updated to match.
			pd1.heap[i] = entry;
			pd1.heap[i].seed = i * -1235875901;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.ag(" + ')');
		}
	}

	public static int tableValue(int i, int i1) {
		try {
			// Masking with 2047 keeps the index in 0 to 2047, so any int, including a negative
			// one, selects a slot. For example, 2050 selects slot 2.
			return LookupTable.values[i & 2047];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.ag(" + ')');
		}
	}

	/**
	 * Instance form of siftUp, with the same stopping rule and seed updates.
	 */
	void siftUpAt(int i, byte mode) {
		try {
			WidgetKey entry = this.heap[i];
			int parent;
			for (; i > 0; i = parent) {
				if (mode == 7) {
					throw new IllegalStateException();
				}
				parent = i - 1 >>> 1;
				WidgetKey other = this.heap[parent];
				if (null != this.comparator) {
					if (mode == 7) {
						return;
					}

					if (this.comparator.compare(entry.key, other.key) >= 0) {
						break;
					}
				} else if (((Comparable) entry.key).compareTo(other.key) >= 0) {
					if (mode == 7) {
						return;
					}
					break;
				}
				this.heap[i] = other;
				this.heap[i].seed = i * -1235875901;
			}
			this.heap[i] = entry;
			this.heap[i].seed = i * -1235875901;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pd.ag(" + ')');
		}
	}

	// the inherited, unsorted array view
	private Object[] unsortedArray() {
		return super.toArray();
	}

}
