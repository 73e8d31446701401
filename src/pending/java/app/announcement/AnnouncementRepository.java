/*
 * Keeps process-wide announcement state in static fields and fetches the announcement JSON over
 * HTTPS. refreshIfDue reads SharedPreferences timestamps, a ten-minute gap between attempts and a
 * failure backoff to decide whether to start a background thread running TaskRunnable.
 * fetchAnnouncements holds every URL to a fixed host-and-path allow-list, follows redirects
 * itself, and bounds the body by size and by time. prefs must be set before refreshIfDue or
 * pruneOldState does anything, and notifyListeners calls each registered listener's b().
 */
package app.announcement;

import app.guard.TaskRunnable;
import app.cec.NetworkClient;
import a3.g_2;
import a3.i_2;
import y3.p;
import parsing.Text;
import b3.n_2;
import b3.r_2;
import b3.y_2;
import island.EntryComparator;
import q3.j_2;
import dialog.MathUtil;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnnouncementRepository {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so notifyListeners can iterate while listeners are added or removed from
     * other threads.
     */
    public static final CopyOnWriteArrayList<p3.a_2> listeners = new CopyOnWriteArrayList<>();
    public static final HashSet seenIds = new HashSet<>();
    public static long lastFetchAt;
    public static String cachedEtag = "";
    public static String cachedBody = "";

    public static List announcements = y_2.i;

    public static SharedPreferences prefs;
    /**
     * Equals -2^62: elapsedRealtime() minus this is far above 600000 and does not overflow, so the
     * first refreshIfDue passes the attempt gap.
     */
    public static long lastAttemptAt = -4611686018427387904L;
    /**
     * Set before the fetch thread starts; while it is true, refreshIfDue returns at once.
     */
    public static boolean fetchInProgress;

    public static g_2 fetchAnnouncements(String url) throws IOException {
        // Each pass makes one request and each redirect uses up a pass, so up to three redirects
        // are followed and a fourth ends in "redirect limit".
        for (int attempt = 0; attempt < 4; attempt++) {
            // Only plain https URLs on the allowed hosts and paths are fetched
            Object allowed;
            try {
                URI uri = new URI(url);
                // This runs again on every pass, so a redirect target must meet the same rules as
                // the first URL. In java.net.URI, port -1 means no explicit port.
                allowed = j_2.a(uri.getScheme(), "https") && uri.getRawUserInfo() == null
                        && n_2.P(new Integer[]{-1, 443}).contains(uri.getPort()) && uri.getRawQuery() == null
                        && uri.getRawFragment() == null && (j_2.a(uri.getHost(), "announcements.example")
                        && j_2.a(uri.getPath(), "/announcements.json") || j_2.a(uri.getHost(),
                        "raw.githubusercontent.com")
                        && j_2.a(uri.getPath(), "/example-user/example-repo/main/announcements.json"));
            } catch (Throwable e) {
                allowed = S0.e_2.q(e);
            }
            Boolean fallback = Boolean.FALSE;
            // An i_2 result counts as not allowed, so the requirement below fails.
            if (allowed instanceof i_2) {
                allowed = fallback;
            }
            if (!(Boolean) allowed) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            NetworkClient networkClient = NetworkClient.INSTANCE;
            HttpURLConnection connection = NetworkClient.open(url);
            // Redirects are handled by hand so that each Location passes the allow-list before it
            // is requested.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(4000);
            connection.setRequestProperty("User-Agent", "HaloTV-Announcements/1");
            connection.setRequestProperty("Accept", "application/json");
            redirect:
            {
                long startedAt;
                InputStream inputStream;
                try {
                    int responseCode = connection.getResponseCode();
                    if (n_2.P(new Integer[]{301, 302, 303, 307, 308}).contains(responseCode)) {
                        URL base = new URL(url);
                        String location = connection.getHeaderField("Location");
                        if (location == null) {
                            throw new IllegalStateException("redirect");
                        }
                        // new URL(base, location) resolves a relative Location against the current
                        // URL, e.g. a bare /announcements.json keeps the current host.
                        url = new URL(base, location).toString();
                        j_2.d(url, "toString(...)");
                        // Leaving the labeled block skips the read, disconnects, and starts the
                        // next pass with the new url.
                        break redirect;
                    }
                    if (responseCode != 200) throw new IOException("HTTP " + responseCode);
                    startedAt = SystemClock.elapsedRealtime();
                    inputStream = connection.getInputStream();
                } catch (Throwable e) {
                    // Every failure path disconnects before rethrowing; a code that is neither 200
                    // nor a redirect fails with that code in the message.
                    connection.disconnect();
                    throw e;
                }
                byte[] bytes;
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    while (true) {
                        // The 8000 ms budget covers the whole body and is checked before each
                        // read; a single blocked read is bounded only by the 4000 ms read timeout.
                        if (SystemClock.elapsedRealtime() - startedAt >= 8000L) throw new IOException("read timeout");
                        int read = inputStream.read(chunk);
                        if (read < 0) {
                            break;
                        }
                        // Checked before writing: with 63488 bytes stored, a 4096-byte read gives
                        // 67584 > 65536 and fails, so no body over 64 KiB is kept.
                        if (stream.size() + read > 65536) throw new IOException("response too large");
                        stream.write(chunk, 0, read);
                    }
                    bytes = stream.toByteArray();
                } catch (Throwable e) {
                    try {
                        R2.e_2.m(inputStream, e);
                        throw e;
                    } catch (Throwable failure) {
                        connection.disconnect();
                        throw failure;
                    }
                }
                g_2 result;
                try {
                    inputStream.close();
                    j_2.b(bytes);
                    Charset charset = y3.a_2.a;
                    String text = new String(bytes, charset);
                    List parsed = Text.p(text);
                    // The result carries both the raw text and the list that Text.p parsed from
                    // it.
                    result = new g_2(text, parsed);
                } catch (Throwable e) {
                    connection.disconnect();
                    throw e;
                }
                connection.disconnect();
                return result;
            }
            connection.disconnect();
        }
        throw new IllegalStateException("redirect limit");
    }

    public static void notifyListeners() {
        // The CopyOnWriteArrayList iterator walks a snapshot, so a listener that removes itself
        // inside b() does not break the loop.
        Iterator<p3.a_2> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().b();
        }
    }

    public static void pruneOldState() {
        SharedPreferences sharedPreferences = prefs;
        // Does nothing while prefs is unset.
        if (sharedPreferences != null) {
            Map<String, ?> all = sharedPreferences.getAll();
            j_2.d(all, "getAll(...)");
            LinkedHashMap map = new LinkedHashMap();
            Iterator<? extends Map.Entry<String, ?>> it = all.entrySet().iterator();
            while (true) {
                boolean has = true;
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<String, ?> next = it.next();
                String key = next.getKey();
                j_2.b(key);
                // Only keys that p.x matches against "read:" or "later:" are collected; no other
                // preference is removed here.
                if (!p.x(key, "read:") && !p.x(key, "later:")) {
                    has = false;
                }
                if (has) {
                    map.put(next.getKey(), next.getValue());
                }
            }
            // Up to 100 such keys are left alone. Above that, the entries picked by r_2.q0(100,
            // ...) from the list ordered with EntryComparator(3) are removed in one editor, which
            // apply() writes asynchronously.
            if (map.size() > 100) {
                Iterable iterable = r_2.q0(100, r_2.L0((Iterable) map.entrySet(), new EntryComparator(3)));
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    editor.remove((String) ((Map.Entry) it2.next()).getKey());
                }
                editor.apply();
            }
        }
    }

    public static void refreshAfter(boolean override) {
        // 10800000 ms is three hours since checked_at.
        refreshIfDue(override, 10800000L, false);
    }

    public static void refreshIfDue(boolean override, long delayMs, boolean bypassBackoff) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null && !fetchInProgress) {
            long now = System.currentTimeMillis();
            long sinceCheck = now - sharedPreferences.getLong("checked_at", 0L);
            // Due when forced, when the clock moved back (negative sinceCheck), or once delayMs
            // has passed. A missing checked_at reads as 0, so sinceCheck equals the whole current
            // time and the refresh is due.
            boolean due = override || 0 > sinceCheck || sinceCheck >= delayMs;
            if (due) {
                // override and bypassBackoff both skip the ten-minute gap between attempts, but
                // only override also skips the failure backoff below.
                if (override || bypassBackoff || SystemClock.elapsedRealtime() - lastAttemptAt >= 600000L) {
                    boolean forced = override;
                    int failures = MathUtil.k(sharedPreferences.getInt("failed_attempts", 0), 0, 6);
                    // Back off exponentially after failures, capped at three hours
                    if (!forced && failures > 0) {
                        long failureAt = sharedPreferences.getLong("failure_at", 0L);
                        // The wait doubles from ten minutes per failure: failures 1, 2 and 3 wait
                        // 10, 20 and 40 minutes, while 6 gives 320 minutes, which the cap cuts to
                        // 180.
                        long backoff = 600000L << (failures - 1);
                        long waitMs = backoff > 10800000L ? 10800000L : backoff;
                        long sinceFailure = now - failureAt;
                        // A negative sinceFailure, from a clock set back, does not block the
                        // attempt.
                        if (0 <= sinceFailure && sinceFailure < waitMs) {
                            return;
                        }
                    }
                    // Both markers are set on the calling thread before the worker starts, so any
                    // call in the meantime is turned away.
                    lastAttemptAt = SystemClock.elapsedRealtime();
                    fetchInProgress = true;
                    new Thread(new TaskRunnable(sharedPreferences, failures, 7), "Halo-Announcement").start();
                }
            }
        }
    }
}
