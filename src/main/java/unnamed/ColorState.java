/*
 * Defines three fixed ColorState values, each holding an index and a bits field that are stored
 * scaled by constants. The four Coded getters all return the same product of bits and another
 * constant. The class also carries two unrelated static helpers: one sets the handler on a
 * Settings3, the other decodes a typed array value from a ByteStream.
 */
package unnamed;

public class ColorState implements Coded {

    static final ColorState ALPHA = new ColorState(2, 0);

    static final ColorState BETA = new ColorState(0, 1);

    static final ColorState GAMMA = new ColorState(1, 2);

    public final int index;
    final int bits;


    @Override
    public int getCode() {
        return -1972467765 * this.bits;
    }

    /**
     * A null settings ends in NullPointerException from the check call. Otherwise the new handler
     * replaces the previous one.
     */
    public static void setHandler(Settings3 settings, Handler handler) {
        if (settings == null) {
            settings.check();
        }
        settings.handler = handler;
    }

    @Override
    public int getValueFor(int guard) {
		try {
			return -1972467765 * this.bits;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pv.ag(" + ')');
		}
	}

    @Override
    public int getBits() {
        return -1972467765 * this.bits;
    }

    @Override
    public int getMask() {
        return -1972467765 * this.bits;
    }

    /**
     * Both arguments are multiplied by a constant, with int wraparound, before they are stored.
     */
    ColorState(int index, int bits) {
        this.index = -680603223 * index;
        this.bits = bits * -1896880669;
    }

    /**
     * Reads a count, then, if 0 <= count <= 5000, a type byte that picks the element kind: 0 for
     * ints, 1 for longs, 2 for strings, each read count times. A negative count, a count over 5000
     * or any other type throws RuntimeException, which the catch rewraps. For example, count 6000
     * throws before the type byte is read.
     */
    public static ArrayValue readValue(ByteStream stream, int guard) {
		try {
			int count = stream.readShort(2054908118);
			int[] ints;
			long[] longs;
			if (count >= 0) {
				// A guard of 947727579 throws IllegalStateException here and at each later check,
				// including inside the read loops.
				if (guard == 947727579) {
					throw new IllegalStateException();
				}

				if (count <= 5000) {
					int type = stream.readUByteRawAlt((byte) 55);
					if (type == 0) {
						ints = new int[count];

						for (int i = 0; i < count; ++i) {
							if (guard == 947727579) {
								throw new IllegalStateException();
							}

							ints[i] = stream.readInt((byte) -1);
						}

						return ClientTask.wrapIntArray(ints, (byte) 1);
					}

					if (1 == type) {
						if (guard == 947727579) {
							throw new IllegalStateException();
						}

						longs = new long[count];

						for (int i = 0; i < count; ++i) {
							if (guard == 947727579) {
								throw new IllegalStateException();
							}

							longs[i] = ByteStream.readLongStatic(stream, -519150733);
						}

						return SortHelper.wrapLongs(longs, (short) 3557);
					}

					if (2 == type) {
						if (guard == 947727579) {
							throw new IllegalStateException();
						}

						String[] strings = new String[count];

						for (int i = 0; i < count; ++i) {
							if (guard == 947727579) {
								throw new IllegalStateException();
							}

							strings[i] = ByteStream.readStringStaticB(stream, 2008146716);
						}

						// Unlike the int and long cases, the strings are wrapped here directly,
						// with size and capacity stored as the length scaled by constants.
						ArrayValue value = new ArrayValue(ValueType2.STRING, false);
						value.strings = strings;
						value.size = -69344095 * strings.length;
						value.capacity = strings.length * -1841794027;
						return value;
					}

					throw new RuntimeException();
				}

				if (guard == 947727579) {
					throw new IllegalStateException();
				}
			}

			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pv.aa(" + ')');
		}
	}
}
