/*
 * An immutable wrapper for a map kind id; DEFAULT is the shared instance with id 0.
 */
package unnamed;

/**
 * The kind of map a world view shows. WorldViewManager keeps one per world view id, DEFAULT for views
 * without their own.
 */
public class MapType {
	public static final MapType DEFAULT = new MapType(0);

	public final int id;

	public MapType(int id) {
		this.id = id;
	}
}
