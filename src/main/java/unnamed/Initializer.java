/*
 * An empty class; constructing one has no side effects.
 */
package unnamed;

/** Made once when EntryList is loaded, before its orders are set up; it holds nothing. */
public class Initializer {
    Initializer() {
    }
}
