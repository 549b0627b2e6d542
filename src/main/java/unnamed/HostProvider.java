/*
 * Guards access to the host. Callers run check first, which fails fast while host is null.
 */
package unnamed;

/** Access to the host: check throws when the host is not there to be reached. */
public class HostProvider {
    Object host;

    void check() {
        if (host == null) {
            throw new IllegalStateException("no host");
        }
    }
}
