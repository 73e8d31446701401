/*
 * Stand-in for the weather job's outside servers (test use only, not part of the app).
 *
 * One HTTPS server on this machine's loopback answers for the hosts that app/weather/WeatherLoader.kt
 * calls, told apart by the Host header:
 *   ipv4.icanhazip.com  GET /                 the caller's address, as plain text
 *   ipwho.is            GET /[<ip>]           the place of <ip> (default: the caller), or success=false
 *   ipinfo.io           GET /json             the place of the caller, loc as "lat,lon"
 *   api.open-meteo.com  GET /v1/forecast?latitude=&longitude=&current=&daily=&forecast_days=&timezone=auto
 *                       the asked-for variables of the nearest grid point, in the grid point's time zone
 *   geocoding-api.open-meteo.com  GET /v1/search?name=&count=
 *                       the places whose name is the asked one (two letters) or starts with it (three or more),
 *                       most populous first, at most count (default 10)
 * Everything is read from a folder on each request: places.tsv (ip, latitude, longitude, city, region, country,
 * country_code, timezone), forecast.tsv (latitude, longitude, timezone, elevation, then one column per
 * open-meteo variable: current ones hold a value, daily ones comma-separated values from today on, in °C) and
 * cities.tsv (name, latitude, longitude, elevation, feature_code, country_code, country, admin1, timezone,
 * population).
 * Lines starting with '#' are comments; the first other line names the columns.
 *
 * The names reach it through a JVM hosts file (-Djdk.net.hosts.file) and its certificate is trusted through
 * -Djavax.net.ssl.trustStore; it listens on the port the URLs imply (443), at the loopback address that the hosts
 * file gives ipwho.is.
 * Standalone: java -Djdk.net.hosts.file=src/test/resources/hosts -Dstub.keystore=KS.p12 -Dstub.storepass=PASS
 *             stubs/WeatherServer.java FOLDER [PORT]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WeatherServer implements AutoCloseable {

    private final Path folder;
    private final HttpsServer server;

    private WeatherServer(Path folder, HttpsServer server) {
        this.folder = folder;
        this.server = server;
    }

    /** Starts serving [folder] over HTTPS on the loopback [port] with the key in [keystore]. */
    public static WeatherServer start(Path folder, Path keystore, char[] password, int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("ipwho.is"), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        WeatherServer stub = new WeatherServer(folder, server);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    @Override public void close() { server.stop(0); }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
            if (host.equals("ipv4.icanhazip.com") && path.equals("/")) {
                send(exchange, 200, "text/plain", caller + "\n");
            } else if (host.equals("ipwho.is") && path.matches("/[^/]*")) {
                String ip = path.length() > 1 ? path.substring(1) : caller;
                Map<String, String> p = place(ip);
                send(exchange, 200, "application/json", p == null
                        ? "{\"ip\":" + json(ip) + ",\"success\":false,\"message\":\"Reserved range\"}"
                        : "{\"ip\":" + json(ip) + ",\"success\":true,\"country\":" + json(p.get("country"))
                        + ",\"country_code\":" + json(p.get("country_code")) + ",\"region\":" + json(p.get("region"))
                        + ",\"city\":" + json(p.get("city")) + ",\"latitude\":" + p.get("latitude")
                        + ",\"longitude\":" + p.get("longitude") + ",\"timezone\":{\"id\":" + json(p.get("timezone")) + "}}");
            } else if (host.equals("ipinfo.io") && path.equals("/json")) {
                Map<String, String> p = place(caller);
                send(exchange, p == null ? 404 : 200, "application/json", p == null
                        ? "{\"status\":404,\"error\":{\"title\":\"Wrong ip\",\"message\":\"Please provide a valid IP address\"}}"
                        : "{\"ip\":" + json(caller) + ",\"city\":" + json(p.get("city")) + ",\"region\":" + json(p.get("region"))
                        + ",\"country\":" + json(p.get("country_code")) + ",\"loc\":"
                        + json(p.get("latitude") + "," + p.get("longitude")) + ",\"timezone\":" + json(p.get("timezone")) + "}");
            } else if (host.equals("api.open-meteo.com") && path.equals("/v1/forecast")) {
                forecast(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else if (host.equals("geocoding-api.open-meteo.com") && path.equals("/v1/search")) {
                search(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        }
    }

    /** The places.tsv row for [ip], or null. */
    private Map<String, String> place(String ip) throws IOException {
        for (Map<String, String> row : table("places.tsv")) if (row.get("ip").equals(ip)) return row;
        return null;
    }

    private void search(HttpExchange exchange, Map<String, String> q) throws IOException {
        String name = q.getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
        int count = q.getOrDefault("count", "10").matches("\\d{1,3}") ? Math.min(100, Integer.parseInt(q.get("count"))) : 10;
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : table("cities.tsv")) {
            String city = row.get("name").toLowerCase(Locale.ROOT);
            if (name.length() >= 2 && (name.length() == 2 ? city.equals(name) : city.startsWith(name))) found.add(row);
        }
        found.sort(Comparator.comparingLong((Map<String, String> r) -> Long.parseLong(r.get("population"))).reversed());
        StringJoiner results = new StringJoiner(",", "\"results\":[", "],");
        for (Map<String, String> r : found.subList(0, Math.min(count, found.size()))) {
            results.add("{\"name\":" + json(r.get("name")) + ",\"latitude\":" + r.get("latitude") + ",\"longitude\":"
                    + r.get("longitude") + ",\"elevation\":" + r.get("elevation") + ",\"feature_code\":"
                    + json(r.get("feature_code")) + ",\"country_code\":" + json(r.get("country_code")) + ",\"timezone\":"
                    + json(r.get("timezone")) + ",\"population\":" + r.get("population") + ",\"country\":"
                    + json(r.get("country")) + ",\"admin1\":" + json(r.get("admin1")) + "}");
        }
        // Without a match the answer holds no results at all.
        send(exchange, 200, "application/json", "{" + (found.isEmpty() ? "" : results.toString()) + "\"generationtime_ms\":0.1}");
    }

    private void forecast(HttpExchange exchange, Map<String, String> q) throws IOException {
        String number = "-?\\d+(\\.\\d*)?";
        double lat = String.valueOf(q.get("latitude")).matches(number) ? Double.parseDouble(q.get("latitude")) : 99;
        double lon = String.valueOf(q.get("longitude")).matches(number) ? Double.parseDouble(q.get("longitude")) : 999;
        // The nearest grid point, by the equirectangular distance.
        Map<String, String> row = null;
        double best = Double.MAX_VALUE;
        for (Map<String, String> r : table("forecast.tsv")) {
            double dLat = Double.parseDouble(r.get("latitude")) - lat;
            double dLon = (Double.parseDouble(r.get("longitude")) - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                row = r;
            }
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180 || row == null) {
            send(exchange, 400, "application/json", "{\"error\":true,\"reason\":\"Latitude must be in range of -90 to 90°. Longitude must be in range of -180 to 180°.\"}");
            return;
        }
        int days = Integer.parseInt(q.getOrDefault("forecast_days", "7"));
        ZoneId zone = ZoneId.of(row.get("timezone"));
        ZonedDateTime now = ZonedDateTime.now(zone);
        StringBuilder out = new StringBuilder("{\"latitude\":" + row.get("latitude") + ",\"longitude\":" + row.get("longitude")
                + ",\"utc_offset_seconds\":" + now.getOffset().getTotalSeconds() + ",\"timezone\":" + json(zone.getId())
                + ",\"elevation\":" + row.get("elevation"));
        for (String block : new String[] {"current", "daily"}) {
            if (!q.containsKey(block)) continue;
            boolean daily = block.equals("daily");
            StringJoiner units = new StringJoiner(",", ",\"" + block + "_units\":{", "}").add("\"time\":\"iso8601\"");
            StringJoiner values = new StringJoiner(",", ",\"" + block + "\":{", "}");
            StringJoiner dates = new StringJoiner(",", "[", "]");
            for (int d = 0; d < days; d++) dates.add(json(LocalDate.now(zone).plusDays(d).toString()));
            ZonedDateTime slot = now.truncatedTo(ChronoUnit.HOURS).plusMinutes(now.getMinute() / 15 * 15);
            values.add("\"time\":" + (daily ? dates : json(slot.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"))) + ",\"interval\":900"));
            if (!daily) units.add("\"interval\":\"seconds\"");
            for (String name : q.get(block).split(",")) {
                String[] cells = row.containsKey(name) ? row.get(name).split(",") : new String[0];
                if (daily ? cells.length < days : cells.length != 1) {
                    send(exchange, 400, "application/json", "{\"error\":true,\"reason\":" + json("Cannot initialize "
                            + (daily ? "Daily" : "Current") + "Variable from invalid String value " + name) + "}");
                    return;
                }
                boolean temperature = name.startsWith("temperature");
                StringJoiner series = new StringJoiner(",", daily ? "[" : "", daily ? "]" : "");
                for (int i = 0; i < (daily ? days : 1); i++) {
                    double v = Double.parseDouble(cells[i]);
                    series.add(temperature ? String.valueOf(Math.round(v * 10) / 10.0) : cells[i]);
                }
                units.add(json(name) + ":" + json(temperature ? "°C" : name.equals("weather_code") ? "wmo code" : ""));
                values.add(json(name) + ":" + series);
            }
            out.append(units).append(values);
        }
        send(exchange, 200, "application/json", out.append('}').toString());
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

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    public static void main(String[] args) throws Exception {
        Path keystore = Paths.get(System.getProperty("stub.keystore", "src/test/resources/stub-tls.p12"));
        char[] password = System.getProperty("stub.storepass", "changeit").toCharArray();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(Paths.get(args[0]), keystore, password, port);
        System.out.println("weather stand-in serving " + args[0] + " on " + InetAddress.getByName("ipwho.is") + " port " + port);
        Thread.currentThread().join();
    }
}
