/*
 * Ties one player entity to one world view: the constructor stores the index encoded, sync
 * subtracts the view's origin from the player's world position to get view-local tiles, and the
 * Player accessors read straight through to the PlayerEntity, so they show its current state
 * rather than values saved at the last sync.
 */
package unnamed;

/**
 * One player as shown in one world view (Context.playerNodes, keyed by the player index). sync()
 * brings its view-local position up to date with the player's world position.
 */
public class PlayerNode extends SceneEntity implements net.runelite.api.Player {

	/** Player index; read ×-1857618981. */
	int playerIndex;

	final Context context;
	final PlayerEntity player;

	/** Position inside the view, in tiles from its south-west corner, and the plane. */
	int localX;
	int localY;
	int plane;

	PlayerNode(int playerIndex, Context context, PlayerEntity player) {
		// Stored times 529565779, so that getId's multiply by -1857618981 gives back the index
		// passed in.
		this.playerIndex = playerIndex * 529565779;
		this.context = context;
		this.player = player;
	}

	void sync() {
		CoordScaler position = this.player.position;
		// Both positions are decoded with their own factors before subtracting; e.g. world x 3200
		// in a view whose x is 3136 gives localX 64.
		this.localX = position.x * -621797759 - this.context.x * -106081977;
		this.localY = position.y * 1479124089 - this.context.y * -1497807591;
		this.plane = position.plane * 1846813669;
	}

	@Override
	public int getId() {
		return this.playerIndex * -1857618981;
	}

	@Override
	public net.runelite.api.coords.WorldPoint getWorldLocation() {
		CoordScaler position = this.player.position;
		return new net.runelite.api.coords.WorldPoint(position.x * -621797759, position.y * 1479124089, position.plane * 1846813669);
	}

	@Override
	public int getAnimation() {
		return this.player.sequence.getIndex((byte) 0);
	}

	@Override
	public int getAnimationFrame() {
		return AnimationState.frameStepOf(this.player.sequence, 0);
	}

	@Override
	public java.util.Collection<ActorSpotAnimation> getSpotAnims() {
		return this.player.spotAnimations.values();
	}

	/** The build of its view's scene it was last placed in (ChatPanel.place). */
	int placedBuild = -1;
}
