/*
 * Holds the login screen's three status lines and, per instance, one player slot that
 * PlayerManager fills from the player-info packet. A slot is either in view, with a full position
 * in position, or out of view, with only its plane and 64-tile region in packedPosition.
 * initPosition starts a slot, markRemoved folds the full position into a region, and spawnAt
 * rebuilds it from the region's high bits and the 13-bit coordinates sent. Update blocks are
 * stored through the setters; onDespawn drops what was shown, and reset empties the slot for
 * reuse.
 */
package unnamed;

/**
 * The three status lines shown on the login screen (setStatusText), and the script ops
 * 3600..3699.
 */
public class PlayerEntity extends Actor {
    static String statusLine1 = "";
    static String statusLine2 = "";
    static String statusLine3 = "";

    static void setStatusText(String line1, String line2, String line3, int guard) {
        statusLine1 = line1;
        statusLine2 = line2;
        statusLine3 = line3;
    }

    /** Script ops 3600..3699; none is handled here, so 2 (unknown op) comes back. */
    static int executeRange3600(int handler, ClientScript script, boolean opt, byte guard) {
        return 2;
    }

	// ---- One player slot of PlayerManager (slots 0..2047), filled from the player-info packet. ----

	/** Slot index. */
	int index;

	/** World position while the player is in view (high resolution). */
	CoordScaler position = new CoordScaler();

	/** The player's own movement kind (flag 2048); a move is applied with this kind unless flag 32768 overrides it. */
	ModelType model;

	/** Position while out of view: plane << 28 | regionX << 14 | regionY (64-tile regions); read ×-104994775. */
	int packedPosition;

	/** Bits of PlayerManager's passes: 1 = handled in the current pass, 2 = carried to the other pass. */
	int updateFlags;

	/** This player's presence in each world view that shows it. */
	java.util.ArrayList<PlayerNode> syncNodes = new java.util.ArrayList<>();

	/** True while in view (high resolution). */
	boolean active;

	/**
	 * Bits 28 and 29 of the packed position (initPosition, spawnAt), the position's plane
	 * (markRemoved), or a value set through setPlane.
	 */
	int plane;

	/** Last applied move: its kind and the cycle it was applied in. */
	ModelType lastMove;
	int lastMoveCycle;

	/** Hit marks {type, value, delay, amount, extra} and health bars {type, delay, value, extra}. */
	final java.util.ArrayList<int[]> hits = new java.util.ArrayList<>();
	final java.util.ArrayList<int[]> bars = new java.util.ArrayList<>();

	String overheadText;
	String chatText;
	int chatEffects;
	Sequence chatKind;
	boolean chatFlag;
	byte[] chatExtra;
	String[] actions = new String[3];
	int facing;
	boolean facingInstant;
	int targetIndex = -1;
	/** Exact move {start cycle, end cycle, a, b, c, d} and forced move {a, b, c, d, start cycle, end cycle, direction}. */
	int[] exactMove;
	int[] forcedMove;
	/** Appearance bytes as sent (flag 4), and the block of flag 8. */
	byte[] appearance;
	byte[] block;

	/** Column values of the scene, allocated by TileRenderer.initTileArrays. */
	static int[] columnValues;

	PlayerEntity(int index) {
		this.index = index;
	}

	/**
	 * Starts the slot at the given packed low-resolution position, out of view; -1 means no such
	 * position: the slot is in view (the local player, whose full position is set next).
	 */
	void initPosition(int packed, byte guard) {
		// For example, plane 1 at region (50, 50) packs to 1 << 28 | 50 << 14 | 50, and packed >>
		// 28 & 3 gives the plane 1 back; -1 leaves plane 0.
		this.packedPosition = packed * 1483486233;
		this.plane = packed == -1 ? 0 : packed >> 28 & 3;
		this.active = packed == -1;
	}

	boolean isActive(int guard) {
		return this.active;
	}

	/** Leaves view: the position is kept in low resolution as its region. */
	void markRemoved(int guard) {
		int x = this.position.x * -621797759;
		int y = this.position.y * 1479124089;
		this.plane = this.position.plane * 1846813669;
		// Tiles to 64-tile regions by shifting right 6: x 3200 gives region 50.
		this.packedPosition = CoordScaler.pack(this.plane, x >> 6, y >> 6, guard) * 1483486233;
		this.active = false;
	}

	/** Comes into view at the 13-bit x and y sent, the high bit of each taken from the low-resolution region. */
	void spawnAt(int x, int y, int guard) {
		int packed = this.packedPosition * -104994775;
		this.plane = packed >> 28 & 3;
		this.position.plane = this.plane * 615342573;
		// Bit 7 of the region is bit 13 of the tile, since 128 regions of 64 tiles are 8192 tiles:
		// region x 130 gives 130 >> 7 = 1, so x becomes 8192 | the 13-bit x sent.
		this.position.x = ((packed >> 14 & 255) >> 7 << 13 | x) * -1810751103;
		this.position.y = ((packed & 255) >> 7 << 13 | y) * -1225554487;
		this.active = true;
	}

	void setPlane(int plane, byte guard) {
		this.plane = plane;
	}

	int getPlane(int guard) {
		return this.plane;
	}

	void addDamage(int type, int value, int delay, int amount, int extra, int guard) {
		// At most four hit marks are kept; a fifth drops the oldest first.
		if (this.hits.size() >= 4) {
			this.hits.remove(0);
		}
		this.hits.add(new int[] {type, value, delay, amount, extra});
	}

	void clearDamage(int type, int guard) {
		// Removes every mark of that type, not only the first.
		this.hits.removeIf(hit -> hit[0] == type);
	}

	/** Keeps the length bytes of the flag-8 block. */
	void readBlock(int length, ByteStream buf, int guard) {
		this.block = new byte[length];
		buf.readBytesChecked(this.block, 0, length, (byte) 8);
	}

	void setOverheadText(String text, int guard) {
		this.overheadText = text;
	}

	/** Spot animation id in slot, drawn at height, starting delay cycles from now. */
	void addGraphic(int id, int slot, int height, int delay, int guard) {
		// The start cycle is the current game cycle plus delay.
		this.spotAnimations.put(slot, new ActorSpotAnimation(id, height, client.gameCycle * -1675823537 + delay, this));
	}

	void addBar(int type, int delay, int value, int extra, int guard) {
		this.bars.add(new int[] {type, delay, value, extra});
	}

	void setFacing(int direction, int instant, byte guard) {
		this.facing = direction;
		this.facingInstant = instant == 1;
	}

	/** Keeps the appearance bytes as sent; no appearance decoder exists in the program yet. */
	void decodeAppearance(ByteStream stream, byte guard) {
		this.appearance = stream.buffer.clone();
	}

	void setTarget(int target, int guard) {
		// 65535 means no target and is stored as -1.
		this.targetIndex = target == 65535 ? -1 : target;
	}

	void setForcedMove(int a, int b, int c, int d, int startCycle, int endCycle, int direction, short guard) {
		this.forcedMove = new int[] {a, b, c, d, startCycle, endCycle, direction};
	}

	/** Applies a move to the new position with the given movement kind. */
	void applyModel(ModelType kind, byte guard) {
		this.lastMove = kind;
		this.lastMoveCycle = client.cycle * -1675823537;
	}

	PlayerNode createNode(int playerIndex, Context context, byte guard) {
		return new PlayerNode(playerIndex, context, this);
	}

	void addNode(PlayerNode node, int guard) {
		this.syncNodes.add(node);
	}

	void removeNode(PlayerNode node, int guard) {
		this.syncNodes.remove(node);
	}

	/** After leaving every view: drops what was shown for the player. */
	void onDespawn(int guard) {
		// Keeps the packed position and the flags; reset clears those as well.
		this.syncNodes.clear();
		this.hits.clear();
		this.bars.clear();
		this.spotAnimations.clear();
		this.overheadText = null;
		this.chatText = null;
	}

	/** Empties the slot. */
	void reset(int guard) {
		onDespawn(guard);
		this.active = false;
		this.model = null;
		this.lastMove = null;
		this.packedPosition = 0;
		this.plane = 0;
		this.updateFlags = 0;
		this.position = new CoordScaler();
		this.appearance = null;
		this.targetIndex = -1;
	}

	/** Public chat (flag 256). */
	static void showMessage(PlayerEntity player, int effects, Sequence kind, boolean flag, String text, byte[] extra, byte guard) {
		player.chatText = text;
		player.chatEffects = effects;
		player.chatKind = kind;
		player.chatFlag = flag;
		player.chatExtra = extra;
		// Public chat also becomes the overhead text.
		player.overheadText = text;
	}

	static void setExactMove(PlayerEntity player, int startCycle, int endCycle, int a, int b, int c, byte d, int guard) {
		player.exactMove = new int[] {startCycle, endCycle, a, b, c, d};
	}

	static void setActions(PlayerEntity player, String[] actions, byte guard) {
		// Copies exactly three entries: a shorter array throws an IndexOutOfBoundsException, and
		// entries past the third are ignored.
		System.arraycopy(actions, 0, player.actions, 0, 3);
	}

	static void setAnimation(PlayerEntity player, int animation, int delay, byte guard) {
		player.animationDelay = delay;
		player.sequence.setSequence(animation, guard);
	}
}
