package app.announcements;

import tasks.IndexedRunnable;

import aerial.sources.TlsConnector;

import S0.e_2;

import kotlin.Pair;
import kotlin.Result.Failure;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import kotlin.collections.ArraysKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.announce.Announcements;

import kotlin.jvm.internal.Intrinsics;

import t0.k_2;

/**
 * Schedules and performs fetches of the announcement manifest.
 */
public final class AnnouncementFetcher {

    /**
     * Holds the checked_at timestamp and the failure counters.
     */
    public static SharedPreferences prefs;

    // True while a fetch is in flight.
    public static boolean checking;

    // Last known announcement list.
    public static List announcements = kotlin.collections.CollectionsKt.emptyList();

    /**
     * Copy-on-write, so the list can be iterated while other threads add or remove entries.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static final HashSet seenIds = new HashSet();

    // Elapsed-realtime stamp of the last fetch attempt. It starts far in the past so the first
    // attempt is never held back by the interval check.
    public static long lastCheckElapsed = -4611686018427387904L;

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // How old checked_at may get before a throttled fetch goes out; also the ceiling of the backoff.
    private static final long MAX_AGE_MS = 10800000L;

    // Upper bound of the failure count used for the backoff. The wait starts at MIN_INTERVAL_MS and
    // doubles with every further failure, up to MAX_AGE_MS.
    private static final int MAX_FAILURE_ATTEMPTS = 6;

    // Minimum spacing between two fetch attempts.
    private static final long MIN_INTERVAL_MS = 600000L;

    private static final int MAX_DOWNLOAD_BYTES = 65536;

    /**
     * Starts a background fetch unless one is running, checked_at is younger than {@code minAgeMs},
     * the last attempt started less than MIN_INTERVAL_MS ago, or the failure backoff still holds.
     * {@code revalidate} skips the age, interval and backoff checks; {@code force} skips only the
     * interval check.
     */
    public static void fetchIfDue(boolean revalidate, long minAgeMs, boolean force) {
        // Read once into a local so the whole call works against one store even if prefs is
        // reassigned meanwhile. Nothing happens until prefs is set.
        SharedPreferences store = prefs;
        if (store == null) return;

        if (checking) return;

        long now = System.currentTimeMillis();
        long elapsed = now - store.getLong("checked_at", 0L);
        // A negative age means checked_at lies in the future, as after the wall clock moved back;
        // that counts as due rather than blocking fetches. A missing checked_at reads as 0 and is
        // always old enough.
        if (!(revalidate || 0 > elapsed || elapsed >= minAgeMs)) {
            return;
        }

        // Keep attempts apart unless the caller overrides it.
        if (!revalidate && !force) {
            // lastCheckElapsed starts at -2^62, so this difference cannot overflow and the first
            // attempt always passes.
            long sinceLast = SystemClock.elapsedRealtime() - lastCheckElapsed;
            if (sinceLast >= MIN_INTERVAL_MS) {
                // Proceed.
            } else {
                return;
            }
        }

        int failures = k_2.j(store.getInt("failed_attempts", 0), 0, MAX_FAILURE_ATTEMPTS);
        if (!revalidate && failures > 0) {
            long since = now - store.getLong("failure_at", 0L);
            // The shift count is failures - 1. One failure waits 600,000 ms (10 min), five wait
            // 9,600,000 (160 min), and six would wait 19,200,000 but are held to MAX_AGE_MS by the
            // next line.
            long wait = MIN_INTERVAL_MS << failures - 1;
            long cap = wait > MAX_AGE_MS ? MAX_AGE_MS : wait;
            // As with checked_at, a failure_at in the future does not block the fetch.
            if (!(0 > since || since >= cap)) {
                return;
            }
        }
        // Both are set before the thread starts, so a call that arrives meanwhile returns at the
        // checking test.
        lastCheckElapsed = SystemClock.elapsedRealtime();
        checking = true;
        new Thread(new IndexedRunnable(store, failures, 6), "Halo-Announcement").start();
    }

    /**
     * Fetches once checked_at is MAX_AGE_MS old, or right away when {@code revalidate} is set.
     */
    public static void fetchThrottled(boolean revalidate) {
        fetchIfDue(revalidate, MAX_AGE_MS, false);
    }

    /**
     * Downloads the manifest from one of the allowed https locations, following at most three
     * redirects, and returns the raw text together with the parsed announcements.
     */
    public static Pair download(@androidx.annotation.NonNull String url) throws IOException {
        // One initial request plus up to three redirects; a fourth redirect ends the loop with
        // "redirect limit".
        for (int redirects = 0; redirects < 4; redirects++) {
            Object okRef;
            try {
                URI uri = new URI(url);
                // Checked again on every hop, so a redirect must also land on one of the two exact
                // https locations. A port of -1 means none was given. User info, a query or a
                // fragment all fail the check.
                okRef = Intrinsics.areEqual(uri.getScheme(), "https") && uri.getRawUserInfo() == null
                        && ArraysKt.asList(new Integer[]{-1, 443}).contains(uri.getPort()) && uri.getRawQuery() == null
                        && uri.getRawFragment() == null && (Intrinsics.areEqual(uri.getHost(), "feed.example")
                        && Intrinsics.areEqual(uri.getPath(), "/announcements.json") || Intrinsics.areEqual(uri.getHost(),
                        "raw.githubusercontent.com")
                        && Intrinsics.areEqual(uri.getPath(), "/example-user/example-repo/main/announcements.json"));
            } catch (Throwable th) {
                okRef = e_2.q(th);
            }
            // A result of type i_2 from the catch counts as not allowed.
            Object ok = okRef instanceof Failure ? Boolean.FALSE : okRef;
            if (!(Boolean) ok) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            HttpURLConnection conn = TlsConnector.openConnection2(url);
            // Redirects are followed by hand so each Location goes through the check above.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(4000);
            conn.setReadTimeout(4000);
            conn.setRequestProperty("User-Agent", "HaloTV-Announcements/1");
            conn.setRequestProperty("Accept", "application/json");
            try {
                int status = conn.getResponseCode();
                if (!ArraysKt.asList(new Integer[]{301, 302, 303, 307, 308}).contains(status)) {
                    if (status != 200) throw new IllegalStateException("Check failed.");
                    long readStart = SystemClock.elapsedRealtime();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    InputStream in = conn.getInputStream();
                    byte[] bytes;
                    try {
                        byte[] chunk = new byte[4096];
                        while (true) {
                            if (SystemClock.elapsedRealtime() - readStart >= 8000L) throw new IllegalStateException("Check failed.");
                            int read = in.read(chunk);
                            if (read < 0) break;
                            if (buf.size() + read > MAX_DOWNLOAD_BYTES) throw new IllegalStateException("Check failed.");
                            buf.write(chunk, 0, read);
                        }
                        bytes = buf.toByteArray();
                    } catch (Throwable th) {
                        R2.e_2.m(in, th);
                        throw th;
                    }
                    in.close();
                    String raw = new String(bytes, kotlin.text.Charsets.UTF_8);
                    List list = Announcements.parseAnnouncements(raw);
                    return new Pair(raw, list);
                }
                URL base = new URL(url);
                String location = conn.getHeaderField("Location");
                if (location == null) {
                    throw new IllegalStateException("redirect");
                }
                // Resolved against the current URL, so a relative Location works.
                url = new URL(base, location).toString();
            } finally {
                // Runs on the redirect path and after the return above alike.
                conn.disconnect();
            }
        }
        throw new IllegalStateException("redirect limit");
    }
}
