/*
 * Fetches, validates and caches a dated wallpaper catalog and serves lookups over it. loadCatalog
 * reuses a disk copy in the app cache directory or downloads one through a caller-supplied
 * fetcher, and parseCatalog reduces either to unique, well-formed entries. queryWallpapers pages
 * that result by category. Per-date lookups instead pull a per-year JSON file through fetchBytes
 * and keep it in an in-memory map keyed by year; fetchImage then downloads the image that entry
 * points to. When called on INSTANCE, loadCatalog and the year-cache block lock the same object,
 * so a slow download makes callers of either wait.
 */
package app.wallpaper2;

import app.wallpaper.LruMap;
import collections.CollectionOps;
import kotlin.collections.SetsKt;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.io.CloseableKt;
import aerial.sources.TlsConnector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.text.StringUtils;
import androidx.core.math.MathUtils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BingCatalog {

  // Remote catalog access and catalog normalization for the Bing wallpaper source.
  public static final Regex dateRegex = new Regex("[0-9]{8}");
  /**
   * Four-digit, two-digit and eight-digit path segments ending in .webp; checked on parse and
   * again before a thumbnail is made absolute.
   */
  public static final Regex thumbnailRegex = new Regex("thumbnails/[0-9]{4}/[0-9]{2}/[0-9]{8}\\.webp");
  /**
   * Year-keyed cache of per-year catalogs, read and filled only inside getWallpaperByDate's
   * synchronized block.
   */
  public static final LruMap catalogCache = new LruMap(2, 0.75F, true, 2);

  public static final BingCatalog INSTANCE = new BingCatalog();

  /**
   * Returns the normalized catalog, preferring the disk cache; throws if the download exceeds
   * 4,000,000 bytes or yields no usable entries, but a failed cache write only logs a warning.
   */
  public final synchronized JSONArray loadCatalog(Context context, Function0 fetch) throws JSONException {
    TlsConnector.INSTANCE.loadCertBytes(context);
    File file = new File(context.getCacheDir(), "phone-bing-index.json");
    // A modification time in the future makes age negative, which the freshness check below
    // rejects.
    long age = System.currentTimeMillis() - file.lastModified();
    if (file.isFile()) {
      long length = file.length();
      // Reuse the cached catalog while it is non-empty, bounded in size and less than six hours old.
      if (1L <= length && length < 4000001L && 0L <= age && age < 21600000L) {
        Object rc;
        try {
          rc = parseCatalog(FilesKt.readText(file, Charsets.UTF_8));
        } catch (Throwable e) {
          rc = ResultKt.createFailure(e);
        }
        // A cached file that no longer parses or has no usable entries counts as a miss and falls
        // through to a fresh download.
        JSONArray cached = (JSONArray) (rc instanceof Failure ? null : rc);
        if (cached != null) {
          return cached;
        }
      }
    }
    // The fetcher runs only on a cache miss and must return the whole body; the size check comes
    // after it returns, so it cannot stop a larger read.
    byte[] raw = (byte[]) fetch.invoke();
    if (raw.length > 4000000) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    // Parsing before writing means a malformed download throws here and never replaces the
    // existing cache file.
    JSONArray fresh = parseCatalog(new String(raw, Charsets.UTF_8));
    // Writing to a .part file and then renaming keeps a reader from seeing a half-written cache;
    // what gets written is the normalized catalog, not the raw download.
    File temp = new File(context.getCacheDir(), "phone-bing-index.json.part");
    Object rc;
    try {
      String jSONArray = fresh.toString();
      FilesKt.writeText(temp, jSONArray, Charsets.UTF_8);
      if (!temp.renameTo(file)) {
        throw new IllegalStateException("Check failed.");
      }
      rc = Unit.INSTANCE;
    } catch (Throwable e) {
      rc = ResultKt.createFailure(e);
    }
    Throwable wError = rc instanceof Failure ? ((Failure) rc).exception : null;
    if (wError != null) {
      Log.w("BingLibrary", "catalog cache unavailable; using downloaded catalog", wError);
    }
    // After a successful rename the .part file is gone and this delete does nothing; after a
    // failure it removes the leftover.
    try {
      temp.delete();
    } catch (Throwable e) {
      ResultKt.createFailure(e);
    }
    return fresh;
  }

  /**
   * Keeps, in order, only object entries whose date is eight digits and whose thumbnail matches
   * the path pattern. For repeated dates the first accepted entry wins, because Set.add returns
   * false for a date already seen. Malformed JSON throws JSONException, and an empty result throws
   * IllegalArgumentException.
   */
  public static JSONArray parseCatalog(String raw) throws JSONException {
    JSONArray source = new JSONArray(raw);
    Set accepted = new HashSet();
    JSONArray catalog = new JSONArray();
    int length = source.length();
    for (int i = 0; i < length; i++) {
      JSONObject entry = source.optJSONObject(i);
      if (entry != null) {
        String date = entry.optString("date");
        if (dateRegex.matches(date)) {
          String path = entry.optString("thumbnail");
          if (thumbnailRegex.matches(path) && accepted.add(date)) {
            catalog.put(entry);
          }
        }
      }
    }
    if (catalog.length() <= 0) {
      throw new IllegalArgumentException("No usable wallpaper catalog entries");
    }
    return catalog;
  }

  /**
   * Downloads an HTTPS resource from a fixed host allow-list into memory, capped at limit bytes.
   * Any Throwable, including checked IO errors, is rethrown unchanged through sneakyThrow.
   */
  public static byte[] fetchBytes(String url, int limit) {
    try {
      URI uri = new URI(url);
      if (!Intrinsics.areEqual(uri.getScheme(), "https")
          || !SetsKt.setOf(new String[]{"catalog-mirror.example", "www.bing.com", "cdn.bimg.cc"}).contains(uri.getHost())) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      HttpURLConnection conn = TlsConnector.openConnection2(url);
      try {
        HttpURLConnection httpURLConnection = conn;
        httpURLConnection.setConnectTimeout(8000);
        httpURLConnection.setReadTimeout(15000);
        // Redirects are not followed, so a redirect status fails the 200 check instead of leaving
        // the allow-listed host.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestProperty("User-Agent", "HaloTV/3.0 (https://project.example/)");
        if (httpURLConnection.getResponseCode() != 200) {
          throw new IllegalStateException("Check failed.");
        }
        String contentLength = conn.getHeaderField("Content-Length");
        // A missing or non-numeric Content-Length becomes -1, which skips this early rejection;
        // the read loop still enforces the limit.
        Long longOrNull = contentLength != null ? StringsKt.toLongOrNull(contentLength) : null;
        long length = longOrNull != null ? longOrNull : -1L;
        if (length > limit) {
          throw new IllegalArgumentException("Failed requirement.");
        }
        InputStream input = conn.getInputStream();
        byte[] it;
        try {
          InputStream it2 = input;
          ByteArrayOutputStream output;
          output = new ByteArrayOutputStream();
          byte[] buffer = new byte[16384];
          while (true) {
            int count = it2.read(buffer);
            if (count < 0)
              break;
            // Checked before writing, so the buffer never exceeds limit: with limit 2,000,000 and
            // 1,990,000 bytes held, a full 16,384-byte read would reach 2,006,384 and throws.
            if ((output.size() + count) > limit)
              throw new IllegalArgumentException("Failed requirement.");
            output.write(buffer, 0, count);
          }
          it = output.toByteArray();
        } catch (Throwable e) {
          CloseableKt.closeFinally(input, e);
          throw e;
        }
        input.close();
        return it;
      } finally {
        // Disconnects on every path, including the early throws.
        conn.disconnect();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Resolves an eight-digit date to its image URL, flag and credit. The first four characters
   * select the year file, which is downloaded with a 2,000,000-byte cap and then cached. The
   * download happens while the lock is held, so concurrent lookups wait for it. Unlike
   * loadCatalog, this file is not passed through parseCatalog.
   */
  public final JSONObject getWallpaperByDate(String date) throws URISyntaxException, JSONException {
    if (!dateRegex.matches(date)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    String year = StringUtils.take(date, 4);
    JSONArray entries = null;
    synchronized (this) {
      entries = (JSONArray) catalogCache.get(year);
      if (entries == null) {
        byte[] bytes = fetchBytes("https://catalog-mirror.example/data/" + year + ".json", 2_000_000);
        entries = new JSONArray(new String(bytes, Charsets.UTF_8));
        catalogCache.put(year, entries);
      }
    }
    Iterator iterator = RangesKt.until(0, entries.length()).iterator();
    while (iterator.hasNext()) {
      // Linear scan; the first entry with an equal date is used, and a non-object element makes
      // getJSONObject throw.
      JSONObject entry = entries.getJSONObject((Integer) iterator.next());
      if (Intrinsics.areEqual(entry.optString("date"), date)) {
        String url = entry.getString("url");
        URI uri = new URI(url);
        // The image URL must be HTTPS on a narrower allow-list than fetchBytes accepts, so the
        // catalog mirror host is excluded here.
        if (!Intrinsics.areEqual(uri.getScheme(), "https")
            || !SetsKt.setOf(new String[]{"www.bing.com", "cdn.bimg.cc"}).contains(uri.getHost())) {
          throw new IllegalArgumentException("Failed requirement.");
        }
        // uhd defaults to false and credit to an empty string when absent; only url is required,
        // via getString.
        JSONObject put = new JSONObject()
          .put("url", url)
          .put("uhd", entry.optBoolean("uhd"))
          .put("credit", entry.optString("copyright"))
          .put("date", date);
        return put;
      }
    }
    // Reached when no entry carries the requested date.
    throw new NoSuchElementException("Sequence contains no element matching the predicate.");
  }

  public final Pair fetchImage(String date) throws URISyntaxException, JSONException {
    JSONObject entry = getWallpaperByDate(date);
    String url = entry.getString("url");
    // Images may be up to 16,000,000 bytes, eight times the year-file cap.
    byte[] bytes = fetchBytes(url, 16_000_000);
    String credit = entry.getString("credit");
    return new Pair(bytes, credit);
  }

  /**
   * Builds one page of catalog results: every category in first-seen order, the count of matches,
   * and up to 24 items. An empty category matches every entry, and entries without a category add
   * an empty string to the category list.
   */
  public static JSONObject queryWallpapers(int page, Context context, String category) throws JSONException {
    ProvidersFactory factory = new ProvidersFactory(1);
    JSONArray catalog = INSTANCE.loadCatalog(context, factory);
    Set categories = new LinkedHashSet();
    List matches = new ArrayList();
    int i = 0;
    int i2 = catalog.length();
    while (i < i2) {
      JSONObject item = catalog.getJSONObject(i);
      categories.add(item.optString("category"));
      if (category.length() == 0 || Intrinsics.areEqual(item.optString("category"), category)) {
        matches.add(item);
      }
      i++;
    }
    JSONObject put = new JSONObject()
      .put("categories", new JSONArray(CollectionOps.toList(categories)))
      .put("total", matches.size());
    // Pages are clamped to 0..10,000 with 24 items each. Page 2 skips 48 matches and returns
    // matches 48 to 71. A page past the end yields an empty items array while total still reports
    // all matches.
    int safePage = MathUtils.clamp(page, 0, 10_000);
    JSONArray mediaItems = new JSONArray();
    for (JSONObject jSONObject : (List<JSONObject>) CollectionOps.take(CollectionOps.drop(safePage * 24, matches), 24)) {
      JSONObject jSONObject2 = jSONObject;
      String optString = jSONObject2.optString("thumbnail");
      // The pattern is re-checked before the relative path is joined to the mirror base to form an
      // absolute thumbnail URL.
      if (!thumbnailRegex.matches(optString)) {
        continue;
      }
      mediaItems.put(new JSONObject()
        .put("date", jSONObject2.getString("date"))
        .put("title", jSONObject2.optString("title"))
        .put("credit", jSONObject2.optString("copyright"))
        .put("thumbnail", "https://catalog-mirror.example/".concat(optString)));
    }
    return put.put("items", mediaItems);
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
