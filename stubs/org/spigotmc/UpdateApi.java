package org.spigotmc;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

// Replacement for SpigotMC's update API (legacy/update.php), on 127.0.0.1 only: answers "?resource=<id>" with the
// version given for that id on the command line, and 404 for any other id.
// Start: java stubs/org/spigotmc/UpdateApi.java <port> <id>=<version> ...
public final class UpdateApi {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args);
        System.out.println("Update API on http://127.0.0.1:" + server.getAddress().getPort() + "/legacy/update.php");
    }

    public static HttpServer start(String... args) throws IOException {
        Map<String, String> versions = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            versions.put(pair[0], pair[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        // Any path is answered, not only /legacy/update.php.
        server.createContext("/", exchange -> {
            String version = null;
            String query = exchange.getRequestURI().getQuery();
            for (String parameter : query == null ? new String[0] : query.split("&")) {
                if (parameter.startsWith("resource=")) version = versions.get(parameter.substring("resource=".length()));
            }
            byte[] body = (version == null ? "Not found" : version).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(body);
            }
        });
        server.start();
        return server;
    }

}
