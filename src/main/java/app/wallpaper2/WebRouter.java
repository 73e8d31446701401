/*
 * Serves the phone-side web control panel over HTTP and changes the launcher's settings,
 * wallpapers, icons, layout and restriction rules from its requests. serve() accepts only paths
 * under "/" + basePath, caps the size of ordinary form posts, applies a PIN gate while
 * restrictions are active and a desktop-lock gate for API posts, and then hands the request to a
 * route. Most routes that change something run that change on the main thread through runOnMain
 * and reply with the full stateJson snapshot plus a "saved" flag, so the page can redraw from a
 * single document. Upload handlers read request bodies into files or stores under their own size
 * caps, and any exception a route throws becomes a logged 500 reply.
 */
package app.wallpaper2;

import app.wallpaper.ActionDispatcher;
import app.wallpaper.BackgroundTaskCoroutine;
import app.wallpaper.BingDailyImageLoader;
import app.wallpaper.FilmWallpaper;
import app.wallpaper.ResourceIdTable;
import app.wallpaper.SettingToggleAction;
import app.wallpaper.WidgetRenderer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;

import aerial.tiles.AppCategory;
import aerial.tiles.AppEntry;
import aerial.tiles.IconArt;
import apps.AppNames;
import aerial.tiles.AppRegistry;
import aerial.tiles.AppRepository;
import aerial.tiles.Folder;
import aerial.tiles.IconCache;
import aerial.tiles.IconEntry;
import aerial.tiles.IconLibrary;
import aerial.tiles.IconOrigin;
import aerial.tiles.IconSpec;
import aerial.tiles.SourceLook;
import aerial.tiles.Renderer;
import aerial.tiles.TvInputRegistry;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.NoWhenBranchMatchedException;
import collections.CollectionOps;
import diagnostics.DiagnosticsFormat;
import kotlin.enums.EnumEntries;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import glue.IndexedTask;
import app.aerial.guard.SettingsRepository;
import app.aerial.guard.GuardHealth;
import app.aerial.guard.GuardHelper;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.ui.GuardSession;
import app.ui.IslandSettings;
import app.ui.ActionTask;
import app.ui.ProgressInputStream;
import app.ui.DeferredAction2;
import app.ui.DeferredAction;
import app.ui.ContentKind;
import app.ui.TransferTracker;
import kotlin.Result.Failure;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.LazyKt;
import app.ui.TransferProgress;
import app.util.SystemUtilsKt;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.ResponseException;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import server.Router;
import server.Session;
import internal.Checks;
import app.family.AppSettings;
import app.family.BreakLock;
import app.family.ClockHours;
import app.family.DayUsedLock;
import app.family.EffectsMode;
import app.family.UsageCalculatorKt;
import app.family.DesktopShortcut;
import app.family.FocusStyle;
import app.family.KidsMode;
import app.family.RestrictedRules;
import app.family.LateLock;
import app.family.LockState;
import app.family.PinGuard;
import app.family.QuizLock;
import app.family.RestrictionManager;
import app.family.UiSounds;
import aerial.sources.CompactMode;
import aerial.sources.Diagnostics;
import aerial.sources.HotelBacklightHelper;
import aerial.sources.SourceItem;
import androidx.compose.runtime.MutableState;
import app.halo.ui.BackgroundTask;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.text.StringUtils;
import app.preview.DispatchRunnable;
import app.preview.ImageRegions;
import update.StreamCloser;
import app.update2.UpdateUploads;
import app.update2.UpdateManager;
import app.update2.ApkCheck;
import kotlin.io.ByteStreamsKt;
import app.weather.WeatherDisplay;
import app.weather.WeatherResult;
import app.weather.WeatherLoader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Request method codes: 1 = GET, 3 = POST.
public final class WebRouter extends Router {
    public static volatile WebRouter instance;
    /**
     * One AerialPhoneLink shared by every router instance; uploadAvatar saves through it and the
     * avatar remove route deletes through it, so both work on the same stored avatar.
     */
    public static final AerialPhoneLink avatarStore = new AerialPhoneLink();
    /**
     * Used for assets, raw resources, shared preferences, the cache and files directories, and
     * localized label strings throughout the routes.
     */
    public final Context context;
    /**
     * URL segment that every panel route lives under; serve builds the prefix "/" + basePath and
     * rejects paths outside it, apart from /guard-guide.
     */
    public final String basePath;
    /**
     * Kotlin Lazy that yields the IslandSettings returned by islandController(); it is built from
     * the IndexedTask created in the constructor on first access.
     */
    public final Lazy islandHolder;

    /**
     * The port goes to the Router superclass. The island settings holder is only wrapped here, so
     * nothing is built until stateJson or applySetting first calls islandController().
     */
    public WebRouter(int port, Context context, String basePath) {
        super(port);
        this.context = context;
        this.basePath = basePath;
        this.islandHolder = LazyKt.lazy(new IndexedTask(23, this));
    }

    /**
     * Builds the icon-library catalogue for /api/library/all. It loads the library index, walks
     * the icons map sorted by app key so the output order is stable, and for each app writes its
     * names object and a "choices" array of {id, p}, where p is the path relative to "base".
     * Example: icons {b:[x], a:[y]} produce apps in the order a, b.
     */
    public static JSONObject libraryJson() throws JSONException {
        JSONObject root = new JSONObject().put("base", "https://cdn.example/icons/");
        JSONArray apps = new JSONArray();
        // Runs before getIcons() and getNames() are read below.
        IconLibrary.INSTANCE.loadIndex();
        // toSortedMap orders the entries by their String keys, whatever order the library's own
        // map uses.
        for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toSortedMap((Map) IconLibrary.INSTANCE.getIcons()).entrySet()) {
            String key = (String) entry.getKey();
            Iterable choices = (List) entry.getValue();
            // optJSONObject returns null when the app has no names entry, and org.json's put with
            // a null value removes the key, so such apps simply have no "name" field.
            JSONObject app = new JSONObject().put("app", key).put("name", IconLibrary.INSTANCE.getNames().optJSONObject(key));
            JSONArray choiceArray = new JSONArray();
            for (IconEntry choice : (Iterable<IconEntry>) choices) {
                choiceArray.put(new JSONObject().put("id", choice.getId()).put("p", choice.getPath()));
            }
            apps.put(app.put("choices", choiceArray));
        }
        return root.put("apps", apps);
    }

    /**
     * Returns a library icon picture for appKey, with an optional choice id and an optional app to
     * borrow from. A resolved file is streamed with a MIME type chosen by its extension and a
     * ten-minute cache header. When nothing resolves, fallbacks are tried only for a plain request
     * (no choice and no from): first the default file, then the bundled "offline-tiles" asset
     * served as WebP. Any other miss becomes an empty 404.
     */
    public static Response libraryImage(String appKey, String choice, String from) throws IOException {
        IconLibrary library = IconLibrary.INSTANCE;
        File file = library.resolveIconFile(appKey, choice, from);
        Status ok = Status.OK;
        if (file == null) {
            Pair found = null;
            // A request naming a specific choice or source app that does not resolve is answered
            // with 404 and is never replaced by a default picture.
            if ((choice == null || choice.length() == 0) && from == null) {
                // If choice arrived as an empty string this second lookup (with null) can differ
                // from the first one; if choice was already null it repeats the same lookup.
                File fallback = library.resolveIconFile(appKey, null, null);
                boolean done = false;
                if (fallback != null) {
                    try {
                        String name = fallback.getName();
                        // The extension check is case-sensitive, so "a.png" is served as image/png
                        // while "a.PNG" is labelled image/jpeg.
                        String mime = StringsKt.endsWith(name, ".png", false) ? "image/png" : "image/jpeg";
                        byte[] bytes = FilesKt.readBytes(fallback);
                        found = new Pair(mime, bytes);
                        done = true;
                    } catch (Exception ignored) {
                        // falls back to the bundled offline tiles
                    }
                }
                // Reached when no default file exists or reading it threw; the exception above is
                // swallowed, which leaves done false so the bundled asset is tried.
                if (!done) {
                    // openAsset may return null, in which case found stays null and the request
                    // ends in 404.
                    InputStream stream = library.openAsset(appKey, "offline-tiles");
                    if (stream != null) {
                        Throwable failure = null;
                        try {
                            byte[] bytes = ByteStreamsKt.readBytes(stream);
                            found = new Pair("image/webp", bytes);
                        } catch (Throwable e) {
                            failure = e;
                            throw e;
                        } finally {
                            if (failure != null) {
                                CloseableKt.closeFinally(stream, failure);
                            }
                        }
                        // On success the stream is closed here; on failure closeFinally closes it
                        // and attaches any close error as suppressed before the original exception
                        // propagates, mirroring Kotlin's use block.
                        stream.close();
                    }
                }
            }
            if (found == null) {
                return Router.fixedResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "");
            }
            byte[] bytes = (byte[]) found.getSecond();
            String mime = (String) found.getFirst();
            // Fallback pictures are sent from memory with their exact byte count and carry no
            // Cache-Control header, unlike the file branch below.
            return newFixedLengthResponse(ok, mime, new ByteArrayInputStream(bytes), bytes.length);
        }
        String name = file.getName();
        // Same extension rule as the default-file fallback: anything not ending in lower-case
        // ".png" is labelled JPEG.
        String mime = !StringsKt.endsWith(name, ".png", false) ? "image/jpeg" : "image/png";
        Response response = newFixedLengthResponse(ok, mime, new FileInputStream(file), file.length());
        // Lets the browser reuse a library picture for 600 seconds (ten minutes) before asking
        // again.
        response.addHeader("Cache-Control", "max-age=600");
        return response;
    }

    /**
     * Runs action on the main dispatcher and blocks the calling request thread until it finishes,
     * returning whatever the action returns. Route handlers run on the server's worker threads;
     * calling this from the main thread itself would block the very thread the action is waiting
     * for.
     */
    public static Object runOnMain(Function0 action) {
        try {
            return BuildersKt.runBlocking(Dispatchers.getMain(), (scope, continuation) -> action.invoke());
        } catch (InterruptedException e) {
            // runBlocking throws InterruptedException if the waiting thread is interrupted;
            // wrapping it unchecked lets callers skip declaring it, and serve turns it into a 500
            // reply.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Plain-text reply helper used for error and not-found messages across the routes.
     */
    public static Response textResponse(Status status, String text) {
        return Router.fixedResponse(status, "text/plain; charset=utf-8", text);
    }

    /**
     * Encodes the wallpaper thumbnail for id as JPEG at quality 82 and allows caching for ten
     * minutes; an id with no thumbnail gets an empty 404.
     */
    public static Response thumbnail(String id) {
        Bitmap bitmap = AerialWallpaperState.INSTANCE.thumbnail(id);
        if (bitmap == null) {
            return Router.fixedResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 82, out);
        byte[] bytes = out.toByteArray();
        Response response = newFixedLengthResponse(Status.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
        response.addHeader("Cache-Control", "max-age=600");
        return response;
    }

    /**
     * True when the declared body must be refused: a missing or non-numeric content-length, a size
     * of zero or less, or more than 209715200 bytes (200 × 1024 × 1024, i.e. 200 MiB). Examples:
     * "0" → true, "1048576" → false, "abc" → true. uploadPhotos and uploadIcon call this before
     * parsing any multipart body.
     */
    public static boolean isTooLarge(Session session) {
        String header = (String) session.headers.get("content-length");
        if (header != null) {
            Long length = StringsKt.toLongOrNull(header);
            if (length != null) {
                long size = length;
                // Only sizes in 1..209715200 inclusive pass; a chunked upload with no
                // content-length is refused.
                if (size > 0L && size <= 209715200L) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Parses the request body and returns its parameters as a map from name to the first value, in
     * the iteration order of getParameters(). Temporary upload files go into a throwaway map and
     * are ignored. Because parsing consumes the body, each route calls this at most once. Example:
     * a=1&a=2&b= gives {a:"1", b:""}.
     */
    public static LinkedHashMap readParams(Session session) throws ResponseException, IOException {
        session.parseBody(new HashMap<>());
        Map params = session.getParameters();
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(params.size()));
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            Object key = entry.getKey();
            // A parameter whose value list is empty maps to "" rather than null, so callers only
            // see null for names that were never sent.
            String value = (String) CollectionsKt.firstOrNull((List) entry.getValue());
            if (value == null) {
                value = "";
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Accepts exactly the lower-case strings "true" and "false"; anything else, including "True"
     * or "1", yields null, which applySetting treats as an invalid value and builds no action for.
     */
    public static final Boolean parseBool(String value) {
        if (value.equals("true")) {
            return Boolean.TRUE;
        }
        if (value.equals("false")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * True only for a non-empty key that belongs to an entry in AppRepository.entries or
     * AppRepository.pinnedApps; folders in otherApps are not searched. It gates icon upload, icon
     * pick and icon reset.
     */
    public static boolean isKnownApp(String key) {
        if (key.length() > 0) {
            for (Object app : (Iterable) AppRepository.entries) {
                if (Checks.same(((AppEntry) app).key, key)) {
                    return true;
                }
            }
            for (Object source : (Iterable) AppRepository.pinnedApps) {
                if (Checks.same(((AppEntry) source).key, key)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Wraps a JSON object as a 200 reply with UTF-8 JSON content type; most routes reply through
     * this with stateJson().
     */
    public static Response jsonResponse(JSONObject object) {
        return Router.fixedResponse(Status.OK, "application/json; charset=utf-8", object.toString());
    }

    /**
     * Reads an integer form field after trimming, falling back when the field is missing or not a
     * valid int. Examples: " 30 " → 30, "3.5" → fallback, absent → fallback.
     */
    public static final int intParam(LinkedHashMap map, String key, int fallback) {
        String raw = (String) map.get(key);
        if (raw != null) {
            Integer parsed = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) raw).toString());
            if (parsed != null) {
                return parsed;
            }
        }
        return fallback;
    }

    public static final boolean containsKey(String key, List list) {
        if (list == null || !list.isEmpty()) {
            for (Object entry : list) {
                if (Checks.same(((AppEntry) entry).key, key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isListedAnywhere(List home, String key, Map folders, List hidden) {
        if (!containsKey(key, home)) {
            for (Object members : folders.values()) {
                if (containsKey(key, (List) members)) {
                    return true;
                }
            }
            if (!containsKey(key, hidden)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Serializes one layout entry. kind is "folder" when the entry has a folder, else "source"
     * when it has a source, else "app". The stamp changes whenever the tile picture may change, so
     * the page knows when to refetch it. Folders carry their id and sources their port label.
     */
    public static final JSONObject layoutEntryJson(AppEntry entry) throws JSONException {
        String key = entry.key;
        SourceItem source = entry.source;
        Folder folder = entry.folder;
        JSONObject object = new JSONObject().put("key", key).put("label", entry.label)
                .put("kind", folder != null ? "folder" : source != null ? "source" : "app");
        long stamp;
        // For plain apps the stamp sums the library icon version and the custom icon's
        // modification time, so either changing alters it; e.g. version 3 plus lastModified 1000
        // gives 1003.
        if (folder == null && source == null) {
            long cacheStamp = IconCache.lastModified2(key);
            stamp = IconLibrary.INSTANCE.getIconVersion(key) + cacheStamp;
        } else {
            // Folders and sources have no cache file, so the hash of their current art stands in
            // as the change stamp.
            stamp = entry.art.hashCode();
        }
        object.put("stamp", stamp);
        if (folder != null) {
            object.put("id", folder.id);
        }
        if (source != null) {
            object.put("port", source.label);
        }
        return object;
    }

    /**
     * Reads the bundled web/index.html as UTF-8 and replaces every {{DEVICE}} placeholder with the
     * device model, underscores turned into spaces; e.g. model "AB_12" appears as "AB 12".
     */
    public final String loadIndexHtml() throws IOException {
        InputStream stream = context.getAssets().open("web/index.html");
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
        String page;
        Throwable failure = null;
        try {
            page = TextStreamsKt.readText(reader);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            if (failure != null) {
                CloseableKt.closeFinally(reader, failure);
            }
        }
        // Closed here on success; on a read failure closeFinally above closes the reader before
        // the exception propagates.
        reader.close();
        String model = Build.MODEL;
        return StringsKt.replace(page, "{{DEVICE}}", StringsKt.replace(model, "_", " ", false), false);
    }

    /**
     * Checks a PIN against the stored settings. The method is synchronized on this router, so
     * concurrent requests check PINs one at a time. A null or empty PIN returns false without
     * reading preferences.
     */
    public final synchronized boolean checkPin(String pin) {
        boolean matches = false;
        if (pin != null && pin.length() != 0) {
            Context app = AppSettings.appContext;
            if (app == null) {
                // Throws UninitializedPropertyAccessException when the application context was
                // never set; serve's catch then replies with a 500.
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            // Mode 0 is Context.MODE_PRIVATE; the PIN data is read from the "settings" preferences
            // file.
            SharedPreferences prefs = app.getSharedPreferences("settings", 0);
            if (PinGuard.verifyPin(prefs, pin, true)) {
                matches = true;
            }
        }
        return matches;
    }

    /**
     * Accepts a raw avatar picture body. It requires a declared content-length from 1 to 8388608
     * bytes (8 MiB) and no transfer-encoding; anything else gets 413 "Photo too large". A
     * successful save triggers a main-thread refresh and replies with the snapshot plus saved.
     */
    public final Response uploadAvatar(Session session) throws JSONException {
        String header = (String) session.headers.get("content-length");
        Long length = header != null ? StringsKt.toLongOrNull(header) : null;
        // A chunked body has no reliable length up front, so it is refused together with a missing
        // or unparsable content-length.
        if (!session.headers.containsKey("transfer-encoding") && length != null) {
            long size = length;
            if (1L <= size && size <= 8388608L) {
                Object outcome;
                try {
                    outcome = avatarStore.saveAvatar(context, (BufferedInputStream) session.getInputStream(), length);
                } catch (Throwable e) {
                    outcome = ResultKt.createFailure(e);
                }
                // Any exception from saveAvatar was turned into a Failure above and counts as not
                // saved, the same as saveAvatar returning false.
                boolean saved = (Boolean) (outcome instanceof Failure ? Boolean.FALSE : outcome);
                if (saved) {
                    // Runs only after a successful save; the task runs on the main thread and this
                    // request waits for it.
                    runOnMain(new ProvidersFactory(6));
                }
                Response response = jsonResponse(stateJson().put("saved", saved));
                if (!saved) {
                    // A failed save may leave part of the body unread; closing the connection
                    // keeps those bytes from being read as the start of another request.
                    response.closeConnection(true);
                }
                return response;
            }
        }
        // Oversize, chunked or undeclared bodies are never read; closing the connection discards
        // them.
        Response response = Router.fixedResponse(Status.PAYLOAD_TOO_LARGE, "text/plain; charset=utf-8", "Photo too large");
        response.closeConnection(true);
        return response;
    }

    /**
     * Receives an update package as a raw body and replies with a single "result" code. It needs
     * the header x-halo-update: 1 and the package-archive content type, a size of 1 to 64 MiB, and
     * a free busy flag. The body is copied to the cache in 64 KiB chunks under a five-minute limit
     * and is validated only if every byte arrived. The file is kept only when the main-thread task
     * accepts it ("ready"); otherwise it is deleted.
     */
    public final Response installUpdate(Session session) throws JSONException {
        try {
            String header = (String) session.headers.get("content-length");
            Long length;
            long remaining;
            if (header != null && (length = StringsKt.toLongOrNull(header)) != null) {
                remaining = length;
            } else {
                remaining = 0L;
            }
            // Without this header, or with the wrong content type, nothing is read and the reply
            // stays "transfer_failed".
            boolean flagged = Checks.same(session.headers.get("x-halo-update"), "1");
            String result = "transfer_failed";
            if (flagged && Checks.same(session.headers.get("content-type"), "application/vnd.android.package-archive")) {
                BufferedInputStream input = session.inputStream;
                AtomicBoolean busy = UpdateUploads.busy;
                Context app = context;
                // 67108865 is an exclusive bound, so the largest accepted size is 67108864 bytes
                // (64 × 1024 × 1024). A missing content-length counts as 0 and is reported as
                // "invalid_size".
                if (1L <= remaining && remaining < 67108865L) {
                    // A request handled on the main looper's thread is never read and is reported
                    // as "busy".
                    if (!Checks.same(Looper.myLooper(), Looper.getMainLooper())) {
                        // Atomically claims the shared upload flag, so only one update upload runs
                        // at a time; a second concurrent upload gets "busy" and the finally block
                        // below releases the flag.
                        if (busy.compareAndSet(false, true)) {
                            // Created before the try so the finally block can cancel it even when
                            // it was never scheduled.
                            TimerTask task = new StreamCloser(input);
                            File file = null;
                            boolean keepFile = false;
                            try {
                                // The task runs on the main thread; a non-null string it returns
                                // becomes the result immediately and no bytes are read.
                                String pending = (String) BuildersKt.runBlocking(Dispatchers.getMain().getImmediate(), new BackgroundTask(2, null, 4));
                                if (pending != null) {
                                    result = pending;
                                } else {
                                    File dir = new File(app.getCacheDir(), "phone-update");
                                    // When the directory cannot be created the exception is caught
                                    // below, the result stays "transfer_failed", and cleanup still
                                    // runs.
                                    if (!dir.isDirectory() && !dir.mkdirs()) {
                                        throw new IllegalStateException("Check failed.");
                                    }
                                    long usableSpace = dir.getUsableSpace();
                                    // Requires room for twice the upload plus 16 MiB; e.g. a 50
                                    // MiB package needs at least 116 MiB free, otherwise the reply
                                    // is "no_space".
                                    if (usableSpace < 2 * remaining + 16777216L) {
                                        result = "no_space";
                                    } else {
                                        file = File.createTempFile("update-", ".apk", dir);
                                        // the timer closes the upload stream if the transfer stalls
                                        UpdateUploads.getTimer().schedule(task, 300000L);
                                        // The loop also checks this deadline, so a sender that
                                        // keeps trickling data still stops after five minutes even
                                        // though the timer only closes the stream.
                                        long deadline = SystemClock.elapsedRealtime() + 300000L;
                                        boolean complete = false;
                                        FileOutputStream out = new FileOutputStream(file);
                                        Throwable failure = null;
                                        try {
                                            byte[] buffer = new byte[65536];
                                            while (true) {
                                                if (remaining <= 0L) {
                                                    complete = true;
                                                    break;
                                                }
                                                if (SystemClock.elapsedRealtime() >= deadline) {
                                                    break;
                                                }
                                                // Never asks for more than the declared remainder,
                                                // so bytes past content-length are not consumed. The
                                                // int cast is safe because the value is at most
                                                // 65536.
                                                int read = input.read(buffer, 0, (int) Math.min(65536, remaining));
                                                // End of stream (-1), or the timer having closed the
                                                // stream, ends the loop with complete still false.
                                                if (read <= 0) {
                                                    break;
                                                }
                                                out.write(buffer, 0, read);
                                                // remaining reaches exactly 0 once the declared
                                                // length has been copied, which is the only way
                                                // complete becomes true.
                                                remaining -= (long) read;
                                            }
                                        } catch (Throwable e) {
                                            failure = e;
                                            throw e;
                                        } finally {
                                            if (failure != null) {
                                                CloseableKt.closeFinally(out, failure);
                                            }
                                        }
                                        out.close();
                                        // A short or timed-out transfer skips validation; keepFile
                                        // stays false, so the finally block deletes the partial
                                        // file and the result stays "transfer_failed".
                                        if (complete) {
                                            // Cancelled as soon as all bytes arrived, so a slow
                                            // validation cannot be cut off by the stall timer.
                                            task.cancel();
                                            ApkCheck verified = UpdateManager.INSTANCE.validate(app, file, UpdateManager.INSTANCE.readOwnArchive(app, file));
                                            String packageName = verified.version;
                                            // A null version means the archive was rejected; the
                                            // validator's error text is returned when present,
                                            // otherwise "wrong_app".
                                            if (packageName == null) {
                                                String error = verified.error;
                                                result = error == null ? "wrong_app" : error;
                                            } else {
                                                // The main-thread task receives the file and
                                                // version; true keeps the file and reports "ready",
                                                // false reports "restricted" and lets the finally
                                                // block delete it.
                                                keepFile = (Boolean) BuildersKt.runBlocking(Dispatchers.getMain().getImmediate(),
                                                        new SuspendTask(file, packageName, null, 8));
                                                result = keepFile ? "ready" : "restricted";
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // reported as transfer_failed
                            } finally {
                                // Runs on every path past the busy claim: stops the stall timer,
                                // removes cancelled tasks from the shared timer's queue, deletes
                                // any file not handed off, and releases the busy flag.
                                task.cancel();
                                UpdateUploads.getTimer().purge();
                                if (!keepFile && file != null) {
                                    file.delete();
                                }
                                busy.set(false);
                            }
                        } else {
                            result = "busy";
                        }
                    } else {
                        result = "busy";
                    }
                } else {
                    result = "invalid_size";
                }
            }
            // The reply carries no-store and closes the connection; on paths that did not read the
            // whole body the unread bytes are dropped with the connection.
            Response response = jsonResponse(new JSONObject().put("result", result));
            response.addHeader("Cache-Control", "no-store");
            response.closeConnection(true);
            return response;
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, such as a JSONException from building the reply,
            // unchanged and unchecked; serve's catch turns it into a 500.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds the snapshot that the page renders: the wallpaper list, the "halo" settings object,
     * selection ids, screensaver videos and quota, the "kids" restriction state, the app list with
     * icon choices, the home layout, devices, TV inputs, folders and weather. Most routes reply
     * with this after making a change. It takes no lock of its own, so each value is whatever its
     * source returns at the moment it is read.
     */
    public final JSONObject stateJson() throws JSONException {
        List videos = VideoStore.listVideos(context);
        JSONArray wallpapers = new JSONArray();
        String selected = AerialWallpaperState.INSTANCE.getSelectedId();
        ArrayList visible = new ArrayList<>();
        for (Object element : (Iterable) AerialWallpaperState.INSTANCE.getItems()) {
            Wallpaper wallpaper = (Wallpaper) element;
            // gradients are only listed while selected
            if (StringsKt.startsWith(wallpaper.id, "grad:", false) && !Intrinsics.areEqual(wallpaper.id, selected)) {
                // Wallpapers whose id starts with "grad:" are left out unless one of them is the
                // current selection.
                continue;
            }
            visible.add(element);
        }
        int count = visible.size();
        for (int index = 0; index < count; index++) {
            Wallpaper wallpaper = (Wallpaper) visible.get(index);
            String caption = wallpaper.caption != null ? wallpaper.caption : "";
            // The kind enum name is lower-cased with Locale.ROOT so device locales with special
            // casing rules, such as Turkish dotted and dotless i, cannot change the string;
            // "version" lets the page refetch a thumbnail after a change.
            wallpapers.put(new JSONObject().put("id", wallpaper.id)
                    .put("kind", wallpaper.kind.name().toLowerCase(Locale.ROOT)).put("title", wallpaper.title)
                    .put("caption", caption).put("version", AerialWallpaperState.INSTANCE.revisionOf(wallpaper.id)));
        }
        JSONObject root = new JSONObject();
        // showAllNames is true only when appNameStyle is 1, so style 2 reports false even though
        // it is sent as appNameStyle too. avatarRevision is the avatar file's modification time,
        // which File.lastModified gives as 0 when there is no file.
        JSONObject halo = new JSONObject().put("desktopLocked", AppSettings.isEffectsAllowed())
                .put("oneRowHome", AppSettings.isOneRowHome())
                .put("peekNextRow", ((Boolean) AppSettings.peekNextRow.getValue()).booleanValue())
                .put("showAllNames", AppSettings.getAppNameStyle() == 1)
                .put("appNameStyle", AppSettings.getAppNameStyle()).put("showHomeGreeting", AppSettings.getShowHomeGreeting())
                .put("showHomeAvatar", ((Boolean) AppSettings.showHomeAvatar.getValue()).booleanValue())
                .put("useCustomGreeting", AppSettings.getUseCustomGreeting()).put("customGreeting", AppSettings.getCustomGreeting())
                .put("hasAvatar", AerialPhoneLink.avatarBitmap != null)
                .put("avatarRevision", new File(context.getFilesDir(), "desktop-avatar.png").lastModified())
                .put("showHomeTime", AppSettings.getShowHomeTime()).put("showHomeDate", AppSettings.isShowHomeDate())
                .put("compactDockCorners", AppSettings.isCompactDockCorners())
                .put("clockHours", ((ClockHours) AppSettings.clockHours.getValue()).key)
                .put("islandEnabled", islandController().getOptions().enabled)
                .put("islandMusic", islandController().getOptions().music)
                .put("islandTransfers", islandController().getOptions().enabled)
                .put("islandUpdates", islandController().getOptions().enabled)
                .put("islandPosition", islandController().getOptions().position.id);
        JSONArray positions = new JSONArray();
        // Each island position is sent as a pair [id, localized label], built in the order of
        // GuardSession.ALL.
        for (GuardSession position : (Iterable<GuardSession>) GuardSession.ALL) {
            positions.put(new JSONArray().put(position.id).put(context.getString(position.labelRes)));
        }
        // clock24Hour is the inverse of whether the chosen ClockHours mode, checked against this
        // device, uses a 12-hour clock.
        halo.put("islandPositions", positions)
                .put("islandPackages", new JSONArray(CollectionsKt.toList((Iterable) islandController().getOptions().musicPackages)))
                .put("clock24Hour", !WidgetRenderer.uses12Hour(context, (ClockHours) AppSettings.clockHours.getValue()))
                .put("flipClock24Hour", ((Boolean) AppSettings.flipClock24Hour.getValue()).booleanValue());
        // Each SaverDefaults key maps to a pair (online, video). The key picks the preferences
        // file (online_saver or local_saver_selection) and the entry (video_seconds or
        // photo_seconds). A stored value outside minimum..3600 is replaced by the default: 30 for
        // online photos, 18 for local photos, and 0 for videos. Example: an online photo value of
        // 4000 is reported as 30.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) SaverDefaults.defaults).entrySet()) {
            String key = (String) entry.getKey();
            Pair flags = (Pair) entry.getValue();
            boolean online = (Boolean) flags.getFirst();
            int video = ((Boolean) flags.getSecond()).booleanValue() ? 1 : 0;
            int seconds;
            if (online) {
                int fallback = video != 0 ? 0 : 30;
                // video ^ 1 is 1 for photos and 0 for videos, so photo durations must be at least
                // one second while video durations may be 0.
                int minimum = video ^ 1;
                int stored = context.getSharedPreferences("online_saver", 0)
                        .getInt(video != 0 ? "video_seconds" : "photo_seconds", fallback);
                Integer valid = stored;
                if (minimum > stored || stored >= 3601) {
                    valid = null;
                }
                seconds = valid != null ? valid.intValue() : fallback;
            } else {
                // Same range rule as the online branch, using the local file and defaults of 18
                // seconds for photos and 0 for videos.
                int stored = context.getSharedPreferences("local_saver_selection", 0)
                        .getInt(video != 0 ? "video_seconds" : "photo_seconds", video != 0 ? 0 : 18);
                Integer valid = stored;
                if ((video ^ 1) > stored || stored >= 3601) {
                    valid = null;
                }
                seconds = valid != null ? valid.intValue() : video != 0 ? 0 : 18;
            }
            halo.put(key, seconds);
        }
        // Photos first, then videos: writes saverPhotoSubset and saverPhotoIds, then
        // saverVideoSubset and saverVideoIds.
        for (Boolean flag : (List<Boolean>) CollectionsKt.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE})) {
            boolean video = flag;
            String prefix = video ? "saverVideo" : "saverPhoto";
            halo.put(prefix.concat("Subset"), SystemUtilsKt.isSingleSelection(context, video));
            halo.put(prefix.concat("Ids"), new JSONArray(CollectionsKt.toList((Iterable) SystemUtilsKt.getSavedSelection(context, video))));
        }
        int photoMinutes;
        // The photo rotation interval is reported only while the rotating-photos entry is
        // selected; any other selection reports 0.
        if (Intrinsics.areEqual(AerialWallpaperState.INSTANCE.getSelectedId(), "photos:rotate")) {
            photoMinutes = AppSettings.photoMinutes.getIntValue();
        } else {
            photoMinutes = 0;
        }
        halo.put("localPhotoMinutes", photoMinutes)
                .put("flipClockDimText", ((Boolean) AppSettings.flipClockDimText.getValue()).booleanValue())
                .put("flipClockSeconds", ((Boolean) AppSettings.flipClockSeconds.getValue()).booleanValue())
                .put("flipClockSecondsStyle", AppSettings.flipClockSecondsStyle.getIntValue())
                .put("showWeather", AppSettings.isShowWeather()).put("simpleWeather", AppSettings.isSimpleWeather());
        boolean weatherOn = AppSettings.isShowWeather();
        boolean simple = AppSettings.isSimpleWeather();
        // Derived from two flags: weather off gives Off, otherwise the simple flag chooses Simple
        // or Detailed; e.g. showWeather true with simpleWeather false sends the Detailed key.
        halo.put("weatherDisplay", (!weatherOn ? WeatherDisplay.Off : simple ? WeatherDisplay.Simple : WeatherDisplay.Detailed).key)
                .put("showLunarDate", ((Boolean) AppSettings.showLunarDate.getValue()).booleanValue());
        Iterable shortcuts = (List) AppSettings.desktopShortcuts.getValue();
        // The capacity comes from collectionSizeOrDefault, which uses the list size and only falls
        // back to 10 for iterables of unknown size.
        ArrayList shortcutKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
        for (DesktopShortcut shortcut : (Iterable<DesktopShortcut>) shortcuts) {
            shortcutKeys.add(shortcut.key);
        }
        halo.put("desktopShortcuts", new JSONArray(shortcutKeys));
        JSONArray shortcutOptions = new JSONArray();
        for (DesktopShortcut shortcut : (Iterable<DesktopShortcut>) DesktopShortcut.entries) {
            shortcutOptions.put(new JSONArray().put(shortcut.key).put(context.getString(shortcut.labelRes)));
        }
        halo.put("shortcutOptions", shortcutOptions)
                .put("showNetworkSpeed", ((Boolean) AppSettings.showNetworkSpeed.getValue()).booleanValue());
        MutableState capacity = AppSettings.deviceCapacity;
        // showCompactMode is true for every capacity mode except Off; the mode's position is sent
        // separately.
        halo.put("showCompactMode", (CompactMode) capacity.getValue() != CompactMode.Off)
                .put("deviceCapacityPosition", ((CompactMode) capacity.getValue()).position)
                .put("wallpaperAlwaysMoves", AppSettings.isWallpaperAlwaysMoves())
                .put("screensaverClock", AppSettings.isScreensaverClock())
                .put("backStartsScreensaver", ((Boolean) AppSettings.backStartsScreensaver.getValue()).booleanValue())
                .put("videoWallpaperMuted", ((Boolean) AppSettings.videoWallpaperMuted.getValue()).booleanValue())
                .put("videoWallpaperFit", AppSettings.isVideoWallpaperFit())
                .put("autoCleanIdle", ((Boolean) AppSettings.autoCleanIdle.getValue()).booleanValue())
                .put("homeColumns", AppSettings.getHomeColumns())
                .put("dockSize", ((Number) AppSettings.dockSize.getValue()).intValue())
                .put("plateStyle", AppSettings.getPlateStyle())
                .put("settingsIconPosition", ((Number) AppSettings.settingsIconPosition.getValue()).intValue())
                .put("settingsIconVisibility", AppSettings.settingsIconVisibility.getIntValue())
                .put("clockTextColor", AppSettings.getClockTextColor())
                .put("clockPosition", AppSettings.getClockPosition()).put("clockSizeMode", AppSettings.getClockSizeMode())
                .put("screensaverMinutes", AppSettings.getScreensaverMinutes())
                .put("uiSounds", ((UiSounds) AppSettings.uiSoundsKind.getValue()).key)
                .put("effects", ((EffectsMode) AppSettings.effects.getValue()).key)
                .put("focusStyle", AppSettings.getFocusStyle().key)
                .put("aerialQuality", AppSettings.getAerialQuality().key);
        halo.put("bingMinutes", RotationScheduler.bingMinutes.getIntValue())
                .put("videoMinutes", RotationScheduler.videoMinutes.getIntValue())
                .put("localVideoByName", ((Boolean) RotationScheduler.INSTANCE.getLocalVideoByName().getValue()).booleanValue());
        // As with photos, the local video interval is reported only while a "video:" wallpaper is
        // selected, otherwise 0.
        halo.put("localVideoMinutes", StringsKt.startsWith(AerialWallpaperState.INSTANCE.getSelectedId(), "video:", false)
                        ? RotationScheduler.localVideoMinutes.getIntValue() : 0)
                .put("version", "4.3");
        halo.put("edition", "Standard");
        // latestDaily and rotatePhotos are fixed wallpaper ids sent to the page.
        // screensaverFollows is true when no screensaver override is stored.
        root.put("halo", halo).put("selected", selected).put("wallpaperVersion", AerialWallpaperState.INSTANCE.revisionOf(selected))
                .put("latestDaily", "daily:latest").put("rotatePhotos", "photos:rotate")
                .put("screensaver", AerialWallpaperState.INSTANCE.screensaverMode().getKey())
                .put("screensaverFollows", (ScreensaverOption) AerialWallpaperState.INSTANCE.getScreensaverOverride().getValue() == null);
        JSONArray videoArray = new JSONArray();
        for (ScreensaverVideo video : (List<ScreensaverVideo>) videos) {
            videoArray.put(new JSONObject().put("id", video.id).put("name", video.name));
        }
        root.put("videos", videoArray).put("videoRoom", VideoStore.computeQuota(VideoStore.INSTANCE, context, 0L, videos, 2));
        root.put("focusStyle", AppSettings.getFocusStyle().key);
        Context app = context;
        long now = System.currentTimeMillis();
        // usedMin is whole minutes rounded down, e.g. 119999 ms of use reports 1.
        JSONObject kids = new JSONObject().put("enabled", RestrictionManager.isEnabled())
                .put("active", RestrictionManager.isRestricting())
                .put("kind", RestrictionManager.getKind().key).put("pinSet", AppSettings.isPinEnabled())
                .put("pinArrows", ((Boolean) AppSettings.pinArrows.getValue()).booleanValue())
                .put("usedMin", RestrictionManager.getUsage().usedMs / 60000L)
                .put("limitMin", RestrictionManager.getAllowedMinutes(now));
        // An allowance that has already ended, or ends exactly now, is reported as 0 rather than
        // as a past timestamp.
        long allowUntil = RestrictionManager.getUsage().allowUntil;
        Long allowed = allowUntil;
        if (allowUntil <= now) {
            allowed = null;
        }
        kids.put("allowUntil", allowed != null ? allowed.longValue() : 0L);
        // Lock states map to "break", "quiz_limit", "day" or "late", with "" when there is none.
        LockState lock = RestrictionManager.getLockState();
        String lockName;
        if (lock instanceof BreakLock) {
            lockName = "break";
        } else if (Checks.same(lock, QuizLock.INSTANCE)) {
            lockName = "quiz_limit";
        } else if (Checks.same(lock, DayUsedLock.INSTANCE)) {
            lockName = "day";
        } else if (Checks.same(lock, LateLock.INSTANCE)) {
            lockName = "late";
        } else {
            // A LockState subtype not listed above throws NoWhenBranchMatchedException, which
            // serve turns into a 500.
            if (lock != null) {
                throw new NoWhenBranchMatchedException();
            }
            lockName = "";
        }
        kids.put("lock", lockName).put("startMinute", RestrictionManager.getRules().startMinute)
                .put("endMinute", RestrictionManager.getRules().endMinute)
                .put("blockOthers", RestrictionManager.isBlockingOthers());
        kids.put("guard", GuardHelper.isServiceBound()).put("weekdayMinutes", RestrictionManager.getRules().weekdayMinutes)
                .put("weekendMinutes", RestrictionManager.getRules().weekendMinutes)
                .put("breakEvery", RestrictionManager.getRules().breakEvery)
                .put("breakMinutes", RestrictionManager.getRules().breakMinutes)
                .put("breakRequiresQuiz", RestrictionManager.getRules().breakRequiresQuiz)
                .put("quizDailyLimit", RestrictionManager.getRules().quizDailyLimit)
                .put("allowed", new JSONArray(RestrictionManager.allowedList()))
                .put("kidsAllowed", new JSONArray(RestrictionManager.allowedListFor(KidsMode.Kids)))
                .put("eldersAllowed", new JSONArray(RestrictionManager.allowedListFor(KidsMode.Elders)))
                .put("quizStage", RestrictionManager.quizStage.getIntValue())
                .put("quizSubject", RestrictionManager.quizSubject.getIntValue());
        JSONArray stages = new JSONArray();
        // Each quiz stage and subject pair holds a numeric id and a string resource id; both are
        // sent as [id, localized label].
        for (Pair stage : (List<Pair>) ResourceIdTable.primaryMappings) {
            int id = ((Number) stage.getFirst()).intValue();
            int labelRes = ((Number) stage.getSecond()).intValue();
            stages.put(new JSONArray().put(id).put(app.getString(labelRes)));
        }
        kids.put("quizStages", stages);
        JSONArray subjects = new JSONArray();
        for (Pair subject : (List<Pair>) ResourceIdTable.secondaryMappings) {
            int id = ((Number) subject.getFirst()).intValue();
            int labelRes = ((Number) subject.getSecond()).intValue();
            subjects.put(new JSONArray().put(id).put(app.getString(labelRes)));
        }
        kids.put("quizSubjects", subjects).put("quizRewardMax", RestrictionManager.quizRewardMax.getIntValue())
                .put("quizQuestionCount", RestrictionManager.getQuizSettings().questionCount)
                .put("quizPassCount", RestrictionManager.getQuizSettings().passCount)
                .put("elderReminderMinutes", RestrictionManager.elderReminder.getIntValue());
        kids.put("kidsDockColumns", RestrictionManager.getDockSettings().kidsColumns)
                .put("eldersDockColumns", RestrictionManager.getDockSettings().eldersColumns)
                .put("followApp", RestrictionManager.getDockSettings().followApp)
                .put("desktopLock", RestrictionManager.getDockSettings().locked);
        JSONArray candidates = new JSONArray();
        // The same wallpaperOptions list later filters the "allowed" keys in updateKidsConfig, so
        // every key the page can choose from here is accepted there.
        ListIterator options = wallpaperOptions().listIterator(0);
        while (true) {
            ListIterator cursor = options;
            if (!cursor.hasNext()) {
                break;
            }
            UsageRecord record = (UsageRecord) cursor.next();
            candidates.put(new JSONObject().put("key", record.key).put("label", record.label).put("source", record.source));
        }
        kids.put("candidates", candidates);
        root.put("kids", kids);
        root.put("wallpaperAlwaysMoves", AppSettings.isWallpaperAlwaysMoves()).put("showWeather", AppSettings.isShowWeather())
                .put("simpleWeather", AppSettings.isSimpleWeather()).put("screensaverClock", AppSettings.isScreensaverClock())
                .put("wallpapers", wallpapers);
        JSONArray appArray = new JSONArray();
        Object apps = AppRepository.entries;
        // Each app is paired with its user-set name when one exists, falling back to the entry's
        // own label, before sorting with FileComparator(2).
        ArrayList labelled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) apps, 10));
        for (Iterator iterator = ((Iterable) apps).iterator(); iterator.hasNext();) {
            AppEntry entry = (AppEntry) iterator.next();
            String name = (String) ((Map) AppNames.names.getValue()).get(entry.key);
            if (name == null) {
                name = entry.label;
            }
            labelled.add(new Pair(entry, name));
        }
        Iterable sorted = CollectionsKt.sortedWith(labelled, new FileComparator(2));
        // Pinned TV sources are written to the apps array first, ahead of the sorted apps. Their
        // label comes from the look's name, then its device's label resource, then the source's
        // port label.
        for (Iterator iterator = ((Iterable) AppRepository.pinnedApps).iterator(); iterator.hasNext();) {
            AppEntry entry = (AppEntry) iterator.next();
            SourceItem source = entry.source;
            if (source != null) {
                // look is null when no custom look is stored for this input, and the port label is
                // used directly.
                SourceLook look = TvInputRegistry.look(source.id);
                String label;
                if (look != null) {
                    label = look.name;
                    if (label == null) {
                        IconSpec device = look.device;
                        if (device != null) {
                            label = context.getString(device.labelRes);
                        } else {
                            label = null;
                        }
                    }
                    if (label == null) {
                        label = source.label;
                    }
                } else {
                    label = source.label;
                }
                JSONObject item = new JSONObject().put("key", entry.key).put("label", label).put("default", source.label)
                        .put("custom", IconCache.exists2(entry.key)).put("stamp", IconCache.lastModified2(entry.key))
                        .put("source", true).put("port", source.label);
                String lookName;
                // "name" carries only the custom look name, "" when none, while "label" above
                // holds the resolved display text.
                if (look == null || (lookName = look.name) == null) {
                    lookName = "";
                }
                item.put("name", lookName);
                IconSpec device;
                String deviceKey;
                // "device" is the look's device key, or "" when there is no look or no device.
                if (look == null || (device = look.device) == null || (deviceKey = device.key) == null) {
                    deviceKey = "";
                }
                // The look's hash serves as a change stamp for the source tile; 0 when there is no
                // look.
                appArray.put(item.put("device", deviceKey).put("look", look != null ? look.hashCode() : 0));
            }
        }
        for (Pair pair : (Iterable<Pair>) sorted) {
            AppEntry entry = (AppEntry) pair.getFirst();
            String label = (String) pair.getSecond();
            String iconMode;
            // A custom uploaded icon wins. Otherwise "library" applies only when the library
            // supports the app and the repository uses store art for it, and everything else is
            // "own".
            if (IconCache.exists2(entry.key)) {
                iconMode = "custom";
            } else if (IconLibrary.INSTANCE.isSupported(entry.key)) {
                if (AppRepository.usesStoreArt(entry.key)) {
                    iconMode = "library";
                } else {
                    iconMode = "own";
                }
            } else {
                iconMode = "own";
            }
            JSONObject item = new JSONObject().put("key", entry.key).put("label", label).put("default", entry.label);
            String customName = (String) ((Map) AppNames.names.getValue()).get(entry.key);
            if (customName == null) {
                customName = "";
            }
            item.put("name", customName).put("custom", IconCache.exists2(entry.key));
            IconLibrary library = IconLibrary.INSTANCE;
            item.put("library", IconLibrary.INSTANCE.isSupported(entry.key)).put("icon", iconMode);
            String key = entry.key;
            boolean libraryOn = iconMode.equals("library");
            JSONArray choices = new JSONArray();
            // activeId is the choice the library currently resolves for this app, used below to
            // mark which choice is on.
            IconEntry active = library.resolveIcon(key);
            String activeId = active != null ? active.getId() : null;
            // A non-null pair means the app currently borrows a picture from another app: first is
            // that app's key, second is the borrowed entry.
            Pair fallback = library.getBorrowed(key);
            for (IconEntry choice : (List<IconEntry>) library.getIconsFor(key)) {
                JSONObject choiceJson = new JSONObject().put("id", choice.getId());
                JSONObject author = IconLibrary.INSTANCE.getChoices().optJSONObject(choice.getBy());
                if (author == null) {
                    author = new JSONObject();
                }
                // A choice of the app's own is marked on only in library mode with no borrowed
                // picture, so while borrowing all of the app's own choices show off.
                choices.put(choiceJson.put("by", author)
                        .put("on", libraryOn && fallback == null && Intrinsics.areEqual(choice.getId(), activeId)));
            }
            // The borrowed choice is listed, with its "from" app, only when its picture file
            // actually resolves.
            if (fallback != null) {
                String from = (String) fallback.getFirst();
                IconEntry borrowed = (IconEntry) fallback.getSecond();
                if (IconLibrary.INSTANCE.resolveIconFile(key, borrowed.getId(), from) != null) {
                    JSONObject choiceJson = new JSONObject().put("id", borrowed.getId()).put("from", from);
                    JSONObject author = IconLibrary.INSTANCE.getChoices().optJSONObject(borrowed.getBy());
                    if (author == null) {
                        author = new JSONObject();
                    }
                    choices.put(choiceJson.put("by", author).put("on", libraryOn && Intrinsics.areEqual(borrowed.getId(), activeId)));
                }
            }
            item.put("choices", choices);
            long cacheStamp = IconCache.lastModified2(entry.key);
            // The stamp sums the icon version, the custom icon's modification time and the hash of
            // iconMode, so switching mode alone also changes it.
            appArray.put(item.put("stamp", IconLibrary.INSTANCE.getIconVersion(entry.key) + cacheStamp + iconMode.hashCode()));
        }
        root.put("apps", appArray);
        JSONObject folders = new JSONObject();
        // Each folder id maps to its members, serialized through layoutEntryJson like the home
        // row.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) AppRepository.appSettings).entrySet()) {
            String key = (String) entry.getKey();
            Iterable members = (List) entry.getValue();
            JSONArray memberArray = new JSONArray();
            for (AppEntry member : (Iterable<AppEntry>) members) {
                memberArray.put(layoutEntryJson(member));
            }
            folders.put(key, memberArray);
        }
        // The layout counts as locked only when restrictions are active and a PIN lock is set;
        // then the hidden list is sent empty while hiddenCount still gives the real size, e.g.
        // three hidden apps give [] and 3.
        boolean locked = RestrictionManager.isKidsRestricted() && AppSettings.isPinLocked();
        JSONObject layout = new JSONObject();
        JSONArray home = new JSONArray();
        for (Iterator iterator = ((Iterable) AppRepository.featuredApps).iterator(); iterator.hasNext();) {
            home.put(layoutEntryJson((AppEntry) iterator.next()));
        }
        layout.put("home", home).put("folders", folders);
        JSONArray hidden = new JSONArray();
        if (!locked) {
            for (Iterator iterator = ((Iterable) AppRepository.hiddenApps).iterator(); iterator.hasNext();) {
                hidden.put(layoutEntryJson((AppEntry) iterator.next()));
            }
        }
        // ready reports whether the repository has published a snapshot yet.
        layout.put("hidden", hidden).put("hiddenCount", ((List) AppRepository.hiddenApps).size())
                .put("columns", AppSettings.getHomeColumns()).put("locked", locked).put("ready", AppRepository.snapshotState != null);
        root.put("layout", layout);
        JSONArray devices = new JSONArray();
        Iterator deviceIterator = IconSpec.entries.iterator();
        while (true) {
            Iterator cursor = deviceIterator;
            if (!cursor.hasNext()) {
                break;
            }
            IconSpec device = (IconSpec) cursor.next();
            devices.put(new JSONObject().put("key", device.key).put("label", context.getString(device.labelRes)));
        }
        root.put("devices", devices);
        JSONArray inputs = new JSONArray();
        // Every extra TV input is listed with its port label and device name ("" when none).
        for (Iterator iterator = ((Iterable) AppRepository.extraApps).iterator(); iterator.hasNext();) {
            SourceItem input = (SourceItem) iterator.next();
            SourceLook look = TvInputRegistry.look(input.id);
            JSONObject item = new JSONObject().put("id", input.id).put("port", input.label);
            String device = input.deviceName;
            if (device == null) {
                device = "";
            }
            item.put("device", device);
            String name;
            // Unlike the apps array, an input without a custom or device name gets "" here instead
            // of the port label.
            if (look != null) {
                name = look.name;
                if (name == null) {
                    IconSpec spec = look.device;
                    if (spec != null) {
                        name = context.getString(spec.labelRes);
                    } else {
                        name = null;
                    }
                }
                if (name == null) {
                    name = "";
                }
            } else {
                name = "";
            }
            inputs.put(item.put("name", name).put("pinned", AppSettings.getPinnedSources().contains(input.id)));
        }
        root.put("inputs", inputs);
        JSONArray folderArray = new JSONArray();
        // Only otherApps entries that carry a folder are listed; count is the folder's app count
        // and stamp is the hash of its art.
        for (Iterator iterator = ((Iterable) AppRepository.otherApps).iterator(); iterator.hasNext();) {
            AppEntry entry = (AppEntry) iterator.next();
            Folder folder = entry.folder;
            if (folder == null) {
                continue;
            }
            folderArray.put(new JSONObject().put("id", folder.id).put("key", entry.key).put("name", folder.name)
                    .put("count", folder.apps.size()).put("stamp", entry.art.hashCode()));
        }
        root.put("folders", folderArray);
        // place is "" when no place is set; celsius, kind and day are written only when a weather
        // reading exists.
        JSONObject weather = new JSONObject();
        String place = WeatherLoader.getPlace();
        weather.put("place", place == null ? "" : place);
        weather.put("chosen", ((Boolean) WeatherLoader.chosenState.getValue()).booleanValue());
        WeatherResult reading = WeatherLoader.getWeather();
        if (reading != null) {
            weather.put("celsius", reading.celsius);
            weather.put("kind", reading.kind.name().toLowerCase(Locale.ROOT));
            weather.put("day", reading.day);
        }
        return root.put("weather", weather);
    }

    /**
     * Renders the tile picture for key as JPEG at quality 85 with no-store. The entry is searched
     * in pinnedApps, then entries, then otherApps, and the first match wins. For plain apps
     * without own, a cached custom icon comes first and then a library bitmap; when neither
     * exists, or own is set, the art is rendered anew or taken from the entry.
     */
    public final Response tileImage(String key, boolean own) throws IOException {
        ArrayList all = CollectionOps.plus(CollectionOps.plus((Collection) AppRepository.pinnedApps, (Iterable) AppRepository.entries),
                (Iterable) AppRepository.otherApps);
        AppEntry entry = null;
        int size = all.size();
        for (int index = 0; index < size; index++) {
            AppEntry candidate = (AppEntry) all.get(index);
            if (Checks.same(candidate.key, key)) {
                entry = candidate;
                break;
            }
        }
        if (entry == null) {
            return Router.fixedResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "");
        }
        // Sources and folders always use their stored art; only plain apps can have custom,
        // library or re-rendered pictures.
        boolean plainApp = entry.source == null && entry.folder == null;
        // libraryArt is true only for plain apps when own was not asked for and the library
        // supports the key.
        boolean libraryArt = plainApp && !own && IconLibrary.INSTANCE.isSupported(key);
        Bitmap bitmap;
        if (!own && plainApp) {
            bitmap = IconCache.loadBitmap(key);
            if (bitmap == null) {
                // A library bitmap is used only when the repository uses store art for this app,
                // matching the "library" icon mode in stateJson.
                if (libraryArt && AppRepository.usesStoreArt(key)) {
                    bitmap = IconLibrary.INSTANCE.loadIconBitmap(key);
                } else {
                    bitmap = null;
                }
            }
        } else {
            bitmap = null;
        }
        if (bitmap == null) {
            IconArt art;
            // own=true, or a library-supported app with no usable library bitmap, re-renders from
            // the app's category glyph or from its package banner and style.
            if (plainApp && (own || libraryArt)) {
                String appKey = entry.key;
                Object outcome;
                try {
                    AppCategory category = (AppCategory) AppRepository.appCategories.get(appKey);
                    if (category != null) {
                        outcome = Renderer.createGlyphArt(category.background, category.foreground, category.glyph);
                    } else {
                        PackageManager packageManager = context.getPackageManager();
                        ActivityInfo activityInfo = packageManager.getActivityInfo(entry.component, 0);
                        outcome = AppRepository.renderArt(packageManager, activityInfo,
                                AppRepository.loadBanner(packageManager, activityInfo, entry.leanback),
                                AppRegistry.styleFor(packageManager, appKey));
                    }
                } catch (Throwable e) {
                    // A failure here, such as a missing activity in the package manager, becomes a
                    // Failure and the entry's stored art is used instead.
                    outcome = ResultKt.createFailure(e);
                }
                art = (IconArt) (!(outcome instanceof Failure) ? outcome : null);
                if (art == null) {
                    art = entry.art;
                }
            } else {
                art = entry.art;
            }
            bitmap = Renderer.flattenIcon(art);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 85 is used here and for the home preview; thumbnails use 82.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // Only the JPEG bytes are sent, so the bitmap is freed as soon as it is compressed.
        bitmap.recycle();
        byte[] bytes = out.toByteArray();
        Response response = newFixedLengthResponse(Status.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
        response.addHeader("Cache-Control", "no-store");
        return response;
    }

    /**
     * Imports uploaded photos from a multipart post. Bodies refused by isTooLarge get 413 and a
     * closed connection. Each non-empty uploaded part is imported on the main thread, and the
     * number of imports that returned a result is reported as "added". A receipt=1 field makes the
     * reply just {"added": n} instead of the full snapshot.
     */
    public final Response uploadPhotos(Session session) throws ResponseException, IOException, JSONException {
        try {
            if (isTooLarge(session)) {
                Response response = Router.fixedResponse(Status.PAYLOAD_TOO_LARGE, "text/plain; charset=utf-8", "too large");
                response.closeConnection(true);
                return response;
            }
            // The tracker may return null, in which case no progress is reported.
            TransferProgress progress = TransferTracker.INSTANCE.start(ContentKind.Photos);
            int added = 0;
            try {
                HashMap files = new HashMap<>();
                // parseBody stores each uploaded part in a temporary file and puts its path into
                // files, keyed by field name.
                session.parseBody(files);
                for (Object value : files.values()) {
                    File file = new File((String) value);
                    // Missing or empty parts are skipped and do not count as added.
                    if (!file.exists() || file.length() <= 0L) {
                        continue;
                    }
                    FileInputStream stream = new FileInputStream(file);
                    String imported;
                    Throwable failure = null;
                    try {
                        // Each photo import runs on the main thread while this request thread
                        // waits; a null result means that photo was not imported.
                        imported = (String) BuildersKt.runBlocking(Dispatchers.getMain(), new PhotoImportTask(stream, null));
                    } catch (Throwable e) {
                        failure = e;
                        throw e;
                    } finally {
                        if (failure != null) {
                            CloseableKt.closeFinally(stream, failure);
                        }
                    }
                    stream.close();
                    if (imported != null) {
                        added++;
                    }
                }
            } catch (Throwable e) {
                // Progress is finished on both the failure path and the success path below, and
                // counts as successful only when at least one photo was added.
                if (progress != null) {
                    progress.finish(added > 0);
                }
                throw e;
            }
            if (progress != null) {
                progress.finish(added > 0);
            }
            // Multipart form fields are read only after parseBody, because that is when they are
            // filled in from the body.
            List receipt = (List) session.parameters.get("receipt");
            JSONObject body = (Intrinsics.areEqual(receipt != null ? (String) CollectionsKt.firstOrNull(receipt) : null, "1")
                    ? new JSONObject() : stateJson()).put("added", added);
            return jsonResponse(body);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Imports a screensaver video sent as a raw body, with its file name in the "name" query
     * parameter and its size taken from content-length (0 when missing). The reply gives saved, an
     * error code or JSON null, and the new video id or JSON null, and always asks to close the
     * connection.
     */
    public final Response uploadVideo(Session session) throws JSONException {
        String header = (String) session.headers.get("content-length");
        Long length;
        long size;
        if (header != null && (length = StringsKt.toLongOrNull(header)) != null) {
            size = length;
        } else {
            size = 0L;
        }
        List names = (List) session.parameters.get("name");
        String name = names != null ? (String) CollectionsKt.firstOrNull(names) : null;
        String fileName = name == null ? "" : name;
        // Started before reading so the transfer is reported for the whole import; the tracker may
        // return null.
        TransferProgress progress = TransferTracker.INSTANCE.start(ContentKind.Video);
        BufferedInputStream raw = session.inputStream;
        FilterInputStream body = raw;
        UploadResult imported;
        ScreensaverVideo video;
        try {
            // Byte progress is counted only when a tracker exists and the size is known; otherwise
            // the raw stream goes straight to the import.
            if (progress != null && size > 0L) {
                body = new ProgressInputStream(raw, progress, size);
            }
            // An exception from the import marks progress failed and propagates, and serve answers
            // with a 500.
            imported = VideoStore.INSTANCE.importVideo(context, body, size, fileName);
            video = imported.video;
        } catch (Throwable e) {
            if (progress != null) {
                progress.finish(false);
            }
            throw e;
        }
        // On a failed import progress is finished here; after a successful one, finishing is left
        // to the task posted to the main thread, which receives the progress object.
        boolean saved = video != null;
        if (!saved && progress != null) {
            progress.finish(false);
        }
        if (saved) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 11, progress));
        }
        UploadError error = imported.error;
        JSONObject result = new JSONObject().put("saved", saved)
                .put("error", error != null ? error.code : JSONObject.NULL)
                .put("videoId", video != null ? video.id : JSONObject.NULL);
        Response response = jsonResponse(result);
        // The import may stop before the body ends, so the connection is closed and any remaining
        // bytes dropped.
        response.closeConnection(true);
        return response;
    }

    /**
     * Stores a poster picture for an existing screensaver video. The id must match the store's id
     * pattern, the body must be 1 to 2097152 bytes (2 MiB), and the video's folder must already
     * hold video.mp4. The body must be a JPEG of at most 1920×1080. Only when all checks pass is
     * poster.jpg replaced and a main-thread refresh run.
     */
    public final Response uploadPoster(Session session) throws JSONException {
        List ids = (List) session.parameters.get("id");
        byte[] bytes = null;
        String id = ids != null ? (String) CollectionsKt.firstOrNull(ids) : null;
        if (id == null) {
            id = "";
        }
        String header = (String) session.headers.get("content-length");
        long size;
        Long length;
        if (header != null && (length = StringsKt.toLongOrNull(header)) != null) {
            size = length;
        } else {
            size = 0L;
        }
        VideoStore store = VideoStore.INSTANCE;
        InputStream input = session.inputStream;
        // Checking the id against the pattern before it is used as a directory name keeps the
        // lookup to names the store itself accepts.
        boolean validId = VideoStore.SCREENSAVER_ID_PATTERN.matches(id);
        boolean saved = false;
        // 2097153 is an exclusive bound, so 2097152 bytes (2 × 1024 × 1024) is the largest
        // accepted poster.
        if (validId && 1L <= size && size < 2097153L) {
            File dir = new File(VideoStore.getVideoDir(context), id);
            if (dir.isDirectory() && new File(dir, "video.mp4").isFile()) {
                try {
                    // The size is below 2 MiB here, so the cast to int cannot overflow.
                    int total = (int) size;
                    byte[] buffer = new byte[total];
                    int offset = 0;
                    while (true) {
                        if (offset >= total) {
                            bytes = buffer;
                            break;
                        }
                        // Reads until the buffer is full; a short body ends the loop with bytes
                        // still null, so nothing is saved.
                        int read = input.read(buffer, offset, total - offset);
                        if (read <= 0) {
                            break;
                        }
                        offset += read;
                    }
                    // JPEG start-of-image marker
                    if (bytes != null && (bytes.length >= 3 && bytes[0] == -1)) {
                        boolean renamed = true;
                        // The three start bytes FF D8 FF appear as -1, -40 and -1 because Java
                        // bytes are signed.
                        if (bytes[1] == -40 && bytes[2] == -1) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decoding bounds only reads the header dimensions without allocating
                            // the pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            int width = options.outWidth;
                            // Width must be 1 to 1920 and height 1 to 1080; an undecodable picture
                            // reports -1 and fails here.
                            if (1 <= width && width < 1921) {
                                int height = options.outHeight;
                                if (1 <= height && height < 1081) {
                                    // The picture is written to a temporary .part file in the same
                                    // folder first, so poster.jpg only changes through the rename.
                                    File temp = File.createTempFile("poster-", ".part", dir);
                                    try {
                                        FilesKt.writeBytes(temp, bytes);
                                        // Holding the store's monitor means code that locks the
                                        // same object cannot interleave between the video.mp4
                                        // recheck and the rename.
                                        synchronized (store) {
                                            if (!new File(dir, "video.mp4").isFile()
                                                    || !temp.renameTo(new File(dir, "poster.jpg"))) {
                                                renamed = false;
                                            }
                                        }
                                    } finally {
                                        // After a successful rename the temporary name no longer
                                        // exists and this delete does nothing; after a failure it
                                        // removes the leftover file.
                                        temp.delete();
                                    }
                                    saved = renamed;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // Read or write failures are logged, and saved stays false.
                    Log.w("AerialVideos", "video poster upload failed", e);
                }
            }
        }
        // The refresh task runs on the main thread with the video id only when the poster was
        // stored.
        if (saved) {
            runOnMain(new KeyedTask(id, 3));
        }
        Response response = jsonResponse(new JSONObject().put("saved", saved));
        // Rejected uploads may leave body bytes unread, so the connection is closed.
        if (!saved) {
            response.closeConnection(true);
        }
        return response;
    }

    /**
     * Routes one request. After the guide page and the base-path checks it applies the form-size
     * cap, the update-upload shortcut, the PIN gate and the desktop-lock gate, then tries each
     * route in order. The first route that matches stores its reply in outcome and breaks out of
     * the done block. Exceptions become a logged 500, and the tail adds cache and nosniff headers.
     */
    @Override
    public final Response serve(Session session) {
        Status redirect = Status.REDIRECT;
        IconOrigin libraryPick = IconOrigin.Library;
        Status notFound = Status.NOT_FOUND;
        Status ok = Status.OK;
        Context app = context;
        String prefix = "/".concat(basePath);
        String uri = session.getUri();
        // The guide page lives outside basePath and is served for GET only, as HTML built with the
        // device's address; for=home selects the home variant. The headers forbid caching,
        // referrers, framing, form submission and external resources.
        if (Checks.same(uri, "/guard-guide") && session.methodCode() == 1) {
            String address = AerialPhoneLink.getLocalIpAddress(app);
            List target = (List) ((HashMap) session.getParameters()).get("for");
            Response response = Router.fixedResponse(ok, "text/html; charset=utf-8",
                    HotelBacklightHelper.Companion.buildGuardGuideHtml(app, address, Intrinsics.areEqual(target != null ? (String) CollectionsKt.firstOrNull(target) : null, "home")));
            response.addHeader("Cache-Control", "no-store");
            response.addHeader("Referrer-Policy", "no-referrer");
            response.addHeader("X-Content-Type-Options", "nosniff");
            response.addHeader("Content-Security-Policy",
                    "default-src 'none'; style-src 'unsafe-inline'; script-src 'unsafe-inline'; base-uri 'none'; frame-ancestors 'none'; form-action 'none'");
            return response;
        }
        // Anything other than the exact prefix or a path beneath "prefix/" is a 404; with basePath
        // "abc", "/abcd" is refused while "/abc/x" continues.
        if (!Checks.same(uri, prefix)) {
            if (!StringsKt.startsWith(uri, prefix + "/", false)) {
                return textResponse(notFound, "Not found");
            }
        }
        // A GET of the bare prefix is redirected to prefix + "/", so the page's relative links
        // resolve beneath the base path.
        if (Checks.same(uri, prefix) && session.methodCode() == 1) {
            Response response = Router.fixedResponse(redirect, "text/plain", "");
            response.addHeader("Location", prefix + "/");
            response.addHeader("Cache-Control", "no-store");
            return response;
        }
        // Routes match on the path relative to the prefix, e.g. "/abc/api/state" becomes
        // "/api/state"; the bare prefix on a non-GET becomes "/".
        String path = StringsKt.removePrefix(uri, prefix);
        if (path.length() == 0) {
            path = "/";
        }
        Method method = session.getMethod();
        // POSTs to routes other than the five upload routes must declare content-length and not be
        // chunked, otherwise they get 413 and a closed connection; uploadPhotos, uploadIcon,
        // installUpdate and uploadAvatar apply their own limits.
        if (method == Method.POST && !SetsKt.setOf(new String[]{"/api/upload", "/api/icon", "/api/videos/send",
                "/api/halo/update-apk", "/api/halo/avatar"}).contains(path)) {
            String header = (String) session.headers.get("content-length");
            Long length = header != null ? StringsKt.toLongOrNull(header) : null;
            if (session.headers.containsKey("transfer-encoding") || length == null) {
                Response response = textResponse(Status.PAYLOAD_TOO_LARGE, "Form too large");
                response.closeConnection(true);
                return response;
            }
            long size = length;
            // Ordinary form posts may be at most 1048576 bytes (1 MiB); zero is accepted.
            if (!(0L <= size && size <= 1048576L)) {
                Response response = textResponse(Status.PAYLOAD_TOO_LARGE, "Form too large");
                response.closeConnection(true);
                return response;
            }
        }
        // outcome holds either a Response or a Kotlin Failure; the labelled block lets every
        // matching route jump straight to the shared error and header handling.
        Object outcome;
        try {
            done: {
                // The update upload is handled before the PIN and desktop-lock gates and returns
                // directly, so the shared headers at the end are not added to its reply.
                if (session.methodCode() == 3 && Checks.same(path, "/api/halo/update-apk")) {
                    return installUpdate(session);
                }
                // The PIN arrives in a request header; it is read once here and also passed to the
                // config and leave routes.
                String pin = (String) session.headers.get("x-aerial-pin");
                boolean kidsRoute = SetsKt.setOf(new String[]{"/api/kids/unlock", "/api/kids/config",
                        "/api/kids/start", "/api/kids/leave"}).contains(path);
                // allow and questions need the PIN on every post; other posts need it only while
                // restrictions are active. The four routes in kidsRoute never go through this
                // gate.
                boolean alwaysGuarded = Intrinsics.areEqual(path, "/api/kids/allow") || Intrinsics.areEqual(path, "/api/kids/questions");
                // Example: with restrictions active, a post to /api/wallpaper without the right
                // PIN is refused here with saved false and kidsLocked true, and the connection is
                // closed.
                if (session.getMethod() == Method.POST && !kidsRoute && (alwaysGuarded || RestrictionManager.isKidsRestricted())
                        && !checkPin(pin)) {
                    boolean bare = path.equals("/api/videos/check") || path.equals("/api/videos/send")
                            || path.equals("/api/kids/questions");
                    // These three routes get a bare reply without the full snapshot.
                    JSONObject body = (bare ? new JSONObject() : stateJson()).put("saved", false).put("kidsLocked", true);
                    Response response = jsonResponse(body);
                    response.closeConnection(true);
                    return response;
                }
                // API posts are refused while the main-thread check returns true; the reply flags
                // desktopLocked and closes the connection.
                if (session.getMethod() == Method.POST && ApiRoutes.isApiPath(path) && (Boolean) runOnMain(new ProvidersFactory(3))) {
                    Response response = jsonResponse(stateJson().put("saved", false).put("desktopLocked", true));
                    response.closeConnection(true);
                    return response;
                }
                // Redirects to an external issue form, sending no cache and no referrer.
                if (Checks.same(path, "/feedback.html")) {
                    Response response = Router.fixedResponse(redirect, "text/plain", "");
                    outcome = response;
                    response.addHeader("Location", "https://feedback.example/issues/new?template=bug_report.yml");
                    response.addHeader("Cache-Control", "no-store");
                    response.addHeader("Referrer-Policy", "no-referrer");
                    break done;
                }
                // Old feedback API paths, including anything under "/api/feedback/", answer 410
                // Gone and close the connection.
                if (Intrinsics.areEqual(path, "/api/feedback") || StringsKt.startsWith(path, "/api/feedback/", false)) {
                    Response response = textResponse(Status.GONE, "Feedback has moved to GitHub Issues");
                    outcome = response;
                    response.closeConnection(true);
                    break done;
                }
                // Only names made of lower-case letters and hyphens ending in ".svg" are served
                // from web/icons, so a name can contain neither "/" nor ".."; names that do not
                // match fall through to the later routes and usually end in 404.
                if (StringsKt.startsWith(path, "/icons/", false)) {
                    String iconName = StringsKt.removePrefix(path, "/icons/");
                    Pattern pattern = Pattern.compile("[a-z-]+\\.svg");
                    if (pattern.matcher(iconName).matches()) {
                        InputStream stream = app.getAssets().open("web".concat(path));
                        byte[] bytes;
                        Throwable failure = null;
                        try {
                            bytes = ByteStreamsKt.readBytes(stream);
                        } catch (Throwable e) {
                            failure = e;
                            throw e;
                        } finally {
                            if (failure != null) {
                                CloseableKt.closeFinally(stream, failure);
                            }
                        }
                        // With a null cause closeFinally simply closes the stream.
                        CloseableKt.closeFinally(stream, null);
                        Response response = newFixedLengthResponse(ok, "image/svg+xml", new ByteArrayInputStream(bytes), bytes.length);
                        outcome = response;
                        response.addHeader("Cache-Control", "max-age=86400");
                        break done;
                    }
                }
                // The font comes from a raw resource and is streamed with length -1, meaning the
                // length is not given up front.
                if (session.methodCode() == 1 && Checks.same(path, "/inter.ttf")) {
                    InputStream font = app.getResources().openRawResource(2131099648);
                    Response response = newFixedLengthResponse(ok, "font/ttf", font, -1L);
                    outcome = response;
                    response.addHeader("Cache-Control", "private, max-age=86400");
                    break done;
                }
                if (session.methodCode() == 1 && Checks.same(path, "/api/halo/donate-wechat.png")) {
                    Resources resources = app.getResources();
                    byte[] bytes = ImageRegions.encodePreviewPng(resources);
                    // When the picture cannot be built the route answers 500 "Image unavailable".
                    if (bytes == null) {
                        outcome = textResponse(Status.INTERNAL_ERROR, "Image unavailable");
                        break done;
                    }
                    outcome = newFixedLengthResponse(ok, "image/png", new ByteArrayInputStream(bytes), bytes.length);
                    break done;
                }
                if (session.methodCode() == 1 && Checks.same(path, "/api/halo/wechat-appreciation.jpg")) {
                    // The picture is read fully into memory from a raw resource; a read failure
                    // propagates to the 500 handler.
                    byte[] bytes = appreciationImage();
                    outcome = newFixedLengthResponse(ok, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
                    break done;
                }
                if (session.methodCode() == 1 && Checks.same(path, "/api/halo/home-preview.jpg")) {
                    DesktopPreviewTask task = new DesktopPreviewTask();
                    // The desktop capture is tried first; when it returns null the selected
                    // wallpaper's preview is encoded instead, and X-Halo-Preview tells the page
                    // which one it got.
                    byte[] desktop = (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
                    byte[] bytes;
                    if (desktop == null) {
                        Bitmap bitmap = AerialWallpaperState.INSTANCE.preview(AerialWallpaperState.INSTANCE.getSelectedId());
                        if (bitmap != null) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                            bytes = out.toByteArray();
                        } else {
                            bytes = null;
                        }
                    } else {
                        bytes = desktop;
                    }
                    if (bytes == null) {
                        outcome = textResponse(notFound, "preview unavailable");
                        break done;
                    }
                    Response response = newFixedLengthResponse(ok, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
                    // Reached only with bytes present; when both sources were null the route
                    // already answered 404 "preview unavailable".
                    response.addHeader("X-Halo-Preview", desktop != null ? "desktop" : "wallpaper");
                    outcome = response;
                    break done;
                }
                // The two page scripts are read as UTF-8 text from the web assets; the shared tail
                // gives them no-store.
                if (SetsKt.setOf(new String[]{"/halo.js", "/parent-quiz.js"}).contains(path)) {
                    InputStream asset = app.getAssets().open("web".concat(path));
                    BufferedReader reader = new BufferedReader(new InputStreamReader(asset, Charsets.UTF_8), 8192);
                    String script;
                    Throwable failure = null;
                    try {
                        script = TextStreamsKt.readText(reader);
                    } catch (Throwable e) {
                        failure = e;
                        throw e;
                    } finally {
                        if (failure != null) {
                            CloseableKt.closeFinally(reader, failure);
                        }
                    }
                    CloseableKt.closeFinally(reader, null);
                    outcome = Router.fixedResponse(ok, "application/javascript; charset=utf-8", script);
                    break done;
                }
                // A catalogue page query: page defaults to 0 when missing or not a number, and
                // category to "".
                if (session.methodCode() == 1 && Checks.same(path, "/api/halo/bing")) {
                    List pages = (List) ((HashMap) session.getParameters()).get("page");
                    String pageText;
                    Integer pageNumber;
                    int page;
                    if (pages != null && (pageText = (String) CollectionsKt.firstOrNull(pages)) != null
                            && (pageNumber = StringsKt.toIntOrNull(pageText)) != null) {
                        page = pageNumber;
                    } else {
                        page = 0;
                    }
                    List categories = (List) ((HashMap) session.getParameters()).get("category");
                    String category = categories != null ? (String) CollectionsKt.firstOrNull(categories) : null;
                    outcome = jsonResponse(BingCatalog.queryWallpapers(page, app, category == null ? "" : category));
                    break done;
                }
                if (session.methodCode() == 1 && Checks.same(path, "/api/halo/bing/original")) {
                    List dates = (List) ((HashMap) session.getParameters()).get("date");
                    String date = dates != null ? (String) CollectionsKt.firstOrNull(dates) : null;
                    outcome = jsonResponse(BingCatalog.INSTANCE.getWallpaperByDate(date == null ? "" : date));
                    break done;
                }
                // Applying a catalogue picture first takes a lease on the IO dispatcher; without a
                // lease the route answers 409 straight away and skips the shared headers.
                if (session.methodCode() == 3 && Checks.same(path, "/api/halo/bing/apply")) {
                    LinkedHashMap params = readParams(session);
                    Ticket lease = (Ticket) BuildersKt.runBlocking(Dispatchers.getIO(), new BackgroundTask(6));
                    // A null lease means another wallpaper change holds it.
                    if (lease == null) {
                        return textResponse(Status.CONFLICT, "Wallpaper change in progress");
                    }
                    boolean saved;
                    try {
                        String date = (String) params.get("date");
                        Pair image = BingCatalog.INSTANCE.fetchImage(date == null ? "" : date);
                        byte[] bytes = (byte[]) image.getFirst();
                        String imageName = (String) image.getSecond();
                        saved = (Boolean) BuildersKt.runBlocking(Dispatchers.getIO(), new ApplyBingTask(bytes, imageName, lease, null));
                    } finally {
                        // The lease is released even when fetching or applying the picture throws.
                        AerialWallpaperState.INSTANCE.releaseTicket(lease);
                    }
                    outcome = jsonResponse(stateJson().put("saved", saved));
                    break done;
                }
                if (session.methodCode() == 1 && Checks.same(path, "/api/halo/avatar")) {
                    outcome = avatarImage();
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/halo/avatar")) {
                    outcome = uploadAvatar(session);
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/halo/avatar/remove")) {
                    // A refresh runs on the main thread only when a stored avatar was actually
                    // removed; saved reports that result.
                    boolean removed = avatarStore.deleteAvatar(app);
                    if (removed) {
                        runOnMain(new ProvidersFactory(8));
                    }
                    outcome = jsonResponse(stateJson().put("saved", removed));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/halo/settings")) {
                    outcome = applySetting(readParams(session));
                    break done;
                }
                if (session.methodCode() == 1 && Checks.same(path, "/api/halo/videos")) {
                    JSONObject body = new JSONObject();
                    JSONArray items = new JSONArray();
                    // Lists the aerial catalogue with id, title, category, preview and the
                    // standard-quality URL of each video.
                    for (CatalogueEntry video : AerialPhoneLink.selectionInstance.getAerials(app)) {
                        items.put(new JSONObject().put("id", video.id).put("label", video.title)
                                .put("category", video.category).put("preview", video.preview).put("url", video.standardUrl));
                    }
                    outcome = jsonResponse(body.put("items", items));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/halo/video")) {
                    String id = (String) readParams(session).get("id");
                    List catalog = AerialPhoneLink.selectionInstance.getAerials(app);
                    boolean known = false;
                    // Only ids found in the catalogue are applied; an unknown or missing id
                    // replies saved false and runs nothing.
                    if (!catalog.isEmpty()) {
                        for (Object video : catalog) {
                            if (Intrinsics.areEqual(((CatalogueEntry) video).id, id)) {
                                known = true;
                                break;
                            }
                        }
                    }
                    if (known) {
                        runOnMain(new KeyedTask(id, 4));
                    }
                    outcome = jsonResponse(stateJson().put("saved", known));
                    break done;
                }
                if (Checks.same(path, "/")) {
                    outcome = Router.fixedResponse(ok, "text/html; charset=utf-8", loadIndexHtml());
                    break done;
                }
                // saved and pinRight both carry the PIN check result; this route is exempt from
                // the PIN gate above.
                if (session.getMethod() == Method.POST && Intrinsics.areEqual(path, "/api/kids/unlock")) {
                    boolean right = checkPin((String) readParams(session).get("pin"));
                    outcome = jsonResponse(stateJson().put("saved", right).put("pinRight", right));
                    break done;
                }
                // The PIN gate has already passed for this route. minutes is parsed leniently and
                // handed to the main-thread task as null when missing or not a number.
                if (session.getMethod() == Method.POST && Intrinsics.areEqual(path, "/api/kids/allow")) {
                    String minutes = (String) readParams(session).get("minutes");
                    Integer extra = minutes != null ? StringsKt.toIntOrNull(minutes) : null;
                    runOnMain(new IndexedTask(21, extra));
                    outcome = jsonResponse(stateJson().put("saved", true));
                    break done;
                }
                // The size check uses the request's content-length header; when it fails the reply
                // is {"error":"invalid"} with no-store and a closed connection.
                if (session.getMethod() == Method.POST && Intrinsics.areEqual(path, "/api/kids/questions")) {
                    FilmWallpaper.Companion quiz = FilmWallpaper.Companion;
                    if (!quiz.isAllowedSize((String) session.getHeaders().get("content-length"))) {
                        Response response = jsonResponse(new JSONObject().put("error", "invalid"));
                        outcome = response;
                        response.closeConnection(true);
                        response.addHeader("Cache-Control", "no-store");
                        break done;
                    }
                    Response response = jsonResponse(quiz.handleRequest(app, readParams(session)));
                    outcome = response;
                    response.addHeader("Cache-Control", "no-store");
                    break done;
                }
                if (session.getMethod() == Method.POST && Intrinsics.areEqual(path, "/api/kids/config")) {
                    outcome = updateKidsConfig(readParams(session), pin);
                    break done;
                }
                if (session.getMethod() == Method.POST && Intrinsics.areEqual(path, "/api/kids/leave")) {
                    // The main-thread task gets the PIN from the header; a refused leave reports
                    // kidsLocked true and closes the connection.
                    boolean left = (Boolean) runOnMain(new DispatchTask(this, 0, pin));
                    Response response = jsonResponse(stateJson().put("saved", left).put("kidsLocked", !left));
                    if (!left) {
                        response.closeConnection(true);
                    }
                    outcome = response;
                    break done;
                }
                if (session.getMethod() == Method.POST && Intrinsics.areEqual(path, "/api/kids/start")) {
                    // The start result from the main thread is reported as saved.
                    boolean started = (Boolean) runOnMain(new ProvidersFactory(2));
                    outcome = jsonResponse(stateJson().put("saved", started));
                    break done;
                }
                if (Checks.same(path, "/api/state")) {
                    outcome = jsonResponse(stateJson());
                    break done;
                }
                // The summary joins the screen size, e.g. "1920x1080", with the guard service
                // flags and a weather state line; the boxed guard flags print "null" when unknown.
                if (session.getMethod() == Method.GET && Intrinsics.areEqual(path, "/api/diagnostics/summary")) {
                    DisplayMetrics metrics = app.getResources().getDisplayMetrics();
                    GuardHealth guard = SettingsRepository.readGuardStatus(app);
                    String screen = metrics.widthPixels + "x" + metrics.heightPixels;
                    Boolean configured = guard.configured;
                    Boolean enabled = guard.enabled;
                    boolean running = guard.running;
                    String weather = WeatherLoader.INSTANCE.describeState();
                    outcome = jsonResponse(DiagnosticsFormat.summary(screen,
                            "Home Guard: configured=" + configured + ", enabled=" + enabled + ", running=" + running
                                    + "\nWeather: " + weather));
                    break done;
                }
                if (Intrinsics.areEqual(path, "/api/diagnostics")) {
                    outcome = textResponse(ok, Diagnostics.INSTANCE.buildReport(app));
                    break done;
                }
                if (StringsKt.startsWith(path, "/thumb/", false)) {
                    outcome = thumbnail(StringsKt.removePrefix(path, "/thumb/"));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/wallpaper")) {
                    String id = (String) readParams(session).get("id");
                    String wallpaperId = id == null ? "" : id;
                    // The main-thread task reports whether the wallpaper was applied; false is
                    // reported as desktopLocked.
                    boolean applied = (Boolean) runOnMain(new KeyedTask(wallpaperId, 0));
                    outcome = jsonResponse(stateJson().put("saved", applied).put("desktopLocked", !applied));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/screensaver")) {
                    String mode = (String) readParams(session).get("mode");
                    // The first option whose key matches is chosen, but Clock and System are never
                    // accepted here; an unknown mode changes nothing and still returns the
                    // snapshot.
                    Iterator cursor = ScreensaverOption.getEntries().iterator();
                    ScreensaverOption chosen = null;
                    while (cursor.hasNext()) {
                        ScreensaverOption option = (ScreensaverOption) cursor.next();
                        if (Checks.same(option.getKey(), mode) && option != ScreensaverOption.Clock
                                && option != ScreensaverOption.System) {
                            chosen = option;
                            break;
                        }
                    }
                    if (chosen != null) {
                        runOnMain(new IndexedTask(22, chosen));
                    }
                    outcome = jsonResponse(stateJson());
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/setting")) {
                    LinkedHashMap params = readParams(session);
                    // Only "1" turns a setting on; any other value, or none, turns it off.
                    boolean on = Checks.same(params.get("on"), "1");
                    String key = (String) params.get("key");
                    boolean saved;
                    // This older route handles just three keys; any other key replies saved false.
                    if ("showWeather".equals(key)) {
                        runOnMain(new SettingToggleAction(2, on));
                        saved = true;
                    } else if ("screensaverClock".equals(key)) {
                        runOnMain(new SettingToggleAction(15, on));
                        saved = true;
                    } else if ("wallpaperAlwaysMoves".equals(key)) {
                        runOnMain(new SettingToggleAction(1, on));
                        saved = true;
                    } else {
                        saved = false;
                    }
                    outcome = jsonResponse(stateJson().put("saved", saved));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/focus")) {
                    String styleKey = (String) readParams(session).get("style");
                    // The style found for the key is handed to the main-thread task unchecked; the
                    // reply is the snapshot without a saved flag.
                    FocusStyle style = UsageCalculatorKt.findTheme(styleKey);
                    runOnMain(new ResetTask(style, 0));
                    outcome = jsonResponse(stateJson());
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/delete")) {
                    // A missing id is passed to the main-thread delete task as "".
                    String id = (String) readParams(session).get("id");
                    runOnMain(new KeyedTask(id == null ? "" : id, 1));
                    outcome = jsonResponse(stateJson());
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/upload")) {
                    outcome = uploadPhotos(session);
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/videos/check")) {
                    outcome = checkVideo(session);
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/videos/send")) {
                    outcome = uploadVideo(session);
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/videos/poster")) {
                    outcome = uploadPoster(session);
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/videos/delete")) {
                    String id = (String) readParams(session).get("id");
                    String videoId = id == null ? "" : id;
                    // Video deletion runs on the IO dispatcher and is reported under "removed"
                    // rather than "saved".
                    boolean removed = (Boolean) BuildersKt.runBlocking(Dispatchers.getIO(), new BingDailyImageLoader(videoId, null, 4));
                    outcome = jsonResponse(stateJson().put("removed", removed));
                    break done;
                }
                if (StringsKt.startsWith(path, "/tile/", false)) {
                    String tileKey = StringsKt.removePrefix(path, "/tile/");
                    List art = (List) ((HashMap) session.getParameters()).get("art");
                    // art=own asks for the picture rendered from the app itself instead of a
                    // custom or library one.
                    outcome = tileImage(tileKey, Intrinsics.areEqual(art != null ? (String) CollectionsKt.firstOrNull(art) : null, "own"));
                    break done;
                }
                if (StringsKt.startsWith(path, "/library/", false)) {
                    String appKey = StringsKt.removePrefix(path, "/library/");
                    List choiceList = (List) ((HashMap) session.getParameters()).get("c");
                    String choice = choiceList != null ? (String) CollectionsKt.firstOrNull(choiceList) : null;
                    List fromList = (List) ((HashMap) session.getParameters()).get("from");
                    String from;
                    // An empty "from" counts as absent, so libraryImage treats the request as a
                    // plain one.
                    if (fromList == null || (from = (String) CollectionsKt.firstOrNull(fromList)) == null || from.length() <= 0) {
                        from = null;
                    }
                    outcome = libraryImage(appKey, choice, from);
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/icon")) {
                    outcome = uploadIcon(session);
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/source/name")) {
                    LinkedHashMap params = readParams(session);
                    AppEntry match = null;
                    // Finds the first entry with the posted app key; only sources are renamed
                    // here, and the reply carries no saved flag.
                    for (Iterator iterator = AppRepository.allEntries().iterator(); iterator.hasNext();) {
                        AppEntry candidate = (AppEntry) iterator.next();
                        if (Checks.same(candidate.getKey(), params.get("app"))) {
                            match = candidate;
                            break;
                        }
                    }
                    SourceItem source = match != null ? match.source : null;
                    if (source != null) {
                        BuildersKt.runBlocking(Dispatchers.getIO(), new TvInputSyncCoroutine(source, params, null, 0));
                    }
                    outcome = jsonResponse(stateJson());
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/app/name")) {
                    LinkedHashMap params = readParams(session);
                    String appKey = (String) params.get("app");
                    if (appKey == null) {
                        appKey = "";
                    }
                    AppEntry match = null;
                    for (Iterator iterator = AppRepository.allEntries().iterator(); iterator.hasNext();) {
                        AppEntry candidate = (AppEntry) iterator.next();
                        if (Checks.same(candidate.getKey(), appKey)) {
                            match = candidate;
                            break;
                        }
                    }
                    SourceItem source = match != null ? match.source : null;
                    boolean saved = false;
                    // Sources are renamed through the input sync task. Other keys are renamed only
                    // when they belong to AppRepository.entries, so a key found in neither gives
                    // saved false.
                    if (source == null) {
                        List entries = (List) AppRepository.entries;
                        if (!(entries instanceof Collection) || !entries.isEmpty()) {
                            for (Object candidate : entries) {
                                if (Checks.same(((AppEntry) candidate).getKey(), appKey)) {
                                    BuildersKt.runBlocking(Dispatchers.getIO(), new SuspendTask(appKey, params, null, 13));
                                    saved = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        BuildersKt.runBlocking(Dispatchers.getIO(), new TvInputSyncCoroutine(source, params, null, 2));
                        saved = true;
                    }
                    outcome = jsonResponse(stateJson().put("saved", saved));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/layout")) {
                    // The move itself runs on the main thread in moveLayout.
                    outcome = moveLayout(readParams(session));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/source/device")) {
                    LinkedHashMap params = readParams(session);
                    AppEntry match = null;
                    for (Iterator iterator = AppRepository.allEntries().iterator(); iterator.hasNext();) {
                        AppEntry candidate = (AppEntry) iterator.next();
                        if (Checks.same(candidate.getKey(), params.get("app"))) {
                            match = candidate;
                            break;
                        }
                    }
                    SourceItem source = match != null ? match.source : null;
                    if (source != null) {
                        BuildersKt.runBlocking(Dispatchers.getIO(), new TvInputSyncCoroutine(source, params, null, 1));
                    }
                    // saved reports only whether the key named a source; the device update is done
                    // on the IO dispatcher.
                    outcome = jsonResponse(stateJson().put("saved", source != null));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/source/pin")) {
                    LinkedHashMap params = readParams(session);
                    String id = (String) params.get("id");
                    if (id == null) {
                        id = "";
                    }
                    Function2 pinAction = AppRepository.getPrimaryScope();
                    List inputList = AppRepository.getExtraApps();
                    boolean known = false;
                    // Only ids of currently known extra inputs are accepted, and the repository
                    // must expose its action; both must hold for saved to be true.
                    if (!(inputList instanceof Collection) || !inputList.isEmpty()) {
                        for (Object input : inputList) {
                            if (Intrinsics.areEqual(((SourceItem) input).id, id)) {
                                known = true;
                                break;
                            }
                        }
                    }
                    if (known && pinAction != null) {
                        BuildersKt.runBlocking(Dispatchers.getIO(), new app.ui.ArtworkLoaderCoroutine(pinAction, id, params, null, 11));
                    }
                    outcome = jsonResponse(stateJson().put("saved", known && pinAction != null));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/folder/name")) {
                    LinkedHashMap params = readParams(session);
                    String id = (String) params.get("id");
                    if (id == null) {
                        id = "";
                    }
                    String rawName = (String) params.get("name");
                    // Folder names are trimmed and cut to 24 characters, e.g. "  Games  " becomes
                    // "Games"; an empty result is refused.
                    String name = StringsKt.take(StringsKt.trim((CharSequence) rawName == null ? "" : rawName).toString(), 24);
                    Function2 renameAction = AppRepository.getScope();
                    List folderList = (List) AppRepository.otherApps;
                    boolean known = false;
                    if (!(folderList instanceof Collection) || !folderList.isEmpty()) {
                        for (Object candidate : folderList) {
                            Folder folder = ((AppEntry) candidate).folder;
                            if (Checks.same(folder != null ? folder.id : null, id)) {
                                known = true;
                                break;
                            }
                        }
                    }
                    // Renaming needs a known folder id, a non-empty name and an available
                    // repository action, and saved repeats the same three conditions.
                    if (known && name.length() > 0 && renameAction != null) {
                        BuildersKt.runBlocking(Dispatchers.getIO(), new app.ui.ArtworkLoaderCoroutine(renameAction, id, name, null, 12));
                    }
                    outcome = jsonResponse(stateJson().put("saved", known && name.length() > 0 && renameAction != null));
                    break done;
                }
                if (Checks.same(path, "/api/library/all")) {
                    // The catalogue is built by libraryJson for any method; the shared tail adds
                    // no-store because the path is under /api/.
                    outcome = jsonResponse(libraryJson());
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/icon/pick")) {
                    LinkedHashMap params = readParams(session);
                    String appKey = (String) params.get("app");
                    if (appKey == null) {
                        appKey = "";
                    }
                    // pick must be "library" or "own"; any other value leaves pick null and the
                    // request is not saved.
                    String pickName = (String) params.get("pick");
                    IconOrigin pick;
                    if (Checks.same(pickName, "library")) {
                        pick = libraryPick;
                    } else if (Checks.same(pickName, "own")) {
                        pick = IconOrigin.Own;
                    } else {
                        pick = null;
                    }
                    String choice = (String) params.get("choice");
                    // An empty choice counts as none, which for a library pick means the app's
                    // default library picture.
                    if (choice == null || choice.length() <= 0) {
                        choice = null;
                    }
                    String from = (String) params.get("from");
                    // Borrowing from the app itself is treated as not borrowing, so from becomes
                    // null.
                    if (from == null || from.length() <= 0 || Checks.same(from, appKey)) {
                        from = null;
                    }
                    Iterable candidates;
                    IconEntry entry = null;
                    // The choice is looked up among the icons of the source app when borrowing,
                    // otherwise of the app itself; e.g. choice c1 with from=other searches the
                    // list for "other".
                    if (pick == libraryPick && choice != null
                            && (candidates = (List) IconLibrary.INSTANCE.getIcons().get(from == null ? appKey : from)) != null) {
                        for (Object candidate : candidates) {
                            if (Checks.same(((IconEntry) candidate).getId(), choice)) {
                                entry = (IconEntry) candidate;
                                break;
                            }
                        }
                    }
                    boolean saved;
                    // Validity rules: own requires no source app; a library pick with a choice
                    // requires that choice to exist and be cached; a library pick without a choice
                    // requires no source app and library support for the app.
                    if (isKnownApp(appKey) && pick != null) {
                        boolean valid;
                        if (pick != libraryPick) {
                            valid = from == null;
                        } else if (choice != null) {
                            valid = entry != null && IconLibrary.INSTANCE.ensureIconCached(entry);
                        } else {
                            valid = from == null && IconLibrary.INSTANCE.isSupported(appKey);
                        }
                        saved = valid;
                    } else {
                        saved = false;
                    }
                    if (saved) {
                        // The custom icon file is removed first so the newly selected library or
                        // own picture is the one shown.
                        IconCache.fileFor(appKey).delete();
                        IconLibrary.INSTANCE.saveSelection(appKey, pick, choice, from);
                        BuildersKt.runBlocking(Dispatchers.getIO(), new BackgroundTask(5));
                    }
                    outcome = jsonResponse(stateJson().put("saved", saved));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/icon/reset")) {
                    String appKey = (String) readParams(session).get("app");
                    if (appKey == null) {
                        appKey = "";
                    }
                    // Unknown app keys are ignored, but the snapshot is still returned.
                    if (isKnownApp(appKey)) {
                        IconCache.fileFor(appKey).delete();
                        runOnMain(new ProvidersFactory(4));
                    }
                    outcome = jsonResponse(stateJson());
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/weather/city")) {
                    String rawName = (String) readParams(session).get("name");
                    String city = StringsKt.trim((CharSequence) rawName == null ? "" : rawName).toString();
                    boolean found;
                    // The city is trimmed and must be non-blank and at most 96 characters;
                    // otherwise found is false and no lookup runs.
                    if (!StringsKt.isBlank(city) && city.length() <= 96) {
                        BackgroundTaskCoroutine lookup = new BackgroundTaskCoroutine(city, null, 2);
                        found = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, lookup);
                    } else {
                        found = false;
                    }
                    outcome = jsonResponse(stateJson().put("found", found));
                    break done;
                }
                if (session.methodCode() == 3 && Checks.same(path, "/api/weather/auto")) {
                    runOnMain(new ProvidersFactory(7));
                    outcome = jsonResponse(stateJson());
                    break done;
                }
                // No route matched: method and path together decide the routes, so for example a
                // GET to a POST-only path ends here as 404.
                outcome = textResponse(notFound, "Not found");
            }
        } catch (Throwable e) {
            // Every Throwable from a route, including ResponseException from body parsing, is
            // caught here and becomes a Failure.
            outcome = ResultKt.createFailure(e);
        }
        // A Failure is logged and replaced by a plain 500 "error" reply, so clients never see
        // exception details.
        Throwable error = (outcome instanceof Failure ? ((Failure) outcome).exception : null);
        if (error != null) {
            Log.w("AerialPhone", "request failed", error);
            outcome = textResponse(Status.INTERNAL_ERROR, "error");
        }
        Response response = (Response) outcome;
        // The index page, its scripts and all /api/ replies get no-store so the page never shows
        // stale state; picture and font routes keep the cache headers they set.
        if (Checks.same(path, "/") || Checks.same(path, "/halo.js") || Checks.same(path, "/parent-quiz.js")
                || StringsKt.startsWith(path, "/api/", false)) {
            response.addHeader("Cache-Control", "no-store");
        }
        // Added to every reply that reaches this point, telling browsers not to guess a different
        // content type.
        response.addHeader("X-Content-Type-Options", "nosniff");
        return response;
    }

    /**
     * Streams the stored avatar PNG with no-store; when the file cannot be opened, for example
     * because no avatar exists, the reply is 404.
     */
    public final Response avatarImage() {
        File file = new File(context.getFilesDir(), "desktop-avatar.png");
        Object outcome;
        try {
            FileInputStream stream = new FileInputStream(file);
            // Length -1 means the length is not given up front, so the file is not measured before
            // sending.
            Response response = newFixedLengthResponse(Status.OK, "image/png", stream, -1L);
            outcome = response;
            response.addHeader("Cache-Control", "no-store");
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        return (Response) ((outcome instanceof Failure ? ((Failure) outcome).exception : null) != null
                ? Router.fixedResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "Not found") : outcome);
    }

    /**
     * Pre-checks a video upload from the size and name query parameters before any bytes are sent;
     * the reply holds the store's error code or JSON null.
     */
    public final Response checkVideo(Session session) throws JSONException {
        List sizes = (List) session.parameters.get("size");
        String sizeText;
        Long parsed;
        long size;
        if (sizes != null && (sizeText = (String) CollectionsKt.firstOrNull(sizes)) != null
                && (parsed = StringsKt.toLongOrNull(sizeText)) != null) {
            size = parsed;
        } else {
            size = 0L;
        }
        List names = (List) session.parameters.get("name");
        String name = names != null ? (String) CollectionsKt.firstOrNull(names) : null;
        // A missing or non-numeric size is passed as 0 and a missing name as "".
        UploadError error = VideoStore.INSTANCE.validateImport(context, name == null ? "" : name, size);
        return jsonResponse(new JSONObject().put("error", error != null ? error.code : JSONObject.NULL));
    }

    /**
     * Reads a raw resource fully into memory for the appreciation picture route; a missing
     * resource throws and serve answers 500.
     */
    public final byte[] appreciationImage() throws IOException {
        InputStream stream = context.getResources().openRawResource(2131034116);
        byte[] bytes;
        Throwable failure = null;
        try {
            bytes = ByteStreamsKt.readBytes(stream);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            if (failure != null) {
                CloseableKt.closeFinally(stream, failure);
            }
        }
        CloseableKt.closeFinally(stream, null);
        return bytes;
    }

    /**
     * Builds the list of apps that restrictions can allow. Home entries come first, with each
     * folder expanded into its members in order, then hidden apps, then TV inputs that are not
     * pinned, keyed "input:" + id. Example: home [A, folder F{B, C}] and hidden [D] give A, B, C,
     * D followed by the inputs.
     */
    public final List wallpaperOptions() {
        Object folderContents = AppRepository.appSettings;
        Object home = AppRepository.featuredApps;
        ArrayList entries = new ArrayList<>();
        for (Iterator iterator = ((Iterable) home).iterator(); iterator.hasNext();) {
            AppEntry entry = (AppEntry) iterator.next();
            Folder folder = entry.folder;
            List members;
            // A folder id missing from the folder map contributes no members rather than failing.
            if (folder != null) {
                members = (List) ((Map) folderContents).get(folder.id);
                if (members == null) {
                    members = CollectionsKt.emptyList();
                }
            } else {
                members = CollectionsKt.listOf(entry);
            }
            CollectionsKt.addAll(entries, members);
        }
        List options = CollectionsKt.createListBuilder();
        // Hidden apps follow the home entries, so they can still be allowed while hidden.
        ArrayList withHidden = CollectionOps.plus(entries, (Iterable) AppRepository.hiddenApps);
        int size = withHidden.size();
        for (int index = 0; index < size; index++) {
            AppEntry entry = (AppEntry) withHidden.get(index);
            options.add(new UsageRecord(entry.key, entry.label, entry.source != null));
        }
        Set pinned = AppSettings.getPinnedSources();
        // Pinned inputs are skipped here; only inputs not in the pinned set get an "input:" key.
        for (Iterator iterator = ((List) AppRepository.extraApps).iterator(); iterator.hasNext();) {
            SourceItem input = (SourceItem) iterator.next();
            if (!pinned.contains(input.id)) {
                SourceLook look = TvInputRegistry.look(input.id);
                String name;
                // The input label comes from the look's name, then its device's label resource,
                // then the input's own label.
                if (look == null || (name = look.name) == null) {
                    IconSpec device;
                    if (look != null && (device = look.device) != null) {
                        name = context.getString(device.labelRes);
                    } else {
                        name = null;
                    }
                    if (name == null) {
                        name = input.label;
                    }
                }
                options.add(new UsageRecord("input:".concat(input.id), name, true));
            }
        }
        // build seals the list builder, so the returned list is read-only.
        return CollectionsKt.build(options);
    }

    /**
     * The first call runs the lazy initializer. Kotlin's default lazy is synchronized, so
     * concurrent request threads get the same instance.
     */
    public final IslandSettings islandController() {
        return (IslandSettings) islandHolder.getValue();
    }

    /**
     * Turns one posted key/value pair into a main-thread action after validating the value for
     * that key. Invalid values leave action null, and keys outside the fixed list fall through to
     * the screensaver handling. The map and the action then go to one main-thread task, which
     * returns the pair (saved, desktopLocked) sent back with the snapshot.
     */
    public final Response applySetting(LinkedHashMap map) throws JSONException {
        String value = (String) map.get("value");
        if (value == null) {
            value = "";
        }
        String key = (String) map.get("key");
        Object action = null;
        boolean matched = true;
        // Island position must match the id of one of GuardSession.ALL; otherwise no action is
        // built.
        if ("islandPosition".equals(key)) {
            Iterator cursor = GuardSession.ALL.iterator();
            GuardSession found = null;
            while (cursor.hasNext()) {
                GuardSession position = (GuardSession) cursor.next();
                if (position.id.equals(value)) {
                    found = position;
                    break;
                }
            }
            if (found != null) {
                action = new DispatchTask(this, 1, found);
            }
        } else if ("islandPackages".equals(key)) {
            // Packages arrive comma-separated; empty parts are dropped and duplicates collapse in
            // the set, e.g. "a,,b,a" becomes {a, b}.
            Iterable parts = StringUtils.split(value, new char[]{','}, 6);
            ArrayList nonEmpty = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    nonEmpty.add(part);
                }
            }
            // An empty value gives an empty set, which passes the check below and builds an action
            // with no packages.
            Set requested = CollectionsKt.toSet(nonEmpty);
            ArrayList eligible = new ArrayList<>();
            for (Iterator iterator = ((Iterable) AppRepository.entries).iterator(); iterator.hasNext();) {
                Object element = iterator.next();
                AppEntry entry = (AppEntry) element;
                if (entry.source == null && entry.folder == null && entry.shortcut == null
                        && !Checks.same(entry.key, context.getPackageName())) {
                    eligible.add(element);
                }
            }
            ArrayList eligibleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eligible, 10));
            int size = eligible.size();
            for (int index = 0; index < size; index++) {
                eligibleKeys.add(((AppEntry) eligible.get(index)).key);
            }
            boolean allKnown = true;
            for (Object requestedKey : (Iterable) requested) {
                String packageName = (String) requestedKey;
                // Each requested package must be an ordinary launcher app (not a source, folder or
                // shortcut, and not this app itself) or already be in the current music list; one
                // unknown package rejects the whole request.
                if (!eligibleKeys.contains(packageName) && !islandController().getOptions().musicPackages.contains(packageName)) {
                    allKnown = false;
                    break;
                }
            }
            if (allKnown) {
                action = new DispatchTask(this, 2, requested);
            }
        } else if ("clock24Hour".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(27, flag);
            }
        } else if ("settingsIconPosition".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            // Settings icon position, clock size and plate style accept only 0, 1 or 2.
            if (number != null && CollectionsKt.listOf(new Integer[]{0, 1, 2}).contains(number)) {
                action = new ActionDispatcher(number, 8);
            }
        } else if ("wallpaperAlwaysMoves".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(14, flag);
            }
        } else if ("effects".equals(key)) {
            Iterator cursor = EffectsMode.entries.iterator();
            EffectsMode found = null;
            while (cursor.hasNext()) {
                EffectsMode effects = (EffectsMode) cursor.next();
                if (effects.key.equals(value)) {
                    found = effects;
                    break;
                }
            }
            if (found != null) {
                action = new IndexedTask(28, found);
            }
        } else if ("localVideoByName".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(22, flag);
            }
        } else if ("desktopShortcuts".equals(key)) {
            Object shortcuts;
            // An empty value clears the shortcuts. Otherwise at most three distinct keys are
            // accepted and each must name a DesktopShortcut; e.g. "x,x", four keys or one unknown
            // key leave shortcuts null and build no action.
            if (value.length() == 0) {
                shortcuts = CollectionsKt.emptyList();
            } else {
                List parts = StringUtils.split(value, new char[]{','}, 6);
                shortcuts = null;
                if (parts.size() <= 3 && CollectionsKt.distinct(parts).size() == parts.size()) {
                    ArrayList resolved = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    boolean complete = true;
                    for (String part : (List<String>) parts) {
                        DesktopShortcut found = null;
                        for (Iterator iterator = DesktopShortcut.entries.iterator(); iterator.hasNext();) {
                            DesktopShortcut shortcut = (DesktopShortcut) iterator.next();
                            if (shortcut.key.equals(part)) {
                                found = shortcut;
                                break;
                            }
                        }
                        if (found == null) {
                            complete = false;
                            break;
                        }
                        resolved.add(found);
                    }
                    if (complete) {
                        shortcuts = resolved;
                    }
                }
            }
            if (shortcuts != null) {
                action = new LazyTask(0, shortcuts);
            }
        } else if ("showNetworkSpeed".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(12, flag);
            }
        } else if ("clockPosition".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            // Clock position and clock text color accept 0 to 3; app name style and dock size
            // accept 0 to 2.
            if (number != null && number >= 0 && number < 4) {
                action = new ActionDispatcher(number, 11);
            }
        } else if ("appNameStyle".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null && number >= 0 && number < 3) {
                action = new ActionDispatcher(number, 4);
            }
        } else if ("showHomeDate".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(26, flag);
            }
        } else if ("showHomeTime".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(25, flag);
            }
        } else if ("clockSizeMode".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null && CollectionsKt.listOf(new Integer[]{0, 1, 2}).contains(number)) {
                action = new ActionDispatcher(number, 12);
            }
        } else if ("uiSounds".equals(key)) {
            UiSounds sounds = UsageCalculatorKt.findSoundStyle(value);
            if (sounds != null) {
                action = new IndexedTask(27, sounds);
            }
        } else if ("focusStyle".equals(key)) {
            Iterator cursor = FocusStyle.entries.iterator();
            FocusStyle found = null;
            while (cursor.hasNext()) {
                FocusStyle style = (FocusStyle) cursor.next();
                if (style.key.equals(value)) {
                    found = style;
                    break;
                }
            }
            if (found != null) {
                action = new ResetTask(found, 1);
            }
        } else if ("deviceCapacityPosition".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null) {
                int position = number;
                Iterator cursor = CompactMode.entries.iterator();
                CompactMode found = null;
                while (cursor.hasNext()) {
                    CompactMode capacity = (CompactMode) cursor.next();
                    if (capacity.position == position) {
                        found = capacity;
                        break;
                    }
                }
                if (found != null) {
                    action = new IndexedTask(26, found);
                }
            }
        } else if ("simpleWeather".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(8, flag);
            }
        } else if ("settingsIconVisibility".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null && CollectionsKt.listOf(new Integer[]{0, 1, 2}).contains(number)) {
                action = new ActionDispatcher(number, 9);
            }
        } else if ("screensaverMinutes".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            // Only these screensaver delays, in minutes, are accepted; e.g. 15 builds no action.
            if (number != null && CollectionsKt.listOf(new Integer[]{0, 2, 5, 10, 20}).contains(number)) {
                action = new ActionDispatcher(number, 13);
            }
        } else if ("showHomeGreeting".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(23, flag);
            }
        } else if ("islandEnabled".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new ModeEventPublisher(this, flag, 0);
            }
        } else if ("localVideoMinutes".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null) {
                int minutes = number;
                boolean allowed = false;
                // The interval must be -1 to 10080 (10080 is the number of minutes in a week). 0
                // is always accepted, while any other value needs at least one "video:" wallpaper
                // to exist.
                if (-1 <= minutes && minutes < 10081) {
                    if (minutes == 0) {
                        allowed = true;
                    } else {
                        List wallpapers = AerialWallpaperState.INSTANCE.getItems();
                        if (wallpapers == null || !wallpapers.isEmpty()) {
                            for (Object wallpaper : wallpapers) {
                                if (StringsKt.startsWith(((Wallpaper) wallpaper).id, "video:", false)) {
                                    allowed = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (allowed) {
                    action = new ActionDispatcher(minutes, 17);
                }
            }
        } else if ("flipClockDimText".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(5, flag);
            }
        } else if ("flipClockSeconds".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(6, flag);
            }
        } else if ("homeColumns".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            // The home grid accepts four, five or six columns only.
            if (number != null && CollectionsKt.listOf(new Integer[]{4, 5, 6}).contains(number)) {
                action = new ActionDispatcher(number, 5);
            }
        } else if ("islandMusic".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new ModeEventPublisher(this, flag, 1);
            }
        } else if ("backStartsScreensaver".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(17, flag);
            }
        } else if ("dockSize".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null && number >= 0 && number < 3) {
                action = new ActionDispatcher(number, 6);
            }
        } else if ("clockTextColor".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null && number >= 0 && number < 4) {
                action = new ActionDispatcher(number, 10);
            }
        } else if ("videoMinutes".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            // Video and catalogue intervals share the -1 to 10080 range, without the wallpaper
            // checks used for local photos and videos.
            if (number != null && -1 <= number && number < 10081) {
                action = new ActionDispatcher(number, 15);
            }
        } else if ("showAllNames".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(21, flag);
            }
        } else if ("screensaverClock".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(16, flag);
            }
        } else if ("flipClock24Hour".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(4, flag);
            }
        } else if ("videoWallpaperFit".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(19, flag);
            }
        } else if ("videoWallpaperMuted".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(18, flag);
            }
        } else if ("clockHours".equals(key)) {
            Iterator cursor = ClockHours.entries.iterator();
            ClockHours found = null;
            while (cursor.hasNext()) {
                ClockHours hours = (ClockHours) cursor.next();
                if (hours.key.equals(value)) {
                    found = hours;
                    break;
                }
            }
            if (found != null) {
                action = new IndexedTask(25, found);
            }
        } else if ("weatherDisplay".equals(key)) {
            WeatherDisplay found = null;
            for (Iterator iterator = WeatherDisplay.entries.iterator(); iterator.hasNext();) {
                WeatherDisplay display = (WeatherDisplay) iterator.next();
                if (display.key.equals(value)) {
                    found = display;
                    break;
                }
            }
            if (found != null) {
                action = new IndexedTask(24, found);
            }
        } else if ("peekNextRow".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(10, flag);
            }
        } else if ("showLunarDate".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(9, flag);
            }
        } else if ("oneRowHome".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(3, flag);
            }
        } else if ("showCompactMode".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(13, flag);
            }
        } else if ("bingMinutes".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null && -1 <= number && number < 10081) {
                action = new ActionDispatcher(number, 14);
            }
        } else if ("showWeather".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(7, flag);
            }
        } else if ("customGreeting".equals(key)) {
            // The greeting text is passed on without checks; a missing value arrives as "".
            action = new KeyedTask(value, 2);
        } else if ("flipClockSecondsStyle".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null && number >= 0 && number < 2) {
                action = new ActionDispatcher(number, 3);
            }
        } else if ("autoCleanIdle".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(20, flag);
            }
        } else if ("plateStyle".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null && CollectionsKt.listOf(new Integer[]{0, 1, 2}).contains(number)) {
                action = new ActionDispatcher(number, 7);
            }
        } else if ("aerialQuality".equals(key)) {
            Iterator cursor = AerialQuality.entries.iterator();
            AerialQuality found = null;
            while (cursor.hasNext()) {
                AerialQuality quality = (AerialQuality) cursor.next();
                if (quality.key.equals(value)) {
                    found = quality;
                    break;
                }
            }
            if (found != null) {
                action = new IndexedTask(29, found);
            }
        } else if ("showHomeAvatar".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(24, flag);
            }
        } else if ("localPhotoMinutes".equals(key)) {
            Integer number = StringsKt.toIntOrNull(value);
            if (number != null) {
                int minutes = number;
                boolean allowed;
                // Same range as local videos; a non-zero interval also needs at least one photo
                // item to exist.
                if (-1 <= minutes && minutes < 10081) {
                    allowed = minutes == 0 || !AerialWallpaperState.INSTANCE.photoItems().isEmpty();
                } else {
                    allowed = false;
                }
                if (allowed) {
                    action = new ActionDispatcher(minutes, 16);
                }
            }
        } else if ("compactDockCorners".equals(key)) {
            Boolean flag = parseBool(value);
            if (flag != null) {
                action = new SettingToggleAction(11, flag);
            }
        } else {
            matched = false;
        }
        if (!matched) {
            // screensaver durations and selections
            String saverKey = (String) map.get("key");
            // For a SaverDefaults key the pair gives (online, video). The value must be whole
            // seconds from the minimum (1 for photos, 0 for videos) to 3600; e.g. "0" is accepted
            // for a video key and rejected for a photo key.
            if (saverKey != null) {
                Pair flags = (Pair) ((Map) SaverDefaults.defaults).get(saverKey);
                if (flags != null) {
                    boolean online = (Boolean) flags.getFirst();
                    int video = ((Boolean) flags.getSecond()).booleanValue() ? 1 : 0;
                    Integer seconds = StringsKt.toIntOrNull(value);
                    if (seconds != null) {
                        int duration = seconds;
                        if ((video ^ 1) <= duration && duration < 3601) {
                            action = new SaverSecondsWriter(duration, context, online, video != 0);
                        }
                    }
                } else if (saverKey.equals("saverPhotoIds") || saverKey.equals("saverVideoIds")) {
                    // The selection keys choose photo or video ids. "all" builds the
                    // select-everything action; otherwise the value must be a JSON array of ids.
                    boolean videoIds = !saverKey.equals("saverPhotoIds");
                    if (value.equals("all")) {
                        action = new DeferredAction2(context, videoIds, 6);
                    } else {
                        Object parsed;
                        try {
                            // Invalid JSON is turned into a Failure and treated as no array, so no
                            // action is built.
                            parsed = new JSONArray(value);
                        } catch (Throwable e) {
                            parsed = ResultKt.createFailure(e);
                        }
                        JSONArray ids = (JSONArray) (parsed instanceof Failure ? null : parsed);
                        // An empty array builds no action; only "all" selects everything.
                        if (ids != null && ids.length() != 0) {
                            Set available;
                            if (videoIds) {
                                Iterable videos = VideoStore.listVideos(context);
                                ArrayList videoKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
                                for (ScreensaverVideo video : (Iterable<ScreensaverVideo>) videos) {
                                    videoKeys.add(video.id);
                                }
                                available = CollectionsKt.toSet(videoKeys);
                            } else {
                                Iterable wallpapers = AerialWallpaperState.INSTANCE.getItems();
                                ArrayList photos = new ArrayList<>();
                                for (Object element : wallpapers) {
                                    Wallpaper wallpaper = (Wallpaper) element;
                                    // Photo ids come from Photo wallpapers, leaving out the fixed
                                    // "photo:bingrotation" entry.
                                    if (wallpaper.kind == WallpaperKind.Photo && !Checks.same(wallpaper.id, "photo:bingrotation")) {
                                        photos.add(element);
                                    }
                                }
                                ArrayList photoKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                                int size = photos.size();
                                for (int index = 0; index < size; index++) {
                                    photoKeys.add(((Wallpaper) photos.get(index)).id);
                                }
                                available = CollectionsKt.toSet(photoKeys);
                            }
                            // The array cannot name more ids than exist. Each element must be a
                            // string, exist, and not repeat; the first bad element stops the loop
                            // with no action, e.g. ["a","a"] fails on the second "a".
                            if (ids.length() <= available.size()) {
                                Set chosen = new LinkedHashSet<>();
                                int length = ids.length();
                                int index = 0;
                                while (true) {
                                    if (index >= length) {
                                        action = new DeferredAction(context, videoIds, chosen, 5);
                                        break;
                                    }
                                    Object item = ids.opt(index);
                                    String id = item instanceof String ? (String) item : null;
                                    if (id == null || !available.contains(id) || !chosen.add(id)) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The task receives the original map and the action, which may be null, and decides on the
        // main thread what saved and desktopLocked report.
        Pair result = (Pair) runOnMain(new DispatchTask(map, 3, action));
        boolean saved = (Boolean) result.getFirst();
        boolean desktopLocked = (Boolean) result.getSecond();
        return jsonResponse(stateJson().put("saved", saved).put("desktopLocked", desktopLocked));
    }

    /**
     * Stores an uploaded custom icon for a known app. It refuses bodies rejected by isTooLarge
     * with 400 "too large", an unknown app with "unknown app", and a post with no non-empty file
     * with "no picture". On success it refreshes on the main thread and returns the snapshot with
     * saved.
     */
    public final Response uploadIcon(Session session) throws ResponseException, IOException, JSONException {
        boolean tooLarge = isTooLarge(session);
        Status badRequest = Status.BAD_REQUEST;
        // Unlike uploadPhotos, an oversize body is refused with 400 and the connection is not
        // explicitly closed.
        if (tooLarge) {
            return Router.fixedResponse(badRequest, "text/plain; charset=utf-8", "too large");
        }
        HashMap files = new HashMap<>();
        session.parseBody(files);
        List apps = (List) session.parameters.get("app");
        String appKey = apps != null ? (String) CollectionsKt.firstOrNull(apps) : null;
        if (appKey == null) {
            appKey = "";
        }
        if (!isKnownApp(appKey)) {
            return Router.fixedResponse(badRequest, "text/plain; charset=utf-8", "unknown app");
        }
        // Uploaded parts are stored as temporary files whose paths are the values of the files
        // map; a HashMap gives no order, so with several files the one used is not tied to field
        // order.
        Iterable paths = (Iterable) files.values();
        ArrayList candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
        for (String path : (Iterable<String>) paths) {
            candidates.add(new File(path));
        }
        File picture = null;
        int size = candidates.size();
        for (int index = 0; index < size; index++) {
            File candidate = (File) candidates.get(index);
            if (candidate.exists() && candidate.length() > 0L) {
                picture = candidate;
                break;
            }
        }
        if (picture == null) {
            return Router.fixedResponse(badRequest, "text/plain; charset=utf-8", "no picture");
        }
        // The stream is closed on success below, or by closeFinally when saveIcon throws.
        FileInputStream stream = new FileInputStream(picture);
        boolean saved;
        Throwable failure = null;
        try {
            File cacheDir = context.getCacheDir();
            saved = IconCache.saveIcon(appKey, stream, cacheDir);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            if (failure != null) {
                CloseableKt.closeFinally(stream, failure);
            }
        }
        stream.close();
        // The refresh runs on the main thread only when the icon was actually stored.
        if (saved) {
            runOnMain(new ProvidersFactory(5));
        }
        return jsonResponse(stateJson().put("saved", saved));
    }

    /**
     * Validates every restriction field that was posted before building anything, and replies
     * saved false on the first failure without changing settings. Fields that were not posted fall
     * back to the current rules, kind, allowed list and enabled flag. A main-thread task then
     * applies the result and reports saved and kidsLocked.
     */
    public final Response updateKidsConfig(LinkedHashMap map, String pin) throws JSONException {
        // A posted quizStage must parse to one of the stage ids; e.g. "3" passes only if a stage
        // has id 3, and an empty stage table always fails.
        if (map.containsKey("quizStage")) {
            List stages = ResourceIdTable.primaryMappings;
            if (stages != null && stages.isEmpty()) {
                return jsonResponse(stateJson().put("saved", false));
            }
            Iterator iterator = stages.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return jsonResponse(stateJson().put("saved", false));
                }
                Pair stage = (Pair) iterator.next();
                String requested = (String) map.get("quizStage");
                if (requested != null) {
                    int id = ((Number) stage.getFirst()).intValue();
                    Integer parsed = StringsKt.toIntOrNull(requested);
                    if (parsed != null && id == parsed.intValue()) {
                        break;
                    }
                }
            }
        }
        // Same check for quizSubject against the subject table.
        if (map.containsKey("quizSubject")) {
            List subjects = ResourceIdTable.secondaryMappings;
            if (subjects != null && subjects.isEmpty()) {
                return jsonResponse(stateJson().put("saved", false));
            }
            Iterator iterator = subjects.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return jsonResponse(stateJson().put("saved", false));
                }
                Pair subject = (Pair) iterator.next();
                String requested = (String) map.get("quizSubject");
                if (requested != null) {
                    int id = ((Number) subject.getFirst()).intValue();
                    Integer parsed = StringsKt.toIntOrNull(requested);
                    if (parsed != null && id == parsed.intValue()) {
                        break;
                    }
                }
            }
        }
        // Every listed numeric field that was posted must parse as an int. This check does not
        // trim, so values with surrounding spaces fail here before intParam, which does trim, ever
        // sees them.
        Iterable numericKeys = (Iterable) SetsKt.setOf(new String[]{"weekday", "weekend", "start", "end", "breakEvery",
                "breakMinutes", "quizRewardMax", "elderReminderMinutes", "quizDailyLimit", "quizQuestionCount",
                "quizPassCount"});
        for (String numericKey : (Iterable<String>) numericKeys) {
            if (map.containsKey(numericKey)) {
                String raw = (String) map.get(numericKey);
                if ((raw != null ? StringsKt.toIntOrNull(raw) : null) == null) {
                    return jsonResponse(stateJson().put("saved", false));
                }
            }
        }
        // A posted kind must equal one of the KidsMode keys; the loop ends on the first match.
        if (map.containsKey("kind")) {
            EnumEntries modes = KidsMode.entries;
            if (modes != null && modes.isEmpty()) {
                return jsonResponse(stateJson().put("saved", false));
            }
            Iterator cursor = modes.iterator();
            do {
                if (!cursor.hasNext()) {
                    return jsonResponse(stateJson().put("saved", false));
                }
            } while (!((KidsMode) cursor.next()).key.equals(map.get("kind")));
        }
        // A posted breakRequiresQuiz must be "0" or "1"; anything else falls through to the final
        // saved false.
        if (!map.containsKey("breakRequiresQuiz")
                || CollectionsKt.contains((Iterable) SetsKt.setOf(new String[]{"0", "1"}), map.get("breakRequiresQuiz"))) {
            String limitText = (String) map.get("quizDailyLimit");
            if (limitText != null) {
                Integer limit = StringsKt.toIntOrNull(limitText);
                // The daily quiz limit must be 0 to 10.
                if (limit != null && !(limit >= 0 && limit < 11)) {
                    return jsonResponse(stateJson().put("saved", false));
                }
            }
            // A posted enabled flag must likewise be "0" or "1".
            if (!map.containsKey("enabled")
                    || CollectionsKt.contains((Iterable) SetsKt.setOf(new String[]{"0", "1"}), map.get("enabled"))) {
                RestrictedRules current = RestrictionManager.getRules();
                // Each schedule field uses the posted value when present and the current rule
                // otherwise, so a partial post changes only the fields it names.
                int weekday = intParam(map, "weekday", current.weekdayMinutes);
                int weekend = intParam(map, "weekend", current.weekendMinutes);
                int start = intParam(map, "start", current.startMinute);
                int end = intParam(map, "end", current.endMinute);
                int breakEvery = intParam(map, "breakEvery", current.breakEvery);
                int breakMinutes = intParam(map, "breakMinutes", current.breakMinutes);
                String quizFlag = (String) map.get("breakRequiresQuiz");
                // "1" requires a quiz for breaks and "0" does not; when absent the current rule is
                // kept.
                boolean requiresQuiz = quizFlag != null ? quizFlag.equals("1") : current.breakRequiresQuiz;
                int dailyLimit = intParam(map, "quizDailyLimit", current.quizDailyLimit);
                RestrictedRules schedule = new RestrictedRules(weekday, weekend, start, end, breakEvery, breakMinutes, requiresQuiz, dailyLimit);
                String kindKey = (String) map.get("kind");
                KidsMode mode;
                if (kindKey != null) {
                    // kind was already validated above, so this lookup finds the matching mode.
                    mode = UsageCalculatorKt.findStyle(kindKey);
                } else {
                    mode = RestrictionManager.getKind();
                }
                // The allowed list may contain only keys from wallpaperOptions, the same
                // candidates stateJson sends.
                List options = wallpaperOptions();
                HashSet known = new HashSet<>();
                ListIterator iterator = options.listIterator(0);
                while (true) {
                    ListIterator cursor = iterator;
                    if (!cursor.hasNext()) {
                        break;
                    }
                    known.add(((UsageRecord) cursor.next()).key);
                }
                String allowedText = (String) map.get("allowed");
                List allowed;
                if (allowedText != null) {
                    // Lines are split on "\n" and trimmed, unknown keys are dropped, and repeats
                    // are removed in order; e.g. "a\n a \nzz" with only a known gives [a].
                    Iterable lines = StringUtils.split(allowedText, new char[]{'\n'}, 6);
                    ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
                    for (String line : (Iterable<String>) lines) {
                        trimmed.add(StringsKt.trim((CharSequence) line).toString());
                    }
                    ArrayList kept = new ArrayList<>();
                    int size = trimmed.size();
                    for (int index = 0; index < size; index++) {
                        Object line = trimmed.get(index);
                        if (known.contains((String) line)) {
                            kept.add(line);
                        }
                    }
                    allowed = CollectionsKt.distinct(kept);
                } else {
                    // When no list was posted, the current list for the chosen mode is kept.
                    allowed = RestrictionManager.allowedListFor(mode);
                }
                String enabledText = (String) map.get("enabled");
                boolean enabled;
                if (enabledText != null) {
                    enabled = enabledText.equals("1");
                } else {
                    enabled = RestrictionManager.isEnabled();
                }
                // The schedule must pass its own validity check, and an enabled restriction needs
                // at least one allowed app; a disabled one may have none.
                if (schedule.isValid() && (!enabled || !allowed.isEmpty())) {
                    String rewardText = (String) map.get("quizRewardMax");
                    if (rewardText != null) {
                        Integer reward = StringsKt.toIntOrNull(rewardText);
                        // The quiz reward maximum must be 1 to 120.
                        if (reward != null && !(1 <= reward && reward < 121)) {
                            return jsonResponse(stateJson().put("saved", false));
                        }
                    }
                    String reminderText = (String) map.get("elderReminderMinutes");
                    if (reminderText != null) {
                        Integer reminder = StringsKt.toIntOrNull(reminderText);
                        // The elder reminder must be 0 to 1440 minutes, i.e. at most one day.
                        if (reminder != null && !(reminder >= 0 && reminder < 1441)) {
                            return jsonResponse(stateJson().put("saved", false));
                        }
                    }
                    // The main-thread task sets this holder to report kidsLocked back to the
                    // request thread along with its saved result.
                    Ref.BooleanRef kidsLocked = new Ref.BooleanRef();
                    boolean saved = (Boolean) runOnMain(new ModeSettingsApplier(mode, this, pin, kidsLocked, map, allowed, schedule, enabled));
                    return jsonResponse(stateJson().put("saved", saved).put("kidsLocked", kidsLocked.element));
                }
                return jsonResponse(stateJson().put("saved", false));
            }
        }
        return jsonResponse(stateJson().put("saved", false));
    }

    /**
     * Missing key, target and folder fields become "" before the main-thread move task gets them
     * together with the full map; the task returns (saved, desktopLocked).
     */
    public final Response moveLayout(LinkedHashMap map) throws JSONException {
        String rawKey = (String) map.get("key");
        String key = rawKey == null ? "" : rawKey;
        String rawTarget = (String) map.get("target");
        String target = rawTarget == null ? "" : rawTarget;
        String rawFolder = (String) map.get("folder");
        String folder = rawFolder == null ? "" : rawFolder;
        Pair result = (Pair) runOnMain(new ActionTask(map, key, target, folder, 6));
        boolean saved = (Boolean) result.getFirst();
        boolean desktopLocked = (Boolean) result.getSecond();
        return jsonResponse(stateJson().put("saved", saved).put("desktopLocked", desktopLocked));
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping: the generic cast is erased,
     * so nothing is checked at run time. The return type only lets callers write "throw
     * rethrowUnchecked(...)" so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
