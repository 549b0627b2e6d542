/*
 * Id -1 always goes to getRootView and any other id to getWorldView; guard is ignored.
 */
package unnamed;

/**
 * Finds a world view by id; -1 names the top level view.
 */
public class WorldViewLookup {
	public static Context findWorldView(int id, WorldViewManager manager, int guard) {
		if (id == -1) {
			return manager.getRootView();
		}
		return manager.getWorldView(id);
	}
}
