/*
 * Holds one final prefix string for building resource names.
 */
package unnamed;

/** How a numbered resource is named in a ResourceArchive: prefix followed by the number. */
public class ResolveContext {
    final String prefix;

    public ResolveContext(String prefix) {
        this.prefix = prefix;
    }
}
