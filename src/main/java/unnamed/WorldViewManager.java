/*
 * Keeps the client's world views (Context objects) in a NodeHashTable keyed by view id, with one
 * root view under id 0 that point lookups fall back to. Per-id MapType and Alignment overrides sit
 * in two HashMaps, and lookups fall back to the default fields when an id has no entry. The view
 * count is stored multiplied: each add or remove moves it by one fixed step, and it is read back
 * through a second multiplication. Unloading goes in order: NpcDespawned for the view's NPCs, then
 * WorldViewUnloaded and the draw callback, then teardown, then WorldEntityDespawned for the
 * matching entity.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import net.runelite.api.IndexedObjectSet;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.WorldEntityDespawned;
import net.runelite.api.events.WorldViewUnloaded;
import net.runelite.api.hooks.Callbacks;

public class WorldViewManager implements Iterable<Context>
{
	/**
	 * Returned by the map-type getters when mapMap has no entry for the requested id; reset to
	 * MapType.DEFAULT by resetWorldViews and clearWorldViews.
	 */
	MapType defaultWorldType;
	/**
	 * Raw map from world id to MapType; registerMaps and putMaps write it using the plain id.
	 */
	final HashMap mapMap;
	final HashMap entityMap;
	/**
	 * Fallback for entityMap lookups; reset to Alignment.FIRST on every reset.
	 */
	Alignment defaultEntityType;
	/**
	 * Holds every live view keyed by id; iterating the manager walks this table, and only
	 * resetWorldViews and clearWorldViews empty it.
	 */
	final NodeHashTable worldViewList = new NodeHashTable(16);

	/**
	 * Set by each create*Root method to a fresh view with id 0, and returned by the point searches
	 * when no visible view contains the point.
	 */
	Context rootWorldView;
	/**
	 * Every create adds 532843221 and every remove subtracts it, so read it only through
	 * getWorldViewCount or its twins, never directly.
	 */
	int worldViewCount;

	static ClientPreferences cachedWorldView;

	/**
	 * Drops the view's map entries under a key derived from view.id, then sets its state, releases
	 * it and lowers the count. The view stays in worldViewList, and a null view is ignored.
	 */
	void removeWorldView(Context view)
	{
		if (null != view)
		{
			mapMap.remove(1674941469 * view.id);
			entityMap.remove(1674941469 * view.id);
			view.setState(-1506359563);
			view.release();
			worldViewCount -= 532843221;
		}
	}

	/**
	 * Inserts the new view under its id and counts it; any RuntimeException is rethrown wrapped
	 * with a location tag.
	 */
	Context createWorldView(int id, int x, int y, int level, WorldSpawnType spawnType, byte flags)
	{
		try {
			Context view = new Context(id, x, y, level, spawnType);
			worldViewList.put(view, id);
			worldViewCount += 532843221;
			return view;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.ag(" + ')');
		}
	}

	void unloadWorldView(int worldId, int flags)
	{
		// NPC despawn events go out first, while the view can still be found in worldViewList by
		// id.
		this.despawnNpcs(worldId);

		try {
			this.destroyWorldView((Context)this.worldViewList.get(worldId), -1004161645);
			// Runs after the view is destroyed and looks the entity up in the top-level view, not
			// in this manager's table.
			this.fireWorldEntityDespawned(worldId);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.az(" + ')');
		}
	}

	/**
	 * Listeners are notified before the null check; notifyWorldViewUnloaded ignores null itself.
	 */
	void destroyWorldView(Context view, int flags)
	{
		this.notifyWorldViewUnloaded(view);

		try {
			if (null != view) {
				// Every caller shown passes a value below 877720998, so this throw is not reached
				// from them.
				if (flags >= 877720998) {
					throw new IllegalStateException();
				}

				this.mapMap.remove(1674941469 * view.id);
				this.entityMap.remove(1674941469 * view.id);
				view.setState(-1504480606);
				view.release();
				this.worldViewCount -= 532843221;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.av(" + ')');
		}
	}

	/**
	 * Stores both overrides under the plain worldId; removeWorldMaps removes them with the same
	 * key.
	 */
	void registerMaps(int worldId, MapType mapType, Alignment entityType, byte flags)
	{
		try {
			this.mapMap.put(worldId, mapType);
			this.entityMap.put(worldId, entityType);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.af(" + ')');
		}
	}

	/**
	 * The argument is not read; every overload returns the same root field.
	 */
	public Context getRootWorldView(int worldIndex)
	{
		try {
			return this.rootWorldView;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.ah(" + ')');
		}
	}

	/**
	 * Returns the first visible view in table order whose rectangle holds the point, else the root
	 * view.
	 */
	Context findWorldViewAt(int worldX, int worldY, int flags)
	{
		try {
			Iterator iterator = this.iterator();

			while (iterator.hasNext()) {
				// getWorldViewAt passes -2017518756, below this bound, so none of these guards
				// fire for it.
				if (flags >= -1907714409) {
					throw new IllegalStateException();
				}

				Context view = (Context)iterator.next();
				if (view.isHidden(-787091592)) {
					if (flags >= -1907714409) {
						throw new IllegalStateException();
					}
				} else {
					// Edges come from the view's stored fields through fixed multipliers. Left and
					// top are inclusive, right and bottom exclusive: with left 10 and right 15, x
					// 14 matches and x 15 does not.
					int left = view.x * -106081977;
					int top = view.y * -1497807591;
					int right = left + view.width * -1334495393;
					int bottom = top + view.height * 930798681;
					if (worldX >= left) {
						if (flags >= -1907714409) {
							throw new IllegalStateException();
						}

						if (worldY >= top && worldX < right && worldY < bottom) {
							if (flags >= -1907714409) {
								throw new IllegalStateException();
							}

							return view;
						}
					}
				}
			}

			return this.rootWorldView;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.aw(" + ')');
		}
	}

	/**
	 * getMapType passes 366728155, above the guard bound, so a found entry is returned.
	 */
	MapType getMapTypeOrDefault(int worldId, int flags)
	{
		try {
			MapType mapType = (MapType)this.mapMap.get(worldId);
			if (null != mapType) {
				if (flags <= -421281208) {
					throw new IllegalStateException();
				}

				return mapType;
			} else {
				return this.defaultWorldType;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.au(" + ')');
		}
	}

	public PlayerState2 getWorldEntity(int entityId)
	{
		// Looks only in the root view's entity table, so entities of other views are not found by
		// id here.
		return (PlayerState2)this.getRootWorldView(-225377813).entities.get(entityId);
	}

	/**
	 * Replaces the root field; any previous root is not released here.
	 */
	Context createRootWorldView(int x, int y, int level)
	{
		this.rootWorldView = this.createWorldView(0, x, y, level, WorldSpawnType.DEFAULT, (byte)30);
		return this.rootWorldView;
	}

	WorldViewManager()
	{
		this.mapMap = new HashMap(16);
		this.entityMap = new HashMap(16);
		this.worldViewCount = 0;
		// rootWorldView is still null at this point, so the reset only clears state and sets
		// defaults.
		this.resetWorldViews((byte)43);
	}

	void setDefaults(MapType worldType, Alignment entityType, byte flags)
	{
		try {
			this.defaultWorldType = worldType;
			this.defaultEntityType = entityType;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.ar(" + ')');
		}
	}

	/**
	 * Throws IllegalStateException when an entry exists and flags is zero or more, so callers must
	 * pass a negative byte to get a stored Alignment.
	 */
	Alignment getSceneInfo(int worldId, byte flags)
	{
		try {
			Alignment entityType = (Alignment)this.entityMap.get(worldId);
			if (null != entityType) {
				if (flags >= 0) {
					throw new IllegalStateException();
				}

				return entityType;
			} else {
				return this.defaultEntityType;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.ax(" + ')');
		}
	}

	public Context getWorldView(int index)
	{
		return this.getWorldViewById(index, (byte)-109);
	}

	public Context createWorldViewPublic(int id, int x, int y, int level, WorldSpawnType spawnType)
	{
		return this.createWorldView(id, x, y, level, spawnType, (byte)112);
	}

	/**
	 * Same half-open rectangle test as findWorldViewAt, without the flag guards.
	 */
	public static Context findWorldViewContaining(WorldViewManager worldView, int x, int y)
	{
		if (worldView == null) {
			worldView.makeRootWorldView(x, x);
		}
		for(Context view : worldView)
			if(!view.isHidden(-787091592))
			{
				int left = view.x * -106081977;
				int top = view.y * -1497807591;
				int right = left + view.width * -1334495393;
				int bottom = top + view.height * 930798681;
				if(x >= left && y >= top && x < right && y < bottom)
					return view;
			}
		return worldView.rootWorldView;
	}
	/**
	 * The byte argument is not read; a missing id yields whatever NodeHashTable.get returns for an
	 * absent key.
	 */
	public Context getWorldViewById(int index, byte b)
	{
		try {
			return (Context)this.worldViewList.get(index);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.ae(" + ')');
		}
	}

	Context resetRootWorldView(int x, int y, int level)
	{
		this.rootWorldView = this.createWorldView(0, x, y, level, WorldSpawnType.DEFAULT, (byte)52);
		return this.rootWorldView;
	}

	Context replaceRootWorldView(int x, int y, int level)
	{
		this.rootWorldView = this.createWorldView(0, x, y, level, WorldSpawnType.DEFAULT, (byte)58);
		return this.rootWorldView;
	}

	public MapType getMapType(int worldId)
	{
		return this.getMapTypeOrDefault(worldId, 366728155);
	}

	/**
	 * Differs from removeWorldView only in the value passed to setState.
	 */
	void disposeWorldView(Context view)
	{
		if (null != view)
		{
			this.mapMap.remove(1674941469 * view.id);
			this.entityMap.remove(1674941469 * view.id);
			view.setState(-1350239050);
			view.release();
			this.worldViewCount -= 532843221;
		}
	}

	/**
	 * Removes overrides by the plain id, unlike the view-removal methods, which derive the key
	 * from view.id.
	 */
	void removeWorldMaps(int worldId, byte flags)
	{
		try {
			this.mapMap.remove(worldId);
			this.entityMap.remove(worldId);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.al(" + ')');
		}
	}

	/**
	 * Same as createWorldView without the exception wrapping; the key is widened to long
	 * explicitly.
	 */
	Context allocateWorldView(int id, int x, int y, int level, WorldSpawnType spawnType) {
		Context view = new Context(id, x, y, level, spawnType);
		this.worldViewList.put(view, (long)id);
		this.worldViewCount += 532843221;
		return view;
	}

	/**
	 * Destroys by id with a flag below the guard bound, but does not take the view out of
	 * worldViewList.
	 */
	void destroyWorldViewById(int worldId)
	{
		this.destroyWorldView((Context)this.worldViewList.get(worldId), -1187201370);
	}

	void resetWorldViews(byte b) {
		try {
			// Each view is destroyed first so its unload events are posted, including for the root
			// if it is in the table.
			for (Context view : (Iterable<Context>) this.worldViewList) {
				this.destroyWorldView(view, -460298726);
			}

			this.worldViewList.clear();
			this.worldViewCount = 0;
			this.mapMap.clear();
			this.entityMap.clear();
			this.defaultWorldType = MapType.DEFAULT;
			this.defaultEntityType = Alignment.FIRST;
			// The root survives a reset: it is cleared in place, put back under key 0, and the
			// count is set to exactly one step.
			if (this.rootWorldView != null) {
				// Throws when b is zero or negative and a root exists; the constructor passes 43.
				if (b <= 0) {
					throw new IllegalStateException();
				}

				this.rootWorldView.clear(-1187084379);
				this.worldViewList.put(this.rootWorldView, 0L);
				this.worldViewCount = 532843221;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.an(" + ')');
		}
	}
	/**
	 * Differs from removeWorldView only in the value passed to setState.
	 */
	void detachWorldView(Context view)
	{
		if (null != view)
		{
			this.mapMap.remove(1674941469 * view.id);
			this.entityMap.remove(1674941469 * view.id);
			view.setState(-1420324143);
			view.release();
			this.worldViewCount -= 532843221;
		}
	}
	public static void removeWorldViewFrom(WorldViewManager manager, Context ctx) {
		if (manager == null) {
			manager.removeWorldViewFromMaps(ctx);
		} else {
			// Same steps as removeWorldView, applied to the given manager.
			if (null != ctx) {
				manager.mapMap.remove(1674941469 * ctx.id);
				manager.entityMap.remove(1674941469 * ctx.id);
				ctx.setState(-1403286262);
				ctx.release();
				manager.worldViewCount -= 532843221;
			}

		}
	}

	/**
	 * Rectangle search over the manager's visible views, falling back to its root.
	 */
	public static Context findWorldViewAtPoint(WorldViewManager manager, int x, int y) {
		if (manager == null) {
			manager.clearWorldViews();
		}

		for (Context view : manager) {
			if (!view.isHidden(-787091592)) {
				int left = view.x * -106081977;
				int top = view.y * -1497807591;
				int right = left + view.width * -1334495393;
				int bottom = top + view.height * 930798681;
				if (x >= left && y >= top && x < right && y < bottom) {
					return view;
				}
			}
		}

		return manager.rootWorldView;
	}
	public Context getWorldViewAt(int x, int y)
	{
		return this.findWorldViewAt(x, y, -2017518756);
	}

	/**
	 * Differs from removeWorldView only in the value passed to setState.
	 */
	void removeWorldViewKeyed(Context view)
	{
		if (null != view)
		{
			this.mapMap.remove(1674941469 * view.id);
			this.entityMap.remove(1674941469 * view.id);
			view.setState(-772792383);
			view.release();
			this.worldViewCount -= 532843221;
		}
	}

	public void fireWorldEntityDespawned(int worldId) {
		// The lookup goes through the static top-level view, so a world id not present there posts
		// nothing.
		PlayerState2 worldEntity = (PlayerState2)WorldHolder.topLevelWorldView.entities.get(worldId);
		if (worldEntity != null) {
			// The logged id passes through a fixed multiplier, as the other stored fields do.
			client.logger.debug("WorldEntity despawn: {}", worldEntity.id * -1930088645);
			ClientHolder.instance.getCallbacks().post(new WorldEntityDespawned(worldEntity));
		}

	}

	/**
	 * Builds a root view with id 0 on the given manager and stores it there.
	 */
	public static Context createRootView(WorldViewManager manager, int x, int y, int level)
	{
		if (manager == null) {
			manager.getWorldViewCount();
		}
		manager.rootWorldView = manager.createWorldView(0, x, y, level, WorldSpawnType.DEFAULT, (byte)77);
		return manager.rootWorldView;
	}

	public Context getWorldViewByIndex(int index)
	{
		return (Context)this.worldViewList.get(index);
	}

	/**
	 * Resolution is delegated entirely to WorldViewLookup.
	 */
	public static Context getWorldViewFrom(int key, WorldViewManager worldViewManager) {
		return WorldViewLookup.findWorldView(key, worldViewManager, -360461026);
	}

	/**
	 * Reads the count through the same multiplication as getWorldViewCount and
	 * getWorldViewCountRaw.
	 */
	int getWorldViewCountScaled(byte b) {
		try {
			return this.worldViewCount * 1189633661;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.as(" + ')');
		}
	}

	/**
	 * Rectangle search over the manager's visible views, returning the root when none contains the
	 * point.
	 */
	public static Context findWorldViewAtCoords(WorldViewManager wvm, int x, int y) {
		if (wvm == null) {
			wvm.getWorldViewEntry(x);
		}

		for (Context view : wvm) {
			if (!view.isHidden(-787091592)) {
				int left = view.x * -106081977;
				int top = view.y * -1497807591;
				int right = left + view.width * -1334495393;
				int bottom = top + view.height * 930798681;
				if (x >= left && y >= top && x < right && y < bottom) {
					return view;
				}
			}
		}

		return wvm.rootWorldView;
	}

	void setEntryDefaults(MapType worldType, Alignment entityType)
	{
		this.defaultWorldType = worldType;
		this.defaultEntityType = entityType;
	}

	Context findWorldViewAtInstance(int x, int y) {
		Iterator iterator = this.iterator();

		while(iterator.hasNext()) {
			Context view = (Context)iterator.next();
			if (!view.isHidden(-787091592)) {
				int left = view.x * -106081977;
				int top = view.y * -1497807591;
				int right = left + view.width * -1334495393;
				int bottom = top + view.height * 930798681;
				if (x >= left && y >= top && x < right && y < bottom) {
					return view;
				}
			}
		}

		return this.rootWorldView;
	}

	public Context getRootView()
	{
		return this.rootWorldView;
	}

	public PlayerState2 getWorldEntityAlt(int entityId)
	{
		return (PlayerState2)this.getRootWorldView(-225377813).entities.get(entityId);
	}
	/**
	 * When the manager is non-null, does the same as createWorldView without wrapping exceptions.
	 */
	public static Context createWorldViewEntry(WorldViewManager manager, int id, int x, int y, int level, WorldSpawnType spawnType)
	{
		if (manager == null) {
			return manager.findWorldViewAt(id, id, id);
		} else {
			Context view = new Context(id, x, y, level, spawnType);
			manager.worldViewList.put(view, id);
			manager.worldViewCount += 532843221;
			return view;
		}
	}

	public PlayerState2 getWorldEntityForIndex(int entityId)
	{
		return (PlayerState2)this.getRootWorldView(-225377813).entities.get(entityId);
	}

	int getWorldViewCount() {
		return this.worldViewCount * 1189633661;
	}

	/**
	 * Hands out the table's own iterator, so destroying views while iterating affects the same
	 * table.
	 */
	@Override
	public Iterator iterator()
	{
		try {
			return this.worldViewList.iterator();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.iterator(" + ')');
		}
	}

	int getWorldViewCountRaw()
	{
		return this.worldViewCount * 1189633661;
	}

	/**
	 * Same sequence as resetWorldViews without the byte guard or exception wrapping; the root is
	 * kept and re-keyed to 0.
	 */
	void clearWorldViews() {
		for (Context ctx : (Iterable<Context>) this.worldViewList) {
			this.destroyWorldView(ctx, -886050072);
		}

		this.worldViewList.clear();
		this.worldViewCount = 0;
		this.mapMap.clear();
		this.entityMap.clear();
		this.defaultWorldType = MapType.DEFAULT;
		this.defaultEntityType = Alignment.FIRST;
		if (this.rootWorldView != null) {
			this.rootWorldView.clear(-1187084379);
			this.worldViewList.put(this.rootWorldView, 0L);
			this.worldViewCount = 532843221;
		}
	}

	public Context getWorldViewEntry(int index) {
		return (Context)this.worldViewList.get(index);
	}
	void setEntryDefaultsAlt(MapType worldType, Alignment entityType)
	{
		this.defaultWorldType = worldType;
		this.defaultEntityType = entityType;
	}

	void putMaps(int worldId, MapType mapType, Alignment entityType)
	{
		this.mapMap.put(worldId, mapType);
		this.entityMap.put(worldId, entityType);
	}

	void removeMaps(int worldId)
	{
		this.mapMap.remove(worldId);
		this.entityMap.remove(worldId);
	}

	MapType getMapTypeFor(int worldId)
	{
		MapType mapType = (MapType)this.mapMap.get(worldId);
		return null != mapType ? mapType : this.defaultWorldType;
	}

	MapType getMapTypeAlt(int worldId)
	{
		MapType mapType = (MapType)this.mapMap.get(worldId);
		return null != mapType ? mapType : this.defaultWorldType;
	}

	Alignment getEntityTypeFor(int worldId)
	{
		Alignment entityType = (Alignment)this.entityMap.get(worldId);
		return null != entityType ? entityType : this.defaultEntityType;
	}

	/**
	 * Does nothing when no view has this id; otherwise posts one NpcDespawned per NPC in the
	 * view's set.
	 */
	public void despawnNpcs(int worldId)
	{
		Context view = this.getWorldView(worldId);
		if (view != null) {
			Callbacks callbacks = ClientHolder.instance.getCallbacks();
			for (Settings3 npc : (IndexedObjectSet<Settings3>) view.npcs()) {
				callbacks.post(new NpcDespawned(npc));
			}
		}
	}

	/**
	 * The byte is not read; looks the index up in the root view's entity table.
	 */
	public PlayerState2 getPlayerStateAt(int playerIndex, byte flags)
	{
		try {
			return (PlayerState2)this.getRootWorldView(-225377813).entities.get(playerIndex);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.ay(" + ')');
		}
	}

	public Iterator newIterator()
	{
		return this.worldViewList.iterator();
	}
	void putMapsAlt(int worldId, MapType mapType, Alignment entityType) {
		this.mapMap.put(worldId, mapType);
		this.entityMap.put(worldId, entityType);
	}

	/**
	 * Same fallback rule as getEntityTypeFor, on a given manager.
	 */
	public static Alignment getEntityTypeStatic(WorldViewManager manager, int worldId) {
		Alignment entityType = (Alignment)manager.entityMap.get(worldId);
		return null != entityType ? entityType : manager.defaultEntityType;
	}
	/**
	 * The last argument is not read; a non-null manager gets a new root with id 0.
	 */
	public static Context createRootWorldViewSimple(WorldViewManager manager, int x, int y, int level, int unused) {
		if (manager == null) {
			return manager.createRootWorldViewAt(x, x, x, x);
		} else {
			try {
				manager.rootWorldView = manager.createWorldView(0, x, y, level, WorldSpawnType.DEFAULT, (byte)112);
				return manager.rootWorldView;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "cx.ak(" + ')');
			}
		}
	}

	/**
	 * The WorldViewUnloaded event is posted only when the view has a hook, while the draw
	 * callbacks are told whenever they are installed.
	 */
	public void notifyWorldViewUnloaded(Context view)
	{
		if (view != null) {
			if (view.hook != null) {
				ClientHolder.instance.getCallbacks().post(new WorldViewUnloaded(view));
			}

			if (client.drawCallbacks != null) {
				client.drawCallbacks.despawnWorldView(view);
			}
		}
	}

	/**
	 * Resolution is delegated entirely to WorldViewResolver.
	 */
	public static Context getWorldViewByHandle(int hash, WorldViewManager manager) {
		return WorldViewResolver.resolveWorldView(hash, manager, 2119205898);
	}

	// Returns the index-th child of parent, searching the container's children after the parent's own slot.
	static ActorDef findLocSibling(int index, ActorDef container, ActorDef parent, byte check) {
		// Matches are counted from zero, so index 0 returns the first child whose parentChildIndex
		// equals the parent's slot, and index 1 the second; null is returned when fewer exist.
		try {
			int matches = 0;
			ActorDef found = null;

			// Scanning starts one past the parent's own slot, so children stored before the parent
			// are never matched.
			for(int slot = 1 + parent.childIndex * -2140649577; slot < container.children.length; ++slot) {
				// Any check other than 67 throws on the first loop pass; if the loop does not run,
				// null is returned without the check.
				if (check != 67) {
					throw new IllegalStateException();
				}

				ActorDef child = container.children[slot];
				if (null != child && -1661012943 * child.parentChildIndex == parent.childIndex * -2140649577) {
					++matches;
					if (matches - 1 == index) {
						if (check != 67) {
							throw new IllegalStateException();
						}

						found = child;
						break;
					}
				}
			}

			return found;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.ar(" + ')');
		}
	}

	/**
	 * The fourth argument is not read; the new view replaces the root field.
	 */
	Context createRootWorldViewAt(int x, int y, int level, int unused) {
		try {
			this.rootWorldView = this.createWorldView(0, x, y, level, WorldSpawnType.DEFAULT, (byte)112);
			return this.rootWorldView;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "cx.ak(" + ')');
		}
	}

	/**
	 * Unlike removeWorldView, it calls clear and releaseAlt on the view instead of setState and
	 * release.
	 */
	void removeWorldViewFromMaps(Context ctx) {
		if (null != ctx) {
			this.mapMap.remove(1674941469 * ctx.id);
			this.entityMap.remove(1674941469 * ctx.id);
			ctx.clear(-1403286262);
			ctx.releaseAlt();
			this.worldViewCount -= 532843221;
		}
	}

	/**
	 * Creates the root view on level 0.
	 */
	Context makeRootWorldView(int x, int y) {
		return this.createRootWorldView(x, y, 0);
	}
}
