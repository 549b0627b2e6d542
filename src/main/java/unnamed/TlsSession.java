/*
 * Gives access to a connection's peer certificate chain through owner, one level down in Peer.
 */
package unnamed;

import java.security.cert.Certificate;

/**
 * A TLS session as the client keeps it: its owner holds the peer's certificate chain once the
 * handshake has completed.
 */
public class TlsSession {
    public Peer owner;

    public static class Peer {
        public Certificate[] certificates;
    }
}
