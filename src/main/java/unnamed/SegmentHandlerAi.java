/*
 * A sound slot shared with a loader thread. load returns whatever the holder has at that moment,
 * so the caller holds the holder's lock to see the loader's write.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** A sound loaded on another thread; its holder's lock guards the hand-over (ScriptDefinition.tryGet). */
public class SegmentHandlerAi {

	/** The shared slot the loader fills. */
	public static final class Holder {
		public final ReentrantLock lock = new ReentrantLock();
		public SoundData data;
	}

	public Holder holder;

	/** The loaded sound, or null while none is there; call with holder.lock held. */
	SoundData load(int guard) {
		return holder.data;
	}
}
