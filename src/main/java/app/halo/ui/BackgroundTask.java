/*
 * Runs one of eleven small coroutine bodies as a two-argument suspend lambda, and taskIndex picks
 * which one. invoke and create build a fresh copy that keeps the same index and takes a
 * continuation, and that copy's runTask does the work; invokeSuspend goes straight to runTask.
 * Every body first rethrows a failed resume value through Failures.throwOnFailure. It then reads
 * or updates shared app state: input-source and restriction checks, a Compose counter, icon cache
 * invalidation, wallpaper playlist and item builders, cache-directory cleanup, or the thread's
 * Choreographer. No body suspends, so each returns its result on the first call.
 */
package app.halo.ui;

import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.CoroutineScope;
import app.family.RestrictionManager;
import app.update2.UpdateUploads;
import app.wallpaper.CardBitmapCache;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.StaleFileFilter;
import aerial.sources.InputSourceHelper;
import aerial.tiles.IconCache;
import aerial.tiles.IconLibrary;

import android.content.Context;
import android.util.Log;
import android.view.Choreographer;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.support.Failures;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

public final class BackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body that runTask runs; values 0 to 9 select their own case, and any other value
     * runs the default case.
     */
    public final int taskIndex;

    /**
     * Builds an instance with arity 2 and no completion continuation; create makes the running
     * copies through the other constructor.
     */
    public BackgroundTask(int taskIndex) {
        super(2, null);
        this.taskIndex = taskIndex;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case makes a fresh copy for this call and runs it with Unit. Cases 5, 8 and 9 drop
        // the copy's result and return Unit; the others return whatever runTask produced for that
        // index.
        switch (this.taskIndex) {
            case 0:
                return ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(Unit.INSTANCE);
            case 1:
                return ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(Unit.INSTANCE);
            case 2:
                return ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(Unit.INSTANCE);
            case 3:
                return ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(Unit.INSTANCE);
            case 4:
                return ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(Unit.INSTANCE);
            case 5:
                Unit unit = Unit.INSTANCE;
                ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(unit);
                return unit;
            case 6:
                return ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(Unit.INSTANCE);
            case 7:
                return ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(Unit.INSTANCE);
            case 8:
                Unit unit2 = Unit.INSTANCE;
                ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(unit2);
                return unit2;
            case 9:
                Unit unit3 = Unit.INSTANCE;
                ((BackgroundTask) create((Continuation) obj2, obj)).runTask(unit3);
                return unit3;
            default:
                return ((BackgroundTask) create((Continuation) obj2, (CoroutineScope) obj)).runTask(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Swaps the argument order and delegates, so both create signatures give the same copy.
        return create(continuation, obj);
    }

    // resumable.ContinuationImpl
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies this task with arity 2 and the given continuation and keeps the index; for
        // example, index 3 gives new BackgroundTask(2, continuation, 3). Any index outside 0 to 9
        // becomes 10, which still runs the default case.
        switch (this.taskIndex) {
            case 0:
                return new BackgroundTask(2, continuation, 0);
            case 1:
                return new BackgroundTask(2, continuation, 1);
            case 2:
                return new BackgroundTask(2, continuation, 2);
            case 3:
                return new BackgroundTask(2, continuation, 3);
            case 4:
                return new BackgroundTask(2, continuation, 4);
            case 5:
                return new BackgroundTask(2, continuation, 5);
            case 6:
                return new BackgroundTask(2, continuation, 6);
            case 7:
                return new BackgroundTask(2, continuation, 7);
            case 8:
                return new BackgroundTask(2, continuation, 8);
            case 9:
                return new BackgroundTask(2, continuation, 9);
            default:
                return new BackgroundTask(2, continuation, 10);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resumption enters here and runs the same body that invoke reaches.
        return runTask(obj);
    }

    // resumable.ContinuationImpl
    public final Object runTask(Object obj) {
        int task = this.taskIndex;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        switch (task) {
            case 0: {
                // Rethrows when the value passed in is a failed result, before any work is done;
                // every case starts this way.
                Failures.throwOnFailure(obj);
                InputSourceHelper inputSourceHelper = InputSourceHelper.instance;
                // True when a lumens value is available; cases 0 and 1 run the same check.
                return Boolean.valueOf(InputSourceHelper.getDlpLumens() != null);
            }
            case 1: {
                Failures.throwOnFailure(obj);
                InputSourceHelper inputSourceHelper = InputSourceHelper.instance;
                return Boolean.valueOf(InputSourceHelper.getDlpLumens() != null);
            }
            case 2: {
                Failures.throwOnFailure(obj);
                MutableIntState animatedValue = CardBitmapCache.state;
                // Post-increment: the value read before the bump is returned, so a state of 4
                // becomes 5 and the call returns 4.
                int count = animatedValue.getIntValue();
                animatedValue.setIntValue(count + 1);
                return new Integer(count);
            }
            case 3:
                Failures.throwOnFailure(obj);
                return AerialWallpaperState.INSTANCE.videoPlaylist(AerialWallpaperState.INSTANCE.getSelectedId());
            case 4:
                Failures.throwOnFailure(obj);
                // Restriction is checked first, so a restricted device reports restricted even
                // while an upload exists; null means neither applies.
                if (RestrictionManager.isRestricting()) {
                    return "restricted";
                }
                if (UpdateUploads.getUpload() == null) {
                    return null;
                }
                return "busy";
            case 5: {
                Failures.throwOnFailure(obj);
                // Bumps the icon cache version, then raises the library's cache lock state by one,
                // so 7 becomes 8.
                IconCache.bumpVersion();
                IconLibrary iconLibrary = IconLibrary.INSTANCE;
                MutableIntState animatedValue = iconLibrary.getCacheLock();
                animatedValue.setIntValue(animatedValue.getIntValue() + 1);
                return unit;
            }
            case 6:
                Failures.throwOnFailure(obj);
                return AerialWallpaperState.issueTicket(true);
            case 7: {
                Failures.throwOnFailure(obj);
                AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                return AerialWallpaperState.buildItems();
            }
            case 8: {
                Failures.throwOnFailure(obj);
                AerialWallpaperState wallpaperState = AerialWallpaperState.INSTANCE;
                // uploads older than one hour are stale
                long cutoff = System.currentTimeMillis() - 3600000L;
                // The app context must already be set; if it is not, the uninitialized-property
                // exception is thrown before any file is touched.
                Context context = AerialWallpaperState.app;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // listFiles returns null when the cache directory cannot be read, and then nothing
                // is deleted. The filter compares files against the cutoff: a current time of
                // 10,000,000 ms gives a cutoff of 6,400,000.
                File[] listFiles = context.getCacheDir().listFiles(new StaleFileFilter(cutoff));
                if (listFiles != null) {
                    int length = listFiles.length;
                    while (index < length) {
                        File file = listFiles[index];
                        // The size is read before the delete because length() reports 0 once the
                        // file is gone. Integer division truncates, so 1,536 bytes is logged as 1
                        // KB.
                        long sizeKb = file.length() / 1024;
                        // Only files that were really deleted are logged; a failed delete is
                        // passed over and the loop goes on.
                        if (file.delete()) {
                            Log.i("AerialWallpaper", "removed a stale upload, " + sizeKb + " KB");
                        }
                        index++;
                    }
                }
                return unit;
            }
            case 9:
                Failures.throwOnFailure(obj);
                // Does nothing beyond the failure check.
                return unit;
            default:
                Failures.throwOnFailure(obj);
                // Returns the Choreographer of the calling thread; that thread must have a Looper,
                // or the call throws.
                return Choreographer.getInstance();
        }
    }

    /**
     * create uses this constructor for the running copies, which carry the caller's continuation.
     */
    public BackgroundTask(int arity, Continuation continuation, int taskIndex) {
        super(arity, continuation);
        this.taskIndex = taskIndex;
    }
}
