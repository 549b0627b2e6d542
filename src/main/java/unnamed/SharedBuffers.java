/*
 * The buffer starts as an empty array, so readers see length zero until a loader replaces it.
 */
package unnamed;

/** A byte buffer shared by the definition loaders. */
public class SharedBuffers {
	static byte[] data = new byte[0];
}
