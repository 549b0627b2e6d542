/*
 * A mutable holder: the session is stored directly in the field, and getSession returns it, null
 * before then.
 */
package unnamed;

/** Holds the TLS session of the client's secure connection; null until the handshake is done. */
public class SessionHolder {
    TlsSession session;

    public TlsSession getSession() {
        return session;
    }
}
