/*
 * Holds one scene character's per-tick state: its tile, a timed path (set by setPath, cleared by
 * reset), pending host flags, forwarded update blocks, its animation and its spot animations keyed
 * by slot. stepAnimations drives each tick. It opens the shared sound state, marks this actor as
 * the sound source, advances the sequence and the spot animations, then closes the state and
 * clears the source, so sounds queued during the step are tied to this actor.
 */
package unnamed;

/**
 * A moving scene character (player or npc) as far as the cycle uses it: its tile, a timed path,
 * flags of changes not yet reported to the host, and a counted entry list.
 */
public class Actor {

	/** When set, host events are only flagged in pendingFlags instead of posted at once. */
	public static boolean deferEvents;

	/** Changes not yet posted to the host; bit 2 marks an animation change. */
	public int pendingFlags;

	/** Current tile. */
	public int tileX;
	public int tileY;

	/** Path start and end in fine units, and the cycles at which it starts and ends. */
	public int pathStartX;
	public int pathStartY;
	public int pathEndX;
	public int pathEndY;
	public int pathStartCycle;
	public int pathEndCycle;

	/** Entries counted by WrappedSource.countOf. */
	public final Entries entries = new Entries();

	public void setPath(int startX, int startY, int endX, int endY, int startCycle, int endCycle) {
		pathStartX = startX;
		pathStartY = startY;
		pathEndX = endX;
		pathEndY = endY;
		pathStartCycle = startCycle;
		pathEndCycle = endCycle;
	}

	/** Drops the path; the arguments are not used. */
	public void reset(int a, int b, int c, int d) {
		// Only the two cycles are zeroed; the path coordinates stay until the next setPath.
		pathStartCycle = 0;
		pathEndCycle = 0;
	}

	/** Brings the entry count up to date; nothing is pending in this form. */
	public void update() {
	}

	/**
	 * Script opcodes 1300 to 1399 and 2300 to 2399, called by EntryComparator2.dispatchByRange.
	 * None of them is implemented yet, so every opcode is reported as not handled (2).
	 */
	static int executeRange1300(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}

	/** A counter; size is read ×1129140675. */
	public static final class Entries {
		public int size;
	}

	/** The size it is drawn at (FadeInTask.resize). */
	public final Scaler scaler = new Scaler();

	/** Set while PlayerManager decodes a player-info packet, cleared when it syncs the views. */
	public static boolean decodingPlayers;

	/** The actor a sound being queued comes from (the one whose frames stepAnimations moves), or null. */
	public static Actor soundSource;

	/** How the actor's spot animations are drawn: mode 1 draws them in the alternate mode. */
	int renderMode;
	/** The colour spot animations are recoloured to (their base colour is replaced). */
	int recolor;
	/** The alpha (0 opaque .. 255 clear) of the actor's spot animations. */
	int transparency;
	/** Extra height added to the actor's spot animations. */
	int verticalOffset;
	/** The actor's animation frame count, reported by its spot animations. */
	int frameCount;

	int getRenderMode(byte guard) {
		return renderMode;
	}

	int getRecolor(int guard) {
		return recolor;
	}

	int getTransparency(int guard) {
		return transparency;
	}

	int getVerticalOffset(int guard) {
		return verticalOffset;
	}

	int getFrameCount(byte guard) {
		return frameCount;
	}

	/** Update blocks forwarded to this actor (AudioChannel.forwardPacket). */
	public final ActorPackets packets = new ActorPackets();

	/** The actor's current animation; its changes are posted for this actor. */
	public final AnimationState sequence = new AnimationState();

	{
		// Links the animation back to its owner so that its changes are posted for this actor; the
		// instance initializer runs before any constructor body.
		sequence.actor = this;
	}

	/** Ticks before the current animation moves (the delay sent with it). */
	int animationDelay;

	/** The actor's spot animations by slot (the player-info spot-animation flag). */
	public final java.util.Map<Integer, ActorSpotAnimation> spotAnimations = new java.util.TreeMap<>();

	/**
	 * One tick where the actor stands (x and y in the view's fine units; PooledBuffer.sharedState,
	 * where frame sounds play): once its delay is over the animation moves and ends after its last
	 * loop; each spot animation whose start cycle has come moves and is dropped at its end.
	 */
	void stepAnimations(Context view, int x, int y, boolean local) {
		// Setup must come before any stepping, because frame sounds played while stepping go to
		// this shared state.
		PooledBuffer.sharedState.setup(view, x, y, local, 0);
		soundSource = this;
		// While a delay remains, the sequence does not move at all this tick.
		if (animationDelay > 0) {
			--animationDelay;
		} else if ((CursorStepper.stepForward(sequence, 1, PooledBuffer.sharedState) & CursorStepper.FLAG_LAST) != 0) {
			// When the step reports the last frame, the sequence is set to -1, which ends the
			// animation.
			sequence.setSequence(-1, 0);
		}
		// A spot animation whose start cycle is still ahead is kept and not stepped, because &&
		// short-circuits. One that has started is stepped and is removed when the step reports a
		// wrap.
		spotAnimations.values().removeIf(spot -> spot.getStartCycle() <= client.gameCycle * -1675823537
				&& (CursorStepper.stepForward(spot.sequenceState, 1, PooledBuffer.sharedState) & CursorStepper.FLAG_WRAPPED) != 0);
		// Finishing the state and resetting soundSource close the window opened at the top;
		// without them, later sounds would still be tied to this actor.
		PooledBuffer.sharedState.finish(0);
		soundSource = null;
	}
}
