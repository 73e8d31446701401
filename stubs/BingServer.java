/*
 * Stand-in for the Bing picture servers and the picture archive mirrors (test use only, not part of the app).
 *
 * Two HTTPS servers on this machine's loopback, at the addresses the hosts file gives www.bing.com and
 * catalog-mirror.example, answer for the hosts that the daily picture, the Bing screensaver and the wallpaper
 * rotation call (app/player/AerialFetchTask, app/wallpaper/BingDailyImageLoader, app/wallpaper2/BingCatalog,
 * RotationScheduler), told apart by path:
 *   GET /HPImageArchive.aspx?format=js&idx=&n=&mkt=   the n (at most 8) daily pictures from idx days back
 *   GET /th?id=OHR.<name>_<W>x<H>.jpg | _UHD.jpg      that picture as a JPEG of W x H (UHD: 3840 x 2160)
 *   GET /data/index.json                              the archive: one entry per day of the last 30 days
 *   GET /data/<year>.json                             the image URL and credit of each archived day of that year
 *   GET /thumbnails/<year>/<month>/<date>.webp        that day's picture as a 480 x 270 thumbnail
 * Everything is computed from a folder on each request: pictures.tsv (id, title, copyright, category) lists the
 * pictures, each with an image file <id>.jpg beside it (any size). Day d of the archive shows the row
 * floorMod(epochDay(d), rows), in UTC. The thumbnails are JPEG data under the name the mirror uses (the app
 * decodes what it gets; no encoder for the mirror's format is at hand here).
 *
 * The names reach it through a JVM hosts file (-Djdk.net.hosts.file) and its certificate is trusted through
 * -Djavax.net.ssl.trustStore; it listens on the port the URLs imply (443).
 * Standalone: java -Djdk.net.hosts.file=src/test/resources/hosts -Dstub.keystore=KS.p12 -Dstub.storepass=PASS
 *             stubs/BingServer.java FOLDER [PORT]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BingServer implements AutoCloseable {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private static final Pattern IMAGE = Pattern.compile("(OHR\\..+)_(?:(\\d+)x(\\d+)|UHD)\\.jpg");
    private static final Pattern THUMBNAIL = Pattern.compile("/thumbnails/\\d{4}/\\d{2}/(\\d{8})\\.webp");
    private static final int ARCHIVE_DAYS = 30;

    private final Path folder;
    private final List<HttpsServer> servers = new ArrayList<>();

    private BingServer(Path folder) {
        this.folder = folder;
    }

    /** Starts serving [folder] over HTTPS on the loopback [port] of the Bing and mirror hosts with the key in [keystore]. */
    public static BingServer start(Path folder, Path keystore, char[] password, int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        BingServer stub = new BingServer(folder);
        try {
            for (String host : new String[] {"www.bing.com", "catalog-mirror.example"}) {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 16);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.createContext("/", stub::handle);
                stub.servers.add(server);
                server.start();
            }
        } catch (IOException e) {
            stub.close();
            throw e;
        }
        return stub;
    }

    @Override public void close() {
        for (HttpsServer server : servers) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            List<Map<String, String>> rows = table("pictures.tsv");
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            Matcher thumbnail = THUMBNAIL.matcher(path);
            if (path.equals("/HPImageArchive.aspx")) {
                int idx = Math.max(0, parseInt(q.get("idx"), 0));
                int n = Math.min(8, Math.max(1, parseInt(q.get("n"), 1)));
                StringJoiner images = new StringJoiner(",", "{\"images\":[", "]}");
                for (int i = idx; i < idx + n; i++) {
                    LocalDate day = today.minusDays(i);
                    Map<String, String> row = row(rows, day);
                    String start = day.format(DAY);
                    images.add("{\"startdate\":" + json(start) + ",\"fullstartdate\":" + json(start + "1600")
                            + ",\"enddate\":" + json(day.plusDays(1).format(DAY))
                            + ",\"url\":" + json("/th?id=" + row.get("id") + "_1920x1080.jpg&rf=LaDigue_1920x1080.jpg&pid=hp")
                            + ",\"urlbase\":" + json("/th?id=" + row.get("id"))
                            + ",\"copyright\":" + json(row.get("copyright")) + ",\"title\":" + json(row.get("title")) + "}");
                }
                send(exchange, 200, "application/json", images.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/th") && q.containsKey("id")) {
                Matcher m = IMAGE.matcher(q.get("id"));
                Map<String, String> row = null;
                if (m.matches()) for (Map<String, String> r : rows) if (r.get("id").equals(m.group(1))) row = r;
                if (row == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    int w = m.group(2) == null ? 3840 : Integer.parseInt(m.group(2));
                    int h = m.group(3) == null ? 2160 : Integer.parseInt(m.group(3));
                    send(exchange, 200, "image/jpeg", scaled(row, w, h));
                }
            } else if (path.equals("/data/index.json")) {
                StringJoiner entries = new StringJoiner(",", "[", "]");
                for (int i = 0; i < ARCHIVE_DAYS; i++) {
                    LocalDate day = today.minusDays(i);
                    Map<String, String> row = row(rows, day);
                    String date = day.format(DAY);
                    entries.add("{\"date\":" + json(date) + ",\"title\":" + json(row.get("title"))
                            + ",\"copyright\":" + json(row.get("copyright")) + ",\"category\":" + json(row.get("category"))
                            + ",\"thumbnail\":" + json("thumbnails/" + date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date + ".webp") + "}");
                }
                send(exchange, 200, "application/json", entries.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/data/\\d{4}\\.json")) {
                int year = Integer.parseInt(path.substring(6, 10));
                StringJoiner entries = new StringJoiner(",", "[", "]");
                for (int i = 0; i < ARCHIVE_DAYS; i++) {
                    LocalDate day = today.minusDays(i);
                    if (day.getYear() != year) continue;
                    Map<String, String> row = row(rows, day);
                    entries.add("{\"date\":" + json(day.format(DAY)) + ",\"url\":"
                            + json("https://www.bing.com/th?id=" + row.get("id") + "_1920x1080.jpg")
                            + ",\"uhd\":true,\"copyright\":" + json(row.get("copyright")) + "}");
                }
                send(exchange, 200, "application/json", entries.toString().getBytes(StandardCharsets.UTF_8));
            } else if (thumbnail.matches()) {
                LocalDate day = LocalDate.parse(thumbnail.group(1), DAY);
                boolean archived = !day.isAfter(today) && day.isAfter(today.minusDays(ARCHIVE_DAYS));
                if (archived) send(exchange, 200, "image/webp", scaled(row(rows, day), 480, 270));
                else send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The picture row shown on [day]. */
    private static Map<String, String> row(List<Map<String, String>> rows, LocalDate day) {
        return rows.get(Math.floorMod(day.toEpochDay(), rows.size()));
    }

    /** The image of [row], scaled to fill w x h (cropped to that shape), as JPEG bytes. */
    private byte[] scaled(Map<String, String> row, int w, int h) throws IOException {
        BufferedImage source = ImageIO.read(folder.resolve(row.get("id") + ".jpg").toFile());
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        double scale = Math.max((double) w / source.getWidth(), (double) h / source.getHeight());
        int sw = (int) Math.ceil(source.getWidth() * scale);
        int sh = (int) Math.ceil(source.getHeight() * scale);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, (w - sw) / 2, (h - sh) / 2, sw, sh, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }

    /** The rows of a tab-separated file of the folder, keyed by the names of its first non-comment line. */
    private List<Map<String, String>> table(String name) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] header = null;
        for (String line : Files.readAllLines(folder.resolve(name))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cells = line.split("\t");
            if (header == null) {
                header = cells;
                continue;
            }
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < Math.min(header.length, cells.length); i++) row.put(header[i].trim(), cells[i].trim());
            rows.add(row);
        }
        return rows;
    }

    private static int parseInt(String s, int fallback) {
        return s != null && s.matches("-?\\d{1,9}") ? Integer.parseInt(s) : fallback;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private static String json(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : String.valueOf(s).toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type.startsWith("image/") ? type : type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }

    public static void main(String[] args) throws Exception {
        Path keystore = Paths.get(System.getProperty("stub.keystore", "src/test/resources/stub-tls.p12"));
        char[] password = System.getProperty("stub.storepass", "changeit").toCharArray();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(Paths.get(args[0]), keystore, password, port);
        System.out.println("Bing stand-in serving " + args[0] + " on " + InetAddress.getByName("www.bing.com") + " and "
                + InetAddress.getByName("catalog-mirror.example") + " port " + port);
        Thread.currentThread().join();
    }
}
