/*
 * Runs one of three background jobs, chosen by caseIndex, as a coroutine body that takes a
 * CoroutineScope and returns a plain value or null. A caller passes a scope and a continuation to
 * invoke, which asks create for a fresh copy carrying the same query and job index, with the scope
 * stored in result, and then runs invokeSuspend on that copy. Job 0 turns query into a QR image
 * wrapped in a PhoneLink. Job 1 refreshes the daily photo folder and its index.json and records
 * success in AerialWallpaperState. The remaining job maps a city name to latitude, longitude and
 * name, first from the local list and then from the Open-Meteo geocoding search. Each job's work
 * runs inside catch blocks for Throwable, so failures end as null or false rather than escaping.
 */
package app.player;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Result;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.io.FilesKt;
import kotlin.ranges.IntRange;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import app.util.SystemUtilsKt;
import app.wallpaper2.AerialPhoneLink;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.JpgFileFilter;
import app.wallpaper2.WebRouter;
import app.weather.CityLookup;
import app.weather.CityRecord;
import app.weather.WeatherLoader;

// caseIndex selects the job: 0 builds the phone-link QR image, 1 refreshes the daily photo index,
// anything else resolves a city name to coordinates.
public final class AerialFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope handed to create, and invokeSuspend casts it back from here.
     */
    public Object result;
    /**
     * create keeps 0 and 1 as they are and turns every other value into 2.
     */
    public final int caseIndex;
    /**
     * Job 0 encodes this text into the QR image. Job 1 compares it with the first element of each
     * saved daily entry and also passes it to the market-change file filter. The city job looks it
     * up, trimming it first for the online search.
     */
    public final String query;

    /**
     * The arity 2 given to the superclass matches the two arguments of invoke, the scope and the
     * continuation.
     */
    public AerialFetchTask(String query, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.query = query;
    }

    /**
     * Every branch does the same thing: a fresh instance from create runs invokeSuspend with Unit,
     * so one object can be started several times without the runs sharing result.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        int caseIndex = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (caseIndex) {
            case 0:
                return ((AerialFetchTask) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AerialFetchTask) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AerialFetchTask) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Returns a new task on each call instead of reusing this one; the scope goes into result so
     * invokeSuspend can read it.
     */
    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (this.caseIndex) {
            case 0: {
                AerialFetchTask aerialFetchTask = new AerialFetchTask(this.query, completion, 0);
                aerialFetchTask.result = scope;
                return aerialFetchTask;
            }
            case 1: {
                AerialFetchTask aerialFetchTask = new AerialFetchTask(this.query, completion, 1);
                aerialFetchTask.result = scope;
                return aerialFetchTask;
            }
            default: {
                AerialFetchTask aerialFetchTask = new AerialFetchTask(this.query, completion, 2);
                aerialFetchTask.result = scope;
                return aerialFetchTask;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int caseIndex = this.caseIndex;
        String query = this.query;
        Object obj = null;

        switch (caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.result;
                S0.e_2.a0($result);
                Object link;
                try {
                    AerialPhoneLink avatarStore = WebRouter.avatarStore;
                    Bitmap qr = AerialPhoneLink.createQrBitmap(8, 0, query);
                    ImageBitmap image = new AndroidImageBitmap(qr);
                    link = new PhoneLink(image, query);
                } catch (Throwable e) {
                    link = S0.e_2.q(e);
                }
                // Only a Result.Failure becomes null; anything else held in link, normally the
                // PhoneLink, is returned as it is.
                return link instanceof Result.Failure ? null : link;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.result;
                S0.e_2.a0($result);
                Object outcome;
                try {
                    Triple photo = null;
                    // Finds the first saved entry whose first component equals query, so it can
                    // stay in the index later even if the fresh feed no longer lists it; photo
                    // stays null when nothing matches.
                    Iterator iterator = AerialWallpaperState.INSTANCE.dailyEntries().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object element = iterator.next();
                            if (Intrinsics.areEqual(((Triple) element).getFirst(), query)) {
                                photo = (Triple) element;
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    String suffix;
                    // Picks the feed market from the device language: "zh" gives "zh-CN", and any
                    // other language, such as "fr", gives "en-US".
                    if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "zh")) {
                        suffix = "zh-CN";
                    } else {
                        suffix = "en-US";
                    }
                    // The market file records which market the stored photos came from. When it is
                    // absent the saved market counts as "zh-CN", so a Chinese-language device with
                    // no file sees no market change, while any other device sees one.
                    File marketFile = new File(AerialWallpaperState.INSTANCE.getDailyDir(), "market");
                    File savedMarketFile;
                    if (marketFile.exists()) {
                        savedMarketFile = marketFile;
                    } else {
                        savedMarketFile = null;
                    }
                    String savedMarket;
                    if (savedMarketFile == null) {
                        savedMarket = "zh-CN";
                    } else {
                        savedMarket = FilesKt.readText(savedMarketFile, Charsets.UTF_8);
                    }
                    // Asks the archive for n=8 entries from idx=0, in JSON, for the chosen market.
                    String path = "/HPImageArchive.aspx?format=js&idx=0&n=8&mkt=" + suffix;
                    Intrinsics.checkNotNullParameter(path, "path");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    SystemUtilsKt.downloadBingImage(path, 256 * 1024, stream);
                    byte[] array = stream.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(array, "toByteArray(...)");

                    Charset charset = Charsets.UTF_8;
                    String body = new String(array, charset);
                    // The response is collected and parsed before any file is touched, so a failed
                    // download or malformed JSON reaches the catch with the stored photos, market
                    // file and index left unchanged.
                    JSONObject payload = new JSONObject(body);

                    // On a market change, the jpg files that JpgFileFilter selects in mode 0 with
                    // query are deleted before new ones are fetched; a null listing, as listFiles
                    // gives for an unreadable directory, skips the loop.
                    if (!savedMarket.equals(suffix)) {
                        File[] stale = AerialWallpaperState.INSTANCE.getDailyDir().listFiles(new JpgFileFilter(0, query));
                        if (stale != null) {
                            for (File file : stale) {
                                file.delete();
                            }
                        }
                    }

                    // Rewritten when the market changed or the file did not exist yet, so the next
                    // run compares against the market just used.
                    if (!savedMarket.equals(suffix) || !marketFile.exists()) {
                        Charset charset2 = Charsets.UTF_8;
                        byte[] bytes = suffix.getBytes(charset2);
                        FilesKt.writeBytes(marketFile, bytes);
                    }

                    JSONArray arr = payload.getJSONArray("images");

                    JSONArray arr2 = new JSONArray();

                    int length = arr.length();
                    // Builds a fresh index from the feed. Entries whose startdate is not exactly
                    // eight digits are dropped, so "12345678" is kept while "1234-567" or an empty
                    // string is skipped.
                    for (int i = 0; i < length; ++i) {
                        JSONObject item = arr.getJSONObject(i);

                        String date = item.getString("startdate");
                        Intrinsics.checkNotNull(date);

                        Pattern pattern = Pattern.compile("[0-9]{8}");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        if (!pattern.matcher(date).matches()) {
                            date = null;
                        }
                        if (date != null) {
                            // Each photo is stored as <startdate>.jpg in the daily folder and
                            // downloaded only when the existing file fails isValidJpeg, so photos
                            // already on disk are not fetched again.
                            File photoFile = new File(AerialWallpaperState.INSTANCE.getDailyDir(), date + ".jpg");
                            if (!SystemUtilsKt.isValidJpeg(photoFile)) {
                                // A wallpaper larger than 1920x1080 in either dimension gets
                                // urlbase with "_UHD.jpg" appended. For example, 2560x1440 and
                                // 1080x1920 both take the UHD file, while exactly 1920x1080 uses
                                // the plain url field.
                                String url = (AerialWallpaperState.INSTANCE.getWallpaperWidth() > 1920 || AerialWallpaperState.INSTANCE.getWallpaperHeight() > 1080)
                                        ? (item.getString("urlbase") + "_UHD.jpg")
                                        : item.getString("url");
                                Intrinsics.checkNotNull(url);
                                SystemUtilsKt.downloadBingPhoto(photoFile, url);
                            }

                            String caption = item.optString("copyright");
                            String title = item.optString("title");
                            if (kotlin.text.StringsKt.isBlank(title)) {
                                Intrinsics.checkNotNull(caption);
                                String value = kotlin.text.StringsKt.substringBefore(caption, " (", caption);
                                if (kotlin.text.StringsKt.isBlank(value)) {
                                    value = date;
                                }
                                title = value;
                            }

                            // Each index entry holds date, title, caption and the feed's
                            // fullstartdate under start; a missing optional field becomes an empty
                            // string through optString.
                            arr2.put(new JSONObject().put("date", date).put("title", title).put("caption", caption).put("start", item.optString("fullstartdate")));
                        }
                    }

                    // Re-add the requested saved entry when the new feed does not list its date
                    if (photo != null) {
                        Object photoDate = photo.getFirst();
                        Iterable indices = t0.k_2.q(0, arr2.length());
                        boolean listed = false;
                        // The scan over arr2's positions stops at the first entry with the saved
                        // date. When arr2 is empty nothing is scanned and listed stays false, so
                        // the saved entry is appended.
                        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                            Iterator it = indices.iterator();
                            while (it.hasNext()) {
                                if (Intrinsics.areEqual(arr2.getJSONObject(((IntIterator) it).nextInt()).getString("date"), photoDate)) {
                                    listed = true;
                                    break;
                                }
                            }
                        }
                        // Unlike feed entries, the re-added entry carries no start field.
                        if (!listed) {
                            arr2.put(new JSONObject().put("date", photoDate).put("title", photo.getSecond()).put("caption", photo.getThird()));
                        }
                    }

                    // index.json is overwritten as a whole with the new array, including any saved
                    // entry that was re-added.
                    File index = new File(AerialWallpaperState.INSTANCE.getDailyDir(), "index.json");
                    String indexJson = arr2.toString();

                    Intrinsics.checkNotNullExpressionValue(indexJson, "toString(...)");
                    Charset charset3 = Charsets.UTF_8;
                    byte[] indexBytes = indexJson.getBytes(charset3);
                    FilesKt.writeBytes(index, indexBytes);

                    // Collects "<date>.jpg" for every index entry, including a re-added saved one,
                    // and hands the set to the file filter used for the cleanup below; duplicate
                    // dates collapse in the set.
                    IntRange allIndices = t0.k_2.q(0, arr2.length());
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(allIndices, 10);
                    ArrayList names = new ArrayList<>(capacity);
                    Iterator it2 = allIndices.iterator();
                    while (it2.hasNext()) {
                        names.add(arr2.getJSONObject(((IntIterator) it2).nextInt()).getString("date") + ".jpg");
                    }

                    Set validNames = kotlin.collections.CollectionsKt.toSet(names);
                    // Files that the filter picks in mode 1 are deleted; as in the market branch,
                    // a null listing skips the loop.
                    File[] extra = AerialWallpaperState.INSTANCE.getDailyDir().listFiles(new JpgFileFilter(1, validNames));
                    if (extra != null) {
                        for (File file : extra) {
                            file.delete();
                        }
                    }

                    // Reached only after every step above completed without throwing.
                    outcome = Boolean.TRUE;
                } catch (Throwable e) {
                    outcome = S0.e_2.q(e);
                }

                // When a3.j_2.a(outcome) gives a non-null throwable, it is logged as a warning and
                // not rethrown.
                Throwable error = a3.j_2.a(outcome);
                if (error != null) {
                    Log.w("AerialWallpaper", "daily photos unavailable", error);
                }

                // The failure flag is stored in AerialWallpaperState and its negation is returned,
                // so callers get FALSE when outcome is a Result.Failure and TRUE otherwise.
                boolean failed = outcome instanceof Result.Failure;
                Boolean succeeded = !failed;
                AerialWallpaperState.INSTANCE.setDailyFailed(failed);
                return succeeded;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) this.result;
                S0.e_2.a0($result);
                Object match;
                try {
                    // The local city list is tried first. An unset WeatherLoader.appContext throws
                    // inside this try and is caught, and that outcome is handled the same way as
                    // any exception from matchCity.
                    CityLookup cityLookup = CityLookup.INSTANCE;
                    Context context = WeatherLoader.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    match = cityLookup.matchCity(context, query);
                } catch (Throwable e) {
                    match = S0.e_2.q(e);
                }
                Throwable error = a3.j_2.a(match);
                if (error != null) {
                    Log.w("AerialWeather", "could not read the city list", error);
                }
                // A Result.Failure counts as no match. A record that is found becomes a Triple of
                // latitude, longitude and name, the same shape that the online result is cast to.
                CityRecord record = (CityRecord) (match instanceof Result.Failure ? null : match);
                Triple place;
                if (record != null) {
                    Double latitude = new Double(record.latitude);
                    Double longitude = new Double(record.longitude);
                    String name = record.name;
                    place = new Triple(latitude, longitude, name);
                } else {
                    Object found;
                    try {
                        // The trimmed query is URL-encoded as UTF-8, so " New York " is sent as
                        // "New+York". The request asks for count=10 with language=zh, and
                        // pickBestPlace chooses among the results using the same trimmed text.
                        String encoded = URLEncoder.encode(kotlin.text.StringsKt.trim(query).toString(), "UTF-8");
                        WeatherLoader loader = WeatherLoader.INSTANCE;
                        String response = WeatherLoader.httpGet("https://geocoding-api.open-meteo.com/v1/search?name=" + encoded + "&count=10&language=zh&format=json");
                        // optJSONArray gives null when the response has no results key, and
                        // pickBestPlace then receives that null.
                        JSONArray results = new JSONObject(response).optJSONArray("results");
                        CityLookup lookup = CityLookup.INSTANCE;
                        found = CityLookup.pickBestPlace(results, kotlin.text.StringsKt.trim(query).toString());
                    } catch (Throwable e) {
                        found = S0.e_2.q(e);
                    }
                    Throwable lookupError = a3.j_2.a(found);
                    if (lookupError != null) {
                        Log.w("AerialWeather", "could not look up " + query, lookupError);
                    }
                    // A Result.Failure from the online step yields null, and the job then returns
                    // null.
                    place = (Triple) (!(found instanceof Result.Failure) ? found : obj);
                }
                return place;
            }
        }
    }
}
