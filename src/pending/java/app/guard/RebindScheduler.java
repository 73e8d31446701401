package app.guard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.orchard.tv.guard.HomeGuardService;

public abstract class RebindScheduler {
    private static final long REBIND_COOLDOWN_MS = 120_000L;
    public static long deadline;
    public static Context appContext;
    public static int attempt;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final long[] retryDelays = {6000L, 24000L, 60000L};
    public static long lastAttemptTime = -4611686018427387904L;
    public static final GuardAction retryTask = new GuardAction(4);

    public static void scheduleRebind(HomeGuardService service) {
        if (appContext != null || GuardUtils.isServiceBound()
                || !GuardManager.isRebindAllowed(service)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (0L <= now - lastAttemptTime && now - lastAttemptTime < REBIND_COOLDOWN_MS) {
            return;
        }
        lastAttemptTime = now;
        long sinceBoot = retryDelays[retryDelays.length - 1];
        deadline = now + sinceBoot + 2_000L;
        appContext = service.getApplicationContext();
        attempt = 0;
        handler.postDelayed(retryTask, retryDelays[0]);
    }
}
