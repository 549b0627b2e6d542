/*
 * Keeps one shared kind object per id and turns a kind plus its values into a comma-separated
 * line. forId creates a kind on the first request and returns that same object afterwards; the map
 * is locked, so concurrent callers get one instance. For example, kind 18 with the values 3 and
 * "a" encodes as "18:3,a".
 */
package unnamed;

import java.util.HashMap;

/**
 * A kind of journal record (PixelGrid uses kind 18 for its entries). A record is the kind plus its
 * values; encode gives the line "id:v1,v2,..." that EventQueueHelper queues.
 */
public class CollisionFlags {
	static final HashMap<Integer, CollisionFlags> kinds = new HashMap<>();

	public final int id;

	CollisionFlags(int id) {
		this.id = id;
	}

	public static CollisionFlags forId(int id, byte guard) {
		synchronized (kinds) {
			return kinds.computeIfAbsent(id, CollisionFlags::new);
		}
	}

	public Record _evaluate(Object[] values, int guard) {
		// The values array is kept as passed, so later changes to it show up in the encoded line.
		return new Record(this, values);
	}

	public static final class Record {
		public final CollisionFlags kind;
		public final Object[] values;

		Record(CollisionFlags kind, Object[] values) {
			this.kind = kind;
			this.values = values;
		}

		public String encode(int guard) {
			StringBuilder line = new StringBuilder().append(this.kind.id).append(':');
			for (int i = 0; i < this.values.length; i++) {
				if (i > 0) {
					line.append(',');
				}
				// Each value goes through StringBuilder.append(Object), so a null value prints as
				// "null".
				line.append(this.values[i]);
			}
			return line.toString();
		}
	}
}
