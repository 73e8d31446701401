package app.update2;

import android.content.Context;

public final class UpdateSession {
    public final Context app;
    public final int requestCode;
    public final boolean force;
    public final Runnable onDone;
    public Runnable check;
    public boolean cancelled;
    public boolean finished;
    public long startedAt;
    /** True while a downloaded update waits for Home to be in front before it installs. */
    public boolean waiting;
    /** True once Home paused while the update waited; pausedAt is when that first happened (elapsed realtime). */
    public boolean paused;
    public long pausedAt;
    /** The APK that waits to be installed. */
    public java.io.File file;
    /** True while check is posted and has not run yet. */
    public boolean checking;

    /**
     * Only app goes through q3.j_2.e. check, cancelled, finished and startedAt keep their default
     * values here.
     */
    public UpdateSession(Context app, int requestCode, boolean force, Runnable onDone) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this.requestCode = requestCode;
        this.force = force;
        this.onDone = onDone;
    }
}
