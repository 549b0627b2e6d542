/*
 * Keeps one static boolean, false at start, that each call to applyToggle overwrites.
 */
package unnamed;

/** A client-side on/off setting that scripts switch with opcode 7463 (ObjectPool.checkFlag). */
public class ClientSettings {

	static boolean toggle;

	static void applyToggle(boolean on, int guard) {
		toggle = on;
	}
}
