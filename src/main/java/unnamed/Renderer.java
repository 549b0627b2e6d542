/*
 * Appends handles to one static list under the list's own lock, keeping registration order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The handles of the things to draw, in the order they were registered.
 */
public class Renderer {
	static final ArrayList<Object> handles = new ArrayList<>();

	public static void register(Object handle) {
		synchronized (handles) {
			handles.add(handle);
		}
	}
}
