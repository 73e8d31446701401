package app.update;

import android.os.Handler;
import android.os.Looper;

import app.aerial.media.MutableState2;
import app.wallpaper.ValueFactory;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the pending downloaded update and shared helpers for it.
 */
public abstract class PendingUpdate {

    public static final AtomicBoolean running = new AtomicBoolean();

    /**
     * Starts as null, meaning no downloaded update is pending.
     */
    public static final MutableState2<ReadyState> uploadState = MutableState2.createMutableState(null);

    /**
     * Built on the first getTimer call, not when the class loads.
     */
    public static final Lazy timer = BackgroundExecutor.lazy(new ValueFactory(20));

    /**
     * Posts work to the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Gets the pending download state.
     *
     * @return Pending download state.
     */
    public static ReadyState getUpload() {
        // Returns null when nothing is pending.
        return uploadState.getValue();
    }

    /**
     * Returns the shared timer.
     */
    public static Timer getTimer() {
        return (Timer) timer.getValue();
    }

    /**
     * Discards a downloaded upload when it is no longer needed.
     *
     * The APK file is deleted only when the supplied upload is still the current
     * pending state, so stale requests cannot remove a newer download.
     *
     * @param upload The download state to discard.
     */
    public static void discardUpload(final ReadyState upload) {
        // A null upload throws before the pending state is read.
        Intrinsics.checkNotNullParameter(upload, "upload");
        // Keep newer uploads
        if (PendingUpdate.getUpload() != upload) return;
        // Clear in-memory reference
        PendingUpdate.uploadState.setValue(null);
        // Delete on-disk file
        upload.apk.delete();
    }
}
