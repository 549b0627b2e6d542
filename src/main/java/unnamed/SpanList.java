/*
 * Keeps a short linked list of BankEntry spans keyed by their start, and answers which span covers
 * a given position, together with two unrelated static helpers: a prefix stripper and a cached
 * StructDefinition loader. insert and addSpan either update the entry with a matching start or
 * link a new one after the last entry starting at or below it, capping the list at four entries.
 * takeNodeAt, pollNode and takeLastNode walk from the first node and remove entries that a later
 * start has passed. They return the surviving entry only if its end, which adds the parent's
 * spanBase, lies beyond the position.
 */
package unnamed;

import net.runelite.api.events.PostStructComposition;

public class SpanList extends SceneEntity
{
	/**
	 * Its spanBase, times -457605973, is added to each entry's start and length to give the end
	 * that the lookups compare with the position.
	 */
	CacheConfig parent;
	/**
	 * Equals the literal 4 that insert and addSpan use as the list's size cap.
	 */
	static final int MAX_SPANS = 4;
	/**
	 * Holds BankEntry nodes; the lookups remove entries from it as a side effect, so reads change
	 * its contents.
	 */
	NodeList spans = new NodeList();
	static final String CHARACTER_ID_KEY = "JX_CHARACTER_ID";
	public static final int DEFAULT_FLAG = 0;

	/**
	 * Only the first matching entry's prefix is cut, because the loop breaks after one removal,
	 * and text with no matching prefix comes back unchanged. Entries whose scaled prefixKey is -1
	 * are skipped, and any RuntimeException is rethrown wrapped with a method tag.
	 */
	static String stripPrefix(String text, int guard) {
		try {
			SubEntry[] entries = ArrayLoader.load((byte) 8);

			for(int index = 0; index < entries.length; ++index) {
				if (guard >= 1191485516) {
					throw new IllegalStateException();
				}

				SubEntry entry = entries[index];
				if (-308601617 * entry.prefixKey != -1) {
					if (guard >= 1191485516) {
						throw new IllegalStateException();
					}

					if (text.startsWith(StringUtil.encodeKey(-308601617 * entry.prefixKey, (byte) -113))) {
						// the prefix is the key's digits plus six further characters
						text = text.substring(6 + Integer.toString(entry.prefixKey * -308601617).length());
						break;
					}
				}
			}

			return text;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cr.hs(").append(')').toString());
		}
	}

	/**
	 * Compares against each entry's start as the stored field times 1025494695; count ends as the
	 * number of entries scanned, so count >= 4 means the list was already full.
	 */
	void insert(int start, int length, int value, int data, int guard) {
		try {
			BankEntry previous = null;
			int count = 0;

			for(BankEntry entry = (BankEntry) this.spans.nextNode(); null != entry; entry = (BankEntry) NodeList.pollCursor(this.spans)) {
				++count;
				// A matching start updates that entry in place and returns, so a duplicate start
				// never adds a node.
				if (start == entry.start * 1025494695) {
					entry.update(start, length, value, data, 1159160881);
					return;
				}

				if (1025494695 * entry.start <= start) {
					if (guard == -762052998) {
						return;
					}

					previous = entry;
				}
			}

			// With no entry starting at or below start, the new entry is added only while fewer
			// than four exist; when the list is full it is dropped.
			if (null == previous) {
				if (count < 4) {
					if (guard == -762052998) {
						throw new IllegalStateException();
					}

					this.spans.linkTail(new BankEntry(start, length, value, data));
				}

			} else {
				// Linking and then removing the node where the scan starts keeps a full list at
				// four; for example, starts 10,20,30,40 plus 25 become 20,25,30,40.
				NodeList.linkAfter(new BankEntry(start, length, value, data), previous);
				if (count >= 4) {
					if (guard == -762052998) {
						throw new IllegalStateException();
					}

					this.spans.nextNode().remove();
				}

			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cr.ak(").append(')').toString());
		}
	}

	/**
	 * Lookups here consume entries: every entry that a later one starting at or before position
	 * passes is removed, and a stale final entry is removed as well.
	 */
	public static BankEntry takeNodeAt(SpanList list, int position, int guard) {
		if (list == null) {
			return list.takeLastNode(position, position);
		}
		try {
			BankEntry current = (BankEntry) list.spans.nextNode();
			if (current != null) {
				if (guard >= -2102675429) {
					throw new IllegalStateException();
				}

				if (current.start * 1025494695 <= position) {
					for (BankEntry next = (BankEntry) NodeList.pollCursor(list.spans); next != null; next = (BankEntry) NodeList.pollCursor(list.spans)) {
						if (guard >= -2102675429) {
							throw new IllegalStateException();
						}

						if (next.start * 1025494695 > position) {
							break;
						}

						if (guard >= -2102675429) {
							throw new IllegalStateException();
						}

						current.remove();
						current = next;
					}

					// The end is the scaled spanBase plus start plus length; with spanBase 0 and
					// an entry at 20 of length 5, position 22 returns it, while position 26
					// removes it and returns null.
					if (list.parent.spanBase * -457605973 + (current.start * 1025494695 + current.length * 1830449577) > position) {
						if (guard >= -2102675429) {
							throw new IllegalStateException();
						}

						return current;
					}

					current.remove();
					return null;
				}

				if (guard >= -2102675429) {
					throw new IllegalStateException();
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cr.ag(").append(')').toString());
		}
	}

	boolean hasNoSpans() {
		return spans.isListEmpty();
	}

	SpanList(CacheConfig parent) {
		this.parent = parent;
	}

	boolean isEmpty() {
		return spans.isListEmpty();
	}

	/**
	 * Passes -2133265273, which is below -2102675429, so none of takeNodeAt's guard checks throw.
	 */
	public BankEntry getNodeAt(int position) {
		return takeNodeAt(this, position, -2133265273);
	}

	public CacheConfig getParent() {
		return parent;
	}

	/**
	 * position is not used; the result matches isEmpty.
	 */
	boolean isEmptyFor(int position) {
		try {
			return spans.isListEmpty();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cr.az(").append(')').toString());
		}
	}

	/**
	 * Serves definitions from StructDefinition.cache; on a miss it reads file id from group 34,
	 * decodes it if present, runs init and caches the result under id.
	 */
	public static StructDefinition loadStructComposition(int id, int guard) {
		int check = 1180010774;
		StructDefinition loaded;
		try {
			StructDefinition cached = (StructDefinition) LruCache.get(StructDefinition.cache, id);
			if (null != cached) {
				if (check <= -1101991371) {
					throw new IllegalStateException();
				}

				loaded = cached;
			} else {
				byte[] data = StructDefinition.loader.loadFile(34, id, 584982574);
				StructDefinition created = new StructDefinition();
				// A missing file still yields an init-ed, cached definition, so later calls for
				// that id hit the cache and do not reload.
				if (data != null) {
					if (check <= -1101991371) {
						throw new IllegalStateException();
					}

					StructDefinition.decodeStatic(created, new ByteStream(data), 1272609368);
				}

				created.init(-311726867);
				LruCache.put(StructDefinition.cache, created, id);
				loaded = created;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cr.ak(").append(')').toString());
		}

		StructDefinition result = loaded;
		// A definition whose getId() is -1 gets the requested id, and a PostStructComposition
		// event carrying it is posted through the client's callbacks.
		if (result.getId() == -1) {
			result.id = id;
			PostStructComposition event = new PostStructComposition();
			event.setStructComposition(result);
			ClientHolder.client.getCallbacks().post(event);
		}

		return result;
	}

	/**
	 * Same walk as takeNodeAt without guard checks: the loop stops at the first next entry
	 * starting past position, and earlier entries are removed as it advances.
	 */
	BankEntry pollNode(int position) {
		BankEntry current = (BankEntry) spans.nextNode();
		if (current != null && current.start * 1025494695 <= position) {
			for (BankEntry next = (BankEntry) NodeList.pollCursor(spans); next != null && next.start * 1025494695 <= position; next = (BankEntry) NodeList.pollCursor(spans)) {
				current.remove();
				current = next;
			}

			if (parent.spanBase * -457605973 + (current.start * 1025494695 + current.length * 1830449577) > position) {
				return current;
			} else {
				current.remove();
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Same placement rules as insert, with no guard; four is the cap, and a new start below all
	 * entries is dropped once the list is full.
	 */
	public static void addSpan(SpanList list, int start, int length, int value, int data) {
		if (list == null) {
			list.hasNoSpans();
		}

		BankEntry previous = null;
		int count = 0;

		for(BankEntry entry = (BankEntry) list.spans.nextNode(); null != entry; entry = (BankEntry) NodeList.pollCursor(list.spans)) {
			++count;
			if (start == entry.start * 1025494695) {
				entry.update(start, length, value, data, 1159160881);
				return;
			}

			if (1025494695 * entry.start <= start) {
				previous = entry;
			}
		}

		if (null == previous) {
			if (count < 4) {
				list.spans.linkTail(new BankEntry(start, length, value, data));
			}

		} else {
			NodeList.linkAfter(new BankEntry(start, length, value, data), previous);
			if (count >= 4) {
				list.spans.nextNode().remove();
			}

		}
	}

	/**
	 * Matches takeNodeAt's search and removal, but it begins from the node that spans.takeFirst()
	 * returns rather than from nextNode().
	 */
	BankEntry takeLastNode(int position, int guard) {
		try {
			BankEntry current = (BankEntry) spans.takeFirst();
			if (current != null) {
				if (guard >= -2102675429) {
					throw new IllegalStateException();
				}

				if (current.start * 1025494695 <= position) {
					for (BankEntry next = (BankEntry) NodeList.pollCursor(spans); next != null; next = (BankEntry) NodeList.pollCursor(spans)) {
						if (guard >= -2102675429) {
							throw new IllegalStateException();
						}

						if (next.start * 1025494695 > position) {
							break;
						}

						if (guard >= -2102675429) {
							throw new IllegalStateException();
						}

						current.remove();
						current = next;
					}

					if (parent.spanBase * -457605973 + (current.start * 1025494695 + current.length * 1830449577) > position) {
						if (guard >= -2102675429) {
							throw new IllegalStateException();
						}

						return current;
					}

					current.remove();
					return null;
				}

				if (guard >= -2102675429) {
					throw new IllegalStateException();
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cr.ag(").append(')').toString());
		}
	}
}
