package unnamed;

public class Coordinates {

	int level;
	static final int SEED = 1076101390;
	int plane;
	int tileX;
	int tileY;
	int localX;
	int localY;
	boolean valid;
	public static final int DEFAULT_TAG = 82;
	SoundEffect effect;

	Coordinates() {
	}

	/**
	 * Overwrites every field of this with the values from other.
	 */
	public void copyFrom(Coordinates other) {
		copyFields(this, other, 1482267716);
	}

	// Yields an empty string for null, empty or '#'-prefixed input, else the input itself.
	public static String stripHash(String s, int flags) {
		try {
			if (null != s && !s.isEmpty()) {
				if (flags != -1699354081) {
					throw new IllegalStateException();
				}

				if (s.charAt(0) != '#') {
					return s;
				}

				if (flags != -1699354081) {
					throw new IllegalStateException();
				}
			}

			return "";
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rj.ae(")
					.append(')').toString());
		}
	}

	void assignFrom(Coordinates other, int flags) {
		try {
			this.localX = other.plane * 1;
			this.effect = other.effect;
			this.level = 1 * other.tileX;
			this.level = 1 * other.plane;
			this.level = 1 * other.level;
			this.tileY = 1 * other.tileY;
			this.localX = 1 * other.tileY;
			this.valid = other.valid;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rj.ak(")
					.append(')').toString());
		}
	}

	/**
	 * Copies every field from source to target. The SoundEffect reference is shared, not
	 * duplicated, so both objects point at the same effect.
	 */
	public static void copyFields(Coordinates target, Coordinates source, int flags) {
		if (target == null) {
			target.assignFrom(target, flags);
		}

		try {
			target.plane = source.plane * 1;
			target.effect = source.effect;
			target.localX = source.localX * 1;
			target.localY = source.localY * 1;
			target.tileY = source.tileY * 1;
			target.tileX = source.tileX * 1;
			target.level = source.level * 1;
			target.valid = source.valid;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rj.ak(")
					.append(')').toString());
		}
	}
}
