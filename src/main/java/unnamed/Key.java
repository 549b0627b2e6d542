/*
 * Key objects compare, hash and order by the normalized form, so names that differ only in case or
 * separators are equal. Names with no normalized form are equal only when their raw names match,
 * and they sort after all others.
 */
package unnamed;

/**
 * A player name together with its normalized form, which name lookups compare: lower case, with
 * every run of spaces, underscores, hyphens and no-break spaces turned into one underscore and
 * none at either end. A name with no letters or digits has no normalized form (null).
 */
public class Key implements Comparable {
    final String name;
    final String normalized;

    Key(String name) {
        this(name, LanguageConstants.DEFAULT);
    }

    /**
     * The language argument is not used, so every language gets the same normal form.
     */
    Key(String name, LanguageConstants language) {
        this.name = name;
        this.normalized = normalize(name);
    }

    static String normalize(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(name.length());
        // gap is set only after something has been written, so leading separators are dropped. The
        // underscore is added only before a following character, so trailing separators vanish
        // too: "  Foo--Bar_ " gives "foo_bar".
        boolean gap = false;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == ' ' || c == '_' || c == '-' || c == '\u00a0') {
                gap = out.length() > 0;
            } else {
                if (gap) {
                    out.append('_');
                    gap = false;
                }
                // Characters other than the four separators, punctuation included, are kept
                // lower-cased, so "a.b" stays "a.b" and is valid.
                out.append(Character.toLowerCase(c));
            }
        }
        // Null comes only from a name that is empty or made only of separators, such as "" or " _
        // ".
        return out.length() == 0 ? null : out.toString();
    }

    public String getName() {
        return this.name;
    }

    public String getName(int guard) {
        return this.name;
    }

    /** The name as shown; the same text as getName. */
    public String getValue(int guard) {
        return this.name;
    }

    public String getNormalized() {
        return this.normalized;
    }

    /** True when the name has a normalized form (some letter or digit). */
    public boolean isValid(int guard) {
        return this.normalized != null;
    }

    /** The normalized name of key, or null for a null key. */
    static String normalizeKey(Key key, int guard) {
        try {
            // Any RuntimeException is passed to ExceptionWrapper.wrapException, and the result is
            // thrown.
            return key == null ? null : key.normalized;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ky.nk(" + ')');
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Key)) {
            return false;
        }
        Key key = (Key) other;
        // Key("Foo Bar") equals Key("foo_bar") because both normalize to "foo_bar". Key(" ") and
        // Key("_") both lack a normal form, and their raw names differ, so they are not equal.
        return this.normalized == null ? key.normalized == null && java.util.Objects.equals(this.name, key.name) : this.normalized.equals(key.normalized);
    }

    @Override
    public int hashCode() {
        // Equal keys share a hash, and every key with no normal form hashes to 0.
        return this.normalized != null ? this.normalized.hashCode() : 0;
    }

    @Override
    public int compareTo(Object other) {
        // A non-Key argument throws ClassCastException. Any two keys with no normal form compare
        // as 0, even when equals separates them by raw name.
        Key key = (Key) other;
        if (this.normalized == null) {
            return key.normalized == null ? 0 : 1;
        }
        return key.normalized == null ? -1 : this.normalized.compareTo(key.normalized);
    }

    @Override
    public String toString() {
        return this.name;
    }

    /** The lists build keys with the client context; the normal form does not depend on it. */
    Key(String name, ClientContext context) {
        this(name, LanguageConstants.DEFAULT);
    }

    /** Orders by normalized name, as compareTo(Object). */
    public int compareTo(Key other, int guard) {
        return compareTo((Object) other);
    }

    /** What a click on the name aims at, null for nothing (EntityRenderer.hasClickTarget). */
    Object target;
}
