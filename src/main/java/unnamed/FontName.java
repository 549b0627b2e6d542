/*
 * A value-type key that wraps a name string. Equality and hashing both delegate to that string, so
 * hash-based lookups match on the name alone. The name must be non-null, because both methods call
 * into it.
 */
package unnamed;

/**
 * The key of a LookupCache entry: the name of a font, which names its group in both archives.
 * Two keys with the same name are equal.
 */
public class FontName {
    final String stateId;

    public FontName(String name) {
        this.stateId = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontName && ((FontName) other).stateId.equals(stateId);
    }

    @Override
    public int hashCode() {
        return stateId.hashCode();
    }
}
