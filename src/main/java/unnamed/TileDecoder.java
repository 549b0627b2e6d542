/*
 * Keeps a capped collection of SortedEntry records and updates it from a byte stream. Each reader
 * loops until the stream offset reaches end and reads an op byte per record. Op 4 reads one name,
 * checks it, and hands it to EditorHost.applyName on SocialState. Every other op reads three
 * strings: the first two become keys, and the third is discarded. The entry found under the first
 * key, possibly merged with the one under the second, is then rekeyed, or a new entry is created
 * while there is room. The four reader methods share this logic, and the factory overrides make
 * the base collection store SortedEntry objects.
 */
package unnamed;

public class TileDecoder extends EntryCollection {

	static final int FLAG_LIMIT = 249;
	public static final int DEFAULT_CAPACITY = 100;
	static final int MAX_TILES = 400;
	static final int END_OP = 4;
	/**
	 * Passed to every Key built from stream strings.
	 */
	final ClientContext context;
	static final int INITIAL_LEVEL = 1;

	// Op 4 passes a single name on; any other op adds, merges or rekeys an entry.
	public void readTiles(ByteStream stream, int end, short flags) {
		try {

			// Flags must exceed 2048 in every branch of this loop; lower values throw or return
			// early.
			while (-661977895 * stream.offset < end) {
				if (flags <= 2048) {
					throw new IllegalStateException();
				}

				int op = stream.readUByteRawAlt((byte) -39);
				if (END_OP == op) {
					if (flags <= 2048) {
						return;
					}

					Key keyA = new Key(
							ByteStream.readStringStaticB(stream, -1278077725), context);
					// An invalid first key aborts the whole read with an IllegalStateException,
					// which the catch below wraps.
					if (!keyA.isValid(1004146027)) {
						if (flags <= 2048) {
							throw new IllegalStateException();
						}

						throw new IllegalStateException();
					} else {
						EditorHost.applyName(SocialState.instance, keyA.getName(990853902), false, -1524373658);
					}
				} else {
					// Odd ops, such as 1, 3 or 5, also look up the entry under keyB for a merge;
					// even ops other than 4 use keyA alone.
					boolean hasSecond = (op & 1) != 0;
					if (flags <= 2048) {
						throw new IllegalStateException();
					}

					Key keyA = new Key(ByteStream.readStringStaticB(stream, -1927468051), context);
					Key keyB = new Key(ByteStream.readStringStaticB(stream, -966904464), context);
					// third string is read and discarded
					ByteStream.readStringStaticB(stream, -289724133);
					if (!keyA.isValid(1004146027)) {
						if (flags <= 2048) {
							throw new IllegalStateException();
						}

						throw new IllegalStateException();
					}

					SortedEntry existing = (SortedEntry)EntryCollection
							.getEntryStatic(this, keyA, (byte) -128);
					if (hasSecond) {
						if (flags <= 2048) {
							return;
						}

						SortedEntry other = (SortedEntry)EntryCollection
								.getEntryStatic(this, keyB, (byte) -117);
						if (null != other) {
							if (flags <= 2048) {
								throw new IllegalStateException();
							}

							// When the two keys find different entries, the keyB entry is removed
							// and the keyA entry is kept; when only keyB finds one, that entry is
							// used instead.
							if (existing != other) {
								if (flags <= 2048) {
									throw new IllegalStateException();
								}

								if (existing != null) {
									if (flags <= 2048) {
										throw new IllegalStateException();
									}

									this.removeEntryChecked(other, -1116861132);
								} else {
									existing = other;
								}
							}
						}
					}

					// A found entry is rekeyed with both keys. Otherwise a new entry is added only
					// while fewer than 400 exist, and its key is set from the size before
					// insertion, so at 400 an unmatched record is dropped.
					if (null != existing) {
						if (flags <= 2048) {
							throw new IllegalStateException();
						}

						this.rekeyEntry(existing, keyA, keyB, 1586318923);
					} else if (this.sizeOf(-1440239599) < 400) {
						int size = this.sizeOf(-1440239599);
						((SortedEntry)this.createNamedEntry(keyA, keyB, (byte) 30)).key = 1755258691
								* size;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("re.az(")
					.append(')').toString());
		}
	}

	@Override
	NameEntry[] allocateEntries(int count, int extra) {
		try {
			return new SortedEntry[count];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("re.ag(")
					.append(')').toString());
		}
	}

	@Override
	NameEntry[] createGroups(int count) {
		return new SortedEntry[count];
	}

	/**
	 * Runs the same record loop on the given decoder with no flags check; an invalid first key
	 * throws an IllegalStateException that is not wrapped.
	 */
	public static void readTilesStatic(TileDecoder decoder, ByteStream stream, int end) {
		if (decoder == null) {
			decoder.createLevels(end);
		}

		while (-661977895 * stream.offset < end) {
			int op = stream.readUByteRawAlt((byte) 16);
			if (END_OP == op) {
				Key keyA = new Key(ByteStream.readStringStaticB(stream, 2059281951),
						decoder.context);
				if (!keyA.isValid(1004146027)) {
					throw new IllegalStateException();
				}

				EditorHost.applyName(SocialState.instance, keyA.getName(-1100887208), false, -1524373658);
			} else {
				boolean hasSecond = (op & 1) != 0;
				Key keyA = new Key(ByteStream.readStringStaticB(stream, -1200706541),
						decoder.context);
				Key keyB = new Key(ByteStream.readStringStaticB(stream, 403878918),
						decoder.context);
				// third string is read and discarded
				ByteStream.readStringStaticB(stream, 1611450092);
				if (!keyA.isValid(1004146027)) {
					throw new IllegalStateException();
				}

				SortedEntry existing = (SortedEntry)EntryCollection
						.getEntryStatic(decoder, keyA, (byte) -75);
				if (hasSecond) {
					SortedEntry other = (SortedEntry)EntryCollection
							.getEntryStatic(decoder, keyB, (byte) -116);
					if (null != other) {
						if (existing != other) {
							if (existing != null) {
								decoder.removeEntryChecked(other, 501455394);
							} else {
								existing = other;
							}
						}
					}
				}

				if (null != existing) {
					decoder.rekeyEntry(existing, keyA, keyB, 1377670281);
				} else if (decoder.sizeOf(-1440239599) < 400) {
					int size = decoder.sizeOf(-1440239599);
					((SortedEntry)decoder.createNamedEntry(keyA, keyB, (byte) 21)).key = 1755258691
							* size;
				}
			}
		}
	}

	@Override
	NameEntry[] createSlots(int count) {
		return new SortedEntry[count];
	}

	@Override
	NameEntry newDefaultEntry() {
		return new SortedEntry();
	}

	@Override
	NameEntry newEmptyEntry() {
		return new SortedEntry();
	}

	@Override
	NameEntry[] newEntryArray(int count) {
		return new SortedEntry[count];
	}

	@Override
	NameEntry[] createBuckets(int count) {
		return new SortedEntry[count];
	}

	public TileDecoder(ClientContext context) {
		// A capacity of 400 matches the insertion cap the readers enforce.
		super(400);
		this.context = context;
	}

	@Override
	NameEntry[] createRanks(int count) {
		return new SortedEntry[count];
	}

	@Override
	NameEntry[] createLevels(int count) {
		return new SortedEntry[count];
	}

	@Override
	NameEntry newEntry(byte flags) {
		try {
			return new SortedEntry();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("re.ak(")
					.append(')').toString());
		}
	}

	/**
	 * Runs the same loop as readTilesStatic on this instance.
	 */
	public void decodeTiles(ByteStream stream, int end) {
		while (-661977895 * stream.offset < end) {
			int op = stream.readUByteRawAlt((byte) -85);
			if (END_OP == op) {
				Key keyA = new Key(ByteStream.readStringStaticB(stream, -2130492557), context);
				if (!keyA.isValid(1004146027)) {
					throw new IllegalStateException();
				}

				EditorHost.applyName(SocialState.instance, keyA.getName(-932718459), false, -1524373658);
			} else {
				boolean hasSecond = (op & 1) != 0;
				Key keyA = new Key(ByteStream.readStringStaticB(stream, 1600561789), context);
				Key keyB = new Key(ByteStream.readStringStaticB(stream, 2120216122), context);
				// third string is read and discarded
				ByteStream.readStringStaticB(stream, -1007219415);
				if (!keyA.isValid(1004146027)) {
					throw new IllegalStateException();
				}

				SortedEntry existing = (SortedEntry)EntryCollection
						.getEntryStatic(this, keyA, (byte) -31);
				if (hasSecond) {
					SortedEntry other = (SortedEntry)EntryCollection
							.getEntryStatic(this, keyB, (byte) -34);
					if (null != other) {
						if (existing != other) {
							if (existing != null) {
								this.removeEntryChecked(other, 53646853);
							} else {
								existing = other;
							}
						}
					}
				}

				if (null != existing) {
					this.rekeyEntry(existing, keyA, keyB, 1187207758);
				} else if (this.sizeOf(-1440239599) < 400) {
					int size = this.sizeOf(-1440239599);
					((SortedEntry)this.createNamedEntry(keyA, keyB, (byte) 116)).key = 1755258691
							* size;
				}
			}
		}
	}

	/**
	 * Behaves exactly like decodeTiles, including the 400-entry cap and the merge of odd ops.
	 */
	public void parseTiles(ByteStream stream, int end) {
		while (-661977895 * stream.offset < end) {
			int op = stream.readUByteRawAlt((byte) -68);
			if (END_OP == op) {
				Key keyA = new Key(ByteStream.readStringStaticB(stream, 1122318081), context);
				if (!keyA.isValid(1004146027)) {
					throw new IllegalStateException();
				}

				EditorHost.applyName(SocialState.instance, keyA.getName(-1263170383), false, -1524373658);
			} else {
				boolean hasSecond = (op & 1) != 0;
				Key keyA = new Key(ByteStream.readStringStaticB(stream, 1562912432), context);
				Key keyB = new Key(ByteStream.readStringStaticB(stream, -863657580), context);
				// third string is read and discarded
				ByteStream.readStringStaticB(stream, -512362241);
				if (!keyA.isValid(1004146027)) {
					throw new IllegalStateException();
				}

				SortedEntry existing = (SortedEntry)EntryCollection
						.getEntryStatic(this, keyA, (byte) -67);
				if (hasSecond) {
					SortedEntry other = (SortedEntry)EntryCollection
							.getEntryStatic(this, keyB, (byte) -32);
					if (null != other) {
						if (existing != other) {
							if (existing != null) {
								this.removeEntryChecked(other, -298852729);
							} else {
								existing = other;
							}
						}
					}
				}

				if (null != existing) {
					this.rekeyEntry(existing, keyA, keyB, 2092619176);
				} else if (this.sizeOf(-1440239599) < 400) {
					int size = this.sizeOf(-1440239599);
					((SortedEntry)this.createNamedEntry(keyA, keyB, (byte) 41)).key = 1755258691
							* size;
				}
			}
		}
	}
}
