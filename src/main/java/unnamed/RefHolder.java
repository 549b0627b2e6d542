/*
 * A one-field box for an object reference, released by setting the field to null.
 */
package unnamed;

/** Holds one reference that ComponentCache.clearRef drops. */
public class RefHolder {
    Object ref;

    /** Reached only through the `if (holder == null) holder.check()` guard, which throws first. */
    void check() {
        throw new NullPointerException();
    }
}
