/*
 * Stand-in for the app's settings server, which can't be had here. On this machine it answers
 * ApiService's two calls with the JSON of the files named on its command line:
 *   java -cp target/classes appstore.AppStoreServer PORT ADS_JSON APPS_JSON
 * ads.json and apps.json beside this file are samples of each.
 */
package appstore;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppStoreServer {

    /** Serves on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path ads, Path apps) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serve(server, "/advertisement", ads);
        serve(server, "/apps", apps);
        server.start();
        return server;
    }

    private static void serve(HttpServer server, String path, Path file) {
        server.createContext(path, exchange -> {
            System.out.println("AppStoreServer: GET " + exchange.getRequestURI());
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
        System.out.println("AppStoreServer: http://localhost:" + server.getAddress().getPort() + "/");
    }
}
