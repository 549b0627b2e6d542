/*
 * getRootView answers both id -1 and unknown ids, so the result is null only when getRootView
 * itself returns null.
 */
package unnamed;

/**
 * Resolves the world view an id refers to, falling back to the top level view when no view has it.
 */
public class WorldViewResolver {
	public static Context resolveWorldView(int id, WorldViewManager manager, int guard) {
		Context view = WorldViewLookup.findWorldView(id, manager, guard);
		return view != null ? view : manager.getRootView();
	}
}
