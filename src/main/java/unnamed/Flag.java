/*
 * Defines four fixed Flag constants, each built from a code and a level, and implements the Coded
 * accessors by multiplying the stored level by constants. Each of the three values methods builds
 * a fresh array of the same four constants in the same order, so changing one returned array never
 * affects another. The class also holds a static helper that joins a range of CharSequences and a
 * setter that writes a builder's interval.
 */
package unnamed;

public class Flag implements Coded {
	public static Flag[] values() {
		return new Flag[]{ OFF, ON, PENDING, ERROR };
	}

	public static Flag[] valuesCopy() {
		return new Flag[]{ OFF, ON, PENDING, ERROR };
	}

	public static Flag[] valuesAlt() {
		return new Flag[]{ OFF, ON, PENDING, ERROR };
	}

	/**
	 * Joins length elements starting at offset, writing "null" for each null element. A guard of
	 * -469884612 or more throws IllegalStateException on every path that is reached with a length
	 * of 0 or more. An element that is not a CharSequence raises ClassCastException, which is
	 * wrapped like any other runtime failure.
	 */
	public static String concatRange(Object[] objects, int offset, int length, int guard) {
		try {
			if (length == 0) {
				if (guard >= -469884612) {
					throw new IllegalStateException();
				}
				return "";
			}
			if (length == 1) {
				if (guard >= -469884612) {
					throw new IllegalStateException();
				}
				CharSequence sequence = (CharSequence) objects[offset];
				if (null == sequence) {
					if (guard >= -469884612) {
						throw new IllegalStateException();
					}
					return "null";
				}
				return sequence.toString();
			}
			// The end index is exclusive. A negative length leaves both loops empty and returns ""
			// without checking guard. Example: ["ab", null, "c"] from offset 0 with length 3 sizes
			// the builder to 2+4+1=7 and returns "abnullc".
			int end = length + offset;
			int expectedLength = 0;
			for (int i = offset; i < end; i++) {
				if (guard >= -469884612) {
					throw new IllegalStateException();
				}
				CharSequence sequence = (CharSequence) objects[i];
				if (null == sequence) {
					if (guard >= -469884612) {
						throw new IllegalStateException();
					}
					// The 4 is the length of "null", so the first pass sizes the builder to
					// exactly what the second pass appends.
					expectedLength += 4;
				} else {
					expectedLength += sequence.length();
				}
			}
			StringBuilder sb = new StringBuilder(expectedLength);
			for (int i = offset; i < end; i++) {
				if (guard >= -469884612) {
					throw new IllegalStateException();
				}
				CharSequence sequence = (CharSequence) objects[i];
				if (null == sequence) {
					if (guard >= -469884612) {
						throw new IllegalStateException();
					}
					sb.append("null");
				} else {
					sb.append(sequence);
				}
			}
			return sb.toString();
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "kc.ak(" + ')');
		}
	}


	/**
	 * getRank and getScaledValue use the same multiplier, so they always return equal values,
	 * while getId and getWeight each use a different multiplier.
	 */
	@Override
	public int getId() {
		return level * -224456897;
	}

	@Override
	public int getRank() {
		return level * 864241853;
	}

	public static ScriptEventBuilderImpl setLevel(ScriptEventBuilderImpl scriptEventBuilder, int level) {
		// Deliberately throws a NullPointerException for a null argument.
		if (scriptEventBuilder == null) {
			scriptEventBuilder.createChecked(level);
		}
		// Writes the level multiplied by a constant and returns the same builder, so calls can be
		// chained.
		scriptEventBuilder.interval = -1688597373 * level;
		return scriptEventBuilder;
	}

	@Override
	public int getScaledValue(int guard) {
		try {
			return level * 864241853;
		}
		catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "kc.ag(" + ')');
		}
	}

	/**
	 * Both arguments are stored multiplied by constants. Each of the four constants below passes
	 * equal code and level values, from 0 to 3.
	 */
	Flag(int code, int level) {
		this.code = 265588341 * code;
		this.level = -2140867947 * level;
	}

	@Override
	public int getWeight() {
		return level * 935349003;
	}


	public final int code;
	int level;
	public static final Flag OFF = new Flag(0, 0);
	static final Flag ON = new Flag(1, 1);
	static final Flag PENDING = new Flag(2, 2);
	static final Flag ERROR = new Flag(3, 3);
	static final int TYPE_BASE = 43;
}
