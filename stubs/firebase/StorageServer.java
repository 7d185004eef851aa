package firebase;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Firebase Storage, the server that holds the settings file and the title list: serves the files
 * of a folder on loopback. GET /v0/b/BUCKET/o/NAME answers the file NAME (URL-encoded, as ADS%2Fa.json) under
 * the folder, else 404.
 */
public class StorageServer {

    /** Starts serving folder on the given loopback port (0: a free one); the caller stops the server. */
    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v0/b/", exchange -> {
            String path = exchange.getRequestURI().getRawPath();
            int object = path.indexOf("/o/");
            File file = object < 0 ? null
                    : new File(folder, URLDecoder.decode(path.substring(object + 3), StandardCharsets.UTF_8));
            byte[] body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
