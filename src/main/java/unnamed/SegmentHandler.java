/*
 * register raises StringOptions' global instance count by one per call, whichever view or entry is
 * passed.
 */
package unnamed;

/**
 * Book-keeping for the pending temporary object changes (StringOptions entries) of the world views.
 */
public class SegmentHandler {
	/** Counts a newly created entry of the given view. */
	public static void register(Context context, StringOptions entry, int guard) {
		StringOptions.instanceCount++;
	}
}
