/*
 * Static holder for shared upload state: a Handler on the main looper, an AtomicBoolean busy flag,
 * a Timer built on first use through kotlin.Lazy, and a Compose MutableState that holds the
 * current PageListener. discardUpload clears that state and deletes the upload's file, but only if
 * the upload passed in is still the current one.
 */
package app.update2;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UpdateUploads {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * The Timer's second argument true makes its thread a daemon, so a pending deadline does not
     * keep the process alive.
     */
    public static final kotlin.Lazy timer = S.f_2.E(() -> new Timer("Halo-upload-deadline", true));
    public static final androidx.compose.runtime.MutableState currentUpload = C.b_2.u(null);

    /**
     * The first call builds the Timer, and every later call returns that same instance.
     */
    public static Timer getTimer() { return (Timer) timer.getValue(); }

    public static PageListener getUpload() { return (PageListener) currentUpload.getValue(); }

    /** Сбрасывает текущую загрузку и удаляет её файл, если она всё ещё текущая. */
    public static void discardUpload(PageListener upload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upload, "upload");
        // This compares by identity. A stale upload that was already replaced leaves the newer
        // upload and its file alone.
        if (getUpload() == upload) {
            currentUpload.setValue(null);
            upload.file.delete();
        }
    }
}
