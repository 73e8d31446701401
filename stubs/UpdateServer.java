/*
 * Stand-in for the app's update servers (test use only, not part of the app).
 *
 * One HTTPS server on this machine's loopback answers for the three hosts the updater
 * (app/update2/UpdateManager.kt) calls, told apart by the Host header:
 *   updates.example  GET /updates/independent.json            the update manifest (schema 1)
 *                    GET /updates/HaloTV-<version>-standard.apk the APK, with ETag and byte ranges
 *   api.github.com   GET /repos/example-owner/example-app/releases/latest   the latest release
 *   github.com       GET /example-owner/example-app/releases/download/v<version>/<asset>   the asset
 * Everything is computed from a folder: the newest *.apk in it (by versionCode) is the release.
 * Its package, versionCode and versionName are read with `aapt2 dump badging`, its SHA-256 and
 * size from its bytes; an optional notes.txt beside it gives the release notes.
 *
 * The names reach it through a JVM hosts file (-Djdk.net.hosts.file) and its certificate is
 * trusted through -Djavax.net.ssl.trustStore; it listens on the port the URLs imply (443).
 * Standalone: java -Dstub.keystore=KS.p12 -Dstub.storepass=PASS stubs/UpdateServer.java FOLDER [PORT]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UpdateServer implements AutoCloseable {

    private static final String OWNER_REPO = "example-owner/example-app";
    private static final Pattern BADGING =
            Pattern.compile("package: name='([^']*)' versionCode='(\\d+)' versionName='([^']*)'");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Path folder;
    private final HttpsServer server;
    private final ExecutorService executor;

    /** One release read from an APK file of the folder. */
    private static final class Release {
        File apk;
        String packageName;
        long versionCode;
        String versionName;
        String version;
        String sha256;
        long size;
        String notes;

        String fileName() {
            return "HaloTV-" + version + "-standard.apk";
        }

        String githubUrl() {
            return "https://github.com/" + OWNER_REPO + "/releases/download/v" + version + "/" + fileName();
        }
    }

    private UpdateServer(Path folder, HttpsServer server, ExecutorService executor) {
        this.folder = folder;
        this.server = server;
        this.executor = executor;
    }

    /** Starts serving [folder] over HTTPS on the loopback [port] with the key in [keystore]. */
    public static UpdateServer start(Path folder, Path keystore, char[] password, int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "update-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        UpdateServer stub = new UpdateServer(folder, server, executor);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    /** Stops the server and its threads. */
    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
                sendText(exchange, 405, "text/plain", "method not allowed");
                return;
            }
            Release release = latest();
            if (release == null) {
                sendText(exchange, 404, "text/plain", "no release");
                return;
            }
            if (host.equals("updates.example") && path.equals("/updates/independent.json")) {
                sendText(exchange, 200, "application/json", manifest(release));
            } else if (host.equals("updates.example") && path.equals("/updates/" + release.fileName())) {
                sendFile(exchange, release);
            } else if (host.equals("api.github.com") && path.equals("/repos/" + OWNER_REPO + "/releases/latest")) {
                sendText(exchange, 200, "application/json", githubRelease(release));
            } else if (host.equals("github.com") && path.equals(
                    "/" + OWNER_REPO + "/releases/download/v" + release.version + "/" + release.fileName())) {
                sendFile(exchange, release);
            } else {
                sendText(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /** The newest APK of the folder by versionCode, or null when there is none. */
    private Release latest() throws IOException {
        Release best = null;
        File[] files = folder.toFile().listFiles((dir, name) -> name.endsWith(".apk"));
        if (files == null) return null;
        for (File apk : files) {
            Release release = read(apk);
            if (release != null && (best == null || release.versionCode > best.versionCode)) best = release;
        }
        if (best != null) {
            Path notes = folder.resolve("notes.txt");
            best.notes = Files.isRegularFile(notes) ? Files.readString(notes) : "";
        }
        return best;
    }

    private static Release read(File apk) throws IOException {
        Process process = new ProcessBuilder(System.getProperty("stub.aapt2", "aapt2"), "dump", "badging", apk.getPath())
                .redirectErrorStream(true).start();
        String badging = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        Matcher m = BADGING.matcher(badging);
        if (!m.find()) return null;
        Release release = new Release();
        release.apk = apk;
        release.packageName = m.group(1);
        release.versionCode = Long.parseLong(m.group(2));
        release.versionName = m.group(3);
        // The published version is the versionName without its suffix, as the app compares it.
        release.version = release.versionName.split("-", 2)[0];
        release.size = apk.length();
        release.sha256 = sha256(apk);
        return release;
    }

    private static String sha256(File file) throws IOException {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) >= 0) digest.update(buffer, 0, read);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String manifest(Release r) {
        return "{\"schema\":1,\"version\":" + json(r.version) + ",\"notes\":" + json(r.notes)
                + ",\"packages\":{\"standard\":{\"package\":" + json(r.packageName)
                + ",\"versionCode\":" + r.versionCode + ",\"versionName\":" + json(r.versionName)
                + ",\"file\":" + json(r.fileName()) + ",\"size\":" + r.size
                + ",\"sha256\":" + json(r.sha256) + ",\"github\":" + json(r.githubUrl()) + "}}}";
    }

    private static String githubRelease(Release r) {
        return "{\"tag_name\":" + json("v" + r.version) + ",\"name\":" + json("v" + r.version)
                + ",\"draft\":false,\"prerelease\":false,\"body\":" + json(r.notes)
                + ",\"assets\":[{\"name\":" + json(r.fileName()) + ",\"size\":" + r.size
                + ",\"content_type\":\"application/vnd.android.package-archive\""
                + ",\"digest\":" + json("sha256:" + r.sha256)
                + ",\"browser_download_url\":" + json(r.githubUrl()) + "}]}";
    }

    private static String json(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void sendText(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) exchange.getResponseBody().write(bytes);
    }

    /** Sends the APK, or the byte range asked for when If-Range (if any) names its current ETag. */
    private static void sendFile(HttpExchange exchange, Release r) throws IOException {
        String etag = "\"" + r.sha256 + "\"";
        long start = 0;
        long end = r.size - 1;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        String ifRange = exchange.getRequestHeaders().getFirst("If-Range");
        if (range != null && (ifRange == null || ifRange.equals(etag))) {
            Matcher m = RANGE.matcher(range.trim());
            if (m.matches()) {
                long from = Long.parseLong(m.group(1));
                long to = m.group(2).isEmpty() ? r.size - 1 : Math.min(Long.parseLong(m.group(2)), r.size - 1);
                if (from >= r.size || from > to) {
                    exchange.getResponseHeaders().set("ETag", etag);
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + r.size);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                start = from;
                end = to;
                code = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + r.size);
            }
        }
        long length = end - start + 1;
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.getResponseHeaders().set("ETag", etag);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", Long.toString(length));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, length);
        try (RandomAccessFile file = new RandomAccessFile(r.apk, "r")) {
            file.seek(start);
            OutputStream out = exchange.getResponseBody();
            byte[] buffer = new byte[65536];
            long left = length;
            while (left > 0) {
                int read = file.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) break;
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: UpdateServer FOLDER [PORT]  (-Dstub.keystore=KS.p12 -Dstub.storepass=PASS)");
            System.exit(2);
        }
        Path keystore = Paths.get(System.getProperty("stub.keystore", "src/test/resources/stub-tls.p12"));
        char[] password = System.getProperty("stub.storepass", "changeit").toCharArray();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(Paths.get(args[0]), keystore, password, port);
        System.out.println("update stand-in serving " + args[0] + " on loopback port " + port);
        Thread.currentThread().join();
    }
}
