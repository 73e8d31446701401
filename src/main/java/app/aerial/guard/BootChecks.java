package app.aerial.guard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The follow-up checks queued once per process after boot. */
public final class BootChecks {
    /** Set when the checks were queued; they are queued at most once. */
    public static Context context;
    public static final List<BootCheckTask> pending = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private BootChecks() {
    }
}
