/*
 * Defines four Status constants whose Coded accessors all return the stored value multiplied by
 * one constant. Static helpers cover a linear search over Coded values, a write request queued for
 * a worker thread, a dispatch between two animation transforms, and handlers for three script
 * opcodes. The opcode handlers read and write ScriptState's int, string and long stacks through
 * their shared pointer classes. Within each opcode, the order of pointer moves and stack reads
 * decides which slots are consumed and where results land.
 */
package unnamed;

public class Status implements Coded {

	/**
	 * All four accessors here use the same multiplier, so getScaledValue, getId, getRank and
	 * getWeight always agree.
	 */
	@Override
	public int getScaledValue(int guard) {
		try {
			return value * 455123449;
		}
		catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ka.ag(" + ')');
		}
	}

	/**
	 * Returns the first element whose getScaledValue equals index, or null when none matches or
	 * the array is empty. A guard of -605987029 or less throws on the first element. A null
	 * element raises NullPointerException, which is wrapped.
	 */
	public static Coded findByIndex(Coded[] values, int index, int guard) {
		try {
			Coded[] vals = values;
			for (int i = 0; i < vals.length; i++) {
				if (guard <= -605987029) {
					throw new IllegalStateException();
				}
				Coded val = vals[i];
				if (index == val.getScaledValue(116368110)) {
					if (guard <= -605987029) {
						throw new IllegalStateException();
					}
					return val;
				}
			}
			return null;
		}
		catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ka.ak(" + ')');
		}
	}

	/**
	 * Builds a type-0 request, adds it to RequestQueue.pending while holding that list's lock, and
	 * wakes the worker after the lock is released. The request keeps a reference to payload rather
	 * than a copy, so changes the caller makes to the array afterwards are visible through the
	 * request.
	 */
	static void queueWrite(int hash, byte[] payload, FileSource fileSource, byte pad) {
		try {
			LoadRequest request = new LoadRequest();
			request.type = 0;
			request.key = hash;
			request.data = payload;
			request.source = fileSource;
			synchronized (RequestQueue.pending) {
				RequestQueue.pending.add(request);
			}
			WorkerThread.wake(755330953);
		}
		catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ka.ae(" + ')');
		}
	}

	Status(int id) {
		value = 515133513 * id;
	}

	@Override
	public int getId() {
		return value * 455123449;
	}

	@Override
	public int getRank() {
		return value * 455123449;
	}

	@Override
	public int getWeight() {
		return value * 455123449;
	}

	/**
	 * For a non-null animation, transformOriented is always used with RenderBuffer.EMPTY,
	 * loadIndex and index, and guard is not passed on.
	 */
	public static Model2 lookupEntry(AnimationSequence animation, Model2 model, int loadIndex, int index, byte guard) {
		// Deliberately throws a NullPointerException for a null argument.
		if (animation == null) {
			return animation.transformDefault(model, loadIndex, loadIndex, guard);
		} else {
			return animation.transformOriented(RenderBuffer.EMPTY, model, loadIndex, index);
		}
	}

	/**
	 * Returns 1 after handling opcode 3400, 3408 or 3411. Any other opcode returns 2 and leaves
	 * every stack untouched. callerId must be 1633747041 on the 3400 and 3408 paths, or
	 * IllegalStateException is thrown.
	 */
	static int runScriptOp(int opcode, ClientScript script, boolean doNotAdvance, int callerId) {
		try {
			// Moves the int pointer back and reads a definition id and a key index from the two
			// slots it now points at. It then writes that definition's string for the index to the
			// string stack.
			if (3400 == opcode) {
				if (callerId != 1633747041) {
					throw new IllegalStateException();
				}
				IntStackPointer.position -= 925609778;
				int defId = ScriptState.intStack[-776631127 * IntStackPointer.position];
				int index = ScriptState.intStack[1 + IntStackPointer.position * -776631127];
				Definition def = TypeRegistry.loadEntry(defId, -871822888);
				if (!Definition.hasValueType(def, 's', (byte) 32)) {
				}
				ScriptState.stringStack[(ObjectStackPointer.size -= 211521517) * -836183525 - 1] = def.getStringValue(index, 2064974834);
				return 1;
			}
			// Reads key type, value type, definition id and index from four int slots. The stored
			// value is used only when both the key type and the value type match. The definition's
			// own value type then chooses the string, long or int stack.
			if (3408 == opcode) {
				if (callerId != 1633747041) {
					throw new IllegalStateException();
				}
				IntStackPointer.position -= 1851219556;
				char type = (char) ScriptState.intStack[IntStackPointer.position * -776631127];
				char subType = (char) ScriptState.intStack[-776631127 * IntStackPointer.position + 1];
				int defaultValue = ScriptState.intStack[IntStackPointer.position * -776631127 + 2];
				int index = ScriptState.intStack[-776631127 * IntStackPointer.position + 3];
				Definition def = TypeRegistry.loadEntry(defaultValue, 1189980890);
				if (Definition.hasKeyType(def, type, 1040248386)) {
					if (callerId != 1633747041) {
						throw new IllegalStateException();
					}
					if (Definition.hasValueType(def, subType, (byte) 88)) {
						if (Definition.hasValueType(def, 's', (byte) 97)) {
							if (callerId != 1633747041) {
								throw new IllegalStateException();
							}
							ScriptState.stringStack[(ObjectStackPointer.size -= 211521517) * -836183525 - 1] = def.getStringValue(index, 1951738661);
						} else if (Definition.hasValueType(def, 'Ï', (byte) 97)) {
							if (callerId != 1633747041) {
								throw new IllegalStateException();
							}
							ScriptState.longStack[(LongStackPointer.size += 432101741) * 867932261 - 1] = def.getLongValue(index, (byte) 45);
						} else {
							ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = Definition.getIntValue(def, index, 1909759552);
						}
						return 1;
					}
					if (callerId != 1633747041) {
						throw new IllegalStateException();
					}
				}
				// On a type mismatch a default is pushed according to the requested value type:
				// OptionPrefixes.defaultText for 's', 0L for 'Ï', and 0 for anything else.
				if (subType == 's') {
					if (callerId != 1633747041) {
						throw new IllegalStateException();
					}
					ScriptState.stringStack[(ObjectStackPointer.size -= 211521517) * -836183525 - 1] = OptionPrefixes.defaultText;
				} else if (subType == 'Ï') {
					if (callerId != 1633747041) {
						throw new IllegalStateException();
					}
					ScriptState.longStack[(LongStackPointer.size += 432101741) * 867932261 - 1] = 0L;
				} else {
					ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = 0;
				}
				return 1;
			}
			// Reads a definition id from the int stack and writes that definition's size back to
			// the int stack.
			if (opcode == 3411) {
				Definition def = TypeRegistry.loadEntry(
						ScriptState.intStack[(IntStackPointer.position -= -1684678759) * -776631127], 1378377696);
				ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = def.getSize(1027586023);
				return 1;
			}
			return 2;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "ka.bj(" + ')');
		}
	}


	public final int value;
	public static final Status NONE = new Status(0);
	public static final Status LOW = new Status(1);
	public static final Status HIGH = new Status(2);
	public static final Status CRITICAL = new Status(3);
	static final int MEDIUM_LOW = 4;
	static final int PRIORITY_BASE = 41;
	static final int FLAG_BASE = 29;
}
