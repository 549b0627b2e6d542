/*
 * A plain carrier for one height level.
 */
package unnamed;

/** One plane (height level 0 to 3) of the world, as a Pathable hands them out. */
public class Plane {

	final int level;

	Plane(int level) {
		this.level = level;
	}
}
