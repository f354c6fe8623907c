// Stand-in for the published update API, which this machine cannot reach: an HTTP server on
// 127.0.0.1 that answers every request with the version it was started with, as plain text.
// Start it with: port version; point the plug-in at it with the system property
// demonannouncements.update-url=http://127.0.0.1:<port>/?resource=
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class UpdateApi {
    private UpdateApi() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Update API answering " + args[1] + " on port " + server.getAddress().getPort());
    }

    /** Port 0 takes a free port; stop the returned server when done. */
    public static HttpServer start(int port, String version) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        byte[] body = version.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
