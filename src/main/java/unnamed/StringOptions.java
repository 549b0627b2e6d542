/*
 * Holds an optional array of option strings and a flags word for some scene entity. Option reads
 * are bounds-checked and return null for a missing array, a negative index or an index past the
 * end. Flag queries test one of bits 0 to 4 of flags, reading it multiplied by -609494231. Any bit
 * outside that range counts as set. The setters store the given bits multiplied by -1904807655, so
 * flags should be written through them rather than assigned directly.
 */
package unnamed;

public final class StringOptions extends SceneEntity
{
	String[] options;
	int sizeHint;
	int countHint;
	int mode;
	int extent;
	int offset;
	int baseIndex;
	int limit;
	int step;
	int rank;
	int scale = 0;
	int stride;
	int phase;
	int defaultFlags = 397890449;
	/**
	 * Stored pre-multiplied: the setters write flagBits times -1904807655, and isFlagSet reads
	 * flags times -609494231.
	 */
	int flags = 1080504839;
	static final int MAX_INDEX = 31;
	static int instanceCount;
	static final int MAX_CODE = 122;
	static final int MIN_CODE = 54;

	/**
	 * guard is ignored; this behaves exactly like setFlagsRaw.
	 */
	void setFlagBits(int flagBits, int guard) {
		try {
			flags = -1904807655 * flagBits;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cs.ak(").append(')').toString());
		}
	}

	/**
	 * Tests mask 1 << bit, so bit 2 checks 4; bits below 0 or above 4 return true without looking
	 * at flags, and only guard -260411347 passes the checks.
	 */
	boolean isFlagSet(int bit, int guard) {
		try {
			if (bit >= 0) {
				if (guard != -260411347) {
					throw new IllegalStateException();
				}

				if (bit <= 4) {
					if (guard != -260411347) {
						throw new IllegalStateException();
					}

					boolean set;
					if ((-609494231 * flags & 1 << bit) != 0) {
						if (guard != -260411347) {
							throw new IllegalStateException();
						}

						set = true;
					} else {
						set = false;
					}

					return set;
				}
			}

			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cs.az(").append(')').toString());
		}
	}

	public String getString(int index) {
		return getOptionStatic(this, index, (byte) -13);
	}

	/**
	 * True only when the array exists, index is in bounds and that slot is non-null; once the
	 * array exists, a guard other than -2141842470 throws.
	 */
	boolean hasOption(int index, int guard) {
		try {
			if (null != options) {
				if (guard != -2141842470) {
					throw new IllegalStateException();
				}

				if (index >= 0 && index < options.length && null != options[index]) {
					if (guard != -2141842470) {
						throw new IllegalStateException();
					}

					return true;
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cs.av(").append(')').toString());
		}
	}

	StringOptions() {
	}

	void setFlagsRaw(int flagBits) {
		flags = -1904807655 * flagBits;
	}

	void setFlagsAlt(int flagBits) {
		flags = -1904807655 * flagBits;
	}

	boolean isFlagSetChecked(int bit) {
		if (bit >= 0 && bit <= 4) {
			return (-609494231 * flags & 1 << bit) != 0;
		} else {
			return true;
		}
	}

	public static void setOptionsStatic(StringOptions target, String[] options, int guard) {
		if (target == null) {
			target.setOptionsChecked(options, guard);
		}

		try {
			target.options = options;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cs.ag(").append(')').toString());
		}
	}

	/**
	 * Once options is non-null and index is non-negative, a guard of 8 throws; otherwise an index
	 * past the end returns null rather than failing.
	 */
	public static String getOptionStatic(StringOptions source, int index, byte guard) {
		if (source == null) {
			return source.getOptionSafe(index, guard);
		}

		try {
			if (source.options != null && index >= 0) {
				if (guard == 8) {
					throw new IllegalStateException();
				}

				if (index < source.options.length) {
					return source.options[index];
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cs.ae(").append(')').toString());
		}
	}

	public boolean isFlagEnabled(int bit) {
		return isFlagSet(bit, -260411347);
	}

	/**
	 * Returns defaultFlags times -18468209 rather than the raw field.
	 */
	public int getDefaultValue() {
		return defaultFlags * -18468209;
	}

	void setOptions(String[] options) {
		this.options = options;
	}

	/**
	 * Stores value times -327858427, not the value itself.
	 */
	public void setScale(int value) {
		scale = value * -327858427;
	}

	String getOptionAt(int index) {
		if (options != null && index >= 0 && index < options.length) {
			return options[index];
		} else {
			return null;
		}
	}

	void setOptionsChecked(String[] options, int guard) {
		try {
			this.options = options;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cs.ag(").append(')').toString());
		}
	}

	/**
	 * Instance form of getOptionStatic with the same guard-8 check and bounds rules.
	 */
	String getOptionSafe(int index, byte guard) {
		try {
			if (options != null && index >= 0) {
				if (guard == 8) {
					throw new IllegalStateException();
				}

				if (index < options.length) {
					return options[index];
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("cs.ae(").append(')').toString());
		}
	}
}
