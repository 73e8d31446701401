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
