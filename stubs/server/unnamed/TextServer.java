// Stand-in for the Bible text server's get-text addresses, on 127.0.0.1, serving one translation file.
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;

public final class TextServer {
    /** Answers GET /get-text/NAME/book/chapter/ from a books -> chapters -> verses file; 404 otherwise. */
    public static HttpServer start(File translation) throws Exception {
        JSONArray books = new JSONArray(new String(Files.readAllBytes(translation.toPath()), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get-text/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            byte[] body = null;
            try {
                JSONArray verses = books.getJSONArray(Integer.parseInt(parts[3]) - 1).getJSONArray(Integer.parseInt(parts[4]) - 1);
                body = verses.toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception notHeld) { }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The address to give BibleRepository's host setting. */
    public static String address(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
