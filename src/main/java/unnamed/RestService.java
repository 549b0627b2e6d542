/*
 * A single instance owns a cached thread pool of daemon threads named "web call", so pending calls
 * never keep the JVM alive. query submits a RestQueryCallable and wraps its Future in a
 * RestRequest.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The title screen's logo, and the service that runs the web calls off the loop thread: the REST
 * queries (RestQueryCallable) and the account call of the login.
 */
public class RestService {
    static Entry logo;

    static final RestService instance = new RestService();

    final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "web call");
        thread.setDaemon(true);
        return thread;
    });

    /** Starts the request; the RestRequest answers its reply once it has come. */
    RestRequest query(HttpRequest request) {
        return new RestRequest(executor.submit(new RestQueryCallable(this, request)));
    }
}
