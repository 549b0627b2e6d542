/*
 * Static helpers that cannot be instantiated, since the constructor always throws Error: isEnabled
 * reads a SoundData's enabled field and hashKey hashes a SortableEntry's key.
 */
package unnamed;

public class AnimUtils {
	static final int MAX_SIZE = 2048;
	static final int DEFAULT_RATE = 100;
	static final int DEFAULT_SLOTS_LIMIT = 10;
	static final int MAX_DEPTH = 71;

	AnimUtils() throws Throwable {
		throw new Error();
	}

	public static boolean isEnabled(SoundData sound) {
		if (sound == null) {
			return sound.checkEnabled();
		} else {
			return sound.enabled;
		}
	}

	public static int hashKey(SortableEntry entry) {
		return entry.key.hashCode();
	}
}
