/*
 * Bundles eleven small suspend bodies in one coroutine class, picked by caseIndex: two brightness
 * checks, a bitmap encoded from a fixed string, a counter read-and-bump, loading and applying
 * wallpaper settings, a restricted/busy status check, a sync trigger, a wallpaper ticket request,
 * stale cache cleanup, a no-op and a Choreographer lookup. invoke calls create to get a fresh
 * instance with the same caseIndex and runs its invokeSuspend with Unit. No body calls anything
 * that takes a continuation, so each result is returned directly.
 */
package app.screensaver;

import app.aerial.media.IntCounter;
import app.cec.Brightness;
import app.peltedex.RestrictionManager;
import app.sync.SyncJobs;
import app.sync.SyncTicker;
import app.update.PendingUpdate;
import app.wallpaper.CacheStore;
import app.wallpaper2.AerialQualityLookup;
import app.wallpaper2.HaloHandler;
import app.wallpaper2.StaleFileFilter;
import app.wallpaper2.WallpaperStore;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Choreographer;
import app.settings.continuation.CoroutineScope;
import continuations.ContinuationImpl;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import gestures.GestureScope;
import graphics.BitmapImage;
import internal.Intrinsics;
import resources.ResourceHelpers;

import java.io.File;

/**
 * caseIndex chooses the body in invoke, create and invokeSuspend; values above 9 all reach the
 * default branch, and create turns them into 10.
 */
public final class StatusCheckCoroutine extends ContinuationImpl implements Function2 {
    public final int caseIndex;

    /**
     * Arity 2 matches the two invoke arguments; this instance has no completion and serves as the
     * template from which create builds the running copies.
     */
    public StatusCheckCoroutine(int caseIndex) {
        super(2, null);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                // The scope argument is passed to create, which does not use it; only the
                // continuation carries over.
                return ((StatusCheckCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                return ((StatusCheckCoroutine) create((Continuation) obj2, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                return ((StatusCheckCoroutine) create((Continuation) obj2, coroutineScope3)).invokeSuspend(Unit.INSTANCE);
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                return ((StatusCheckCoroutine) create((Continuation) obj2, coroutineScope4)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                return ((StatusCheckCoroutine) create((Continuation) obj2, coroutineScope5)).invokeSuspend(Unit.INSTANCE);
            case 5:
                CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                return ((StatusCheckCoroutine) create((Continuation) obj2, coroutineScope6)).invokeSuspend(Unit.INSTANCE);
            case 6:
                CoroutineScope coroutineScope7 = (CoroutineScope) obj;
                // Cases 6, 8 and 9 discard the body's result and return Unit themselves; the
                // others return whatever invokeSuspend yields.
                StatusCheckCoroutine statusCheckCoroutineCreate = (StatusCheckCoroutine) create((Continuation) obj2, coroutineScope7);
                Unit unit = Unit.INSTANCE;
                statusCheckCoroutineCreate.invokeSuspend(unit);
                return unit;
            case 7:
                CoroutineScope coroutineScope8 = (CoroutineScope) obj;
                return ((StatusCheckCoroutine) create((Continuation) obj2, coroutineScope8)).invokeSuspend(Unit.INSTANCE);
            case 8:
                CoroutineScope coroutineScope9 = (CoroutineScope) obj;
                StatusCheckCoroutine statusCheckCoroutineCreate2 = (StatusCheckCoroutine) create((Continuation) obj2, coroutineScope9);
                Unit unit2 = Unit.INSTANCE;
                statusCheckCoroutineCreate2.invokeSuspend(unit2);
                return unit2;
            case 9:
                // Case 9 receives a GestureScope instead of a CoroutineScope, though create
                // ignores it either way.
                GestureScope gestureScope = (GestureScope) obj;
                StatusCheckCoroutine statusCheckCoroutineCreate3 = (StatusCheckCoroutine) create((Continuation) obj2, gestureScope);
                Unit unit3 = Unit.INSTANCE;
                statusCheckCoroutineCreate3.invokeSuspend(unit3);
                return unit3;
            default:
                CoroutineScope coroutineScope10 = (CoroutineScope) obj;
                return ((StatusCheckCoroutine) create((Continuation) obj2, coroutineScope10)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (caseIndex) {
            case 0:
                // Every copy is built with arity 2, the caller's continuation as completion and
                // the same case number.
                return new StatusCheckCoroutine(2, continuation, 0);
            case 1:
                return new StatusCheckCoroutine(2, continuation, 1);
            case 2:
                return new StatusCheckCoroutine(2, continuation, 2);
            case 3:
                return new StatusCheckCoroutine(2, continuation, 3);
            case 4:
                return new StatusCheckCoroutine(2, continuation, 4);
            case 5:
                return new StatusCheckCoroutine(2, continuation, 5);
            case 6:
                return new StatusCheckCoroutine(2, continuation, 6);
            case 7:
                return new StatusCheckCoroutine(2, continuation, 7);
            case 8:
                return new StatusCheckCoroutine(2, continuation, 8);
            case 9:
                return new StatusCheckCoroutine(2, continuation, 9);
            default:
                return new StatusCheckCoroutine(2, continuation, 10);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResourceHelpers.throwOnFailure(obj);
                Brightness brightness = Brightness.INSTANCE;
                // Yields a boxed Boolean: true when Brightness.current() returns a value, false
                // when it returns null.
                return Brightness.current() != null;
            case 1:
                ResourceHelpers.throwOnFailure(obj);
                Brightness brightness2 = Brightness.INSTANCE;
                return Brightness.current() != null;
            case 2:
                ResourceHelpers.throwOnFailure(obj);
                AerialQualityLookup aerialQualityLookup = HaloHandler.lock;
                // The fixed string is encoded to a Bitmap through AerialQualityLookup and wrapped
                // in a BitmapImage.
                Bitmap bitmap = AerialQualityLookup.encode("https://docs.example/install.md");
                return new BitmapImage(bitmap);
            case 3:
                ResourceHelpers.throwOnFailure(obj);
                IntCounter counter = CacheStore.counter;
                // Post-increment: a counter at 4 is set to 5 and the body returns 4.
                int count = counter.getIntValue();
                counter.setIntValue(count + 1);
                return new Integer(count);
            case 4:
                ResourceHelpers.throwOnFailure(obj);
                return WallpaperStore.applySettings(WallpaperStore.loadSettings());
            case 5:
                ResourceHelpers.throwOnFailure(obj);
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // Restriction takes priority: "restricted" when active, otherwise "busy" if a
                // pending upload exists, otherwise null when neither applies.
                return RestrictionManager.isRestrictionActive() ? "restricted" : PendingUpdate.getUpload() != null ? "busy" : null;
            case 6:
                ResourceHelpers.throwOnFailure(obj);
                // Triggers a sync, then bumps SyncTicker.ticks by one.
                SyncJobs.trigger();
                SyncTicker syncTicker = SyncTicker.INSTANCE;
                IntCounter ticks = SyncTicker.ticks;
                ticks.setIntValue(ticks.getIntValue() + 1);
                return unit;
            case 7:
                ResourceHelpers.throwOnFailure(obj);
                return WallpaperStore.issueTicket(true);
            case 8:
                ResourceHelpers.throwOnFailure(obj);
                WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                // uploads older than one hour count as stale
                long staleBefore = System.currentTimeMillis() - 3600000L;
                // Throws when WallpaperStore.app has not been set, before any file is touched.
                Context context = WallpaperStore.app;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // listFiles returns null when the cache directory cannot be listed, and the null
                // check turns that into a no-op.
                File[] files = context.getCacheDir().listFiles(new StaleFileFilter(staleBefore));
                if (files != null) {
                    int length = files.length;
                    for (int index = 0; index < length; index++) {
                        File entry = files[index];
                        // The size is read before delete because a deleted file reports length 0;
                        // integer division rounds down, so 1536 bytes logs as 1 KB and files under
                        // 1024 bytes log as 0 KB.
                        long kb = entry.length() / 1024;
                        // Only successful deletions are logged; a failed delete is passed over and
                        // the loop moves to the next file.
                        if (entry.delete()) {
                            Log.i("AerialWallpaper", "removed a stale upload, " + kb + " KB");
                        }
                    }
                }
                return unit;
            case 9:
                ResourceHelpers.throwOnFailure(obj);
                return unit;
            default:
                ResourceHelpers.throwOnFailure(obj);
                // Choreographer.getInstance returns the instance for the calling thread, so the
                // result depends on which thread runs this body.
                return Choreographer.getInstance();
        }
    }

    public StatusCheckCoroutine(int i, Continuation continuation, int b) {
        super(i, continuation);
        this.caseIndex = b;
    }
}
