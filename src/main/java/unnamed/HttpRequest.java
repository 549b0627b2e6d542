/*
 * Wraps one HttpURLConnection in a one-shot request. process drives it, prepare configures the
 * connection and sends any body, and the reply is read into a RestResponse that getResult returns.
 * The prepared flag and the response field make calls to process after a successful one do
 * nothing.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request: its connection is opened once, by prepare, with the request's method, headers
 * and body (none for null).
 */
public class HttpRequest {
    final URL url;
    final String method;
    final String body;
    final HeaderBuilder headers;

    HttpURLConnection connection;

    boolean prepared;

    HttpRequest(URL url) {
        this(url, "GET", null, null);
    }

    HttpRequest(URL url, String method, String body, HeaderBuilder headers) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = headers;
    }

    void prepare(byte guard) throws IOException {
        // openConnection does not connect yet. The method and headers must be set before the body
        // stream is opened, because opening that stream connects, and the method cannot be changed
        // after that.
        this.connection = (HttpURLConnection) this.url.openConnection();
        this.connection.setRequestMethod(this.method);
        if (this.headers != null) {
            this.headers.applyHeaders(this.connection, 0);
        }
        if (this.body != null) {
            // HttpURLConnection needs setDoOutput before getOutputStream will work. The body is
            // written as UTF-8, and try-with-resources closes the stream.
            this.connection.setDoOutput(true);
            try (java.io.OutputStream out = this.connection.getOutputStream()) {
                out.write(this.body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        // Set only after every step above succeeds. If prepare fails, prepared stays false and the
        // next process call opens a fresh connection.
        this.prepared = true;
    }

    /**
     * Throws until prepare has at least opened a connection.
     */
    void check() {
        if (this.connection == null) {
            throw new IllegalStateException();
        }
    }

    /** The reply, once read by process. */
    RestResponse response;

    /**
     * One step of the request: opens the connection when needed and reads the reply. Returns
     * true while more steps are needed; reading the reply here makes one step enough.
     */
    boolean process(int guard) throws IOException {
        // Once a reply is held, later calls return at once without touching the connection.
        if (this.response != null) {
            return false;
        }
        if (!this.prepared) {
            prepare((byte) 0);
        }
        // RestResponse reads from the connection. If it throws, response stays null but prepared
        // is already true, so the next call retries from this line on the same connection.
        this.response = new RestResponse(this.connection);
        return false;
    }

    /** The reply read by process, or null before it. */
    RestResponse getResult(int guard) {
        return this.response;
    }
}
