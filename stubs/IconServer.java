/*
 * Stand-in for the icon library's outside servers (test use only, not part of the app).
 *
 * One HTTPS server on this machine's loopback answers for the hosts that aerial/tiles/IconLibrary.kt and the
 * index sync of app/coroutines/BackgroundTask.kt call (icons.example, icon-mirror.example, aerial-icons.example),
 * all with the same library:
 *   GET /icons/index.json   the index, computed from the folder on each request
 *   GET /icons/p/<name>     one picture of the index
 * The folder holds one sub-folder per app package, and in it one picture per choice: <folder>/<package>/<id>.png
 * (or .jpg, .webp). The index lists every package under "icons" (the path of its first choice by id) and
 * "choices" (each picture's id and path), with empty "credits". A picture's path is p/ and the first 16 hex digits
 * of the SHA-256 of its bytes, with its extension, so that a changed picture gets a new path, as the app expects
 * of the library.
 *
 * The names reach it through a JVM hosts file (-Djdk.net.hosts.file) and its certificate is trusted through
 * -Djavax.net.ssl.trustStore; it listens on the port the URLs imply (443), at the loopback address that the hosts
 * file gives icons.example.
 * Standalone: java -Djdk.net.hosts.file=src/test/resources/hosts -Dstub.keystore=KS.p12 -Dstub.storepass=PASS
 *             stubs/IconServer.java FOLDER [PORT]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class IconServer implements AutoCloseable {

    private static final List<String> HOSTS = List.of("icons.example", "icon-mirror.example", "aerial-icons.example");

    private final Path folder;
    private final HttpsServer server;

    private IconServer(Path folder, HttpsServer server) {
        this.folder = folder;
        this.server = server;
    }

    /** Starts serving [folder] over HTTPS on the loopback [port] with the key in [keystore]. */
    public static IconServer start(Path folder, Path keystore, char[] password, int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("icons.example"), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        IconServer stub = new IconServer(folder, server);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    @Override public void close() { server.stop(0); }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            Map<String, TreeMap<String, Path>> library = library();
            if (!HOSTS.contains(host) || !exchange.getRequestMethod().equals("GET")) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/icons/index.json")) {
                send(exchange, 200, "application/json; charset=utf-8", index(library).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/icons/p/")) {
                for (TreeMap<String, Path> choices : library.values()) {
                    for (Path picture : choices.values()) {
                        if (path.equals("/icons/" + pathOf(picture))) {
                            String name = picture.getFileName().toString().toLowerCase(Locale.ROOT);
                            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
                            send(exchange, 200, type, Files.readAllBytes(picture));
                            return;
                        }
                    }
                }
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Package to its pictures by id, both sorted. */
    private Map<String, TreeMap<String, Path>> library() throws IOException {
        Map<String, TreeMap<String, Path>> library = new TreeMap<>();
        try (Stream<Path> packages = Files.list(folder)) {
            for (Path dir : (Iterable<Path>) packages::iterator) {
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String name = file.getFileName().toString();
                        if (!name.toLowerCase(Locale.ROOT).matches("[^.].*\\.(png|jpe?g|webp)")) continue;
                        library.computeIfAbsent(dir.getFileName().toString(), k -> new TreeMap<>())
                                .put(name.substring(0, name.lastIndexOf('.')), file);
                    }
                }
            }
        }
        return library;
    }

    private static String index(Map<String, TreeMap<String, Path>> library) throws IOException {
        StringJoiner icons = new StringJoiner(",", "{", "}");
        StringJoiner choices = new StringJoiner(",", "{", "}");
        for (Map.Entry<String, TreeMap<String, Path>> app : library.entrySet()) {
            icons.add(json(app.getKey()) + ":" + json(pathOf(app.getValue().firstEntry().getValue())));
            StringJoiner list = new StringJoiner(",", "[", "]");
            for (Map.Entry<String, Path> choice : app.getValue().entrySet()) {
                list.add("{\"id\":" + json(choice.getKey()) + ",\"p\":" + json(pathOf(choice.getValue())) + ",\"by\":\"\"}");
            }
            choices.add(json(app.getKey()) + ":" + list);
        }
        return "{\"icons\":" + icons + ",\"choices\":" + choices + ",\"credits\":{}}";
    }

    /** p/ and the first 16 hex digits of the picture's SHA-256, with its extension. */
    private static String pathOf(Path picture) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(picture));
            StringBuilder hex = new StringBuilder("p/");
            for (int i = 0; i < 8; i++) hex.append(String.format("%02x", digest[i]));
            String name = picture.getFileName().toString();
            return hex.append(name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT)).toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String json(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }

    public static void main(String[] args) throws Exception {
        Path keystore = Paths.get(System.getProperty("stub.keystore", "src/test/resources/stub-tls.p12"));
        char[] password = System.getProperty("stub.storepass", "changeit").toCharArray();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(Paths.get(args[0]), keystore, password, port);
        System.out.println("icon library stand-in serving " + args[0] + " on " + InetAddress.getByName("icons.example") + " port " + port);
        Thread.currentThread().join();
    }
}
