/*
 * Models one world view as RuneLite's WorldView. The constructor encodes position, size and plane
 * with odd factors and builds a collision map and height grid per plane, and the getters decode
 * them. Tables hold the view's entities, npcs, players and ground items. clear empties those
 * tables but keeps the view linked, while release also drops hook and unlinks the view.
 * stepGraphicsObjects advances the view's graphics objects once per tick.
 */
package unnamed;

import net.runelite.api.WorldView;

/**
 * A world view: the top level world (id 0) or the small world carried by one world entity. Kept in
 * WorldViewManager's table under its id. Ints are stored times odd constants; readers use the factor
 * given with each field.
 */
public class Context extends SceneEntity implements WorldView {

	/** World view id, 0 for the top level; read ×1674941469. */
	public int id;

	/** World coordinates of the south-west corner; read ×-106081977 and ×-1497807591. */
	public int x;
	public int y;

	/** Size in tiles; read ×-1334495393 and ×930798681. */
	public int width;
	public int height;

	/** Plane shown; read ×-457350413. */
	public int plane;

	/**
	 * Fixed for the life of the view; its sizeX and sizeY set the width, the height and the grid
	 * sizes.
	 */
	public final WorldSpawnType spawnType;

	/** Tile corner heights [plane][x][y]. */
	public int[][][] tileHeights;

	/** World entities in this view, keyed by entity id. */
	public NodeHashTable entities = new NodeHashTable(64);

	/** Npcs in this view, keyed by index. */
	public NodeHashTable npcTable = new NodeHashTable(64);

	/** Other keyed scene nodes (looked up by key when searching which view holds one). */
	public NodeHashTable lookup = new NodeHashTable(64);

	/** Option entries (StringOptions) kept for this view. */
	public NodeDeque optionEntries = new NodeDeque();

	/** The host's peer object for this view: the view itself once a rebuild has made it (client.rebuildRegion); null before. */
	public Object hook;

	/** Set once the view has been unloaded. */
	public boolean unloaded;

	public Context(int id, int x, int y, int level, WorldSpawnType spawnType) {
		this.id = id * -525480395;
		this.x = x * 1702037623;
		this.y = y * 649742121;
		this.plane = level * -1124760005;
		this.spawnType = spawnType;
		// The raw sizes are kept in locals so that the arrays and collision maps get plain tile
		// counts rather than the encoded fields.
		int sizeX = spawnType.sizeX;
		int sizeY = spawnType.sizeY;
		this.width = sizeX * 1935598751;
		this.height = sizeY * -1741771799;
		// One more than the tile count on each axis, because heights are kept per tile corner: a
		// 10×10 view has 11×11 corners per plane.
		this.tileHeights = new int[4][sizeX + 1][sizeY + 1];
		for (int planeIndex = 0; planeIndex < 4; planeIndex++) {
			// collision is declared below the constructor, but Java runs field initializers before
			// the constructor body, so the array already exists here; the same holds for
			// playerNodes, tiles and the other fields declared further down.
			this.collision[planeIndex] = new CollisionMap(x, y, sizeX, sizeY);
		}
	}

	/** Which tiles of each plane can be walked (MapRegion2.loadSquares fills them). */
	public final CollisionMap[] collision = new CollisionMap[4];

	@Override
	public int getId() {
		// Each getter multiplies by the decode factor that matches the constructor's encode factor
		// for that field.
		return this.id * 1674941469;
	}

	@Override
	public int getPlane() {
		return this.plane * -457350413;
	}

	@Override
	public int getBaseX() {
		return this.x * -106081977;
	}

	@Override
	public int getBaseY() {
		return this.y * -1497807591;
	}

	@Override
	public int getSizeX() {
		return this.width * -1334495393;
	}

	@Override
	public int getSizeY() {
		return this.height * 930798681;
	}

	/**
	 * True for the top level view. It covers the whole scene, so a search by coordinates skips it and
	 * falls back to it only when no entity's view holds the point.
	 */
	public boolean isHidden(int guard) {
		return this.id * 1674941469 == 0;
	}

	/** True for the top level view: its positions need no entity offset. */
	public boolean isReady(int guard) {
		return this.id * 1674941469 == 0;
	}

	public net.runelite.api.IndexedObjectSet npcs() {
		return this.npcTable;
	}

	/** Marks the view unloaded. */
	public void setState(int guard) {
		this.unloaded = true;
	}

	/** Drops everything the view holds; the view itself stays usable. */
	public void clear(int guard) {
		// Unlike release, clear keeps hook and the table link, and it resets unloaded so the view
		// can be filled again.
		this.entities.clear();
		this.npcTable.clear();
		this.lookup.clear();
		this.optionEntries.clear();
		this.unloaded = false;
	}

	/** Frees what the view holds and takes it out of its table. */
	public void release() {
		this.entities.clear();
		this.npcTable.clear();
		this.lookup.clear();
		this.optionEntries.clear();
		// Dropping hook releases the host's peer, and unlink takes the view out of the table it is
		// linked in.
		this.hook = null;
		this.unlink();
	}

	public void releaseAlt() {
		this.release();
	}

	/** The players shown in this view (PlayerNode), keyed by player index. */
	public NodeHashTable playerNodes = new NodeHashTable(2048);

	/** A second player table that only PlayerManager.refreshVisibleForAlt fills. */
	public NodeHashTable auxNodes = new NodeHashTable(64);

	/** Ground items (TileItem lists) by [plane][x][y], null where none lie. */
	public NodeDeque[][][] tiles = new NodeDeque[4][104][104];

    /**
     * The value of interpolator's keyframe curve at position before its first key (before set)
     * or after its last: a straight line along that key's tangent (incoming minY/minZ before,
     * outgoing maxX/maxY after); flat where the tangent is unset or vertical.
     */
    static float extrapolate(Interpolator interpolator, float position, boolean before, int guard) {
        AnimBounds key = interpolator.keys[before ? 0 : interpolator.getKeyCount(0) - 1];
        float dx = before ? key.minY : key.maxX;
        float dy = before ? key.minZ : key.maxY;
        // A zero or Float.MAX_VALUE slope part means there is no usable tangent, so the curve
        // stays flat at the key's value.
        if (dx == 0.0F || dx == Float.MAX_VALUE || dy == Float.MAX_VALUE) {
            return key.minX;
        }
        // key.index × 157988587 decodes the key's position. Example: minX 10, key position 20,
        // maxX 2, maxY 4 and position 25 give 10 + (25 - 20) × 4 / 2 = 20.
        return key.minX + (position - key.index * 157988587) * dy / dx;
    }

	/** Indexes of the npcs in npcTable, in update order (ClientUtils.refreshObjects walks them). */
	public ArrayUtils indexBuffer = new ArrayUtils(65536);

	/** The render cycle at which a centred one-tile npc was last placed on each tile. */
	public int[][] tileCycles = new int[104][104];

	/** The entities placed for drawing. */
	public EntityScene scene = new EntityScene();

	/** The graphics objects shown in the view (the graphics-object packet), in the order they came. */
	public final java.util.List<AnimatedGraphicsObject> graphicsObjects = new java.util.ArrayList<>();

	@Override
	public java.util.List<AnimatedGraphicsObject> getGraphicsObjects() {
		return graphicsObjects;
	}

	/** One tick: each graphics object whose start cycle has come moves; the finished ones are dropped. */
	void stepGraphicsObjects() {
		graphicsObjects.removeIf(object -> {
			// Objects whose start cycle is still ahead are not advanced this tick, but they are
			// kept unless finished returns true.
			if (object.getStartCycle() <= client.gameCycle * -1675823537) {
				object.advance(1);
			}
			return object.finished();
		});
	}

	/** Whether tile (x, y) lies inside the view. */
	public boolean isInBounds(int x, int y, int guard) {
		// The extra 104 limits keep x and y inside the 104×104 tiles and tileCycles grids even
		// when the view is larger than that.
		return x >= 0 && y >= 0 && x < this.width * -1334495393 && y < this.height * 930798681 && x < 104 && y < 104;
	}
}
