package module.common.endpoint;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/** Test helper: a web service on this machine that answers every request with one status and body. */
public class ReplyServer implements AutoCloseable {

    private final HttpServer server;
    public volatile String lastQuery;

    public ReplyServer(final int status, final String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            lastQuery = exchange.getRequestURI().getRawQuery();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The same path and query as url, sent to this server instead. */
    public String local(String url) {
        URI uri = URI.create(url);
        return "http://localhost:" + server.getAddress().getPort() + uri.getRawPath() + "?" + uri.getRawQuery();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
