/*
 * Stand-in for the aerial film host sylvan.apple.com (test use only, not part of the app).
 *
 * One HTTPS server on this machine's loopback, at the address the hosts file gives sylvan.apple.com, serves the
 * films and previews that assets/aerials.json names (app/wallpaper2/AerialPlayer, HttpRangeDataSource, the
 * preview loaders): GET or HEAD /<path> sends the file <path> of a folder, or the byte range that a
 * "Range: bytes=<first>-[<last>]" header asks for (206 with Content-Range; 416 past the end).
 *
 * The name reaches it through a JVM hosts file (-Djdk.net.hosts.file) and its certificate is trusted through
 * -Djavax.net.ssl.trustStore; it listens on the port the URLs imply (443).
 * Standalone: java -Djdk.net.hosts.file=src/test/resources/hosts -Dstub.keystore=KS.p12 -Dstub.storepass=PASS
 *             stubs/FilmServer.java FOLDER [PORT]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FilmServer implements AutoCloseable {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Path folder;
    private final HttpsServer server;

    private FilmServer(Path folder, HttpsServer server) {
        this.folder = folder;
        this.server = server;
    }

    /** Starts serving [folder] over HTTPS on the loopback [port] of sylvan.apple.com with the key in [keystore]. */
    public static FilmServer start(Path folder, Path keystore, char[] password, int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("sylvan.apple.com"), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        FilmServer stub = new FilmServer(folder, server);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    @Override public void close() { server.stop(0); }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(folder.normalize()) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            long size = Files.size(file);
            long start = 0;
            long end = size - 1;
            int code = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : RANGE.matcher(range.trim());
            if (m != null && m.matches()) {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
                if (start >= size || start > end) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + size);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                code = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + size);
            }
            String name = file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".jpg") ? "image/jpeg" : "video/quicktime");
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            boolean head = exchange.getRequestMethod().equals("HEAD");
            if (head) exchange.getResponseHeaders().set("Content-Length", String.valueOf(end - start + 1));
            exchange.sendResponseHeaders(code, head ? -1 : end - start + 1);
            if (head) return;
            try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r")) {
                in.seek(start);
                OutputStream out = exchange.getResponseBody();
                byte[] buffer = new byte[64 * 1024];
                for (long left = end - start + 1; left > 0; ) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n < 0) break;
                    out.write(buffer, 0, n);
                    left -= n;
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Path keystore = Paths.get(System.getProperty("stub.keystore", "src/test/resources/stub-tls.p12"));
        char[] password = System.getProperty("stub.storepass", "changeit").toCharArray();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(Paths.get(args[0]), keystore, password, port);
        System.out.println("film stand-in serving " + args[0] + " on " + InetAddress.getByName("sylvan.apple.com") + " port " + port);
        Thread.currentThread().join();
    }
}
