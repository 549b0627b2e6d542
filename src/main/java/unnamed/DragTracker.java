/*
 * A single encoded int with no logic; readers decode it themselves.
 */
package unnamed;

/** The value a drag has reached; stored times the inverse of 761860659 (read by Interpolator2.extractValue). */
public class DragTracker {
    int value;
}
