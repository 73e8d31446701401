/*
 * Bundles nine suspend bodies that each act on one string argument, with stateIndex choosing the
 * body. The bodies load a bitmap, alone or paired with its key, check whether a screensaver video
 * has a poster file, or load a film poster at screen size. Others load a small preview with a
 * gradient fallback, select a video, delete a package file, or fetch an online photo, falling back
 * to a daily image list. invoke clones the instance through create with the same string and index,
 * then runs the clone's invokeSuspend with Unit. Failures leave invokeSuspend unchanged, checked
 * ones included, through sneakyThrow.
 */
package app.screensaver;

import compose.ComposeHelper;

import app.aerial.media.IntCounter;
import app.cec.DiagLog;
import app.halo.wallpaper.KeyedImage;
import app.settings.continuation.CoroutineScope;
import app.settings.continuation.DelayKt;
import app.wallpaper2.ActiveCheck;
import app.wallpaper2.AerialQualityLookup;
import app.wallpaper2.GradientPreset;
import app.wallpaper2.GradientSpec;
import app.wallpaper2.HaloHandler;
import app.wallpaper2.OnlineRotationManager;
import app.wallpaper2.ScreensaverVideo;
import app.wallpaper2.VideoStore;
import app.wallpaper2.WallpaperStore;

import appfiles.PackageFiles;

import graphics.Bitmap2;

import lang.Failure;
import lang.Triple;
import lang.Unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import collections.CollectionOpsKt;
import collections.IndexingIterator;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import continuations.ContinuationImpl;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import functions.Function2;

import intrinsics.Intrinsics;

import results.ResultKt;

import mathutil.MathUtil;

import random.DefaultRandom;
import random.RandomCore;

import ranges.IndexedIterator;
import ranges.IndexingIterable;

import text.Charsets;
import text.TextMatch;

public final class WallpaperLoader extends ContinuationImpl implements Function2 {
    // Selects which suspend body this instance runs.
    public final int stateIndex;
    /**
     * The only input of every body. Index 5 compares it against each daily entry's start date, and
     * index 7 is the one body that checks it for null.
     */
    public final String arg;

    public WallpaperLoader(String str, Continuation continuation, int i) {
        super(2, continuation);
        this.stateIndex = i;
        this.arg = str;
    }

    /**
     * Casts a to CoroutineScope before the switch, so every index needs a scope argument even
     * though create ignores it. The default branch drops the body's result and returns Unit, which
     * is also what that body returns.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        int i = this.stateIndex;
        CoroutineScope p1 = (CoroutineScope) a;
        Continuation p2 = (Continuation) b;
        switch (i) {
            case 0: {
                WallpaperLoader wallpaperLoader = (WallpaperLoader) create(p2, p1);
                Unit unit = Unit.INSTANCE;
                return wallpaperLoader.invokeSuspend(unit);
            }
            case 1: {
                return ((WallpaperLoader) create(p2, p1)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((WallpaperLoader) create(p2, p1)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((WallpaperLoader) create(p2, p1)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((WallpaperLoader) create(p2, p1)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((WallpaperLoader) create(p2, p1)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((WallpaperLoader) create(p2, p1)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                return ((WallpaperLoader) create(p2, p1)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                WallpaperLoader wallpaperLoader = (WallpaperLoader) create(p2, p1);
                Unit unit = Unit.INSTANCE;
                wallpaperLoader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies arg and the index into a new instance tied to continuation, and obj is unused. The
     * default branch fixes the index at 8, so any index outside 0 to 7 becomes the file-deleting
     * body.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.stateIndex) {
            case 0: {
                return new WallpaperLoader(this.arg, continuation, 0);
            }
            case 1: {
                return new WallpaperLoader(this.arg, continuation, 1);
            }
            case 2: {
                return new WallpaperLoader(this.arg, continuation, 2);
            }
            case 3: {
                return new WallpaperLoader(this.arg, continuation, 3);
            }
            case 4: {
                return new WallpaperLoader(this.arg, continuation, 4);
            }
            case 5: {
                return new WallpaperLoader(this.arg, continuation, 5);
            }
            case 6: {
                return new WallpaperLoader(this.arg, continuation, 6);
            }
            case 7: {
                return new WallpaperLoader(this.arg, continuation, 7);
            }
            default: {
                return new WallpaperLoader(this.arg, continuation, 8);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // This stays false, and index 1 returns it when no poster is found.
            boolean found = false;
            String str = this.arg;
            switch (this.stateIndex) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    AerialQualityLookup aerialQualityLookup = HaloHandler.lock;
                    // Index 0 returns the loaded bitmap wrapped in Bitmap2; index 4 does the same
                    // and pairs it with arg as its key.
                    Bitmap bitmap = AerialQualityLookup.loadBitmap(str);
                    return new Bitmap2(bitmap);
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                    VideoStore videoStore = VideoStore.INSTANCE;
                    Context context = WallpaperStore.app;
                    // The application context must be set before this body runs. Otherwise the
                    // access fails with the uninitialized-property exception naming app, and the
                    // throw null after it is never reached.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    ScreensaverVideo video = VideoStore.findVideo(context, str);
                    // Returns true only when a video matches arg and its poster file already
                    // exists; a missing video or a missing poster gives false.
                    return video != null && WallpaperStore.posterFile(video).exists() ? true : found;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    WallpaperStore wallpaperStore2 = WallpaperStore.INSTANCE;
                    // Indices 2 and 3 both load the poster for arg, scaled to the stored screen
                    // width and height.
                    return WallpaperStore.loadFilmPoster(WallpaperStore.screenWidth, WallpaperStore.screenHeight, str);
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    WallpaperStore wallpaperStore3 = WallpaperStore.INSTANCE;
                    return WallpaperStore.loadFilmPoster(WallpaperStore.screenWidth, WallpaperStore.screenHeight, str);
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    AerialQualityLookup aerialQualityLookup2 = HaloHandler.lock;
                    Bitmap bitmap = AerialQualityLookup.loadBitmap(str);
                    Bitmap2 image = new Bitmap2(bitmap);
                    return new KeyedImage(image, str);
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    // The context is captured before the first attempt, so the fallback can check
                    // the same job for cancellation and pass it to each download's ActiveCheck.
                    CoroutineContext coroutineContext = this._context;
                    Intrinsics.checkNotNull(coroutineContext);
                    try {
                        OnlineRotationManager onlineRotationManager = OnlineRotationManager.INSTANCE;
                        // The first attempt's result is returned directly, and any exception from
                        // it other than cancellation switches to the daily list below.
                        return OnlineRotationManager.pickOnlinePhoto("", str, false, new ActiveCheck(1, coroutineContext));
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e2) {
                        // Archive failed: fall back to the Bing daily image list.
                        DelayKt.ensureActive(coroutineContext);
                        // ensureActive has already thrown if the job was cancelled, so logging and
                        // the fallback run only while the job is active. The log keeps only the
                        // exception's class name.
                        DiagLog diagLog = DiagLog.INSTANCE;
                        DiagLog.log("Bing saver archive: " + e2.getClass().getSimpleName() + "; trying Bing daily");
                        Intrinsics.checkNotNullParameter(str, "lastDate");
                        OnlineRotationManager onlineRotationManager2 = OnlineRotationManager.INSTANCE;
                        // Downloads the JSON list of recent daily images, giving the download an
                        // ActiveCheck of kind 2 on the same context.
                        byte[] bytes = OnlineRotationManager.downloadBytes(131072, "https://www.bing.com/HPImageArchive.aspx?format=js&idx=0&n=8&mkt=zh-CN", new ActiveCheck(2, coroutineContext));
                        JSONArray jSONArray = new JSONObject(new String(bytes, Charsets.UTF_8)).getJSONArray("images");
                        IndexingIterable indices = MathUtil.until(0, jSONArray.length());
                        ArrayList arrayList = new ArrayList();
                        Iterator it = indices.iterator();
                        while (((IndexedIterator) it).hasNext) {
                            // optJSONObject returns null for an entry that is not an object, which
                            // leaves triple null so the entry is skipped.
                            JSONObject entry = jSONArray.optJSONObject(((IndexingIterator) it).nextInt());
                            Triple triple = null;
                            if (entry != null) {
                                String startDate = entry.optString("startdate");
                                String url = entry.optString("url");
                                Object parsed;
                                try {
                                    parsed = new URI(url);
                                } catch (Throwable th) {
                                    // A malformed URL string makes the URI constructor throw. The
                                    // failure is turned into null below, so that entry is dropped
                                    // instead of ending the loop.
                                    parsed = ResultKt.createFailure(th);
                                }
                                if (parsed instanceof Failure) {
                                    parsed = null;
                                }
                                URI uri = (URI) parsed;
                                // Only accept relative "/th?id=OHR..." image paths with an 8-digit start date.
                                if (uri != null) {
                                    Pattern pattern = Pattern.compile("[0-9]{8}");
                                    // Example: startdate 12345678 with url /th?id=OHR.X.jpg passes
                                    // every check. An absolute URL, one with a host, a different
                                    // path, a query with another prefix or a fragment is rejected,
                                    // and so is a start date that is not exactly eight digits.
                                    if (pattern.matcher(startDate).matches() && uri.getScheme() == null
                                            && uri.getRawAuthority() == null && Intrinsics.areEqual(uri.getRawPath(), "/th")) {
                                        String rawQuery = uri.getRawQuery();
                                        if (rawQuery != null && TextMatch.startsWith(rawQuery, "id=OHR.")
                                                && uri.getRawFragment() == null) {
                                            String fullUrl = ComposeHelper.concat("https://www.bing.com", url);
                                            String copyright = entry.optString("copyright");
                                            triple = new Triple(fullUrl, copyright, startDate);
                                        }
                                    }
                                }
                            }
                            if (triple != null) {
                                arrayList.add(triple);
                            }
                        }
                        // Prefers entries whose start date differs from arg. With eight valid
                        // entries of which one matches arg, seven remain; if every entry matches
                        // arg, the unfiltered list is kept so an image can still be chosen.
                        ArrayList<Triple> arrayList2 = new ArrayList();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            Triple candidate = (Triple) it2.next();
                            if (!Intrinsics.areEqual(candidate.third, str)) {
                                arrayList2.add(candidate);
                            }
                        }
                        if (!arrayList2.isEmpty()) {
                            arrayList = arrayList2;
                        }
                        DefaultRandom defaultRandom = RandomCore.DEFAULT;
                        // Picks one candidate at random. Only an empty list, where no entry passed
                        // the checks, yields null and the exception below.
                        Triple chosen = (Triple) CollectionOpsKt.randomOrNull(arrayList);
                        if (chosen == null) {
                            throw new IllegalStateException("Empty Bing daily image list");
                        }
                        String str2 = (String) chosen.first;
                        String str3 = (String) chosen.second;
                        String str4 = (String) chosen.third;
                        OnlineRotationManager onlineRotationManager3 = OnlineRotationManager.INSTANCE;
                        // Downloads the chosen image with the same kind of active check. The test
                        // below compares signed Java bytes, so 0xFF appears as -1 and 0xD8 as -40,
                        // and a body shorter than three bytes is rejected as well.
                        byte[] bytes2 = OnlineRotationManager.downloadBytes(16000000, str2, new ActiveCheck(2, coroutineContext));
                        // JPEG files start with FF D8 FF.
                        if (bytes2.length < 3 || bytes2[0] != -1 || bytes2[1] != -40 || bytes2[2] != -1) {
                            throw new IllegalArgumentException("Bing daily image is not a JPEG");
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decoding only the bounds reads the header without allocating pixels. If
                        // BitmapFactory cannot parse the header, the dimensions stay non-positive
                        // and the image is rejected.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(bytes2, 0, bytes2.length, options);
                        if (options.outWidth <= 0 || options.outHeight <= 0) {
                            throw new IllegalArgumentException("Invalid Bing daily image");
                        }
                        return new Triple(bytes2, str3, str4);
                    }
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    // Index 6 passes arg to the store's video selection and returns whatever it
                    // gives.
                    return WallpaperStore.INSTANCE.selectVideo(str);
                }
                case 7: {
                    ResultKt.throwOnFailure(obj);
                    Bitmap bitmap;
                    // A null arg, or a poster that fails to load, falls through to rendering the
                    // first gradient preset at 192 by 108.
                    if (str != null) {
                        WallpaperStore wallpaperStore4 = WallpaperStore.INSTANCE;
                        bitmap = WallpaperStore.loadFilmPoster(960, 540, str);
                        if (bitmap != null) {
                            return bitmap;
                        }
                    }
                    List presets = GradientPreset.presets;
                    bitmap = GradientPreset.render((GradientSpec) CollectionOpsKt.first(GradientPreset.presets), 192, 108);
                    return bitmap;
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    // Index 8 deletes the file mapped to arg and returns Unit. The boolean from
                    // delete is not checked, so a missing file is not an error.
                    IntCounter counter = PackageFiles.counter;
                    PackageFiles.fileFor(str).delete();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // Catches every Throwable, including the checked JSONException from the fallback
            // parse, and rethrows it unchanged. sneakyThrow itself throws, so the outer throw is
            // never reached.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and T is inferred as RuntimeException at the call
        // site, so the original throwable propagates without being wrapped.
        throw (T) thrown;
    }
}
