/*
 * Stand-in for the web server the client calls (the world list, the account call, the title
 * picture), which does not exist here. It serves the files of a folder, made for the run: a
 * request for /PATH (any method) answers the bytes of FOLDER/PATH, or 404 when there is no such
 * file. It prints each request with its headers and body, and holds no data of its own.
 *
 * Start: java -cp target/classes host.WebServer FOLDER [PORT]; the port defaults to 43596 (the
 * client's setting client.webHost defaults to 127.0.0.1:43596); it listens on 127.0.0.1 only.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

public class WebServer {
    final HttpServer server;
    final Path folder;
    /** Where the lines go that the stand-in prints. */
    public Consumer<String> out = System.out::println;

    public WebServer(Path folder, int port) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void close() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws IOException {
        StringBuilder line = new StringBuilder("web: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        exchange.getRequestHeaders().forEach((name, values) -> line.append("\n  ").append(name).append(": ").append(String.join(", ", values)));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            line.append("\n  body: ").append(new String(body, StandardCharsets.ISO_8859_1));
        }
        Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        boolean found = file.startsWith(folder) && Files.isRegularFile(file);
        byte[] reply = found ? Files.readAllBytes(file) : new byte[0];
        out.accept(line + "\n  answer: " + (found ? "200, " + reply.length + " bytes of " + folder.relativize(file) : "404"));
        exchange.sendResponseHeaders(found ? 200 : 404, found ? reply.length : -1);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(reply);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: host.WebServer FOLDER [PORT]");
            System.exit(2);
        }
        WebServer server = new WebServer(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 43596);
        server.start();
        System.out.println("web server stand-in on 127.0.0.1:" + server.port() + ", folder " + args[0]);
    }
}
