/*
 * Runs one of seven background tasks about wallpaper posters, photos and icon files, chosen by the
 * `state` field and keyed by the string `pkg`. The coroutine runtime calls `invoke`, which uses
 * `create` to build a fresh copy with the same `state` and `pkg` and then runs that copy's
 * `invokeSuspend`. States 0 to 2 check for a video poster or render one, state 4 deletes a video,
 * state 5 gives a thumbnail bitmap and any other state deletes an icon cache file. State 3 fetches
 * a photo through `RotationScheduler` and, if that fails, falls back to a random image from the
 * Bing daily archive. Any throwable is rethrown unchecked through `sneakyThrow`.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;

import org.json.JSONArray;
import org.json.JSONObject;

import aerial.sources.DiagLog;
import aerial.tiles.IconCache;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.RotationScheduler;
import app.wallpaper2.ScopeRunnable;
import app.wallpaper2.ScreensaverVideo;
import app.wallpaper2.VideoStore;
import app.wallpaper2.WallpaperPainter;
import app.wallpaper2.Renderer;

public final class BingDailyImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the task. Values 0 to 5 have their own branch, and any other value runs the default
     * branch, which deletes an icon cache file.
     */
    public final int state;
    /**
     * Its meaning depends on `state`: a video key in states 0, 1, 2, 4 and 5 (it may be null in
     * state 5), the start date to avoid in state 3, and the icon cache key in the default state.
     */
    public final String pkg;

    /**
     * Arity 2 is passed to the superclass to match the two-argument `Function2` contract.
     */
    public BingDailyImageLoader(String pkg, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.pkg = pkg;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int state = this.state;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (state) {
            case 0:
                return ((BingDailyImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BingDailyImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BingDailyImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BingDailyImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BingDailyImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BingDailyImageLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                {
                    BingDailyImageLoader loader = (BingDailyImageLoader) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    loader.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (state) {
            case 0:
                return new BingDailyImageLoader(pkg, continuation, 0);
            case 1:
                return new BingDailyImageLoader(pkg, continuation, 1);
            case 2:
                return new BingDailyImageLoader(pkg, continuation, 2);
            case 3:
                return new BingDailyImageLoader(pkg, continuation, 3);
            case 4:
                return new BingDailyImageLoader(pkg, continuation, 4);
            case 5:
                return new BingDailyImageLoader(pkg, continuation, 5);
            default:
                return new BingDailyImageLoader(pkg, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int state = this.state;
            boolean found = false;
            String pkg = this.pkg;
            switch (state) {
                case 0:
                    {
                        S0.e_2.a0(result);
                        AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                        VideoStore videoStore = VideoStore.INSTANCE;
                        Context app = AerialWallpaperState.app;
                        // `AerialWallpaperState.app` must be set before this runs. Otherwise
                        // Kotlin's uninitialized-property exception is thrown.
                        if (app == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("app");
                            throw null;
                        }
                        ScreensaverVideo video = VideoStore.findVideo(app, pkg);
                        // Returns true only when the video is found and its poster file exists on
                        // disk. Otherwise it returns false.
                        return video != null && AerialWallpaperState.posterFile(video).exists() ? true : found;
                    }
                case 1:
                    {
                        S0.e_2.a0(result);
                        AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                        // Renders the poster at the current wallpaper width and height.
                        return AerialWallpaperState.INSTANCE.videoPoster(AerialWallpaperState.INSTANCE.getWallpaperWidth(),
                                AerialWallpaperState.INSTANCE.getWallpaperHeight(), pkg);
                    }
                case 2:
                    {
                        S0.e_2.a0(result);
                        AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                        return AerialWallpaperState.INSTANCE.videoPoster(AerialWallpaperState.INSTANCE.getWallpaperWidth(),
                                AerialWallpaperState.INSTANCE.getWallpaperHeight(), pkg);
                    }
                case 3:
                    {
                        S0.e_2.a0(result);
                        // The coroutine's own context is kept so that the download callbacks and
                        // `ensureActive` are tied to this job.
                        CoroutineContext context = this.getContext();
                        Object photo = context;
                        Intrinsics.checkNotNull(photo);
                        try {
                            RotationScheduler scheduler = RotationScheduler.INSTANCE;
                            // Primary source. If it succeeds, its return value is handed back
                            // unchanged and the Bing fallback below never runs.
                            photo = RotationScheduler.fetchPhoto("", pkg, false, new ScopeRunnable(1, context));
                        } catch (CancellationException e) {
                            throw e;
                        } catch (Exception e) {
                            // If the job was cancelled while `fetchPhoto` was failing, this throws
                            // and the fallback is skipped.
                            kotlinx.coroutines.JobKt.ensureActive(context);
                            DiagLog log = DiagLog.INSTANCE;
                            DiagLog.log("Bing saver archive: " + e.getClass().getSimpleName() + "; trying Bing daily");
                            Intrinsics.checkNotNullParameter(pkg, "lastDate");
                            RotationScheduler scheduler = RotationScheduler.INSTANCE;
                            byte[] json = RotationScheduler.downloadBytes(131072,
                                    "https://www.bing.com/HPImageArchive.aspx?format=js&idx=0&n=8&mkt=zh-CN",
                                    new ScopeRunnable(2, context));
                            // The response must be a JSON object with an `images` array. A parse
                            // error or a missing key propagates out of the method.
                            JSONArray images = new JSONObject(new String(json, Charsets.UTF_8)).getJSONArray("images");
                            kotlin.ranges.IntRange indices = t0.k_2.q(0, images.length());
                            ArrayList candidates = new ArrayList<>();
                            Iterator iterator = indices.iterator();
                            while (iterator.hasNext()) {
                                // `optJSONObject` yields null for array entries that are not
                                // objects, and those entries are skipped.
                                JSONObject image = images.optJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
                                Triple entry;
                                if (image != null) {
                                    String startDate = image.optString("startdate");
                                    String path = image.optString("url");
                                    Object parsed;
                                    try {
                                        // A url that `URI` cannot parse is turned into a failure
                                        // result and then into null, so that entry is skipped
                                        // instead of aborting the whole list.
                                        parsed = new URI(path);
                                    } catch (Throwable parseError) {
                                        parsed = S0.e_2.q(parseError);
                                    }
                                    if (parsed instanceof kotlin.Result.Failure) {
                                        parsed = null;
                                    }
                                    URI uri = (URI) parsed;
                                    if (uri != null) {
                                        Intrinsics.checkNotNull(startDate);
                                        // `startdate` must be exactly eight digits.
                                        Pattern pattern = Pattern.compile("[0-9]{8}");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                        // Only accept relative /th image paths on the Bing host
                                        if (pattern.matcher(startDate).matches() && uri.getScheme() == null
                                                && uri.getRawAuthority() == null
                                                && Intrinsics.areEqual(uri.getRawPath(), "/th")) {
                                            String rawQuery = uri.getRawQuery();
                                            if (rawQuery != null && kotlin.text.StringsKt.startsWith(rawQuery, "id=OHR.", false)
                                                    && uri.getRawFragment() == null) {
                                                entry = new Triple(A.l_2.N("https://www.bing.com", path),
                                                        image.optString("copyright"), startDate);
                                            } else {
                                                entry = null;
                                            }
                                        } else {
                                            entry = null;
                                        }
                                    } else {
                                        entry = null;
                                    }
                                } else {
                                    entry = null;
                                }
                                if (entry != null) {
                                    candidates.add(entry);
                                }
                            }
                            // Images whose start date equals `pkg` are dropped so that a different
                            // image is preferred. If every candidate matches (for example when
                            // there is only one), the full list is used instead.
                            ArrayList fresh = new ArrayList<>();
                            int size = candidates.size();
                            int i = 0;
                            while (i < size) {
                                Object item = candidates.get(i);
                                i++;
                                if (!Intrinsics.areEqual(((Triple) item).getThird(), pkg)) {
                                    fresh.add(item);
                                }
                            }
                            ArrayList pool = !fresh.isEmpty() ? fresh : candidates;
                            kotlin.random.Random random = kotlin.random.Random.Default;
                            Triple chosen = (Triple) kotlin.collections.CollectionsKt.randomOrNull(pool, kotlin.random.Random.Default);
                            // The pool is empty only when no archive entry passed the filters
                            // above.
                            if (chosen == null) {
                                throw new IllegalStateException("Empty Bing daily image list");
                            }
                            String url = (String) chosen.getFirst();
                            String copyright = (String) chosen.getSecond();
                            String startDate = (String) chosen.getThird();
                            RotationScheduler downloader = RotationScheduler.INSTANCE;
                            byte[] bytes = RotationScheduler.downloadBytes(16000000, url, new ScopeRunnable(2, context));
                            // JPEG data starts with FF D8 FF
                            if (bytes.length < 3 || bytes[0] != -1 || bytes[1] != -40 || bytes[2] != -1) {
                                throw new IllegalArgumentException("Bing daily image is not a JPEG");
                            }
                            // `inJustDecodeBounds` reads only the header for the dimensions and
                            // allocates no bitmap. Non-positive dimensions mean the bytes are not
                            // a decodable image.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            if (options.outWidth <= 0 || options.outHeight <= 0) {
                                throw new IllegalArgumentException("Invalid Bing daily image");
                            }
                            photo = new Triple(bytes, copyright, startDate);
                        }
                        return photo;
                    }
                case 4:
                    S0.e_2.a0(result);
                    // Returns whatever `deleteVideo` reports for this key.
                    return AerialWallpaperState.INSTANCE.deleteVideo(pkg);
                case 5:
                    {
                        S0.e_2.a0(result);
                        Bitmap bitmap;
                        // The 960×540 poster is tried first. A null key or a null poster falls
                        // through to the preset rendering.
                        if (pkg != null) {
                            AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                            bitmap = AerialWallpaperState.INSTANCE.videoPoster(960, 540, pkg);
                            if (bitmap != null) {
                                return bitmap;
                            }
                        }
                        List presets = WallpaperPainter.presets;
                        // Renders the first preset at 192×108. Kotlin's `first` throws
                        // `NoSuchElementException` if `presets` is empty.
                        bitmap = WallpaperPainter.renderPreset(
                                (Renderer) kotlin.collections.CollectionsKt.first(WallpaperPainter.presets), 192, 108);
                        return bitmap;
                    }
                default:
                    {
                        S0.e_2.a0(result);
                        MutableIntState cache = IconCache.version;
                        Intrinsics.checkNotNullParameter(pkg, "pkg");
                        // The boolean result of `delete` is ignored, so a missing file is not an
                        // error.
                        IconCache.fileFor(pkg).delete();
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the JSON, URI and download code leave this method
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to `T` is erased at runtime, so any throwable is rethrown as is. The
     * `RuntimeException` return type only lets callers write `throw sneakyThrow(...)`.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
