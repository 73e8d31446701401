package app.guard;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

import launcher.ItemState;
import launcher.TileCache;
import app.launcher.PostedRunnable;
import app.media.player.PlayerSession;
import app.orchard.tv.guard.HomeGuardService;
import app.settings.SettingsPadding;
import app.update.SystemHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose body is chosen by the last constructor argument, stored in $r8$classId; f$0 to
 * f$3 hold that body's inputs in the order passed.
 */
public final class TaskRunner implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    public /* synthetic */ TaskRunner(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ForegroundRecord foregroundRecord = (ForegroundRecord) this.f$0;
                Context context = (Context) this.f$1;
                Function0 function0 = (Function0) this.f$2;
                PlaybackContext playbackContext = (PlaybackContext) this.f$3;
                if (KidsModeGuard.shouldRestNow(function0, context) && KidsModeGuard.isFreshEvent(playbackContext)) {
                    List list = HomeGuardService.retryDelays;
                    ForegroundRecord lastHomeEvent = GuardUtils.getLastHomeEvent();
                    // A home event stamped after the playback context's time is dropped, so only
                    // events up to that time can supply the name.
                    if (lastHomeEvent != null && lastHomeEvent.timestamp > playbackContext.time) {
                        lastHomeEvent = null;
                    }
                    String selectNewerName = SystemHelper.selectNewerName(lastHomeEvent, foregroundRecord);
                    // The name is acted on only if it is still the foreground app; a null name or
                    // a different app just logs.
                    if (selectNewerName != null && Intrinsics.areEqual(KidsModeGuard.findForegroundApp(context), selectNewerName)) {
                        KidsModeGuard.runGuarded(context, function0, selectNewerName);
                        return;
                    } else {
                        Log.i("HaloQuizPause", "quiz: no matching player at deadline and recheck");
                        return;
                    }
                }
                return;
            case 1:
                String str = (String) this.f$0;
                Context context2 = (Context) this.f$1;
                Function0 function02 = (Function0) this.f$2;
                PlaybackContext playbackContext2 = (PlaybackContext) this.f$3;
                if (KidsModeGuard.shouldRestNow(function02, context2) && KidsModeGuard.isFreshEvent(playbackContext2)) {
                    // With a known name, act only when that app is still in front. With no name,
                    // the lookup moves to the guard executor instead of running here.
                    if (str != null) {
                        if (Intrinsics.areEqual(KidsModeGuard.findForegroundApp(context2), str)) {
                            KidsModeGuard.runGuarded(context2, function02, str);
                            return;
                        } else {
                            Log.i("HaloQuizPause", "quiz: foreground unconfirmed at recheck");
                            return;
                        }
                    }
                    ((ThreadPoolExecutor) KidsModeGuard.executor$delegate.getValue()).execute(new ActionTask2(context2, playbackContext2, function02, 2));
                    return;
                }
                return;
            case 2:
                AudioTrack audioTrack = (AudioTrack) this.f$0;
                PlayerSession playerSession = (PlayerSession) this.f$1;
                Handler handler = (Handler) this.f$2;
                u1.k_2 releaseCallback = (u1.k_2) this.f$3;
                // The finally block runs even when flush or release throws, so the session
                // callback and the count below are always handled.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The release callback is posted only while the handler's looper thread is
                    // still alive.
                    if (playerSession != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new PostedRunnable(playerSession, 24, releaseCallback));
                    }
                    // The last pending release brings the count to 0, shuts the shared executor
                    // down and clears the field.
                    synchronized (u1.A_2.o0) {
                        int i = u1.A_2.q0 - 1;
                        u1.A_2.q0 = i;
                        if (i == 0) {
                            u1.A_2.p0.shutdown();
                            u1.A_2.p0 = null;
                        }
                    }
                }
            default:
                String str2 = (String) this.f$0;
                String str3 = (String) this.f$1;
                String str4 = (String) this.f$2;
                ItemState itemState = (ItemState) this.f$3;
                File file = TileCache.dir;
                // Throws if the cache directory was never set.
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dir");
                    throw null;
                }
                // The record goes to "<key>.tmp" and is renamed over the cache file only after a
                // full write, so a failed write leaves the old tile in place.
                File file2 = new File(file, str2.concat(".tmp"));
                Object result;
                try {
                    DataOutputStream dataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file2), 8192));
                    try {
                        // writeUTF rejects strings over 65535 encoded bytes, which sends the
                        // record down the failure path.
                        dataOutputStream.writeUTF(str3);
                        dataOutputStream.writeUTF(str4);
                        dataOutputStream.writeInt(V.L_2.s(itemState.tint));
                        U.c_2 bounds = itemState.bounds;
                        dataOutputStream.writeFloat(bounds.a);
                        dataOutputStream.writeFloat(bounds.b);
                        dataOutputStream.writeFloat(bounds.c);
                        dataOutputStream.writeFloat(bounds.d);
                        // Each of the three pictures is an int length followed by PNG bytes. An
                        // absent picture is written as length 0, so an encoded picture must be at
                        // least 1 byte.
                        for (V.g_2 picture : (List<V.g_2>) b3.n_2.P(new V.g_2[]{itemState.poster, itemState.backdrop, itemState.frost})) {
                            if (picture == null) {
                                dataOutputStream.writeInt(0);
                            } else {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                if (!V.h_2.a(picture).compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                                    throw new IllegalStateException("could not encode picture");
                                }
                                // Accepted sizes are 1 to 8388608 bytes (8 MiB); anything else
                                // fails the whole record.
                                if (1 > byteArrayOutputStream.size() || byteArrayOutputStream.size() >= 8388609) {
                                    throw new IllegalStateException("could not encode picture");
                                }
                                dataOutputStream.writeInt(byteArrayOutputStream.size());
                                byteArrayOutputStream.writeTo(dataOutputStream);
                            }
                        }
                    } catch (Throwable th) {
                        SettingsPadding.closeFinally(dataOutputStream, th);
                        throw th;
                    }
                    // Close first so the buffered bytes reach the file before the rename.
                    dataOutputStream.close();
                    if (!file2.renameTo(TileCache.fileFor(str2))) {
                        throw new IllegalStateException("could not replace cached tile");
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result = S0.e_2.q(th2);
                }
                // Every failure, including a failed rename, is logged and not rethrown.
                Throwable failure = a3.j_2.a(result);
                if (failure != null) {
                    Log.w("AerialTiles", "could not keep the tile of ".concat(str2), failure);
                }
                // Runs on both paths. After a successful rename the temp name no longer exists, so
                // this only removes leftovers.
                file2.delete();
                return;
        }
    }
}
