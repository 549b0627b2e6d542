/*
 * Holds a group of integer fields, a muted flag and a SoundEffect reference, and copies them
 * between instances. copyFrom copies another instance into this one through copyFields, which
 * assigns all eight fields from source to target; assignFrom copies a narrower set of fields.
 */
package unnamed;

public class Coordinates {

	int worldIndex;
	static final int SEED = 1076101390;
	int flags;
	int soundId;
	int slot;
	int remaining;
	int radius;
	boolean muted;
	public static final int DEFAULT_TAG = 82;
	SoundEffect sound;

	Coordinates() {
	}

	/**
	 * Copies every field of other into this instance by calling copyFields with this as the
	 * target.
	 */
	public void copyFrom(Coordinates other) {
		copyFields(this, other, 1482267716);
	}

	// Yields an empty string for null, empty or '#'-prefixed input, else the input itself.
	public static String stripHash(String s, int flags) {
		// Non-empty input requires flags to equal -1699354081, otherwise an IllegalStateException
		// is thrown and rewrapped by the catch below; null or empty input returns "" without that
		// check.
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
			this.remaining = other.flags * 1;
			this.sound = other.sound;
			this.worldIndex = 1 * other.soundId;
			this.worldIndex = 1 * other.flags;
			this.worldIndex = 1 * other.worldIndex;
			this.slot = 1 * other.slot;
			this.remaining = 1 * other.slot;
			this.muted = other.muted;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rj.ak(")
					.append(')').toString());
		}
	}

	/**
	 * A plain field-for-field copy; the sound reference is assigned, so both instances then point
	 * to the same SoundEffect object. A RuntimeException here, such as a null source, is wrapped
	 * with a tag.
	 */
	public static void copyFields(Coordinates target, Coordinates source, int flags) {
		if (target == null) {
			target.assignFrom(target, flags);
		}

		try {
			target.flags = source.flags * 1;
			target.sound = source.sound;
			target.remaining = source.remaining * 1;
			target.radius = source.radius * 1;
			target.slot = source.slot * 1;
			target.soundId = source.soundId * 1;
			target.worldIndex = source.worldIndex * 1;
			target.muted = source.muted;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rj.ak(")
					.append(')').toString());
		}
	}
}
