/*
 * Decodes and caches definition records that carry model, animation and icon identifiers, a name
 * template and a variant table. getDefinition first checks objectCache; on a miss it reads file
 * group 32 and feeds the bytes to readTail, which passes each opcode to readOptionStatic until a
 * zero byte. The model getters check a shared LRU cache, load from ExecutionContext.spriteArchive
 * on a miss and store any non-null result. Variant resolution takes an index from
 * PixelGrid.readBits or SortedEntry.sortKeys and maps it through models to another definition. A
 * path-pair writer and a script opcode handler that queues actions are also here.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class ObjectDefinition2 extends ListNode {
	public int brightness;
	public static final int MODE_NONE = 0;
	public static final int MODE_RECOLOR = 1;
	public int[] models;
	/**
	 * Shared by every instance and keyed by definition id; it holds up to 64 decoded definitions,
	 * including empty defaults for ids whose file was missing.
	 */
	public static LruCache objectCache = new LruCache(64);
	/**
	 * Shared by all the model getters below and keyed by a scaled model id, so two getters that
	 * derive the same key from different fields get the same cached entry.
	 */
	public static LruCache modelCache = new LruCache(64);
	/**
	 * Holds up to 20 entries and is used only by getAnimation, so animation loads never evict
	 * entries from modelCache.
	 */
	public static LruCache animationCache = new LruCache(20);
	public int width;
	public int elevation;

	int modelId = -1130388883;
	int offsetX;
	int animIndex;
	static ByteSource sharedBuffer;
	public int dimension;
	public int minimapFlag;
	public int ambientMultiplier;
	int iconModelId;
	String name;
	public static final int NO_VALUE = -1;
	public int shadowIntensity;
	static final int COLOR_WHITE_MASK = 16777215;
	int primaryModelId;
	int secondaryModelId;
	static Archive sharedStore;
	int textureId;

	/**
	 * Writes a small record to the BlockFile in SeedSource.cacheDir: a leading byte 3, a flag
	 * byte, the primary path as UTF-8 and then the secondary path only when the flag is 1. For
	 * example, primary "a" with a null secondary gives 3, 0 and then the encoded "a". An
	 * IOException is printed and swallowed, so the caller never learns whether the write worked.
	 */
	static void writePathPair(File primary, File secondary, int guard) {
		try {
			try {
				BlockFile blockFile = new BlockFile(SeedSource.cacheDir, "rw", 10000L);
				ByteStream buffer = new ByteStream(500);
				buffer.writeByte(3, 792048271);
				// flag telling whether a second path follows
				final int i;
				if (secondary != null) {

					// guard only decides whether to throw; it is never written to the record.
					if (guard == 1599303378) {
						throw new IllegalStateException();
					}
					i = 1;
				} else {
					i = 0;
				}

				buffer.writeByte(i, -382797670);
				buffer.writeStringUtf8(primary.getPath(), (byte) -112);
				if (null != secondary) {

					buffer.writeStringUtf8(secondary.getPath(), (byte) -59);
				}
				// The length is taken from the buffer's offset after all the writes above, so only
				// the bytes actually written reach the file.
				blockFile.write(buffer.buffer, 0, buffer.offset * -661977895, 376151824);
				blockFile.close((byte) 62);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (RuntimeException e) {
			// writePathPair and readTail pass the same tag, so the tag alone does not show which
			// of the two failed.
			throw ExceptionWrapper.wrapException(e, ("py.ag(" + ')'));
		}
	}

	/**
	 * A negative scaled animIndex means there is no model: the method returns null at once and
	 * never touches the cache. On a miss it loads with a second argument of 0 and caches only
	 * non-null results, so an id that fails to load is retried on every call. getBodyModel and
	 * getFallbackModel derive the same key from animIndex and share this entry.
	 */
	public static EntryArray getPrimaryModel(ObjectDefinition2 definition) {
		if (definition.animIndex * -1396400847 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, definition.animIndex * -1396400847);
		if (null != cached) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, -1396400847 * definition.animIndex, 0, -840706128);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, -1396400847 * definition.animIndex);
		}
		return loaded;
	}

	/**
	 * Reads opcode bytes until a 0 byte and hands each one to readOptionStatic. The revision
	 * passed, 2037625803, is above 1490175866, so none of that method's revision gates returns
	 * early or throws. The stream must end with a 0 opcode, or reading runs past the data.
	 */
	void readTail(ByteStream buf, int guard) {
		try {
			for (;;) {
				int i = buf.readUByteRawAlt((byte) 115);
				if (i == 0) {

					break;
				}
				ObjectDefinition2.readOptionStatic(this, buf, i, 2037625803);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.ag(" + ')'));
		}
	}

	/**
	 * Returns 1 when the opcode is handled, 0 when the chosen actor has no modelKey, and 2 for any
	 * opcode outside 1927, 1928, 2927, 2928 and 2929. 1927 and 2927 queue an event; 1928, 2928 and
	 * 2929 act on values taken from ScriptState.intStack. Any failure, including a bad argument or
	 * an unknown actor, comes out as a RuntimeException wrapped with the tag "py.aj(".
	 */
	static int handleOp(int opcode, ClientScript script, boolean secondary, byte guard) {
		try {
			if (1927 != opcode) {
				if (guard != 0) {
					throw new IllegalStateException();
				}
				// Only 2927 skips this block; it then falls through with 1927 to the event path
				// below.
				if (opcode != 2927) {
					if (opcode == 1928) {
						if (guard != 0) {
							throw new IllegalStateException();
						}
						ActorDef candidate;
						if (secondary) {
							if (guard != 0) {
								throw new IllegalStateException();
							}
							candidate = PlayerState.secondaryActor;
						} else {
							candidate = ScriptState.primaryActor;
						}
						ActorDef actor = candidate;
						// The stack pointer is moved down before the slot is read, so the value
						// read is the one at the new top. The action type must be 1 to 10; for
						// example 11 or 0 reaches the RuntimeException below.
						int i = ScriptState.intStack[((IntStackPointer.position -= -1684678759) * -776631127)];
						if (i >= 1) {
							if (guard != 0) {
								throw new IllegalStateException();
							}
							if (i <= 10) {
								// The action takes its position values from the chosen actor:
								// primary or secondary as the flag picks.
								PendingAction action = new PendingAction(i, 1461045985 * actor.id, -2140649577 * actor.childIndex, 1243874365 * actor.plane);
								ScriptState.pending.add(action);

								return 1;
							}
						}
						throw new RuntimeException();
					}
					if (opcode == 2928) {
						if (guard != 0) {
							throw new IllegalStateException();
						}
						// Moves the pointer down and reads three consecutive slots from the new
						// position: two values for locating an actor and one action type that must
						// be 1 to 10.
						IntStackPointer.position -= -759068981;
						int j = ScriptState.intStack[(IntStackPointer.position * -776631127)];
						int k = ScriptState.intStack[1 + (-776631127 * IntStackPointer.position)];
						int l = ScriptState.intStack[(IntStackPointer.position * -776631127 + 2)];
						if (l >= 1) {
							if (l <= 10) {
								// The actor must exist at the given values, or the opcode fails.
								// Only its plane is taken from it; the other values come from the
								// stack.
								ActorDef target = ModelFactory.actors.findActor(j, k, -1970021379);
								if (target == null) {
									if (guard != 0) {
										throw new IllegalStateException();
									}
									throw new RuntimeException();
								}
								PendingAction action = new PendingAction(l, j, k, 1243874365 * target.plane);
								ScriptState.pending.add(action);

								return 1;
							}
							if (guard != 0) {
								throw new IllegalStateException();
							}
						}
						throw new RuntimeException();
					}
					if (2929 == opcode) {
						// The argument array is created before the stack is read and passed on to
						// Interaction.apply only when an actor is found.
						Object[] objects = ArgumentPool.create(-414863006);
						IntStackPointer.position -= -759068981;
						int value = ScriptState.intStack[-776631127 * IntStackPointer.position];
						int x = ScriptState.intStack[-776631127 * IntStackPointer.position + 1];
						int y = ScriptState.intStack[(IntStackPointer.position * -776631127 + 2)];
						final int defaultIndex = -1;
						ActorDef target = ModelFactory.actors.findActor(x, y, -263836393);
						if (target != null) {
							if (guard != 0) {
								throw new IllegalStateException();
							}
							Interaction.apply(x, y, 1243874365 * target.plane, value, objects, (byte) -42);
							return 1;
						}
						throw new RuntimeException();
					}
					return 2;
				}
				if (guard != 0) {
					throw new IllegalStateException();
				}
			}
			// Stops nesting: once the scaled event depth reaches 10 the opcode fails. At depth 9
			// the event below is still built, with step 10.
			if (ScriptState.eventDepth * 1606897389 >= 10) {
				throw new RuntimeException();
			}
			ActorDef actor;
			// Only 2927 reaches the first branch, where it takes the actor id from the stack. 1927
			// uses the primary or secondary actor instead and leaves the stack untouched.
			if (opcode >= 2000) {
				if (guard != 0) {
					throw new IllegalStateException();
				}
				actor = ModelFactory.actors.getActor(ScriptState.intStack[(IntStackPointer.position -= -1684678759) * -776631127], (byte) 0);
			} else {
				actor = secondary ? PlayerState.secondaryActor : ScriptState.primaryActor;
			}
			if (actor.modelKey == null) {
				if (guard != 0) {
					throw new IllegalStateException();
				}
				return 0;
			}
			// The event carries the actor's modelKey and a step one above the current depth, and
			// goes to client.eventQueue instead of running here.
			EventBuilder event = (Vec3.lookupBuilder(actor, -1192019641).withArguments(actor.modelKey, 1167212557).setStep(1606897389 * ScriptState.eventDepth + 1, -1517385189).build());
			client.eventQueue.addTask(event, -451393056);

			return 1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.aj(" + ')'));
		}
	}

	/**
	 * Each pass finds the first "%1" left in the text and rebuilds the string around the formatted
	 * number, so every placeholder is replaced. For example, the name "Cost %1 (%1)" with value 5
	 * needs two passes. A name with no placeholder, including the default "", is returned
	 * unchanged.
	 */
	public String formatNameWithInt(int value, int guard) {
		try {
			String string = this.name;
			// replace every "%1" placeholder with the formatted value
			for (;;) {
				int i = string.indexOf("%1");
				if (i < 0) {
					break;
				}
				string = new StringBuilder().append(string.substring(0, i)).append(NumberFormatter.format(value, false, (byte) 1)).append(string.substring(i + 2)).toString();
			}
			// This check runs only after the text is built, so the guard can only turn a result
			// into an exception; it never changes the text.
			if (guard == -1869555282) {
				throw new IllegalStateException();
			}
			return string;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.ae(" + ')'));
		}
	}

	/**
	 * All the work is done by WorldMapRegion.loadRegionData; no cache in this class is consulted.
	 */
	public static ObjectDefinition2 getById(int id) {
		return WorldMapRegion.loadRegionData(id, -1663035720);
	}

	public static EntryArray getSecondaryModel(ObjectDefinition2 definition) {
		if (definition == null) {

			return definition.getFallbackObject();
		}
		// Uses the same textureId key as getTextureModel and getPrimaryModelCached, so all three
		// share one cache entry.
		if (definition.textureId * -17608701 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, definition.textureId * -17608701);
		if (cached != null) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, definition.textureId * -17608701, 0, -1407487610);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, -17608701 * definition.textureId);
		}
		return loaded;
	}

	/**
	 * Applies one opcode's payload to this instance. Opcodes 1 to 14 each set a single field,
	 * except 11, which resets ambientMultiplier to 0 and reads nothing. 17 and 18 read the variant
	 * table. Any other opcode consumes no bytes.
	 */
	void readOption(ByteStream buf, int op) {
		if (1 == op) {
			modelId = buf.readUnsignedSmartNeg((byte) -115) * 1130388883;
		} else if (op == 2) {
			width = buf.readMediumC(1768080071) * -277425255;
		} else if (op == 3) {
			offsetX = buf.readUnsignedSmartNeg((byte) -75) * 1591321020;
		} else if (op == 4) {
			iconModelId = buf.readUnsignedSmartNeg((byte) -58) * 553047123;
		} else if (5 == op) {
			animIndex = buf.readUnsignedSmartNeg((byte) -43) * -1504425165;
		} else if (op == 6) {
			textureId = buf.readUnsignedSmartNeg((byte) -96) * -1181496278;
		} else if (op == 7) {
			minimapFlag = buf.readSignedShort(1156269875) * -203969629;
		} else if (op == 8) {
			name = buf.readCString(-2001387710);
		} else if (op == 9) {
			brightness = buf.readShort(2045688247) * -322618900;
		} else if (10 == op) {
			dimension = buf.readSignedShort(1156269875) * 61101751;
		} else if (11 == op) {
			ambientMultiplier = 0;
		} else if (op == 12) {
			elevation = buf.readUByteRawAlt((byte) -35) * 1128131087;
		} else if (13 == op) {
			shadowIntensity = buf.readSignedShort(1156269875) * -1990165357;
		} else if (14 == op) {
			ambientMultiplier = buf.readShort(1158728800) * 772773672;
		} else if (op == 17 || op == 18) {
			// Opcodes 17 and 18 begin with two selector shorts, each checked against a sentinel
			// and reset if it matches. resolveVariant uses them to choose an index.
			primaryModelId = buf.readShort(1087279957) * -290185299;
			if (-186847638 * primaryModelId == 65535) {
				primaryModelId = -1810281361;
			}
			secondaryModelId = buf.readShort(1180989453) * -552566665;
			if (-681208024 == 68507975 * secondaryModelId) {
				secondaryModelId = 552566665;
			}
			// Only opcode 18 carries an explicit default entry; for 17 the default stays -1. A raw
			// 65535 is also turned into -1.
			int i = -1;
			if (op == 18) {
				i = buf.readShort(1426740980);
				if (65535 == i) {
					i = -1;
				}
			}
			// With count entries announced, count + 1 values are read into models[0..count], and
			// the default goes into the extra last slot. For example, count 2 reads three entries,
			// and models[3] gets the default.
			int count = buf.readUByteRawAlt((byte) 40);
			models = new int[2 + count];
			for (int index = 0; index <= count; index++) {
				models[index] = buf.readShort(1938552757);
				if (models[index] == 65535) {
					models[index] = -1;
				}
			}
			models[1 + count] = i;
		}
	}

	/**
	 * The primary selector wins when both are set. An index below 0, or one that points at the
	 * last slot or past it, falls back to the last entry, the default. With models {10, 11, 12,
	 * -1}: index 1 gives 11, while index 3 or -1 gives -1 and so null. models must have been
	 * filled by opcode 17 or 18 first, since the constructor leaves it null.
	 */
	public final ObjectDefinition2 resolveVariant(byte guard) {
		try {
			int index = -1;
			if (primaryModelId * 1318562349 != -1) {
				// getVariantOrDefault passes 119, so none of these guard checks throws on that
				// route.
				if (guard <= -1) {
					throw new IllegalStateException();
				}
				index = PixelGrid.readBits(1318562349 * primaryModelId, (byte) 118);
			} else if (secondaryModelId * 68507975 != -1) {
				if (guard <= -1) {
					throw new IllegalStateException();
				}
				index = SortedEntry.sortKeys[secondaryModelId * 68507975];
			}
			// out-of-range indices fall back to the last entry
			int value;
			if (index >= 0) {
				if (index < models.length - 1) {
					value = models[index];
				} else {
					if (guard <= -1) {
						throw new IllegalStateException();
					}
					value = models[models.length - 1];
				}
			} else {
				value = models[models.length - 1];
			}
			if (value != -1) {
				if (guard <= -1) {
					throw new IllegalStateException();
				}
				return WorldMapRegion.loadRegionData(value, -1813228183);
			}
			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.av(" + ')'));
		}
	}

	/**
	 * Any guard other than 32 throws on the no-id, cache-hit and stored-load paths. A load that
	 * returns null comes back as null without any guard check. getHeadModel and getIconModelB
	 * share this cache key.
	 */
	public EntryArray getIconModel(byte guard) {
		try {
			if (iconModelId * -1156935717 < 0) {
				if (guard != 32) {
					throw new IllegalStateException();
				}
				return null;
			}
			EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, -1156935717 * iconModelId);
			if (cached != null) {
				if (guard != 32) {
					throw new IllegalStateException();
				}
				return cached;
			}
			EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, iconModelId * -1156935717, 0, 1965590794);
			if (null != loaded) {
				if (guard != 32) {
					throw new IllegalStateException();
				}
				LruCache.put(ObjectDefinition2.modelCache, loaded, iconModelId * -1156935717);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.ay(" + ')'));
		}
	}

	/**
	 * Follows the same null, cache, load and store sequence, keyed by textureId. Only the guard
	 * value -1210681312 throws.
	 */
	public EntryArray getTextureModel(int guard) {
		try {
			if (textureId * -17608701 < 0) {
				if (guard == -1210681312) {
					throw new IllegalStateException();
				}
				return null;
			}
			EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, textureId * -17608701);
			if (cached != null) {
				if (guard == -1210681312) {
					throw new IllegalStateException();
				}
				return cached;
			}
			EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, textureId * -17608701, 0, -498489114);
			if (null != loaded) {
				if (guard == -1210681312) {
					throw new IllegalStateException();
				}
				LruCache.put(ObjectDefinition2.modelCache, loaded, -17608701 * textureId);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.as(" + ')'));
		}
	}

	/**
	 * Reads from animationCache, not modelCache, and loads with PixelGrid.loadFrame using both the
	 * sprite and the font archive. The guard is checked only when there is no id; a guard other
	 * than 16 then throws instead of returning null.
	 */
	public CachedEntry getAnimation(byte guard) {
		try {
			if (modelId * 571623579 == -1) {
				if (guard != 16) {
					throw new IllegalStateException();
				}
				return null;
			}
			CachedEntry cached = (CachedEntry) LruCache.get(ObjectDefinition2.animationCache, modelId * 571623579);
			if (cached != null) {
				return cached;
			}
			CachedEntry loaded = PixelGrid.loadFrame(ExecutionContext.spriteArchive, DefinitionStore.fontArchive, 571623579 * modelId, 0, 1664526457);
			if (null != loaded) {
				LruCache.put(ObjectDefinition2.animationCache, loaded, 571623579 * modelId);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.ar(" + ')'));
		}
	}

	/**
	 * Every definition is cached, even when no file exists: a missing file gives a
	 * default-constructed definition, and it stays cached, so the file is not read again on the
	 * next call. Callers share the returned instance, so changing it changes what later callers
	 * get for that id.
	 */
	public static ObjectDefinition2 getDefinition(int id) {
		ObjectDefinition2 definition =  (ObjectDefinition2) LruCache.get(ObjectDefinition2.objectCache, id);
		if (definition != null) {
			return definition;
		}

		byte[] data = TileComparator.index.loadFile(32, id, 584982574);
		definition = new ObjectDefinition2();
		if (data != null) {
			// The second argument is only a guard and does not change how the bytes are decoded.
			definition.readTail(new ByteStream(data), -571042015);
		}

		LruCache.put(ObjectDefinition2.objectCache, definition, id);
		return definition;

	}

	/**
	 * Calls resolveVariant with 119, which never meets its guard <= -1 checks, so the only
	 * exceptions come from the lookup itself.
	 */
	public ObjectDefinition2 getVariantOrDefault() {
		return resolveVariant((byte) 119);
	}

	/**
	 * Same loop as readTail but passes revision 1841330659. That is also above the gate value, so
	 * every known opcode is applied.
	 */
	void readAll(ByteStream buf) {
		for (;;) {
			int code = buf.readUByteRawAlt((byte) -16);
			if (code == 0) {

				break;
			}
			ObjectDefinition2.readOptionStatic(this, buf, code, 1841330659);
		}
	}

	/**
	 * Every opcode except 6, 7 and 14 is gated on revision: at 1490175866 or below, some opcodes
	 * return without reading and others throw. All the callers in this file pass larger values.
	 * Above the gate, an opcode that is neither 1 to 14 nor 17 or 18 returns without consuming
	 * payload, so the bytes that follow are read as the next opcode.
	 */
	public static void readOptionStatic(ObjectDefinition2 definition, ByteStream buf, int op, int revision) {
		if (definition == null) {
			definition.readOptionC(buf, op, op);
		} else {
			try {
				if (1 == op) {
					if (revision <= 1490175866) {

						return;
					}
					definition.modelId = buf.readUnsignedSmartNeg((byte) -46) * 1130388883;
				} else if (op == 2) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					definition.width = buf.readMediumC(654068338) * 475189225;
				} else if (op == 3) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					definition.offsetX = buf.readUnsignedSmartNeg((byte) -30) * -425544957;
				} else if (op == 4) {
					if (revision <= 1490175866) {

						return;
					}
					definition.iconModelId = buf.readUnsignedSmartNeg((byte) -52) * 553047123;
				} else if (5 == op) {
					if (revision <= 1490175866) {

						return;
					}
					definition.animIndex = buf.readUnsignedSmartNeg((byte) -32) * 2105514961;
				} else if (op == 6) {
					definition.textureId = buf.readUnsignedSmartNeg((byte) -81) * 2065554091;
				} else if (op == 7) {
					definition.minimapFlag = buf.readSignedShort(1156269875) * -203969629;
				} else if (op == 8) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					definition.name = buf.readCString(-1386993050);
				} else if (op == 9) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					definition.brightness = buf.readShort(958041008) * 1920536973;
				} else if (10 == op) {
					if (revision <= 1490175866) {

						return;
					}
					definition.dimension = buf.readSignedShort(1156269875) * 61101751;
				} else if (11 == op) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					definition.ambientMultiplier = 0;
				} else if (op == 12) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					definition.elevation = buf.readUByteRawAlt((byte) -67) * 1128131087;
				} else if (13 == op) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					definition.shadowIntensity = buf.readSignedShort(1156269875) * -1990165357;
				} else if (14 == op) {
					definition.ambientMultiplier = buf.readShort(2034606017) * -1121391457;
				} else {
					// Opcode 17 goes straight to the table; 18 passes two extra gates; any other
					// opcode returns here. The two therefore share one decoding path and differ
					// only in the default entry read below.
					if (op != 17) {
						if (revision <= 1490175866) {
							throw new IllegalStateException();
						}
						if (op != 18) {
							return;
						}
						if (revision <= 1490175866) {
							throw new IllegalStateException();
						}
					}
					definition.primaryModelId = buf.readShort(1732536844) * -795593307;
					if (1318562349 * definition.primaryModelId == 65535) {
						if (revision <= 1490175866) {

							return;
						}
						definition.primaryModelId = 795593307;
					}
					definition.secondaryModelId = buf.readShort(641309217) * -552566665;
					if (65535 == 68507975 * definition.secondaryModelId) {
						if (revision <= 1490175866) {

							throw new IllegalStateException();
						}
						definition.secondaryModelId = 552566665;
					}
					int i = -1;
					if (op == 18) {
						if (revision <= 1490175866) {

							return;
						}
						i = buf.readShort(1273206839);
						if (65535 == i) {
							if (revision <= 1490175866) {
								return;
							}
							i = -1;
						}
					}
					// The table layout matches readOption: count + 1 entries go into a count + 2
					// array, and slot count + 1 holds i, the default. The gate inside the loop
					// runs once per entry.
					int count = buf.readUByteRawAlt((byte) -36);
					definition.models = new int[2 + count];
					for (int index = 0; index <= count; index++) {
						if (revision <= 1490175866) {

							throw new IllegalStateException();
						}
						definition.models[index] = buf.readShort(1760219764);
						if (definition.models[index] == 65535) {
							if (revision <= 1490175866) {

								throw new IllegalStateException();
							}
							definition.models[index] = -1;
						}
					}
					definition.models[1 + count] = i;
				}
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, ("py.az(" + ')'));
			}
		}
	}

	/**
	 * A third loop of the same shape as readTail and readAll; its revision, 1593369587, is also
	 * above the gate.
	 */
	void readAllAlt(ByteStream buf) {
		for (;;) {
			int code = buf.readUByteRawAlt((byte) -42);
			if (code == 0) {

				break;
			}
			ObjectDefinition2.readOptionStatic(this, buf, code, 1593369587);
		}
	}

	/**
	 * The same opcode table as readOptionStatic, ungated, with the same field multipliers. Unknown
	 * opcodes are likewise skipped without reading.
	 */
	void readOptionAlt(ByteStream buf, int op) {
		if (1 == op) {
			modelId = buf.readUnsignedSmartNeg((byte) -84) * 1130388883;
		} else if (op == 2) {
			width = buf.readMediumC(-1770374319) * 475189225;
		} else if (op == 3) {
			offsetX = buf.readUnsignedSmartNeg((byte) -120) * -425544957;
		} else if (op == 4) {
			iconModelId = buf.readUnsignedSmartNeg((byte) -60) * 553047123;
		} else if (5 == op) {
			animIndex = buf.readUnsignedSmartNeg((byte) -34) * 2105514961;
		} else if (op == 6) {
			textureId = buf.readUnsignedSmartNeg((byte) -110) * 2065554091;
		} else if (op == 7) {
			minimapFlag = buf.readSignedShort(1156269875) * -203969629;
		} else if (op == 8) {
			name = buf.readCString(-1907791192);
		} else if (op == 9) {
			brightness = buf.readShort(1670761932) * 1920536973;
		} else if (10 == op) {
			dimension = buf.readSignedShort(1156269875) * 61101751;
		} else if (11 == op) {
			ambientMultiplier = 0;
		} else if (op == 12) {
			elevation = buf.readUByteRawAlt((byte) -13) * 1128131087;
		} else if (13 == op) {
			shadowIntensity = buf.readSignedShort(1156269875) * -1990165357;
		} else if (14 == op) {
			ambientMultiplier = buf.readShort(1316437932) * -1121391457;
		} else if (op == 17 || op == 18) {
			primaryModelId = buf.readShort(1030528272) * -795593307;
			if (1318562349 * primaryModelId == 65535) {
				primaryModelId = 795593307;
			}
			secondaryModelId = buf.readShort(1027529434) * -552566665;
			if (65535 == 68507975 * secondaryModelId) {
				secondaryModelId = 552566665;
			}
			int i = -1;
			if (op == 18) {
				i = buf.readShort(1680007367);
				if (65535 == i) {
					i = -1;
				}
			}
			int count = buf.readUByteRawAlt((byte) -12);
			models = new int[2 + count];
			for (int index = 0; index <= count; index++) {
				models[index] = buf.readShort(2114590385);
				if (models[index] == 65535) {
					models[index] = -1;
				}
			}
			models[1 + count] = i;
		}
	}

	/**
	 * The same selection as resolveVariant without the guard or exception wrapping: the primary
	 * selector first, then the secondary, with the last slot as the fallback and -1 meaning no
	 * variant.
	 */
	public static ObjectDefinition2 resolveVariantStatic(
			ObjectDefinition2 definition) {
		if (definition == null) {

			definition.getVariantOrDefault();
		}
		int i = -1;
		if (definition.primaryModelId * 1318562349 != -1) {
			i = PixelGrid.readBits(1318562349 * definition.primaryModelId, (byte) 122);
		} else if (definition.secondaryModelId * 68507975 != -1) {
			i = SortedEntry.sortKeys[definition.secondaryModelId * 68507975];
		}
		int id;
		if (i >= 0 && i < definition.models.length - 1) {
			id = definition.models[i];
		} else {
			id = definition.models[definition.models.length - 1];
		}
		if (id != -1) {

			return WorldMapRegion.loadRegionData(id, -328167503);
		}
		return null;
	}

	/**
	 * Sets the scaled defaults that the getters and the variant code treat as empty. name starts
	 * as "", so formatting an undecoded definition yields "". models stays null until opcode 17 or
	 * 18 is decoded.
	 */
	ObjectDefinition2() {
		width = -861065193;
		brightness = 1293601934;
		offsetX = 425544957;
		animIndex = -2105514961;
		iconModelId = -553047123;
		textureId = -2065554091;
		minimapFlag = 0;
		dimension = 0;
		ambientMultiplier = 1121391457;
		name = "";
		elevation = -1128131087;
		shadowIntensity = 0;
		primaryModelId = 795593307;
		secondaryModelId = 552566665;
	}

	/**
	 * Another decoder with the opcode layout of readOption: single fields for 1 to 14 and the
	 * variant table for 17 and 18, with the table's last slot holding the default.
	 */
	void readOptionB(ByteStream buf, int op) {
		if (1 == op) {
			modelId = buf.readUnsignedSmartNeg((byte) -88) * 1130388883;
		} else if (op == 2) {
			width = buf.readMediumC(1119354509) * 475189225;
		} else if (op == 3) {
			offsetX = buf.readUnsignedSmartNeg((byte) -86) * -1631711648;
		} else if (op == 4) {
			iconModelId = buf.readUnsignedSmartNeg((byte) -33) * 553047123;
		} else if (5 == op) {
			animIndex = buf.readUnsignedSmartNeg((byte) -87) * 2105514961;
		} else if (op == 6) {
			textureId = buf.readUnsignedSmartNeg((byte) -93) * 2065554091;
		} else if (op == 7) {
			minimapFlag = buf.readSignedShort(1156269875) * -203969629;
		} else if (op == 8) {
			name = buf.readCString(-1975089039);
		} else if (op == 9) {
			brightness = buf.readShort(2002352344) * 166318364;
		} else if (10 == op) {
			dimension = buf.readSignedShort(1156269875) * -1577008053;
		} else if (11 == op) {
			ambientMultiplier = 0;
		} else if (op == 12) {
			elevation = buf.readUByteRawAlt((byte) 54) * 1128131087;
		} else if (13 == op) {
			shadowIntensity = buf.readSignedShort(1156269875) * 1494284715;
		} else if (14 == op) {
			ambientMultiplier = buf.readShort(438046148) * -380502503;
		} else if (op == 17 || op == 18) {
			primaryModelId = buf.readShort(1061336323) * -795593307;
			if (30878213 * primaryModelId == 65535) {
				primaryModelId = 1547320583;
			}
			secondaryModelId = buf.readShort(855127968) * 1804788914;
			if (-729092498 == 68507975 * secondaryModelId) {
				secondaryModelId = 552566665;
			}
			int i = -1;
			if (op == 18) {
				i = buf.readShort(1661019547);
				if (1946101731 == i) {
					i = -1;
				}
			}
			int count = buf.readUByteRawAlt((byte) -60);
			models = new int[2 + count];
			for (int index = 0; index <= count; index++) {
				models[index] = buf.readShort(1047236657);
				if (models[index] == -175826493) {
					models[index] = -1;
				}
			}
			models[1 + count] = i;
		}
	}

	/**
	 * Returns null whenever the key does not pass isValid, without looking at the collection.
	 * Otherwise it returns the entry stored under that key in entriesByName, which can also be
	 * null.
	 */
	public static NameEntry lookupName(EntryCollection collection, Key key) {
		if (collection == null) {

			collection.onCreate(key, key);
		}
		if (!key.isValid(1004146027)) {

			return null;
		}
		return (NameEntry) collection.entriesByName.get(key);
	}

	/**
	 * The instance form of resolveVariantStatic. For example, with models {4, -1} and no selector
	 * set, the index stays -1, so models[1] = -1 is chosen and the result is null.
	 */
	public final ObjectDefinition2 getAltVariant() {
		int i = -1;
		if (primaryModelId * 1318562349 != -1) {
			i = PixelGrid.readBits(1318562349 * primaryModelId, (byte) 102);
		} else if (secondaryModelId * 68507975 != -1) {
			i = SortedEntry.sortKeys[secondaryModelId * 68507975];
		}
		int id;
		if (i >= 0 && i < models.length - 1) {
			id = models[i];
		} else {
			id = models[models.length - 1];
		}
		if (id != -1) {

			return WorldMapRegion.loadRegionData(id, -193632600);
		}
		return null;
	}

	/**
	 * Same repeated "%1" replacement as formatNameWithInt, but without a guard, and exceptions are
	 * not wrapped.
	 */
	public String formatDisplayName(int value) {
		String string = this.name;
		for (;;) {
			int i = string.indexOf("%1");
			if (i < 0) {
				break;
			}
			string = new StringBuilder().append(string.substring(0, i)).append(NumberFormatter.format(value, false, (byte) 1)).append(string.substring(i + 2)).toString();
		}
		return string;
	}

	/**
	 * Keyed by offsetX. A negative scaled value returns null, a cache hit returns the shared
	 * entry, and a successful load is stored under the same key.
	 */
	public EntryArray getSpriteModel() {
		if (offsetX * -1255026773 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, offsetX * -1255026773);
		if (null != cached) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, offsetX * -1255026773, 0, 1920167459);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, -1255026773 * offsetX);
		}
		return loaded;
	}

	/**
	 * Follows the same pattern on iconModelId: null for a negative id, then a cache lookup, then a
	 * load that is stored when non-null.
	 */
	public EntryArray getOverlayModel() {
		if (iconModelId * 872289565 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, 2139865897 * iconModelId);
		if (cached != null) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, iconModelId * -421030088, 0, -336749964);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, iconModelId * -1156935717);
		}
		return loaded;
	}

	/**
	 * animIndex-based lookup matching getPrimaryModel; the guard must be 71177927 on the no-id,
	 * cache-hit and stored-load paths, or IllegalStateException is wrapped and thrown.
	 */
	public static EntryArray getFallbackModel(ObjectDefinition2 definition, int guard) {
		if (definition == null) {

			return definition.getModelByKey(guard);
		}
		try {
			if (definition.animIndex * -1396400847 < 0) {
				if (guard != 71177927) {
					throw new IllegalStateException();
				}
				return null;
			}
			EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, definition.animIndex * -1396400847);
			if (null != cached) {
				if (guard != 71177927) {
					throw new IllegalStateException();
				}
				return cached;
			}
			EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, -1396400847 * definition.animIndex, 0, 916508618);
			if (null != loaded) {
				if (guard != 71177927) {
					throw new IllegalStateException();
				}
				LruCache.put(ObjectDefinition2.modelCache, loaded, -1396400847 * definition.animIndex);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.aw(" + ')'));
		}
	}

	/**
	 * Shares its key with getIconModel and getIconModelB, so whichever runs first loads the model
	 * and the others get the cached copy.
	 */
	public EntryArray getHeadModel() {
		if (iconModelId * -1156935717 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, -1156935717 * iconModelId);
		if (cached != null) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, iconModelId * -1156935717, 0, 238892268);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, iconModelId * -1156935717);
		}
		return loaded;
	}

	/**
	 * Same key as getPrimaryModel, so the two return the same cached entry for one definition.
	 */
	public EntryArray getBodyModel() {
		if (animIndex * -1396400847 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, animIndex * -1396400847);
		if (null != cached) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, -1396400847 * animIndex, 0, -1877587633);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, -1396400847 * animIndex);
		}
		return loaded;
	}

	/**
	 * Delegates entirely to the actor's sequence; no field of this class is involved.
	 */
	public static int getActorIndex(Actor actor) {
		return actor.sequence.getIndex((byte) -25);
	}

	public EntryArray getIconModelB() {
		if (iconModelId * -1156935717 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, -1156935717 * iconModelId);
		if (cached != null) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, iconModelId * -1156935717, 0, -1469904523);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, iconModelId * -1156935717);
		}
		return loaded;
	}

	/**
	 * The offsetX lookup of getSpriteModel with a guard: any guard at or above -339700008 throws
	 * on the no-id and cache-hit paths. The load path stores and returns without a guard check.
	 */
	public EntryArray getBaseModel(int guard) {
		try {
			if (offsetX * -1255026773 < 0) {
				if (guard >= -339700008) {
					throw new IllegalStateException();
				}
				return null;
			}
			EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, offsetX * -1255026773);
			if (null != cached) {
				if (guard >= -339700008) {
					throw new IllegalStateException();
				}
				return cached;
			}
			EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, offsetX * -1255026773, 0, -101103079);
			if (null != loaded) {
				LruCache.put(ObjectDefinition2.modelCache, loaded, -1255026773 * offsetX);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.ah(" + ')'));
		}
	}

	/**
	 * Follows the offsetX pattern: return null, return a cache hit, or load and store a non-null
	 * result.
	 */
	public EntryArray getMaskModel() {
		if (offsetX * 962053241 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, offsetX * -1255026773);
		if (null != cached) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, offsetX * -1257505310, 0, 496179523);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, -333262963 * offsetX);
		}
		return loaded;
	}

	/**
	 * Shares the textureId key with getTextureModel and getSecondaryModel, without a guard or
	 * wrapping.
	 */
	public EntryArray getPrimaryModelCached() {
		if (textureId * -17608701 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, textureId * -17608701);
		if (cached != null) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, textureId * -17608701, 0, 866914762);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, -17608701 * textureId);
		}
		return loaded;
	}

	/**
	 * Another iconModelId-based cache-then-load getter; a null load is returned without being
	 * cached.
	 */
	public EntryArray getSecondaryIconModel() {
		if (iconModelId * 1273056519 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.modelCache, -1156935717 * iconModelId);
		if (cached != null) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, iconModelId * -415278609, 0, 1369396211);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.modelCache, loaded, iconModelId * 176944838);
		}
		return loaded;
	}

	/**
	 * Has the same revision gates and opcode branches as readOptionStatic, with the same threshold
	 * of 1490175866. It reads with other ByteStream methods and stores into other fields. Above
	 * the gate, an unknown opcode again returns without consuming bytes, and 17 and 18 build
	 * models with count + 2 slots, the last holding the default.
	 */
	void readOptionC(ByteStream buf, int op, int revision) {
		try {
			if (1 == op) {
				if (revision <= 1490175866) {
					return;
				}
				iconModelId = buf.readMediumSignedB((byte) -46) * 1130388883;
			} else if (op == 2) {
				if (revision <= 1490175866) {

					throw new IllegalStateException();
				}
				minimapFlag = buf.readSmartOrNeg(654068338) * 475189225;
			} else if (op == 3) {
				if (revision <= 1490175866) {

					throw new IllegalStateException();
				}
				secondaryModelId = buf.readUByteRawAlt((byte) -30) * -425544957;
			} else if (op == 4) {
				if (revision <= 1490175866) {

					return;
				}
				secondaryModelId = buf.readShortSignedB((byte) -52) * 553047123;
			} else if (5 == op) {
				if (revision <= 1490175866) {

					return;
				}
				modelId = buf.readShortOffsetB((byte) -32) * 2105514961;
			} else if (op == 6) {
				secondaryModelId = buf.readShortOffsetB((byte) -81) * 2065554091;
			} else if (op == 7) {
				elevation = buf.readMediumC(1156269875) * -203969629;
			} else if (op == 8) {
				if (revision <= 1490175866) {

					throw new IllegalStateException();
				}
				name = buf.readCString(-1386993050);
			} else if (op == 9) {
				if (revision <= 1490175866) {

					throw new IllegalStateException();
				}
				shadowIntensity = buf.readShort(958041008) * 1920536973;
			} else if (10 == op) {
				if (revision <= 1490175866) {

					return;
				}
				ambientMultiplier = buf.readMediumC(1156269875) * 61101751;
			} else if (11 == op) {
				if (revision <= 1490175866) {

					throw new IllegalStateException();
				}
				brightness = 0;
			} else if (op == 12) {
				if (revision <= 1490175866) {

					throw new IllegalStateException();
				}
				shadowIntensity = buf.readUByteRawAlt((byte) -67) * 1128131087;
			} else if (13 == op) {
				if (revision <= 1490175866) {

					throw new IllegalStateException();
				}
				shadowIntensity = buf.readShortOffsetSigned(1156269875) * -1990165357;
			} else if (14 == op) {
				elevation = buf.readMediumC(2034606017) * -1121391457;
			} else {
				if (op != 17) {
					if (revision <= 1490175866) {
						throw new IllegalStateException();
					}
					if (op != 18) {
						return;
					}
					if (revision <= 1490175866) {
						throw new IllegalStateException();
					}
				}
				textureId = buf.readShort(1732536844) * -795593307;
				if (1318562349 * modelId == 65535) {
					if (revision <= 1490175866) {

						return;
					}
					iconModelId = 795593307;
				}
				offsetX = buf.readIntVariant(641309217) * -552566665;
				if (65535 == 68507975 * offsetX) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					primaryModelId = 552566665;
				}
				int i = -1;
				if (op == 18) {
					if (revision <= 1490175866) {

						return;
					}
					i = buf.readByteNegC(1273206839);
					if (65535 == i) {
						if (revision <= 1490175866) {
							return;
						}
						i = -1;
					}
				}
				int count = buf.readShortOffsetB((byte) -36);
				models = new int[2 + count];
				for (int index = 0; index <= count; index++) {
					if (revision <= 1490175866) {

						throw new IllegalStateException();
					}
					models[index] = buf.readShortOffsetSigned(1760219764);
					if (models[index] == 65535) {
						if (revision <= 1490175866) {

							throw new IllegalStateException();
						}
						models[index] = -1;
					}
				}
				models[1 + count] = i;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.az(" + ')'));
		}
	}

	/**
	 * Returns null when the scaled animIndex is negative. Otherwise the key comes from
	 * secondaryModelId, and the method checks objectCache and then loads from spriteArchive. The
	 * guard must be 71177927 on the null, hit and stored-load paths. It shares the tag "py.aw("
	 * with getFallbackModel.
	 */
	public EntryArray getModelByKey(int guard) {
		try {
			if (animIndex * -1396400847 < 0) {
				if (guard != 71177927) {
					throw new IllegalStateException();
				}
				return null;
			}
			EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.objectCache, secondaryModelId * -1396400847);
			if (null != cached) {
				if (guard != 71177927) {
					throw new IllegalStateException();
				}
				return cached;
			}
			EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, -1396400847 * secondaryModelId, 0, 916508618);
			if (null != loaded) {
				if (guard != 71177927) {
					throw new IllegalStateException();
				}
				LruCache.put(ObjectDefinition2.modelCache, loaded, -1396400847 * modelId);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, ("py.aw(" + ')'));
		}
	}

	/**
	 * Returns null when the scaled secondaryModelId is negative. Otherwise it checks objectCache
	 * and then loads from spriteArchive, storing a non-null result back into objectCache, not
	 * modelCache.
	 */
	public EntryArray getFallbackObject() {
		if (secondaryModelId * -17608701 < 0) {

			return null;
		}
		EntryArray cached = (EntryArray) LruCache.get(ObjectDefinition2.objectCache, modelId * -231118495);
		if (cached != null) {

			return cached;
		}
		EntryArray loaded = ModelLoader.loadModel(ExecutionContext.spriteArchive, primaryModelId * -17608701, 0, -1407487610);
		if (null != loaded) {
			LruCache.put(ObjectDefinition2.objectCache, loaded, -17608701 * secondaryModelId);
		}
		return loaded;
	}
}
