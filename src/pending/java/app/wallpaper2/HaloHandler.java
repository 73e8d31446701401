/*
 * Answers requests whose URI starts with "/" plus basePath, and is the backend of a phone-side web
 * page for the launcher. It serves the bundled page and scripts, wallpaper, tile, library and
 * avatar images, and one large JSON snapshot built by stateJson. It also accepts posted changes to
 * settings, home layout, family restrictions, wallpapers, videos, icons and weather, and takes
 * uploads of photos, videos, posters, icons and an update package. Every request enters through f,
 * which applies a rate limit, a base-path check, a body-size gate, a PIN gate and a desktop-lock
 * gate, in that order, before an if/else chain picks a handler. Most change handlers pass a task
 * to runSuspend and then reply with stateJson plus a "saved" flag, so the page always redraws from
 * fresh state.
 */
package app.wallpaper2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;

import app.apps.AppRegistry;
import app.apps.BannerLookup;
import app.apps.CustomIcons;
import app.apps.CustomLabels;
import app.apps.DeviceInfo;
import app.apps.FolderInfo;
import app.apps.IconChoice;
import app.apps.IconKind;
import app.apps.IconSource;
import launcher.ItemEntry;
import app.apps.ItemFactory;
import app.apps.LibraryCatalog;
import app.apps.SourceOverride;
import app.apps.SourceOverrides;
import app.apps.StoredItem;

import app.cec.Diagnostics;
import app.cec.TvSource;

import app.device.DeviceUtils;

import app.peltedex.AppSettings;
import app.peltedex.AudienceKind;
import app.peltedex.BreakLock;
import app.peltedex.ClockHours;
import app.peltedex.ColorModeSetting;
import app.peltedex.DayLimitLock;
import app.peltedex.DesktopShortcut;
import app.peltedex.EffectMode;
import app.peltedex.LateLock;
import app.peltedex.LockReason;
import app.peltedex.QuizLimitLock;
import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.peltedex.RestrictionRulesKt;
import app.peltedex.ThemeModeSetting;

import app.fonts.ProgressTracker;
import app.fonts.ReadTextCoroutine;

import app.guard.ActionTask;
import app.guard.GuardHealth;
import app.guard.GuardUtils;
import app.guard.ServiceChecks;

import app.halo.wallpaper.ActionSuspendLambda;
import app.halo.wallpaper.DispatchTask;
import app.halo.wallpaper.HelperTask;

import app.island.BingApplyCoroutine;
import app.island.Island;
import island.IslandSettings;
import island.PanelKind;
import island.ProgressInputStream;
import island.SessionPlayer;
import app.island.TransferProgress;

import app.launcher.RegionPngCodec;
import app.launcher.ResizeTask;

import app.net.RateLimiter;

import app.preview.HomePreviewCoroutine;

import app.screensaver.StatusCheckCoroutine;
import app.screensaver.WallpaperLoader;

import app.tasks.KindTask;

import app.update.ApkCheck;
import app.update.StreamCloser;
import app.update.UpdateManager;
import app.update.UpdateTransfer;

import app.wallpaper.ActionCallable;
import app.wallpaper.ClockWidgetKt;
import app.wallpaper.KidsQuestions;
import app.wallpaper.QuizChoices;
import app.wallpaper.TextTaskCoroutine;
import app.wallpaper.ValueFactory;

import app.weather.WeatherReading;
import app.weather.WindowHooks;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries the Context used for assets, resources, cache and files, the basePath every served URI
 * must start with, and a per-remote RateLimiter. The port goes straight to the superclass
 * constructor. The static helpers need none of this state; the instance methods read the context
 * and the island settings.
 */
public final class HaloHandler extends Z2.m_2 {
    public static volatile HaloHandler instance;
    public static final AerialQualityLookup LOOKUP = new AerialQualityLookup();
    public final Context context;
    /**
     * Read once per request at the top of f to build the "/" + basePath prefix. Because it is
     * volatile, a new value written on another thread is seen by later requests without any
     * locking.
     */
    public volatile String basePath;
    /**
     * Consulted at the start of every request, keyed by remote address. f also records a failure
     * here for any URI outside the base path.
     */
    public final RateLimiter rateLimiter;
    /**
     * Backs island(): every island() call casts the value returned by getValue to IslandSettings.
     * stateJson and the islandPackages setting read the island options through it.
     */
    public final a3.k_2 islandHolder;

    public HaloHandler(int port, Context context, String basePath) {
        super(port);
        this.context = context;
        this.basePath = basePath;
        d = new ProgressTracker(12);
        this.rateLimiter = new RateLimiter(1);
        this.islandHolder = S.f_2.D(new KindTask(21, this));
    }

    /**
     * Resolves one library picture for app, optionally a specific choice and optionally borrowed
     * from another app. When findImage returns a file, that file is streamed as it is. With no
     * file, a fallback is tried only for the plain request (no choice, no from): first the app's
     * default library image read into memory, then a bundled offline tile. A miss on every step
     * gives an empty NOT_FOUND.
     */
    public static Z2.j_2 serveLibraryImage(String app, String choice, String from) throws IOException {
        LibraryCatalog catalog = LibraryCatalog.INSTANCE;
        File file = catalog.findImage(app, choice, from);
        if (file == null) {
            a3.g_2 image = null;
            // A missing picture for a named choice, or for one borrowed from another app, is a
            // real miss with no fallback. Only a request for the app's default picture may fall
            // back. Example: from "x" with no choice skips this block and goes straight to
            // NOT_FOUND.
            if ((choice == null || choice.length() == 0) && from == null) {
                File fallback = catalog.findImage(app, null, null);
                if (fallback != null) {
                    try {
                        // Same suffix rule as the found-file branch below: the ".png" test decides
                        // image/png, and anything else is sent as image/jpeg.
                        String mime = y3.p.t(fallback.getName(), ".png") ? "image/png" : "image/jpeg";
                        image = new a3.g_2(mime, m3.l_2.T(fallback));
                    } catch (IOException ignored) {
                        // fall back to the bundled offline tile
                    }
                }
                // The offline tile is tried only when the default image was absent or failed to
                // read. Its content type is always image/webp, whatever app is asked for.
                if (image == null) {
                    InputStream stream = LibraryCatalog.openOfflineTile(app, "offline-tiles");
                    if (stream != null) {
                        // The try-with-resources closes the asset stream once its bytes have been
                        // read into memory, because the reply is built from a byte copy and not
                        // from the stream.
                        try (InputStream tile = stream) {
                            image = new a3.g_2("image/webp", S0.e_2.P(tile));
                        }
                    }
                }
            }
            if (image == null) {
                return Z2.m_2.c(Z2.i_2.NOT_FOUND, "text/plain; charset=utf-8", "");
            }
            byte[] bytes = (byte[]) image.j;
            // In-memory fallbacks are sent with an exact byte length and no Cache-Control header,
            // so only a picture found on disk is marked cacheable.
            return new Z2.j_2(Z2.i_2.OK, (String) image.i, new ByteArrayInputStream(bytes), bytes.length);
        }
        String mime = !y3.p.t(file.getName(), ".png") ? "image/jpeg" : "image/png";
        // The open FileInputStream goes into the reply without being closed here, with
        // file.length() as the declared size. Found files may be cached for 600 seconds.
        FileInputStream stream = new FileInputStream(file);
        Z2.j_2 response = new Z2.j_2(Z2.i_2.OK, mime, stream, file.length());
        response.a("Cache-Control", "max-age=600");
        return response;
    }

    /**
     * Bridge used by nearly every change route. The action is wrapped in a new
     * ActionSuspendLambda, passed to A3.E_2.v, and whatever it yields is returned as Object.
     * Callers cast that result to Boolean or to a pair to suit the action they passed, so each
     * cast must match the action.
     */
    public static Object runSuspend(p3.a_2 action) {
        return A3.E_2.v(F3.n_2.a, new ActionSuspendLambda(action, null, 1));
    }

    /**
     * Plain UTF-8 text reply with the given status. f uses it for every short error and notice
     * message.
     */
    public static Z2.j_2 textResponse(Z2.i_2 status, String body) {
        return Z2.m_2.c(status, "text/plain; charset=utf-8", body);
    }

    /**
     * Serves a cached wallpaper bitmap as JPEG at quality 82, cached for 600 seconds. An id with
     * no cached bitmap gives an empty NOT_FOUND. Unlike tileImage, this method does not recycle
     * the bitmap it compresses.
     */
    public static Z2.j_2 serveThumbnail(String id) {
        Bitmap bitmap = WallpaperStore.getCachedBitmap(id);
        if (bitmap == null) {
            return Z2.m_2.c(Z2.i_2.NOT_FOUND, "text/plain; charset=utf-8", "");
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 82, output);
        byte[] bytes = output.toByteArray();
        Z2.j_2 response = new Z2.j_2(Z2.i_2.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
        response.a("Cache-Control", "max-age=600");
        return response;
    }

    // Uploads without a length, or larger than 200 MiB, are refused.
    public static boolean isOversized(Z2.f_2 session) {
        // The check is read from the content-length header alone. Examples: "1048576" passes, so
        // the method returns false. "0", a negative number, a value over 209715200, or a header
        // for which y3.p.A yields null all fall through to true.
        String header = (String) session.i.get("content-length");
        if (header != null) {
            Long length = y3.p.A(header);
            if (length != null) {
                long value = length;
                if (value > 0L && value <= 209715200L) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Forces the session to fill its parameter map by calling k with a throwaway map, then reads
     * session.h. Each parameter's value list is reduced by b3.r_2.t0 to one string, and null
     * becomes "". Downstream checks can therefore tell an empty value apart from a key that is
     * absent.
     */
    public static LinkedHashMap parseParams(Z2.f_2 session) throws Z2.k_2, IOException {
        session.k(new HashMap<>());
        HashMap parameters = session.h;
        LinkedHashMap map = new LinkedHashMap<>(b3.E_2.V(parameters.size()));
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            String value = (String) b3.r_2.t0((List) entry.getValue());
            if (value == null) {
                value = "";
            }
            map.put(entry.getKey(), value);
        }
        return map;
    }

    /**
     * Exact, case-sensitive match. "True", "1" or "" give null, which makes the boolean cases in
     * saveSettings leave their action unset, so nothing is saved.
     */
    public static final Boolean parseBoolean(String value) {
        if (value.equals("true")) {
            return Boolean.TRUE;
        }
        if (value.equals("false")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * True when key names a launchable app or a TV source entry; folders are not searched. An
     * empty key returns false without scanning. uploadIcon, /api/icon/pick and /api/icon/reset all
     * use this to refuse changes for keys the launcher does not list.
     */
    public static boolean isKnownApp(String key) {
        if (key.length() > 0) {
            for (Object item : (Iterable) AppRegistry.apps) {
                if (Objects.equals(((ItemEntry) item).key, key)) {
                    return true;
                }
            }
            for (Object item : (Iterable) AppRegistry.sources) {
                if (Objects.equals(((ItemEntry) item).key, key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Z2.j_2 jsonResponse(JSONObject json) {
        return Z2.m_2.c(Z2.i_2.OK, "application/json; charset=utf-8", json.toString());
    }

    /**
     * Falls back when the key is absent or when y3.p.y yields no Integer for the text after
     * y3.i_2.b0. saveKidsConfig has already refused present but non-numeric fields before calling
     * this, so there the fallback covers only absent keys.
     */
    public static final int intParam(LinkedHashMap map, String key, int fallback) {
        String text = (String) map.get(key);
        if (text != null) {
            String trimmed = y3.i_2.b0(text).toString();
            if (trimmed != null) {
                Integer number = y3.p.y(trimmed);
                if (number != null) {
                    return number;
                }
            }
        }
        return fallback;
    }

    /**
     * Linear scan comparing ItemEntry keys with Objects.equals, so a null key matches an entry
     * whose key is null.
     */
    public static final boolean listHasKey(String key, List entries) {
        for (Object item : entries) {
            if (Objects.equals(((ItemEntry) item).key, key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the home list first, then every folder's list, then the hidden list, and stops at the
     * first match.
     */
    public static final boolean isListedAnywhere(List home, String key, Map folders, List hidden) {
        if (listHasKey(key, home)) {
            return true;
        }
        for (Object items : folders.values()) {
            if (listHasKey(key, (List) items)) {
                return true;
            }
        }
        return listHasKey(key, hidden);
    }

    /**
     * JSON for one layout entry. kind is "folder" when a folder is attached, otherwise "source"
     * when a TV source is attached, otherwise "app". For plain apps the stamp is the library
     * revision plus the custom-icon stamp, so a change to either changes the stamp. Folders and
     * sources use their icon's hashCode instead. id and port appear only for folders and sources.
     */
    public static final JSONObject entryJson(ItemEntry entry) throws JSONException {
        String key = entry.key;
        TvSource source = entry.source;
        FolderInfo folder = entry.folder;
        JSONObject object = new JSONObject().put("key", key).put("label", entry.label)
                .put("kind", folder != null ? "folder" : source != null ? "source" : "app");
        long stamp;
        if (folder == null && source == null) {
            long customStamp = CustomIcons.stamp(key);
            stamp = LibraryCatalog.INSTANCE.revision(key) + customStamp;
        } else {
            stamp = entry.icon.hashCode();
        }
        object.put("stamp", stamp);
        if (folder != null) {
            object.put("id", folder.id);
        }
        if (source != null) {
            object.put("port", source.port);
        }
        return object;
    }

    /**
     * Lists every library app with its choices. The catalog is loaded first so groups and names
     * are filled. Copying groups into a TreeMap sorts the apps by key, so the order is the same on
     * every call. If names has no object for an app, optJSONObject returns null, and org.json then
     * drops the "name" key for that app.
     */
    public static JSONObject libraryJson() throws JSONException {
        JSONObject object = new JSONObject().put("base", "https://icons.example/icons/");
        JSONArray apps = new JSONArray();
        LibraryCatalog.INSTANCE.load();
        Map groups = LibraryCatalog.groups;
        for (Object item : new TreeMap<>(groups).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String app = (String) entry.getKey();
            List choices = (List) entry.getValue();
            JSONObject appObject = new JSONObject().put("app", app)
                    .put("name", LibraryCatalog.names.optJSONObject(app));
            JSONArray choiceArray = new JSONArray();
            for (Object choiceItem : choices) {
                IconChoice choice = (IconChoice) choiceItem;
                // Only id and path ("p") go out per choice. Author details are added per app in
                // stateJson instead.
                choiceArray.put(new JSONObject().put("id", choice.id).put("p", choice.path));
            }
            apps.put(appObject.put("choices", choiceArray));
        }
        return object.put("apps", apps);
    }

    /**
     * Reads the page from the assets on every call instead of caching it. {{DEVICE}} is the only
     * marker filled in; Build.MODEL supplies its text.
     */
    public final String loadIndexHtml() throws IOException {
        InputStream stream = context.getAssets().open("web/index.html");
        String html;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, y3.a_2.a), 8192)) {
            html = S0.e_2.R(reader);
        }
        return y3.p.w(html, "{{DEVICE}}", y3.p.w(Build.MODEL, "_", " "));
    }

    /**
     * A null or empty PIN is refused without calling AppSettings. Synchronization means calls into
     * AppSettings.checkPin from this handler never overlap, even when several request threads
     * check a PIN at once.
     */
    public final synchronized boolean checkPin(String pin) {
        if (pin != null && pin.length() != 0) {
            if (AppSettings.checkPin(pin, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only a body of known size: any transfer-encoding header, or a content-length that is
     * missing or outside 1 to 8388608 bytes, gets PAYLOAD_TOO_LARGE. A thrown error while saving
     * is captured by S0.e_2.q, and an a3.i_2 result counts as not saved. Only a successful save
     * runs StateProvider(2).
     */
    public final Z2.j_2 saveAvatar(Z2.f_2 session) throws JSONException {
        String header = (String) session.i.get("content-length");
        Long length = header != null ? y3.p.A(header) : null;
        if (!session.i.containsKey("transfer-encoding") && length != null) {
            long value = length;
            // Example: 8388608 bytes is accepted, while 8388609 bytes and 0 bytes are refused.
            if (value >= 1L && value <= 8388608L) {
                Object result;
                try {
                    BufferedInputStream input = session.c;
                    result = AerialQualityLookup.avatars.save(context, input, length);
                } catch (Throwable e) {
                    result = S0.e_2.q(e);
                }
                // The save result is either the avatar store's Boolean or the captured failure,
                // which is read as false.
                boolean saved = (Boolean) (result instanceof a3.i_2 ? Boolean.FALSE : result);
                if (saved) {
                    runSuspend(new StateProvider(2));
                }
                // The reply always carries the full state with "saved", so on failure the page
                // still redraws from current values.
                Z2.j_2 response = jsonResponse(stateJson().put("saved", saved));
                if (!saved) {
                    response.b();
                }
                return response;
            }
        }
        Z2.j_2 response = Z2.m_2.c(Z2.i_2.PAYLOAD_TOO_LARGE, "text/plain; charset=utf-8", "Photo too large");
        response.b();
        return response;
    }

    /**
     * Receives an update package in one streamed body and stages it in cache/phone-update. The
     * result string is one of "transfer_failed" (also the default), "invalid_size", "busy", a
     * reason from the status check, "no_space", "wrong_app" or a package check error, "ready" or
     * "restricted". Any staged file is deleted unless the result is "ready". Exceptions leave
     * "transfer_failed"; Errors are cleaned up and rethrown.
     */
    public final Z2.j_2 installUpdate(Z2.f_2 session) throws JSONException {
        try {
            String header = (String) session.i.get("content-length");
            Long parsed;
            long length;
            if (header != null && (parsed = y3.p.A(header)) != null) {
                length = parsed;
            } else {
                length = 0L;
            }
            // The marker header must be exactly "1" and the content type exactly the Android
            // package archive type. If either differs, the body is never read and the result stays
            // "transfer_failed".
            boolean isUpdate = Objects.equals(session.i.get("x-halo-update"), "1");
            String result = "transfer_failed";
            if (isUpdate && Objects.equals(session.i.get("content-type"), "application/vnd.android.package-archive")) {
                BufferedInputStream input = session.c;
                AtomicBoolean busy = UpdateTransfer.busy;
                Context ctx = context;
                // The accepted range is 1 to 67108864 bytes. A missing or unreadable
                // content-length counts as 0 and gets "invalid_size".
                if (1L <= length && length < 67108865L) {
                    // Reading blocks for up to five minutes, so the main looper is refused.
                    // compareAndSet lets only one upload claim the busy flag; a second concurrent
                    // upload gets "busy" without touching the first. Every path below clears the
                    // flag again.
                    if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper()) && busy.compareAndSet(false, true)) {
                        // closes the upload stream if the transfer stalls
                        TimerTask task = new StreamCloser(input);
                        File file = null;
                        try {
                            // A non-null string from the status check becomes the result directly.
                            // The body is then left unread and the timer task is cancelled.
                            String blocked = (String) A3.E_2.v(F3.n_2.a.n, new StatusCheckCoroutine(2, null, 5));
                            if (blocked != null) {
                                task.cancel();
                                UpdateTransfer.timer().purge();
                                result = blocked;
                            } else {
                                File dir = new File(ctx.getCacheDir(), "phone-update");
                                // A cache folder that cannot be created throws here. The Exception
                                // handler below turns that into "transfer_failed".
                                if (!dir.isDirectory() && !dir.mkdirs()) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                // Room is needed for twice the upload plus 16 MiB. Example: a 50
                                // MiB package needs 116 MiB of usable space, otherwise "no_space".
                                if (dir.getUsableSpace() < 2 * length + 16777216L) {
                                    result = "no_space";
                                    task.cancel();
                                    UpdateTransfer.timer().purge();
                                } else {
                                    file = File.createTempFile("update-", ".apk", dir);
                                    // The timer is armed only once the temporary file exists. The
                                    // loop's own deadline covers reads that return slowly; the
                                    // timer covers a read that never returns at all.
                                    UpdateTransfer.timer().schedule(task, 300000L);
                                    // Both the deadline and the timer delay are 300000 ms, so the
                                    // loop and the timer give up at about the same time.
                                    long deadline = SystemClock.elapsedRealtime() + 300000L;
                                    long remaining = length;
                                    try (FileOutputStream output = new FileOutputStream(file)) {
                                        byte[] buffer = new byte[65536];
                                        while (remaining > 0L) {
                                            if (SystemClock.elapsedRealtime() >= deadline) {
                                                break;
                                            }
                                            // Each read asks for at most min(65536, remaining)
                                            // bytes, so the loop never takes bytes beyond the
                                            // declared length.
                                            int read = input.read(buffer, 0, (int) Math.min(65536, remaining));
                                            if (read <= 0) {
                                                break;
                                            }
                                            output.write(buffer, 0, read);
                                            remaining -= read;
                                        }
                                    }
                                    // Bytes still owed mean the stream ended early or the deadline
                                    // passed. The partial file is removed and the result stays
                                    // "transfer_failed".
                                    if (remaining > 0L) {
                                        task.cancel();
                                        UpdateTransfer.timer().purge();
                                        file.delete();
                                    } else {
                                        task.cancel();
                                        ApkCheck check = UpdateManager.checkPackage(ctx, file, UpdateManager.readPackage(ctx, file));
                                        String packageName = check.packageName;
                                        if (packageName == null) {
                                            // An error text from the package check wins. With a
                                            // null package name and no error, the result is
                                            // "wrong_app".
                                            result = check.error == null ? "wrong_app" : check.error;
                                            task.cancel();
                                            UpdateTransfer.timer().purge();
                                            file.delete();
                                        } else {
                                            boolean ready = (Boolean) A3.E_2.v(F3.n_2.a.n,
                                                    new A3.e0_2(file, packageName, null, 10));
                                            // The A3.e0_2 step decides whether the staged file is
                                            // kept. Only "ready" keeps it; "restricted" deletes it
                                            // at once.
                                            result = ready ? "ready" : "restricted";
                                            task.cancel();
                                            UpdateTransfer.timer().purge();
                                            if (!ready) {
                                                file.delete();
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached after each non-throwing branch above, including the blocked
                            // and no_space outcomes, so the next upload can claim the flag.
                            busy.set(false);
                        } catch (Exception e) {
                            task.cancel();
                            UpdateTransfer.timer().purge();
                            if (file != null) {
                                file.delete();
                            }
                            busy.set(false);
                        } catch (Throwable e) {
                            task.cancel();
                            UpdateTransfer.timer().purge();
                            if (file != null) {
                                file.delete();
                            }
                            busy.set(false);
                            throw e;
                        }
                    } else {
                        result = "busy";
                    }
                } else {
                    result = "invalid_size";
                }
            }
            // Each outcome shares this one JSON shape, marked no-store, so a retry always reaches
            // the device.
            Z2.j_2 response = jsonResponse(new JSONObject().put("result", result));
            response.a("Cache-Control", "no-store");
            response.b();
            return response;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds the complete snapshot the page draws from. Sections: wallpapers, launcher settings
     * under "halo", the screensaver and video lists, family restrictions under "kids", the app and
     * source list with icon choices, home layout, device kinds, TV inputs, folders and weather.
     * Nearly every change route calls it after acting, so its cost grows with the number of apps
     * and library choices. An unexpected pending lock type throws and fails the whole snapshot.
     */
    public final JSONObject stateJson() throws JSONException {
        JSONArray wallpapers = new JSONArray();
        String selected = WallpaperStore.getSelectedId();
        ArrayList visible = new ArrayList<>();
        // Filters first and serializes second, so the gradient rule below is kept in one place.
        for (Object item : (Iterable) WallpaperStore.getWallpapers()) {
            Wallpaper wallpaper = (Wallpaper) item;
            // a gradient is only listed while it is the selected wallpaper
            if (y3.p.x(wallpaper.id, "grad:") && !Objects.equals(wallpaper.id, selected)) {
                continue;
            }
            visible.add(item);
        }
        // Each wallpaper's kind is its enum name in lower case. A null caption becomes "".
        // "version" is the store revision for that id.
        for (Object item : visible) {
            Wallpaper wallpaper = (Wallpaper) item;
            JSONObject object = new JSONObject().put("id", wallpaper.id);
            String kind = wallpaper.kind.name().toLowerCase(Locale.ROOT);
            String caption = wallpaper.caption != null ? wallpaper.caption : "";
            wallpapers.put(object.put("kind", kind).put("title", wallpaper.title).put("caption", caption)
                    .put("version", WallpaperStore.getRevision(wallpaper.id)));
        }
        JSONObject state = new JSONObject();
        // desktopLocked reports AppSettings.canUseHomeLock(). The f gate for that state uses
        // StateProvider(0) instead.
        JSONObject halo = new JSONObject().put("desktopLocked", AppSettings.canUseHomeLock())
                .put("oneRowHome", AppSettings.getOneRowHome())
                .put("peekNextRow", AppSettings.getPeekNextRow())
                .put("showAllNames", AppSettings.getAppNameStyle() == 1)
                .put("appNameStyle", AppSettings.getAppNameStyle())
                .put("showHomeGreeting", AppSettings.getShowHomeGreeting())
                .put("useCustomGreeting", AppSettings.getUseCustomGreeting())
                .put("customGreeting", AppSettings.getCustomGreeting())
                .put("hasAvatar", AerialQualityLookup.avatarState != null)
                .put("avatarRevision", new File(context.getFilesDir(), "desktop-avatar.png").lastModified())
                .put("showHomeTime", AppSettings.getShowHomeTime())
                .put("showHomeDate", AppSettings.getShowHomeDate())
                .put("compactDockCorners", AppSettings.getCompactDockCorners())
                .put("clockHours", AppSettings.getClockHours().key)
                .put("islandEnabled", island().getOptions().enabled)
                .put("islandMusic", island().getOptions().music)
                .put("islandTransfers", island().getOptions().transfers)
                .put("islandUpdates", island().getOptions().updates)
                .put("islandPosition", island().getOptions().position.key);
        // Each position is sent as a [key, localized label] pair. shortcutOptions, quizStages,
        // quizSubjects and the device list use the same key-plus-label idea, so the page can show
        // labels in the device language.
        JSONArray positions = new JSONArray();
        for (Object item : PanelKind.entries) {
            PanelKind position = (PanelKind) item;
            positions.put(new JSONArray().put(position.key).put(context.getString(position.labelRes)));
        }
        halo.put("islandPositions", positions)
                .put("islandPackages", new JSONArray(b3.r_2.K0((Iterable) island().getOptions().packages)))
                .put("clock24Hour", !ClockWidgetKt.is24HourFormat(context, AppSettings.getClockHours()))
                .put("flipClock24Hour", ((Boolean) AppSettings.flipClock24Hour.getValue()).booleanValue())
                .put("flipClockSeconds", ((Boolean) AppSettings.flipClockSeconds.getValue()).booleanValue())
                .put("flipClockSecondsStyle", AppSettings.flipClockSecondsStyle.current())
                .put("showWeather", AppSettings.getShowWeather())
                .put("showLunarDate", AppSettings.getShowLunarDate());
        Iterable shortcuts = (Iterable) AppSettings.getDesktopShortcuts();
        // Shortcut keys keep the stored order, which is the order the home screen shows them in.
        ArrayList shortcutKeys = new ArrayList<>(b3.s_2.i0(shortcuts, 10));
        for (Object item : shortcuts) {
            shortcutKeys.add(((DesktopShortcut) item).key);
        }
        halo.put("desktopShortcuts", new JSONArray(shortcutKeys));
        JSONArray shortcutOptions = new JSONArray();
        for (Object item : (Iterable) DesktopShortcut.entries) {
            DesktopShortcut shortcut = (DesktopShortcut) item;
            shortcutOptions.put(new JSONArray().put(shortcut.key).put(context.getString(shortcut.labelRes)));
        }
        halo.put("shortcutOptions", shortcutOptions)
                .put("showDeviceCapacity", AppSettings.getShowDeviceCapacity())
                .put("wallpaperAlwaysMoves", AppSettings.getWallpaperAlwaysMoves())
                .put("screensaverClock", AppSettings.getScreensaverClock())
                .put("backStartsScreensaver", ((Boolean) AppSettings.backStartsScreensaver.getValue()).booleanValue())
                .put("videoWallpaperMuted", ((Boolean) AppSettings.videoWallpaperMuted.getValue()).booleanValue())
                .put("videoWallpaperFit", AppSettings.getVideoWallpaperFit())
                .put("autoCleanIdle", ((Boolean) AppSettings.autoCleanIdle.getValue()).booleanValue())
                .put("homeColumns", AppSettings.getGridColumns())
                .put("dockSize", ((Number) AppSettings.dockSize.getValue()).intValue())
                .put("plateStyle", AppSettings.getPlateStyle())
                .put("settingsIconPosition", AppSettings.getSettingsIconPosition())
                .put("settingsIconVisibility", AppSettings.settingsIconVisibility.current())
                .put("clockTextColor", AppSettings.getClockTextColor())
                .put("clockPosition", AppSettings.getClockPosition())
                .put("clockSizeMode", AppSettings.getClockSizeMode())
                .put("screensaverMinutes", AppSettings.getScreensaverMinutes())
                .put("uiSounds", ((ThemeModeSetting) AppSettings.uiSoundsKind.getValue()).key)
                .put("effects", AppSettings.getEffects().key)
                .put("focusStyle", AppSettings.getFocusStyle().key)
                .put("aerialQuality", AppSettings.getAerialQuality().key)
                .put("bingMinutes", AerialSettings.bingInterval.current())
                .put("videoMinutes", AerialSettings.videoInterval.current())
                .put("version", "4.1")
                .put("edition", "Standard");
        // "selected" and its revision are sent beside the list, because a gradient appears in
        // wallpapers only while selected.
        state.put("halo", halo).put("selected", selected)
                .put("wallpaperVersion", WallpaperStore.getRevision(selected))
                .put("latestDaily", "daily:latest")
                .put("rotatePhotos", "photos:rotate")
                .put("screensaver", WallpaperStore.getScreensaverMode().key)
                .put("screensaverFollows", (ScreensaverMode) WallpaperStore.screensaverChoice.getValue() == null);
        JSONArray videos = new JSONArray();
        for (Object item : (List) VideoStore.INSTANCE.listVideos(context)) {
            ScreensaverVideo video = (ScreensaverVideo) item;
            videos.put(new JSONObject().put("id", video.id).put("name", video.name));
        }
        state.put("videos", videos)
                .put("videoRoom", VideoStore.INSTANCE.roomFor(context, 0L))
                .put("focusStyle", AppSettings.getFocusStyle().key);

        // One timestamp serves both the daily limit and the allowance check, so the two agree
        // within this snapshot.
        long now = System.currentTimeMillis();
        JSONObject kids = new JSONObject().put("enabled", RestrictionManager.isEnabled())
                .put("active", RestrictionManager.isActive())
                .put("kind", RestrictionManager.getKind().key)
                .put("pinSet", AppSettings.getPinSet())
                .put("pinArrows", ((Boolean) AppSettings.pinArrows.getValue()).booleanValue())
                .put("usedMin", RestrictionManager.getUsage().usedMillis / 60000L)
                .put("limitMin", RestrictionManager.getDailyLimit(now));
        long allowUntil = RestrictionManager.getUsage().allowUntil;
        Long activeAllowance = allowUntil;
        // An allowance that has already ended is sent as 0. Example: with allowUntil equal to now,
        // the page sees 0, not a timestamp.
        if (allowUntil <= now) {
            activeAllowance = null;
        }
        kids.put("allowUntil", activeAllowance != null ? activeAllowance.longValue() : 0L);
        LockReason lock = RestrictionManager.getPendingLock();
        String lockName;
        // Maps the pending lock to a short wire name, and no lock to "". Any other LockReason
        // throws here, so adding a lock type means adding a branch.
        if (lock instanceof BreakLock) {
            lockName = "break";
        } else if (Objects.equals(lock, QuizLimitLock.INSTANCE)) {
            lockName = "quiz_limit";
        } else if (Objects.equals(lock, DayLimitLock.INSTANCE)) {
            lockName = "day";
        } else if (Objects.equals(lock, LateLock.INSTANCE)) {
            lockName = "late";
        } else {
            if (lock != null) {
                throw new A3.t_2(0);
            }
            lockName = "";
        }
        // The rule numbers are sent as RestrictionManager stores them. saveKidsConfig reads the
        // same fields back as defaults for values that are not posted.
        kids.put("lock", lockName)
                .put("startMinute", RestrictionManager.getRules().start)
                .put("endMinute", RestrictionManager.getRules().end)
                .put("blockOthers", RestrictionManager.getBlockOthers())
                .put("guard", GuardUtils.isServiceBound())
                .put("weekdayMinutes", RestrictionManager.getRules().weekday)
                .put("weekendMinutes", RestrictionManager.getRules().weekend)
                .put("breakEvery", RestrictionManager.getRules().breakEvery)
                .put("breakMinutes", RestrictionManager.getRules().breakMinutes)
                .put("breakRequiresQuiz", RestrictionManager.getRules().breakRequiresQuiz)
                .put("quizDailyLimit", RestrictionManager.getRules().quizDailyLimit)
                .put("allowed", new JSONArray(RestrictionManager.getAllowed()))
                .put("kidsAllowed", new JSONArray(RestrictionManager.getAllowedPackages(AudienceKind.Kids)))
                .put("eldersAllowed", new JSONArray(RestrictionManager.getAllowedPackages(AudienceKind.Elders)))
                .put("quizStage", RestrictionManager.quizStage.current())
                .put("quizSubject", RestrictionManager.quizSubject.current());
        JSONArray stages = new JSONArray();
        for (Object item : (List) QuizChoices.stages) {
            // Each pair holds the numeric stage value first and a string resource id second. The
            // resource id is turned into text for the current locale.
            a3.g_2 pair = (a3.g_2) item;
            int value = ((Number) pair.i).intValue();
            int label = ((Number) pair.j).intValue();
            stages.put(new JSONArray().put(value).put(context.getString(label)));
        }
        kids.put("quizStages", stages);
        JSONArray subjects = new JSONArray();
        for (Object item : (List) QuizChoices.subjects) {
            a3.g_2 pair = (a3.g_2) item;
            int value = ((Number) pair.i).intValue();
            int label = ((Number) pair.j).intValue();
            subjects.put(new JSONArray().put(value).put(context.getString(label)));
        }
        kids.put("quizSubjects", subjects)
                .put("quizRewardMax", RestrictionManager.quizRewardMax.current())
                .put("elderReminderMinutes", RestrictionManager.elderReminder.current())
                .put("kidsDockColumns", RestrictionManager.getDockLayout().kidsColumns)
                .put("eldersDockColumns", RestrictionManager.getDockLayout().eldersColumns)
                .put("followApp", RestrictionManager.getDockLayout().followApp)
                .put("desktopLock", RestrictionManager.getDockLayout().desktopLock);
        JSONArray candidates = new JSONArray();
        // The same candidate list saveKidsConfig later uses to filter "allowed", so the page
        // offers only keys that a save will accept.
        for (Object item : candidateList()) {
            FamilyChoice choice = (FamilyChoice) item;
            candidates.put(new JSONObject().put("key", choice.key).put("label", choice.label).put("source", choice.source));
        }
        kids.put("candidates", candidates);
        state.put("kids", kids)
                .put("wallpaperAlwaysMoves", AppSettings.getWallpaperAlwaysMoves())
                .put("showWeather", AppSettings.getShowWeather())
                .put("screensaverClock", AppSettings.getScreensaverClock())
                .put("wallpapers", wallpapers);

        JSONArray apps = new JSONArray();
        // Pairs each app with its display label. A custom label wins over the entry's own label.
        // The pairs are then sorted with SortComparator(1).
        ArrayList labelled = new ArrayList<>(b3.s_2.i0((Iterable) AppRegistry.apps, 10));
        for (Object item : (Iterable) AppRegistry.apps) {
            ItemEntry entry = (ItemEntry) item;
            String label = (String) ((Map) CustomLabels.labels.getValue()).get(entry.key);
            if (label == null) {
                label = entry.label;
            }
            labelled.add(new a3.g_2(entry, label));
        }
        Iterable sorted = b3.r_2.L0(labelled, new SortComparator(1));
        // TV sources are listed before the sorted apps, in registry order. Their label is the
        // override name, otherwise the localized device label, otherwise the port.
        for (Object item : (Iterable) AppRegistry.sources) {
            ItemEntry entry = (ItemEntry) item;
            TvSource source = entry.source;
            if (source != null) {
                SourceOverride override = SourceOverrides.find(source.id);
                String label;
                if (override != null) {
                    label = override.name;
                    if (label == null) {
                        DeviceInfo device = override.device;
                        label = device != null ? context.getString(device.labelRes) : null;
                    }
                    if (label == null) {
                        label = source.port;
                    }
                } else {
                    label = source.port;
                }
                JSONObject object = new JSONObject().put("key", entry.key).put("label", label)
                        .put("default", source.port)
                        .put("custom", CustomIcons.isCustom(entry.key))
                        .put("stamp", CustomIcons.stamp(entry.key))
                        .put("source", true)
                        .put("port", source.port);
                String name;
                if (override == null || (name = override.name) == null) {
                    name = "";
                }
                object.put("name", name);
                DeviceInfo device;
                String deviceKey;
                // Missing override, device or device key all become "", so the page can compare
                // device strings without null checks.
                if (override == null || (device = override.device) == null || (deviceKey = device.key) == null) {
                    deviceKey = "";
                }
                // "look" is 0 without an override; otherwise it is the override's hashCode.
                apps.put(object.put("device", deviceKey).put("look", override != null ? override.hashCode() : 0));
            }
        }
        for (Object item : sorted) {
            a3.g_2 pair = (a3.g_2) item;
            ItemEntry entry = (ItemEntry) pair.i;
            String label = (String) pair.j;
            String icon;
            // Icon precedence: a custom upload first, then the library, but only when the catalog
            // has a library for the key and the registry reports a library icon for it, and
            // otherwise the app's own icon.
            if (CustomIcons.isCustom(entry.key)) {
                icon = "custom";
            } else if (LibraryCatalog.hasLibrary(entry.key) && AppRegistry.hasLibraryIcon(entry.key)) {
                icon = "library";
            } else {
                icon = "own";
            }
            JSONObject object = new JSONObject().put("key", entry.key).put("label", label).put("default", entry.label);
            String customLabel = (String) ((Map) CustomLabels.labels.getValue()).get(entry.key);
            if (customLabel == null) {
                customLabel = "";
            }
            LibraryCatalog catalog = LibraryCatalog.INSTANCE;
            object.put("name", customLabel).put("custom", CustomIcons.isCustom(entry.key))
                    .put("library", LibraryCatalog.hasLibrary(entry.key)).put("icon", icon);
            String key = entry.key;
            boolean libraryIcon = icon.equals("library");
            JSONArray choices = new JSONArray();
            // The first choice is the one marked on when the library icon is in use and nothing is
            // borrowed from another app.
            IconChoice first = catalog.firstChoice(key);
            String firstId = first != null ? first.id : null;
            // A borrowed pick pairs the source app key with a choice. It is added after the app's
            // own choices, but only when its image file exists.
            a3.g_2 borrowed = catalog.pairFor(key);
            for (Object choiceItem : (List) catalog.choicesFor(key)) {
                IconChoice choice = (IconChoice) choiceItem;
                JSONObject choiceObject = new JSONObject().put("id", choice.id);
                JSONObject author = LibraryCatalog.authors.optJSONObject(choice.author);
                if (author == null) {
                    author = new JSONObject();
                }
                choices.put(choiceObject.put("by", author)
                        .put("on", libraryIcon && borrowed == null && choice.id.equals(firstId)));
            }
            if (borrowed != null) {
                String from = (String) borrowed.i;
                IconChoice choice = (IconChoice) borrowed.j;
                if (LibraryCatalog.INSTANCE.findImage(key, choice.id, from) != null) {
                    JSONObject choiceObject = new JSONObject().put("id", choice.id).put("from", from);
                    JSONObject author = LibraryCatalog.authors.optJSONObject(choice.author);
                    if (author == null) {
                        author = new JSONObject();
                    }
                    // A borrowed choice is marked on only when its id matches this app's first
                    // choice id, under the same library-icon condition.
                    choices.put(choiceObject.put("by", author).put("on", libraryIcon && choice.id.equals(firstId)));
                }
            }
            object.put("choices", choices);
            long customStamp = CustomIcons.stamp(entry.key);
            // Adding the icon mode's hashCode makes the stamp change when switching between
            // custom, library and own, even if neither revision changed.
            apps.put(object.put("stamp", LibraryCatalog.INSTANCE.revision(entry.key) + customStamp + icon.hashCode()));
        }
        state.put("apps", apps);

        JSONObject folderContents = new JSONObject();
        for (Object item : ((Map) AppRegistry.folderContents).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            JSONArray entries = new JSONArray();
            for (Object child : (List) entry.getValue()) {
                entries.put(entryJson((ItemEntry) child));
            }
            folderContents.put((String) entry.getKey(), entries);
        }
        // While kids mode is active and PIN entry is locked out, hidden entries are left out.
        // hiddenCount still reports the real number, so the page can say how many exist.
        boolean locked = RestrictionManager.isKidsActive() && AppSettings.isPinLockedOut();
        JSONObject layout = new JSONObject();
        JSONArray home = new JSONArray();
        for (Object item : (Iterable) AppRegistry.home) {
            home.put(entryJson((ItemEntry) item));
        }
        layout.put("home", home).put("folders", folderContents);
        JSONArray hidden = new JSONArray();
        if (!locked) {
            for (Object item : (Iterable) AppRegistry.hidden) {
                hidden.put(entryJson((ItemEntry) item));
            }
        }
        layout.put("hidden", hidden)
                .put("hiddenCount", ((List) AppRegistry.hidden).size())
                .put("columns", AppSettings.getGridColumns())
                .put("locked", locked)
                .put("ready", AppRegistry.loaded != null);
        state.put("layout", layout);

        JSONArray devices = new JSONArray();
        for (Object item : DeviceInfo.entries) {
            DeviceInfo device = (DeviceInfo) item;
            devices.put(new JSONObject().put("key", device.key).put("label", context.getString(device.labelRes)));
        }
        state.put("devices", devices);

        // Inputs use the override name, then the device label, then "". Unlike the source rows
        // above, the port is never used as the name here.
        JSONArray inputs = new JSONArray();
        for (Object item : (Iterable) AppRegistry.inputs) {
            TvSource source = (TvSource) item;
            SourceOverride override = SourceOverrides.find(source.id);
            String device = source.device;
            if (device == null) {
                device = "";
            }
            JSONObject object = new JSONObject().put("id", source.id).put("port", source.port).put("device", device);
            String name;
            if (override != null) {
                name = override.name;
                if (name == null) {
                    DeviceInfo info = override.device;
                    name = info != null ? context.getString(info.labelRes) : null;
                }
                if (name == null) {
                    name = "";
                }
            } else {
                name = "";
            }
            inputs.put(object.put("name", name).put("pinned", AppSettings.getPinnedSources().contains(source.id)));
        }
        state.put("inputs", inputs);

        JSONArray folders = new JSONArray();
        for (Object item : (Iterable) AppRegistry.folders) {
            ItemEntry entry = (ItemEntry) item;
            FolderInfo folder = entry.folder;
            // Entries without a folder attached are skipped, so each row has an id and a count.
            if (folder == null) {
                continue;
            }
            folders.put(new JSONObject().put("id", folder.id).put("key", entry.key).put("name", folder.name)
                    .put("count", folder.items.size()).put("stamp", entry.icon.hashCode()));
        }
        state.put("folders", folders);

        JSONObject weather = new JSONObject();
        // A missing place becomes "".
        String place = WindowHooks.place();
        weather.put("place", place == null ? "" : place);
        weather.put("chosen", ((Boolean) WindowHooks.chosen.getValue()).booleanValue());
        WeatherReading reading = WindowHooks.weather();
        // The reading fields appear only when a reading exists, so the page must treat their
        // absence as no weather.
        if (reading != null) {
            weather.put("celsius", reading.celsius);
            weather.put("kind", reading.kind.name().toLowerCase(Locale.ROOT));
            weather.put("day", reading.day);
        }
        return state.put("weather", weather);
    }

    /**
     * Looks up key in sources, then apps, then folders, and the first match wins. When own is
     * false, a plain app uses its custom upload, then its library bitmap. When own is true, or
     * when the library was wanted but gave nothing, the app's icon is rebuilt from its shortcut
     * record or its activity. Folders and sources always use their stored icon.
     */
    public final Z2.j_2 tileImage(String key, boolean own) throws IOException {
        ArrayList entries = b3.r_2.D0(b3.r_2.D0((java.util.Collection) AppRegistry.sources, (Iterable) AppRegistry.apps),
                (Iterable) AppRegistry.folders);
        ItemEntry entry = null;
        for (Object item : entries) {
            if (Objects.equals(((ItemEntry) item).key, key)) {
                entry = (ItemEntry) item;
                break;
            }
        }
        if (entry == null) {
            return Z2.m_2.c(Z2.i_2.NOT_FOUND, "text/plain; charset=utf-8", "");
        }
        TvSource source = entry.source;
        boolean plainApp = source == null && entry.folder == null;
        // Library art is considered only for plain apps, when own was not asked and the catalog
        // has a library for the key.
        boolean useLibrary = plainApp && !own && LibraryCatalog.hasLibrary(key);
        Bitmap bitmap = null;
        if (!own && plainApp) {
            bitmap = CustomIcons.loadCustom(key);
            if (bitmap == null && useLibrary && AppRegistry.hasLibraryIcon(key)) {
                bitmap = LibraryCatalog.INSTANCE.libraryBitmap(key);
            }
        }
        if (bitmap == null) {
            IconSource icon;
            // Rebuilding asks PackageManager or the shortcut store. A throw or an a3.i_2 result
            // falls back to the entry's stored icon, so a removed package still yields a tile.
            if (plainApp && (own || useLibrary)) {
                Object loaded;
                try {
                    StoredItem stored = (StoredItem) AppRegistry.shortcuts.get(entry.key);
                    if (stored != null) {
                        loaded = ItemFactory.iconFor(stored.packageName, stored.iconResource, stored.title);
                    } else {
                        PackageManager packageManager = context.getPackageManager();
                        ActivityInfo activityInfo = packageManager.getActivityInfo(entry.component, 0);
                        loaded = AppRegistry.buildIcon(packageManager, activityInfo,
                                AppRegistry.activityIcon(packageManager, activityInfo, entry.user),
                                BannerLookup.find(packageManager, entry.key));
                    }
                } catch (Throwable e) {
                    loaded = S0.e_2.q(e);
                }
                icon = (IconSource) (!(loaded instanceof a3.i_2) ? loaded : null);
                if (icon == null) {
                    icon = entry.icon;
                }
            } else {
                icon = entry.icon;
            }
            bitmap = ItemFactory.toBitmap(icon);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        // Recycled as soon as its JPEG bytes are written, since nothing below touches the bitmap
        // again.
        bitmap.recycle();
        byte[] bytes = output.toByteArray();
        Z2.j_2 response = new Z2.j_2(Z2.i_2.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
        // Tiles are no-store because the same key can return different art after an icon change.
        response.a("Cache-Control", "no-store");
        return response;
    }

    /**
     * Refuses bodies without a usable length or over 200 MiB. Then it lets the session write the
     * uploaded files to disk and reads each non-empty one through ReadTextCoroutine. A non-null
     * result counts as added. The Photos progress tracker ends active only when something was
     * added, on success and failure alike.
     */
    public final Z2.j_2 uploadFiles(Z2.f_2 session) throws Z2.k_2, IOException, JSONException {
        try {
            if (isOversized(session)) {
                return Z2.m_2.c(Z2.i_2.BAD_REQUEST, "text/plain; charset=utf-8", "too large");
            }
            ProgressTracker progress = TransferProgress.INSTANCE.start(Island.Photos);
            int added = 0;
            try {
                HashMap files = new HashMap<>();
                // The map is filled with the paths of the files the session wrote. Only its values
                // are used.
                session.k(files);
                for (Object value : files.values()) {
                    File file = new File((String) value);
                    // Empty or vanished parts are skipped without counting as failures.
                    if (!file.exists() || file.length() <= 0L) {
                        continue;
                    }
                    String saved;
                    try (FileInputStream stream = new FileInputStream(file)) {
                        saved = (String) A3.E_2.v(F3.n_2.a, new ReadTextCoroutine(stream, null, 7));
                    }
                    if (saved != null) {
                        added++;
                    }
                }
            } catch (Throwable e) {
                if (progress != null) {
                    progress.setActive(added > 0);
                }
                throw e;
            }
            if (progress != null) {
                progress.setActive(added > 0);
            }
            // "added" is the count of accepted files, returned alongside the full state.
            return jsonResponse(stateJson().put("added", added));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Streams the request body straight into VideoStore.importVideo. The length comes from
     * content-length, or is 0 when missing. The name comes from the "name" parameter, or "".
     * Progress is reported only when a tracker exists and the length is known. A saved video hands
     * the tracker to a main-thread ResizeTask; otherwise the tracker is switched off.
     */
    public final Z2.j_2 sendVideo(Z2.f_2 session) throws JSONException {
        String header = (String) session.i.get("content-length");
        Long parsed;
        long length;
        if (header != null && (parsed = y3.p.A(header)) != null) {
            length = parsed;
        } else {
            length = 0L;
        }
        List names = (List) session.h.get("name");
        String name = names != null ? (String) b3.r_2.t0(names) : null;
        if (name == null) {
            name = "";
        }
        ProgressTracker progress = TransferProgress.INSTANCE.start(Island.Video);
        BufferedInputStream input = session.c;
        FilterInputStream stream = input;
        UploadResult result;
        ScreensaverVideo video;
        try {
            // Without a positive length no fraction can be computed, so the raw stream is passed
            // on and progress stays as started.
            if (progress != null && length > 0L) {
                stream = new ProgressInputStream(input, progress, length);
            }
            result = VideoStore.INSTANCE.importVideo(context, stream, length, name);
            video = result.video;
        } catch (Throwable e) {
            if (progress != null) {
                progress.setActive(false);
            }
            throw e;
        }
        boolean saved = video != null;
        if (!saved && progress != null) {
            progress.setActive(false);
        }
        if (saved) {
            // Posted to the main looper because the request thread must not touch the UI. The
            // tracker goes with it, so that task decides when progress ends.
            new Handler(Looper.getMainLooper()).post(new ResizeTask(this, 11, progress));
        }
        ImportFailure failure = result.failure;
        // error is the failure's wire string, or JSON null when there is no failure. The page gets
        // no state snapshot here, only saved, error and videoId.
        JSONObject object = new JSONObject().put("saved", video != null)
                .put("error", failure != null ? failure.wire : JSONObject.NULL)
                .put("videoId", video != null ? video.id : JSONObject.NULL);
        Z2.j_2 response = jsonResponse(object);
        response.b();
        return response;
    }

    /**
     * Stores a poster for an existing video folder. The id must match VideoStore.idPattern, the
     * body must be 1 to 2097152 bytes, and the folder must hold video.mp4. The whole body is read
     * into memory, checked for a three-byte header and size, written to a temporary file, and
     * renamed to poster.jpg. Success runs IndexedTask(id, 3).
     */
    public final Z2.j_2 uploadPoster(Z2.f_2 session) throws JSONException {
        List ids = (List) session.h.get("id");
        byte[] bytes = null;
        String id = ids != null ? (String) b3.r_2.t0(ids) : null;
        if (id == null) {
            id = "";
        }
        String header = (String) session.i.get("content-length");
        Long parsed;
        long length;
        if (header != null && (parsed = y3.p.A(header)) != null) {
            length = parsed;
        } else {
            length = 0L;
        }
        VideoStore store = VideoStore.INSTANCE;
        InputStream input = session.c;
        boolean validId = VideoStore.idPattern.d(id);
        boolean saved = false;
        if (validId && 1L <= length && length < 2097153L) {
            File dir = new File(VideoStore.videosDir(context), id);
            if (dir.isDirectory() && new File(dir, "video.mp4").isFile()) {
                try {
                    // The cast is exact because the length was just limited to at most 2097152.
                    int size = (int) length;
                    byte[] buffer = new byte[size];
                    int offset = 0;
                    while (true) {
                        // Leaves bytes null on a short body, so a truncated poster is rejected by
                        // the header check below.
                        if (offset >= size) {
                            bytes = buffer;
                            break;
                        }
                        int read = input.read(buffer, offset, size - offset);
                        if (read <= 0) {
                            break;
                        }
                        offset += read;
                    }
                    // only JPEG posters up to 1920x1080 are accepted
                    if (bytes != null && bytes.length >= 3 && bytes[0] == -1 && bytes[1] == -40 && bytes[2] == -1) {
                        boolean renamed = true;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the dimensions are decoded, with no pixel memory. On a decode
                        // failure BitmapFactory sets outWidth to -1, which the range check
                        // rejects.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        int width = options.outWidth;
                        // Example: 1920x1080 passes, while 1921 wide or 0 high fails and nothing
                        // is written.
                        if (1 <= width && width < 1921) {
                            int height = options.outHeight;
                            if (1 <= height && height < 1081) {
                                File temp = File.createTempFile("poster-", ".part", dir);
                                try {
                                    m3.l_2.V(temp, bytes);
                                    // The video check and the rename run under the VideoStore
                                    // monitor, so other code holding the same monitor cannot run
                                    // between them.
                                    synchronized (store) {
                                        if (!new File(dir, "video.mp4").isFile()
                                                || !temp.renameTo(new File(dir, "poster.jpg"))) {
                                            renamed = false;
                                        }
                                    }
                                } finally {
                                    // After a successful rename the temporary name no longer
                                    // exists, so this delete only clears leftovers from a failed
                                    // write or rename.
                                    temp.delete();
                                }
                                saved = renamed;
                            }
                        }
                    }
                } catch (IOException e) {
                    // IOExceptions are only logged, so the client sees saved false and not an
                    // error status.
                    Log.w("AerialVideos", "video poster upload failed", e);
                }
            }
        }
        if (saved) {
            runSuspend(new IndexedTask(id, 3));
        }
        Z2.j_2 response = jsonResponse(new JSONObject().put("saved", saved));
        if (!saved) {
            response.b();
        }
        return response;
    }

    /**
     * Entry point for every request. Checks run in order: rate limit, base path, redirects for the
     * bare base and the /avatar and /upload page links, the body-size gate for g() 3, the update
     * route, the PIN gate, the desktop-lock gate, and then one route branch. A throw inside the
     * route chain becomes a plain error reply. Every reply gets nosniff, and the page, scripts and
     * /api/ replies get no-store.
     */
    @Override
    public final Z2.j_2 f(Z2.f_2 session) {
        // Used as the context for the home preview and the weather city lookup.
        f3.i_2 emptyContext = f3.i_2.i;
        String base = "/" + basePath;
        String uri = session.j();
        String remote = session.i();
        // Remotes with no address share the "" bucket in the rate limiter.
        if (remote == null) {
            remote = "";
        }
        // A limited client is refused before any other check, with Retry-After 60 and no state
        // work.
        if (RateLimiter.isLimited(rateLimiter, remote)) {
            Z2.j_2 response = textResponse(Z2.i_2.TOO_MANY_REQUESTS, "Try again later");
            response.a("Retry-After", "60");
            response.b();
            return response;
        }
        // Only the base itself or paths under base + "/" pass. Example with basePath "abc": "/abc"
        // and "/abc/api/state" pass, while "/abcd" and "/" get NOT_FOUND and count as a failure
        // for that remote.
        if (!Objects.equals(uri, base) && !y3.p.x(uri, base + "/")) {
            RateLimiter.recordFailure(rateLimiter, remote);
            return textResponse(Z2.i_2.NOT_FOUND, "Not found");
        }
        // With g() 1, the bare base redirects to base + "/", so relative links in the page resolve
        // under the base.
        if (Objects.equals(uri, base) && session.g() == 1) {
            Z2.j_2 response = Z2.m_2.c(Z2.i_2.REDIRECT, "text/plain", "");
            response.a("Location", base + "/");
            response.a("Cache-Control", "no-store");
            return response;
        }
        // path is computed from base and uri by y3.i_2.Q. An empty result stands for the page
        // root.
        String path = y3.i_2.Q(base, uri);
        if (path.length() == 0) {
            path = "/";
        }
        // The /avatar and /upload page addresses are redirected to the root with a view query, so
        // the single page opens the matching screen.
        if (session.g() == 1 && (Objects.equals(y3.i_2.d0(path, '/'), "/avatar")
                || Objects.equals(y3.i_2.d0(path, '/'), "/upload"))) {
            Z2.j_2 response = Z2.m_2.c(Z2.i_2.REDIRECT, "text/plain", "");
            response.a("Location", base + "/?view=" + y3.i_2.c0(path, '/'));
            response.a("Cache-Control", "no-store");
            return response;
        }
        // form posts are limited to 1 MiB; upload routes check their own limits
        if (session.g() == 3 && !b3.I_2.S(new String[]{"/api/upload", "/api/icon", "/api/videos/send",
                "/api/halo/update-apk", "/api/halo/avatar"}).contains(path)) {
            // Applies to every g() 3 route not in the list above. Chunked bodies, a missing or
            // unreadable content-length, or more than 1048576 bytes are refused. Example: 1048576
            // passes, 1048577 gets "Form too large".
            String header = (String) session.i.get("content-length");
            Long length = header != null ? y3.p.A(header) : null;
            if (session.i.containsKey("transfer-encoding") || length == null) {
                Z2.j_2 response = textResponse(Z2.i_2.PAYLOAD_TOO_LARGE, "Form too large");
                response.b();
                return response;
            }
            long value = length;
            if (!(0L <= value && value <= 1048576L)) {
                Z2.j_2 response = textResponse(Z2.i_2.PAYLOAD_TOO_LARGE, "Form too large");
                response.b();
                return response;
            }
        }
        Z2.j_2 response;
        try {
            // The update upload is dispatched before the PIN and desktop-lock checks below, so
            // neither of those checks applies to it.
            if (session.g() == 3 && path.equals("/api/halo/update-apk")) {
                return installUpdate(session);
            }
            // The PIN header is read once. The kids config and kids leave routes reuse it.
            String pin = (String) session.i.get("x-aerial-pin");
            boolean kidsRoute = b3.I_2.S(new String[]{"/api/kids/unlock", "/api/kids/config",
                    "/api/kids/start", "/api/kids/leave"}).contains(path);
            boolean parentRoute = path.equals("/api/kids/allow") || path.equals("/api/kids/questions");
            // The four kids routes handle PINs themselves. The allow and questions routes always
            // need a correct PIN, and any other g() 3 route needs one only while kids mode is
            // active. Video check, video send and questions get a bare object instead of the full
            // state.
            if (session.g() == 3 && !kidsRoute && (parentRoute || RestrictionManager.isKidsActive()) && !checkPin(pin)) {
                boolean bare = path.equals("/api/videos/check") || path.equals("/api/videos/send")
                        || path.equals("/api/kids/questions");
                JSONObject object = (bare ? new JSONObject() : stateJson()).put("saved", false).put("kidsLocked", true);
                Z2.j_2 locked = jsonResponse(object);
                locked.b();
                return locked;
            }
            // While StateProvider(0) reports true, every g() 3 API route is refused with
            // desktopLocked. The routes that pass the PIN gate above can still be stopped here.
            if (session.g() == 3 && RouteConstants.isApiPath(path) && (Boolean) runSuspend(new StateProvider(0))) {
                JSONObject object = stateJson().put("saved", false).put("desktopLocked", true);
                Z2.j_2 locked = jsonResponse(object);
                locked.b();
                return locked;
            }
            if (path.equals("/feedback.html")) {
                response = Z2.m_2.c(Z2.i_2.REDIRECT, "text/plain", "");
                response.a("Location", "https://github.com/example/launcher/issues/new?template=bug_report.yml");
                response.a("Cache-Control", "no-store");
                // no-referrer keeps this server's address out of the Referer header sent to the
                // redirect target.
                response.a("Referrer-Policy", "no-referrer");
            } else if (path.equals("/api/feedback") || y3.p.x(path, "/api/feedback/")) {
                response = textResponse(Z2.i_2.GONE, "Feedback has moved to GitHub Issues");
                response.b();
            } else if (y3.p.x(path, "/icons/")
                    && Pattern.compile("[a-z-]+\\.svg").matcher(y3.i_2.Q("/icons/", path)).matches()) {
                byte[] bytes;
                try (InputStream stream = context.getAssets().open("web".concat(path))) {
                    bytes = S0.e_2.P(stream);
                }
                response = new Z2.j_2(Z2.i_2.OK, "image/svg+xml", new ByteArrayInputStream(bytes), bytes.length);
                response.a("Cache-Control", "max-age=86400");
            } else if (session.g() == 1 && path.equals("/api/halo/donate-wechat.png")) {
                // Regenerated on each request. A null encoding becomes INTERNAL_ERROR and not a
                // missing image.
                byte[] bytes = RegionPngCodec.encodePng(context.getResources());
                if (bytes == null) {
                    response = textResponse(Z2.i_2.INTERNAL_ERROR, "Image unavailable");
                } else {
                    response = new Z2.j_2(Z2.i_2.OK, "image/png", new ByteArrayInputStream(bytes), bytes.length);
                }
            } else if (session.g() == 1 && path.equals("/api/halo/wechat-appreciation.jpg")) {
                byte[] bytes = readDonateImage();
                response = new Z2.j_2(Z2.i_2.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
            } else if (session.g() == 1 && path.equals("/api/halo/home-preview.jpg")) {
                // Prefers a capture of the live desktop. Without one, it falls back to the
                // selected wallpaper's preview bitmap at JPEG quality 85. X-Halo-Preview tells the
                // page which of the two it got.
                byte[] desktop = (byte[]) A3.E_2.v(emptyContext, new HomePreviewCoroutine());
                byte[] bytes;
                if (desktop == null) {
                    Bitmap bitmap = WallpaperStore.getPreviewBitmap(WallpaperStore.getSelectedId());
                    if (bitmap != null) {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
                        bytes = output.toByteArray();
                    } else {
                        bytes = null;
                    }
                } else {
                    bytes = desktop;
                }
                if (bytes == null) {
                    response = textResponse(Z2.i_2.NOT_FOUND, "preview unavailable");
                } else {
                    response = Z2.m_2.d(new ByteArrayInputStream(bytes), bytes.length);
                    response.a("X-Halo-Preview", desktop != null ? "desktop" : "wallpaper");
                }
            } else if (S0.e_2.G(new String[]{"/halo.js", "/parent-quiz.js"}).contains(path)) {
                String script;
                InputStream stream = context.getAssets().open("web".concat(path));
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, y3.a_2.a), 8192)) {
                    script = S0.e_2.R(reader);
                }
                response = Z2.m_2.c(Z2.i_2.OK, "application/javascript; charset=utf-8", script);
            } else if (session.g() == 1 && path.equals("/api/halo/bing")) {
                List pages = (List) ((HashMap) session.h()).get("page");
                String pageText;
                Integer pageNumber;
                int page;
                // A missing or non-numeric page gives page 0, and a missing category gives "".
                if (pages != null && (pageText = (String) b3.r_2.t0(pages)) != null
                        && (pageNumber = y3.p.y(pageText)) != null) {
                    page = pageNumber;
                } else {
                    page = 0;
                }
                List categories = (List) ((HashMap) session.h()).get("category");
                String category = categories != null ? (String) b3.r_2.t0(categories) : null;
                response = jsonResponse(BingCatalog.listWallpapers(page, context, category == null ? "" : category));
            } else if (session.g() == 1 && path.equals("/api/halo/bing/original")) {
                List dates = (List) ((HashMap) session.h()).get("date");
                String date = dates != null ? (String) b3.r_2.t0(dates) : null;
                response = jsonResponse(BingCatalog.INSTANCE.findByDate(date == null ? "" : date));
            } else if (session.g() == 3 && path.equals("/api/halo/bing/apply")) {
                LinkedHashMap params = parseParams(session);
                // The ticket serializes wallpaper changes. Without one the reply is CONFLICT with
                // no state. The finally block releases it even when the fetch or the apply throws.
                WallpaperTicket ticket = (WallpaperTicket) A3.E_2.v(A3.M_2.a(), new StatusCheckCoroutine(7));
                if (ticket == null) {
                    return textResponse(Z2.i_2.CONFLICT, "Wallpaper change in progress");
                }
                boolean saved;
                try {
                    String date = (String) params.get("date");
                    a3.g_2 image = BingCatalog.INSTANCE.fetchImage(date == null ? "" : date);
                    byte[] bytes = (byte[]) image.a();
                    String name = (String) image.b();
                    saved = (Boolean) A3.E_2.v(A3.M_2.a(), new BingApplyCoroutine(bytes, name, ticket, params, null, 11));
                } finally {
                    WallpaperStore.releaseTicket(ticket);
                }
                response = jsonResponse(stateJson().put("saved", saved));
            } else if (session.g() == 1 && path.equals("/api/halo/avatar")) {
                response = serveAvatar();
            } else if (session.g() == 3 && path.equals("/api/halo/avatar")) {
                response = saveAvatar(session);
            } else if (session.g() == 3 && path.equals("/api/halo/avatar/remove")) {
                // Removal triggers StateProvider(5) only when something was actually removed. The
                // reply reports the same flag.
                boolean removed = AerialQualityLookup.avatars.remove(context);
                if (removed) {
                    runSuspend(new StateProvider(5));
                }
                response = jsonResponse(stateJson().put("saved", removed));
            } else if (session.g() == 3 && path.equals("/api/halo/settings")) {
                response = saveSettings(parseParams(session));
            } else if (session.g() == 1 && path.equals("/api/halo/videos")) {
                JSONArray items = new JSONArray();
                for (Object item : (List) AerialQualityLookup.haloVideos.list(context)) {
                    HaloVideo video = (HaloVideo) item;
                    items.put(new JSONObject().put("id", video.id).put("label", video.label())
                            .put("category", video.category()).put("preview", video.preview()).put("url", video.url()));
                }
                response = jsonResponse(new JSONObject().put("items", items));
            } else if (session.g() == 3 && path.equals("/api/halo/video")) {
                String id = (String) parseParams(session).get("id");
                List videos = AerialQualityLookup.haloVideos.list(context);
                // The id must name one of the listed videos, otherwise nothing runs and saved is
                // false.
                boolean found = false;
                for (Object item : videos) {
                    if (Objects.equals(((HaloVideo) item).id, id)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    runSuspend(new IndexedTask(id, 4));
                }
                response = jsonResponse(stateJson().put("saved", found));
            } else if (path.equals("/")) {
                response = Z2.m_2.c(Z2.i_2.OK, "text/html; charset=utf-8", loadIndexHtml());
            } else if (session.g() == 3 && path.equals("/api/kids/unlock")) {
                // "pinRight" repeats "saved". This route is exempt from the PIN gate, so it is
                // where the page checks a PIN.
                boolean right = checkPin((String) parseParams(session).get("pin"));
                response = jsonResponse(stateJson().put("saved", right).put("pinRight", right));
            } else if (session.g() == 3 && path.equals("/api/kids/allow")) {
                String minutesText = (String) parseParams(session).get("minutes");
                // A missing or non-numeric minutes value is passed to KindTask(20, ...) as null.
                // The reply always says saved.
                Integer minutes = minutesText != null ? y3.p.y(minutesText) : null;
                runSuspend(new KindTask(20, minutes));
                response = jsonResponse(stateJson().put("saved", true));
            } else if (session.g() == 3 && path.equals("/api/kids/questions")) {
                KidsQuestions questions = KidsQuestions.instance;
                // The length is checked before the body is parsed, so a refused body is never read
                // into parameters.
                if (!KidsQuestions.acceptsLength((String) session.i.get("content-length"))) {
                    response = jsonResponse(new JSONObject().put("error", "invalid"));
                    response.b();
                    response.a("Cache-Control", "no-store");
                } else {
                    response = jsonResponse(questions.answer(context, parseParams(session)));
                    response.a("Cache-Control", "no-store");
                }
            } else if (session.g() == 3 && path.equals("/api/kids/config")) {
                response = saveKidsConfig(parseParams(session), pin);
            } else if (session.g() == 3 && path.equals("/api/kids/leave")) {
                // Leaving uses the header PIN through DispatchTask. kidsLocked is the opposite of
                // the outcome, and a failed attempt sends the same reply b call the other refusals
                // use.
                boolean left = (Boolean) runSuspend(new DispatchTask(this, 3, pin));
                response = jsonResponse(stateJson().put("saved", left).put("kidsLocked", !left));
                if (!left) {
                    response.b();
                }
            } else if (session.g() == 3 && path.equals("/api/kids/start")) {
                boolean started = (Boolean) runSuspend(new ValueFactory(29));
                response = jsonResponse(stateJson().put("saved", started));
            } else if (path.equals("/api/state")) {
                response = jsonResponse(stateJson());
            } else if (session.g() == 1 && path.equals("/api/diagnostics/summary")) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                GuardHealth health = ServiceChecks.check(context);
                // Resolution is width x height in pixels. The guard state and the weather status
                // line are joined into the text handed to DeviceUtils.summary.
                String resolution = metrics.widthPixels + "x" + metrics.heightPixels;
                Boolean configured = health.configured;
                Boolean enabled = health.enabled;
                boolean running = health.running;
                String weather = WindowHooks.statusLine();
                response = jsonResponse(DeviceUtils.summary(resolution, "Home Guard: configured=" + configured
                        + ", enabled=" + enabled + ", running=" + running + "\nWeather: " + weather));
            } else if (path.equals("/api/diagnostics")) {
                response = textResponse(Z2.i_2.OK, DeviceUtils.report(Diagnostics.collect(context)));
            } else if (y3.p.x(path, "/thumb/")) {
                response = serveThumbnail(y3.i_2.Q("/thumb/", path));
            } else if (session.g() == 3 && path.equals("/api/wallpaper")) {
                String id = (String) parseParams(session).get("id");
                // A refused change reports desktopLocked true. That is the only reason this
                // route's reply gives for failure.
                boolean saved = (Boolean) runSuspend(new IndexedTask(id == null ? "" : id, 0));
                response = jsonResponse(stateJson().put("saved", saved).put("desktopLocked", !saved));
            } else if (session.g() == 3 && path.equals("/api/screensaver")) {
                String mode = (String) parseParams(session).get("mode");
                ScreensaverMode match = null;
                // Clock and System are never set through this route. An unknown mode changes
                // nothing, and the reply is still the full state.
                for (Object item : ScreensaverMode.getEntries()) {
                    ScreensaverMode candidate = (ScreensaverMode) item;
                    if (Objects.equals(candidate.getKey(), mode) && candidate != ScreensaverMode.Clock
                            && candidate != ScreensaverMode.System) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    runSuspend(new HelperTask(match, 1));
                }
                response = jsonResponse(stateJson());
            } else if (session.g() == 3 && path.equals("/api/setting")) {
                LinkedHashMap params = parseParams(session);
                // Only "1" turns a setting on. Any other value, including "true", turns it off.
                boolean on = Objects.equals(params.get("on"), "1");
                String key = (String) params.get("key");
                boolean saved;
                // Only three keys are handled here. Any other key gives saved false without
                // running a task.
                if ("wallpaperAlwaysMoves".equals(key)) {
                    runSuspend(new BooleanSettingTask(0, on));
                    saved = true;
                } else if ("screensaverClock".equals(key)) {
                    runSuspend(new BooleanSettingTask(14, on));
                    saved = true;
                } else if ("showWeather".equals(key)) {
                    runSuspend(new BooleanSettingTask(1, on));
                    saved = true;
                } else {
                    saved = false;
                }
                response = jsonResponse(stateJson().put("saved", saved));
            } else if (session.g() == 3 && path.equals("/api/focus")) {
                String style = (String) parseParams(session).get("style");
                // The style text goes through RestrictionRulesKt.findContrastMode and the result
                // is handed to ActionRunner(…, 0) unchecked, even when it is null.
                ColorModeSetting focusStyle = RestrictionRulesKt.findContrastMode(style);
                runSuspend(new ActionRunner(focusStyle, 0));
                response = jsonResponse(stateJson());
            } else if (session.g() == 3 && path.equals("/api/delete")) {
                String id = (String) parseParams(session).get("id");
                runSuspend(new IndexedTask(id == null ? "" : id, 1));
                response = jsonResponse(stateJson());
            } else if (session.g() == 3 && path.equals("/api/upload")) {
                response = uploadFiles(session);
            } else if (session.g() == 3 && path.equals("/api/videos/check")) {
                response = checkVideo(session);
            } else if (session.g() == 3 && path.equals("/api/videos/send")) {
                response = sendVideo(session);
            } else if (session.g() == 3 && path.equals("/api/videos/poster")) {
                response = uploadPoster(session);
            } else if (session.g() == 3 && path.equals("/api/videos/delete")) {
                String id = (String) parseParams(session).get("id");
                // The reply reports "removed" instead of "saved".
                boolean removed = (Boolean) A3.E_2.v(A3.M_2.a(), new WallpaperLoader(id == null ? "" : id, null, 6));
                response = jsonResponse(stateJson().put("removed", removed));
            } else if (y3.p.x(path, "/tile/")) {
                String key = y3.i_2.Q("/tile/", path);
                List art = (List) ((HashMap) session.h()).get("art");
                // Only art=own asks for the app's own icon, and any other value means the current
                // choice.
                response = tileImage(key, Objects.equals(art != null ? (String) b3.r_2.t0(art) : null, "own"));
            } else if (y3.p.x(path, "/library/")) {
                String app = y3.i_2.Q("/library/", path);
                List choices = (List) ((HashMap) session.h()).get("c");
                String choice = choices != null ? (String) b3.r_2.t0(choices) : null;
                List sources = (List) ((HashMap) session.h()).get("from");
                String from;
                // An empty "from" is the same as none, so the default-image fallback in
                // serveLibraryImage can apply.
                if (sources == null || (from = (String) b3.r_2.t0(sources)) == null || from.length() <= 0) {
                    from = null;
                }
                response = serveLibraryImage(app, choice, from);
            } else if (session.g() == 3 && path.equals("/api/icon")) {
                response = uploadIcon(session);
            } else if (session.g() == 3 && path.equals("/api/source/name")) {
                LinkedHashMap params = parseParams(session);
                ItemEntry match = null;
                // Only an entry with a TV source is renamed. The reply carries no saved flag.
                for (Object item : AppRegistry.allEntries()) {
                    if (Objects.equals(((ItemEntry) item).getKey(), params.get("app"))) {
                        match = (ItemEntry) item;
                        break;
                    }
                }
                TvSource source = match != null ? match.source : null;
                if (source != null) {
                    A3.E_2.v(A3.M_2.a(), new SourceNameTask(source, params, null, 0));
                }
                response = jsonResponse(stateJson());
            } else if (session.g() == 3 && path.equals("/api/app/name")) {
                LinkedHashMap params = parseParams(session);
                String app = (String) params.get("app");
                if (app == null) {
                    app = "";
                }
                ItemEntry match = null;
                for (Object item : AppRegistry.allEntries()) {
                    if (Objects.equals(((ItemEntry) item).getKey(), app)) {
                        match = (ItemEntry) item;
                        break;
                    }
                }
                // A source is renamed with SourceNameTask mode 2. Otherwise the key must be one of
                // the app entries, and then A3.e0_2 mode 15 stores the label.
                TvSource source = match != null ? match.source : null;
                boolean saved;
                if (source == null) {
                    boolean listed = false;
                    for (Object item : AppRegistry.appEntries()) {
                        if (Objects.equals(((ItemEntry) item).getKey(), app)) {
                            listed = true;
                            break;
                        }
                    }
                    if (listed) {
                        A3.E_2.v(A3.M_2.a(), new A3.e0_2(app, params, null, 15));
                        saved = true;
                    } else {
                        saved = false;
                    }
                } else {
                    A3.E_2.v(A3.M_2.a(), new SourceNameTask(source, params, null, 2));
                    saved = true;
                }
                response = jsonResponse(stateJson().put("saved", saved));
            } else if (session.g() == 3 && path.equals("/api/layout")) {
                response = saveLayout(parseParams(session));
            } else if (session.g() == 3 && path.equals("/api/source/device")) {
                LinkedHashMap params = parseParams(session);
                ItemEntry match = null;
                for (Object item : AppRegistry.allEntries()) {
                    if (Objects.equals(((ItemEntry) item).getKey(), params.get("app"))) {
                        match = (ItemEntry) item;
                        break;
                    }
                }
                TvSource source = match != null ? match.source : null;
                if (source != null) {
                    A3.E_2.v(A3.M_2.a(), new SourceNameTask(source, params, null, 1));
                }
                response = jsonResponse(stateJson().put("saved", source != null));
            } else if (session.g() == 3 && path.equals("/api/source/pin")) {
                LinkedHashMap params = parseParams(session);
                String id = (String) params.get("id");
                if (id == null) {
                    id = "";
                }
                p3.e_2 pinAction = AppRegistry.pinAction();
                boolean known = false;
                for (Object item : AppRegistry.inputList()) {
                    if (Objects.equals(((TvSource) item).id, id)) {
                        known = true;
                        break;
                    }
                }
                // Saving needs both a known input id and a pin action from the registry. The reply
                // reports the same condition.
                if (known && pinAction != null) {
                    A3.E_2.v(A3.M_2.a(), new SessionPlayer(pinAction, id, params, null, 9));
                }
                response = jsonResponse(stateJson().put("saved", known && pinAction != null));
            } else if (session.g() == 3 && path.equals("/api/folder/name")) {
                LinkedHashMap params = parseParams(session);
                String id = (String) params.get("id");
                if (id == null) {
                    id = "";
                }
                String rawName = (String) params.get("name");
                // The name is shaped by y3.i_2.b0 and y3.i_2.a0 with 24. An empty result is
                // refused like an unknown folder.
                String name = y3.i_2.a0(y3.i_2.b0(rawName == null ? "" : rawName).toString(), 24);
                p3.e_2 renameAction = AppRegistry.folderRenameAction();
                boolean known = false;
                for (Object item : AppRegistry.folderEntries()) {
                    FolderInfo folder = ((ItemEntry) item).folder;
                    if (Objects.equals(folder != null ? folder.id : null, id)) {
                        known = true;
                        break;
                    }
                }
                if (known && name.length() > 0 && renameAction != null) {
                    A3.E_2.v(A3.M_2.a(), new SessionPlayer(renameAction, id, name, null, 10));
                }
                response = jsonResponse(stateJson().put("saved", known && name.length() > 0 && renameAction != null));
            } else if (path.equals("/api/library/all")) {
                response = jsonResponse(libraryJson());
            } else if (session.g() == 3 && path.equals("/api/icon/pick")) {
                LinkedHashMap params = parseParams(session);
                String app = (String) params.get("app");
                if (app == null) {
                    app = "";
                }
                String pick = (String) params.get("pick");
                IconKind kind;
                if (Objects.equals(pick, "library")) {
                    kind = IconKind.Library;
                } else if (Objects.equals(pick, "own")) {
                    kind = IconKind.Own;
                } else {
                    kind = null;
                }
                String choice = (String) params.get("choice");
                if (choice == null || choice.length() <= 0) {
                    choice = null;
                }
                String from = (String) params.get("from");
                // Borrowing from the app itself counts as no borrowing, so it is stored as from
                // null.
                if (from == null || from.length() <= 0 || Objects.equals(from, app)) {
                    from = null;
                }
                List group;
                IconChoice picked = null;
                if (kind == IconKind.Library && choice != null
                        && (group = (List) LibraryCatalog.INSTANCE.groupsMap().get(from == null ? app : from)) != null) {
                    for (Object item : group) {
                        if (Objects.equals(((IconChoice) item).getId(), choice)) {
                            picked = (IconChoice) item;
                            break;
                        }
                    }
                }
                boolean saved;
                // Own icon: saved only when nothing is borrowed. Library with a choice: the choice
                // must exist in the group and be selectable. Library without a choice: allowed
                // when nothing is borrowed and the app has a library. Example: pick=library,
                // choice="a", from="b" saves only if group "b" holds a selectable "a".
                if (isKnownApp(app) && kind != null) {
                    if (kind != IconKind.Library) {
                        saved = from == null;
                    } else if (choice != null) {
                        saved = picked != null && LibraryCatalog.isSelectable(picked);
                    } else {
                        saved = from == null && LibraryCatalog.hasLibrary(app);
                    }
                } else {
                    saved = false;
                }
                if (saved) {
                    // The uploaded icon file is removed first, because stateJson and tileImage
                    // check a custom icon before any library pick.
                    CustomIcons.file(app).delete();
                    LibraryCatalog.INSTANCE.setSelection(app, kind, choice, from);
                    A3.E_2.v(A3.M_2.a(), new StatusCheckCoroutine(6));
                }
                response = jsonResponse(stateJson().put("saved", saved));
            } else if (session.g() == 3 && path.equals("/api/icon/reset")) {
                String app = (String) parseParams(session).get("app");
                if (app == null) {
                    app = "";
                }
                if (isKnownApp(app)) {
                    CustomIcons.file(app).delete();
                    runSuspend(new StateProvider(3));
                }
                response = jsonResponse(stateJson());
            } else if (session.g() == 3 && path.equals("/api/weather/city")) {
                String name = (String) parseParams(session).get("name");
                String city = y3.i_2.b0(name == null ? "" : name).toString();
                // A blank city or one over 96 characters is refused without running the lookup.
                boolean found = !y3.i_2.M(city) && city.length() <= 96
                        && (Boolean) A3.E_2.v(emptyContext, new TextTaskCoroutine(city, null, 2));
                response = jsonResponse(stateJson().put("found", found));
            } else if (session.g() == 3 && path.equals("/api/weather/auto")) {
                runSuspend(new StateProvider(4));
                response = jsonResponse(stateJson());
            } else {
                response = textResponse(Z2.i_2.NOT_FOUND, "Not found");
            }
        } catch (Throwable e) {
            Log.w("AerialPhone", "request failed", e);
            response = textResponse(Z2.i_2.INTERNAL_ERROR, "error");
        }
        // The page, its scripts and all API replies change with state, so browsers must not reuse
        // them.
        if (path.equals("/") || path.equals("/halo.js") || path.equals("/parent-quiz.js") || y3.p.x(path, "/api/")) {
            response.a("Cache-Control", "no-store");
        }
        response.a("X-Content-Type-Options", "nosniff");
        return response;
    }

    /**
     * The file is streamed with an unknown length (-1). A missing file makes FileInputStream
     * throw, which becomes NOT_FOUND.
     */
    public final Z2.j_2 serveAvatar() {
        File file = new File(context.getFilesDir(), "desktop-avatar.png");
        try {
            FileInputStream stream = new FileInputStream(file);
            Z2.j_2 response = new Z2.j_2(Z2.i_2.OK, "image/png", stream, -1L);
            response.a("Cache-Control", "no-store");
            return response;
        } catch (Throwable e) {
            return Z2.m_2.c(Z2.i_2.NOT_FOUND, "text/plain; charset=utf-8", "Not found");
        }
    }

    /**
     * Only checks whether a video of the given size and name could be imported, before any bytes
     * are sent. Both come from the query parameters; a missing size counts as 0 and a missing name
     * as "".
     */
    public final Z2.j_2 checkVideo(Z2.f_2 session) throws JSONException {
        List sizes = (List) session.h.get("size");
        String sizeText;
        Long parsed;
        long size;
        if (sizes != null && (sizeText = (String) b3.r_2.t0(sizes)) != null && (parsed = y3.p.A(sizeText)) != null) {
            size = parsed;
        } else {
            size = 0L;
        }
        List names = (List) session.h.get("name");
        String name = names != null ? (String) b3.r_2.t0(names) : null;
        if (name == null) {
            name = "";
        }
        ImportFailure failure = VideoStore.INSTANCE.checkImport(context, name, size);
        return jsonResponse(new JSONObject().put("error", failure != null ? failure.wire : JSONObject.NULL));
    }

    /**
     * Reads a fixed raw resource fully into memory. The stream is closed by the
     * try-with-resources.
     */
    public final byte[] readDonateImage() throws IOException {
        try (InputStream stream = context.getResources().openRawResource(2131034117)) {
            return S0.e_2.P(stream);
        }
    }

    /**
     * Builds every key a family allow-list may contain. Home entries are expanded, so a folder
     * contributes its contents (none when it has no list) and any other entry contributes itself.
     * Hidden entries follow, then each TV input not pinned, keyed "input:" plus its id.
     * saveKidsConfig drops any allowed line not in this set.
     */
    public final c3.b_2 candidateList() {
        ArrayList entries = new ArrayList<>();
        for (Object item : (Iterable) AppRegistry.home) {
            ItemEntry entry = (ItemEntry) item;
            FolderInfo folder = entry.folder;
            List items;
            if (folder != null) {
                items = (List) ((Map) AppRegistry.folderContents).get(folder.id);
                if (items == null) {
                    items = b3.y_2.i;
                }
            } else {
                items = S0.e_2.F(entry);
            }
            b3.w_2.l0(items, entries);
        }
        c3.b_2 choices = S0.e_2.r();
        for (Object item : b3.r_2.D0(entries, (Iterable) AppRegistry.hidden)) {
            ItemEntry entry = (ItemEntry) item;
            choices.add(new FamilyChoice(entry.key, entry.label, entry.source != null));
        }
        Set pinned = AppSettings.getPinnedSources();
        for (Object item : (List) AppRegistry.inputs) {
            TvSource source = (TvSource) item;
            if (!pinned.contains(source.id)) {
                SourceOverride override = SourceOverrides.find(source.id);
                String label;
                if (override == null || (label = override.name) == null) {
                    DeviceInfo device;
                    if (override != null && (device = override.device) != null) {
                        label = context.getString(device.labelRes);
                    } else {
                        label = null;
                    }
                    if (label == null) {
                        label = source.port;
                    }
                }
                // An input's label is the override name, then the device label, then its port.
                // These choices are always flagged as sources.
                choices.add(new FamilyChoice("input:" + source.id, label, true));
            }
        }
        return S0.e_2.i(choices);
    }

    /**
     * Goes through islandHolder on every call. Callers that need several fields call it once per
     * field.
     */
    public final IslandSettings island() {
        return (IslandSettings) islandHolder.getValue();
    }

    /**
     * Maps one key and value pair to a settings task. The value is checked per key: booleans must
     * be exactly "true" or "false", numbers must fall in the listed set or range, and enum keys
     * must match an entry key. An unknown key or a bad value leaves action null. The DispatchTask
     * then returns a pair of saved and desktopLocked.
     */
    public final Z2.j_2 saveSettings(LinkedHashMap params) throws JSONException {
        String value = (String) params.get("value");
        if (value == null) {
            value = "";
        }
        String key = (String) params.get("key");
        Object action = null;
        if (key != null) {
            switch (key) {
                case "islandPosition": {
                    PanelKind match = null;
                    for (Object item : PanelKind.entries) {
                        if (((PanelKind) item).key.equals(value)) {
                            match = (PanelKind) item;
                            break;
                        }
                    }
                    if (match != null) {
                        action = new DispatchTask(this, 4, match);
                    }
                    break;
                }
                case "islandPackages": {
                    ArrayList parts = new ArrayList<>();
                    // Empty pieces are dropped, so "a,,b," yields a and b. The set then removes
                    // repeats.
                    for (Object part : (Iterable) y3.i_2.S(value, new char[]{','}, 6)) {
                        if (((String) part).length() > 0) {
                            parts.add(part);
                        }
                    }
                    Set packages = b3.r_2.U0(parts);
                    ArrayList eligible = new ArrayList<>();
                    for (Object item : (Iterable) AppRegistry.apps) {
                        ItemEntry entry = (ItemEntry) item;
                        // Eligible means a plain app: no source, no folder, no shortcut, and not
                        // this launcher's own package.
                        if (entry.source == null && entry.folder == null && entry.shortcut == null
                                && !Objects.equals(entry.key, context.getPackageName())) {
                            eligible.add(item);
                        }
                    }
                    ArrayList eligibleKeys = new ArrayList<>(b3.s_2.i0(eligible, 10));
                    for (Object item : eligible) {
                        eligibleKeys.add(((ItemEntry) item).key);
                    }
                    // only launchable apps or packages already chosen may be picked
                    boolean rejected = false;
                    for (Object item : packages) {
                        String packageName = (String) item;
                        // One unknown package rejects the whole list. Nothing is partly applied.
                        if (!eligibleKeys.contains(packageName) && !island().getOptions().packages.contains(packageName)) {
                            rejected = true;
                            break;
                        }
                    }
                    if (!rejected) {
                        action = new DispatchTask(this, 5, packages);
                    }
                    break;
                }
                case "clock24Hour": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(20, flag);
                    }
                    break;
                }
                case "settingsIconPosition": {
                    Integer number = y3.p.y(value);
                    if (number != null && b3.n_2.P(new Integer[]{0, 1, 2}).contains(number.intValue())) {
                        action = new ActionCallable(number.intValue(), 8);
                    }
                    break;
                }
                case "wallpaperAlwaysMoves": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(9, flag);
                    }
                    break;
                }
                case "effects": {
                    EffectMode match = null;
                    for (Object item : EffectMode.entries) {
                        if (((EffectMode) item).key.equals(value)) {
                            match = (EffectMode) item;
                            break;
                        }
                    }
                    if (match != null) {
                        action = new KindTask(24, match);
                    }
                    break;
                }
                case "desktopShortcuts": {
                    Object shortcuts;
                    // An empty value is valid and clears all desktop shortcuts.
                    if (value.length() == 0) {
                        shortcuts = b3.y_2.i;
                    } else {
                        List parts = y3.i_2.S(value, new char[]{','}, 6);
                        shortcuts = null;
                        // at most three shortcuts, none repeated
                        if (parts.size() <= 3 && b3.r_2.p0(parts).size() == parts.size()) {
                            ArrayList picked = new ArrayList<>(b3.s_2.i0(parts, 10));
                            shortcuts = picked;
                            for (Object part : parts) {
                                DesktopShortcut match = null;
                                for (Object item : (Iterable) DesktopShortcut.entries) {
                                    if (((DesktopShortcut) item).key.equals(part)) {
                                        match = (DesktopShortcut) item;
                                        break;
                                    }
                                }
                                // One unknown key voids the whole list. Example: "a,zz" with no
                                // "zz" entry saves nothing.
                                if (match == null) {
                                    shortcuts = null;
                                    break;
                                }
                                picked.add(match);
                            }
                        }
                    }
                    if (shortcuts != null) {
                        action = new ValueTask(0, shortcuts);
                    }
                    break;
                }
                case "clockPosition": {
                    Integer number = y3.p.y(value);
                    if (number != null && b3.n_2.P(new Integer[]{0, 1, 2, 3}).contains(number.intValue())) {
                        action = new ActionCallable(number.intValue(), 11);
                    }
                    break;
                }
                case "appNameStyle": {
                    Integer number = y3.p.y(value);
                    // Accepted styles are 0, 1 and 2. stateJson derives showAllNames from style 1.
                    if (number != null && number >= 0 && number < 3) {
                        action = new ActionCallable(number.intValue(), 4);
                    }
                    break;
                }
                case "showHomeDate": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(19, flag);
                    }
                    break;
                }
                case "showHomeTime": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(18, flag);
                    }
                    break;
                }
                case "clockSizeMode": {
                    Integer number = y3.p.y(value);
                    if (number != null && b3.n_2.P(new Integer[]{0, 1, 2}).contains(number.intValue())) {
                        action = new ActionCallable(number.intValue(), 12);
                    }
                    break;
                }
                case "uiSounds": {
                    ThemeModeSetting sound = RestrictionRulesKt.findRingtone(value);
                    if (sound != null) {
                        action = new KindTask(23, sound);
                    }
                    break;
                }
                case "focusStyle": {
                    ColorModeSetting match = null;
                    for (Object item : ColorModeSetting.entries) {
                        if (((ColorModeSetting) item).key.equals(value)) {
                            match = (ColorModeSetting) item;
                            break;
                        }
                    }
                    if (match != null) {
                        action = new ActionRunner(match, 1);
                    }
                    break;
                }
                case "settingsIconVisibility": {
                    Integer number = y3.p.y(value);
                    if (number != null && b3.n_2.P(new Integer[]{0, 1, 2}).contains(number.intValue())) {
                        action = new ActionCallable(number.intValue(), 9);
                    }
                    break;
                }
                case "screensaverMinutes": {
                    Integer number = y3.p.y(value);
                    // Only 0, 2, 5, 10 and 20 are accepted. Example: "15" is rejected.
                    if (number != null && b3.n_2.P(new Integer[]{0, 2, 5, 10, 20}).contains(number.intValue())) {
                        action = new ActionCallable(number.intValue(), 13);
                    }
                    break;
                }
                case "showHomeGreeting": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(17, flag);
                    }
                    break;
                }
                case "islandEnabled": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new EventPoster(this, flag, 0);
                    }
                    break;
                }
                case "islandTransfers": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new EventPoster(this, flag, 2);
                    }
                    break;
                }
                case "flipClockSeconds": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(3, flag);
                    }
                    break;
                }
                case "homeColumns": {
                    Integer number = y3.p.y(value);
                    // The grid may have only 4, 5 or 6 columns.
                    if (number != null && b3.n_2.P(new Integer[]{4, 5, 6}).contains(number.intValue())) {
                        action = new ActionCallable(number.intValue(), 5);
                    }
                    break;
                }
                case "islandMusic": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new EventPoster(this, flag, 1);
                    }
                    break;
                }
                case "backStartsScreensaver": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(11, flag);
                    }
                    break;
                }
                case "dockSize": {
                    Integer number = y3.p.y(value);
                    if (number != null && number >= 0 && number < 3) {
                        action = new ActionCallable(number.intValue(), 6);
                    }
                    break;
                }
                case "clockTextColor": {
                    Integer number = y3.p.y(value);
                    if (number != null && number >= 0 && number < 4) {
                        action = new ActionCallable(number.intValue(), 10);
                    }
                    break;
                }
                case "videoMinutes": {
                    Integer number = y3.p.y(value);
                    // The range is -1 to 10080. The same range applies to bingMinutes below.
                    if (number != null && number >= -1 && number < 10081) {
                        action = new ActionCallable(number.intValue(), 15);
                    }
                    break;
                }
                case "showAllNames": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(16, flag);
                    }
                    break;
                }
                case "screensaverClock": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(10, flag);
                    }
                    break;
                }
                case "flipClock24Hour": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(21, flag);
                    }
                    break;
                }
                case "videoWallpaperFit": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(13, flag);
                    }
                    break;
                }
                case "videoWallpaperMuted": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(12, flag);
                    }
                    break;
                }
                case "clockHours": {
                    ClockHours match = null;
                    for (Object item : ClockHours.entries) {
                        if (((ClockHours) item).key.equals(value)) {
                            match = (ClockHours) item;
                            break;
                        }
                    }
                    if (match != null) {
                        action = new KindTask(22, match);
                    }
                    break;
                }
                case "peekNextRow": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(7, flag);
                    }
                    break;
                }
                case "showLunarDate": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(5, flag);
                    }
                    break;
                }
                case "islandUpdates": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new EventPoster(this, flag, 3);
                    }
                    break;
                }
                case "oneRowHome": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(2, flag);
                    }
                    break;
                }
                case "showDeviceCapacity": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(8, flag);
                    }
                    break;
                }
                case "bingMinutes": {
                    Integer number = y3.p.y(value);
                    if (number != null && number >= -1 && number < 10081) {
                        action = new ActionCallable(number.intValue(), 14);
                    }
                    break;
                }
                case "showWeather": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(4, flag);
                    }
                    break;
                }
                case "customGreeting":
                    // The greeting text is passed on as sent, with no check of length or content
                    // here.
                    action = new IndexedTask(value, 2);
                    break;
                case "flipClockSecondsStyle": {
                    Integer number = y3.p.y(value);
                    if (number != null && number >= 0 && number < 2) {
                        action = new ActionCallable(number.intValue(), 3);
                    }
                    break;
                }
                case "autoCleanIdle": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(15, flag);
                    }
                    break;
                }
                case "plateStyle": {
                    Integer number = y3.p.y(value);
                    if (number != null && b3.n_2.P(new Integer[]{0, 1, 2}).contains(number.intValue())) {
                        action = new ActionCallable(number.intValue(), 7);
                    }
                    break;
                }
                case "aerialQuality": {
                    AerialQuality match = null;
                    for (Object item : AerialQuality.entries) {
                        if (((AerialQuality) item).key.equals(value)) {
                            match = (AerialQuality) item;
                            break;
                        }
                    }
                    if (match != null) {
                        action = new KindTask(25, match);
                    }
                    break;
                }
                case "compactDockCorners": {
                    Boolean flag = parseBoolean(value);
                    if (flag != null) {
                        action = new BooleanSettingTask(6, flag);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Runs even when action is null. The saved and desktopLocked flags in the reply come from
        // this task's pair.
        a3.g_2 result = (a3.g_2) runSuspend(new DispatchTask(params, 6, action));
        boolean saved = (Boolean) result.i;
        boolean desktopLocked = (Boolean) result.j;
        return jsonResponse(stateJson().put("saved", saved).put("desktopLocked", desktopLocked));
    }

    /**
     * Checks run in order: body size, file parsing, then the "app" parameter (must be a known
     * app), then the first non-empty uploaded file. Each failure is a BAD_REQUEST with a short
     * reason. The picture is stored by CustomIcons.save, which gets the cache folder.
     * StateProvider(1) runs only after a successful save.
     */
    public final Z2.j_2 uploadIcon(Z2.f_2 session) throws Z2.k_2, IOException, JSONException {
        if (isOversized(session)) {
            return Z2.m_2.c(Z2.i_2.BAD_REQUEST, "text/plain; charset=utf-8", "too large");
        }
        HashMap files = new HashMap<>();
        session.k(files);
        // The app key is read after k has filled the parameters, so it can come from the same
        // multipart body as the file.
        List apps = (List) session.h.get("app");
        String app = apps != null ? (String) b3.r_2.t0(apps) : null;
        if (app == null) {
            app = "";
        }
        if (!isKnownApp(app)) {
            return Z2.m_2.c(Z2.i_2.BAD_REQUEST, "text/plain; charset=utf-8", "unknown app");
        }
        ArrayList candidates = new ArrayList<>(b3.s_2.i0(files.values(), 10));
        for (Object path : files.values()) {
            candidates.add(new File((String) path));
        }
        File picture = null;
        for (Object item : candidates) {
            File file = (File) item;
            if (file.exists() && file.length() > 0L) {
                picture = file;
                break;
            }
        }
        if (picture == null) {
            return Z2.m_2.c(Z2.i_2.BAD_REQUEST, "text/plain; charset=utf-8", "no picture");
        }
        boolean saved;
        try (FileInputStream stream = new FileInputStream(picture)) {
            saved = CustomIcons.save(app, stream, context.getCacheDir());
        }
        if (saved) {
            runSuspend(new StateProvider(1));
        }
        return jsonResponse(stateJson().put("saved", saved));
    }

    /**
     * Checks every posted field before anything is stored, and the first bad field returns saved
     * false with no writes. Posted values are then merged with the current rules and kind, the
     * allowed list is filtered to known candidates, and the whole set is applied in one
     * SettingsApplier run. Unlike the other checks, the quizStage and quizSubject checks need an
     * exact value from the choice lists.
     */
    public final Z2.j_2 saveKidsConfig(LinkedHashMap params, String pin) throws JSONException {
        if (params.containsKey("quizStage")) {
            boolean known = false;
            for (Object item : (List) QuizChoices.stages) {
                String stage = (String) params.get("quizStage");
                if (stage != null) {
                    int stageValue = ((Number) ((a3.g_2) item).i).intValue();
                    Integer number = y3.p.y(stage);
                    if (number != null && stageValue == number) {
                        known = true;
                        break;
                    }
                }
            }
            if (!known) {
                return jsonResponse(stateJson().put("saved", false));
            }
        }
        if (params.containsKey("quizSubject")) {
            boolean known = false;
            for (Object item : (List) QuizChoices.subjects) {
                String subject = (String) params.get("quizSubject");
                if (subject != null) {
                    int subjectValue = ((Number) ((a3.g_2) item).i).intValue();
                    Integer number = y3.p.y(subject);
                    if (number != null && subjectValue == number) {
                        known = true;
                        break;
                    }
                }
            }
            if (!known) {
                return jsonResponse(stateJson().put("saved", false));
            }
        }
        // A present but non-numeric value in any of these fields fails the whole save. Absent
        // fields are fine and later take their current values.
        for (Object field : b3.I_2.S(new String[]{"weekday", "weekend", "start", "end", "breakEvery",
                "breakMinutes", "quizRewardMax", "elderReminderMinutes", "quizDailyLimit"})) {
            String name = (String) field;
            if (params.containsKey(name)) {
                String text = (String) params.get(name);
                if ((text != null ? y3.p.y(text) : null) == null) {
                    return jsonResponse(stateJson().put("saved", false));
                }
            }
        }
        if (params.containsKey("kind")) {
            boolean known = false;
            for (Object item : AudienceKind.entries) {
                if (((AudienceKind) item).key.equals(params.get("kind"))) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                return jsonResponse(stateJson().put("saved", false));
            }
        }
        if (params.containsKey("breakRequiresQuiz")
                && !b3.r_2.o0((Iterable) b3.I_2.S(new String[]{"0", "1"}), params.get("breakRequiresQuiz"))) {
            return jsonResponse(stateJson().put("saved", false));
        }
        String dailyLimit = (String) params.get("quizDailyLimit");
        if (dailyLimit != null) {
            Integer number = y3.p.y(dailyLimit);
            // The limit must be 0 to 10. Example: "11" fails, while "0" passes.
            if (number != null && !(number >= 0 && number < 11)) {
                return jsonResponse(stateJson().put("saved", false));
            }
        }
        if (params.containsKey("enabled")
                && !b3.r_2.o0((Iterable) b3.I_2.S(new String[]{"0", "1"}), params.get("enabled"))) {
            return jsonResponse(stateJson().put("saved", false));
        }
        RestrictedRules current = RestrictionManager.getRules();
        // Example: posting only weekday=90 keeps weekend, start, end and the break values as
        // stored, and only weekday changes.
        int weekday = intParam(params, "weekday", current.weekday);
        int weekend = intParam(params, "weekend", current.weekend);
        int start = intParam(params, "start", current.start);
        int end = intParam(params, "end", current.end);
        int breakEvery = intParam(params, "breakEvery", current.breakEvery);
        int breakMinutes = intParam(params, "breakMinutes", current.breakMinutes);
        String requiresQuiz = (String) params.get("breakRequiresQuiz");
        boolean breakRequiresQuiz = requiresQuiz != null ? requiresQuiz.equals("1") : current.breakRequiresQuiz;
        int quizDailyLimit = intParam(params, "quizDailyLimit", current.quizDailyLimit);
        RestrictedRules rules = new RestrictedRules(weekday, weekend, start, end, breakEvery, breakMinutes,
                breakRequiresQuiz, quizDailyLimit);
        String kindKey = (String) params.get("kind");
        AudienceKind kind = kindKey != null ? RestrictionRulesKt.findKidsLayout(kindKey) : RestrictionManager.getKind();
        HashSet candidateKeys = new HashSet<>();
        for (Object item : candidateList()) {
            candidateKeys.add(((FamilyChoice) item).key);
        }
        String allowedText = (String) params.get("allowed");
        List allowed;
        if (allowedText != null) {
            // One key per line, trimmed. Lines that are not current candidates are dropped
            // silently, and b3.r_2.p0 is applied to what is left.
            Iterable lines = y3.i_2.S(allowedText, new char[]{'\n'}, 6);
            ArrayList trimmed = new ArrayList<>(b3.s_2.i0(lines, 10));
            for (Object line : lines) {
                trimmed.add(y3.i_2.b0((String) line).toString());
            }
            ArrayList known = new ArrayList<>();
            for (Object item : trimmed) {
                if (candidateKeys.contains((String) item)) {
                    known.add(item);
                }
            }
            allowed = b3.r_2.p0(known);
        } else {
            // Without an allowed field, the stored list for the resulting kind is used. A change
            // of kind therefore picks up that kind's own list.
            allowed = RestrictionManager.getAllowedPackages(kind);
        }
        String enabledText = (String) params.get("enabled");
        boolean enabled = enabledText != null ? enabledText.equals("1") : RestrictionManager.isEnabled();
        // enabling restrictions needs at least one allowed app
        if (!rules.isValid() || (enabled && allowed.isEmpty())) {
            return jsonResponse(stateJson().put("saved", false));
        }
        String rewardMax = (String) params.get("quizRewardMax");
        if (rewardMax != null) {
            Integer number = y3.p.y(rewardMax);
            // The reward must be 1 to 120 and the reminder 0 to 1440. A value that does not parse
            // passed the earlier numeric check only if absent, so it never reaches here.
            if (number != null && !(number >= 1 && number < 121)) {
                return jsonResponse(stateJson().put("saved", false));
            }
        }
        String reminder = (String) params.get("elderReminderMinutes");
        if (reminder != null) {
            Integer number = y3.p.y(reminder);
            if (number != null && !(number >= 0 && number < 1441)) {
                return jsonResponse(stateJson().put("saved", false));
            }
        }
        q3.o_2 kidsLocked = new q3.o_2();
        // The header PIN travels into SettingsApplier, and the reply's kidsLocked is read from the
        // holder that task fills.
        boolean saved = (Boolean) runSuspend(new SettingsApplier(kind, this, pin, kidsLocked, params, allowed, rules, enabled));
        return jsonResponse(stateJson().put("saved", saved).put("kidsLocked", kidsLocked.i));
    }

    /**
     * Missing key, target or folder values become "" before ActionTask mode 8 runs. The raw params
     * go along too, and the task returns the pair of saved and desktopLocked.
     */
    public final Z2.j_2 saveLayout(LinkedHashMap params) throws JSONException {
        String key = (String) params.get("key");
        String itemKey = key == null ? "" : key;
        String target = (String) params.get("target");
        String targetKey = target == null ? "" : target;
        String folder = (String) params.get("folder");
        String folderId = folder == null ? "" : folder;
        a3.g_2 result = (a3.g_2) runSuspend(new ActionTask(params, itemKey, targetKey, folderId, 8));
        boolean saved = (Boolean) result.i;
        boolean desktopLocked = (Boolean) result.j;
        return jsonResponse(stateJson().put("saved", saved).put("desktopLocked", desktopLocked));
    }

    /**
     * The generic cast is unchecked and erased, so the original Throwable is thrown unchanged and
     * undeclared. The RuntimeException return type lets callers write "throw rethrowUnchecked(e)"
     * so their code needs no return after it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
