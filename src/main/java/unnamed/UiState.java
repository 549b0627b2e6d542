/*
 * Recomputes a posed model's bounds by delegating to calculateBounds.
 */
package unnamed;

/** Called on a fully combined posed model: its bounds are recomputed for drawing and picking. */
public class UiState {
    public static void refresh(Model2 model) {
        model.calculateBounds();
    }
}
