/*
 * Keeps the width and height last passed to apply, and nothing else.
 */
package unnamed;

/** The size an actor is drawn at, set through FadeInTask.resize. */
public class Scaler {
	int width;

	int height;

	void apply(int width, int height, int guard) {
		this.width = width;
		this.height = height;
	}
}
