/*
 * apply copies progress into the component's fadeLevel field, unscaled.
 */
package unnamed;

/** Writes a fade's progress into its component, where drawing reads it. */
public class FadeWriter {
	FadeWriter() {
	}

	static void apply(ActorDef widget, int progress, short guard) {
		widget.fadeLevel = progress;
	}
}
