/*
 * Stand-in for the announcement feed's hosts (test use only, not part of the app).
 *
 * One HTTPS server on this machine's loopback serves static files for the hosts that
 * app/announcements/AnnouncementFetcher.java and the announcements' details links name, told apart by the Host
 * header, as the real file hosts do:
 *   feed.example               GET /announcements.json
 *   raw.githubusercontent.com  GET /example-user/example-repo/main/announcements.json
 *   announcements.example      GET /...  (details pages)
 * A request for host H and path P answers the file FOLDER/H/P as it is on disk at that moment (so a test may change
 * the feed between fetches), 404 when there is none; a path with "." or ".." segments is refused.
 *
 * The names reach it through a JVM hosts file (-Djdk.net.hosts.file) and its certificate is trusted through
 * -Djavax.net.ssl.trustStore; it listens on the port the URLs imply (443), at the loopback address that the hosts
 * file gives feed.example.
 * Standalone: java -Djdk.net.hosts.file=src/test/resources/hosts -Dstub.keystore=KS.p12 -Dstub.storepass=PASS
 *             stubs/AnnouncementServer.java FOLDER [PORT]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AnnouncementServer implements AutoCloseable {

    private final Path folder;
    private final HttpsServer server;

    private AnnouncementServer(Path folder, HttpsServer server) {
        this.folder = folder;
        this.server = server;
    }

    /** Starts serving [folder] over HTTPS on the loopback [port] with the key in [keystore]. */
    public static AnnouncementServer start(Path folder, Path keystore, char[] password, int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("feed.example"), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        AnnouncementServer stub = new AnnouncementServer(folder, server);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    @Override public void close() { server.stop(0); }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            boolean plain = path.startsWith("/") && Arrays.stream(path.substring(1).split("/"))
                    .noneMatch(segment -> segment.isEmpty() || segment.equals(".") || segment.equals(".."));
            Path file = plain && !host.contains("/") ? folder.resolve(host).resolve(path.substring(1)) : null;
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
            } else if (file == null || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, path.endsWith(".json") ? "application/json" : "text/html", Files.readAllBytes(file));
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }

    public static void main(String[] args) throws Exception {
        Path keystore = Paths.get(System.getProperty("stub.keystore", "src/test/resources/stub-tls.p12"));
        char[] password = System.getProperty("stub.storepass", "changeit").toCharArray();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(Paths.get(args[0]), keystore, password, port);
        System.out.println("announcement stand-in serving " + args[0] + " on " + InetAddress.getByName("feed.example") + " port " + port);
        Thread.currentThread().join();
    }
}
