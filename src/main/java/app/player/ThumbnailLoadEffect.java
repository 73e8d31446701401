package app.player;

import android.content.Context;
import app.wallpaper.LifecycleCleanupCallback;

public final class ThumbnailLoadEffect implements p3.c_2 {
    public final String url;
    public final boolean isEnabled;
    public final A3.B_2 scope;
    public final C.g0_2 loadedState;
    public final p3.a_2 onLoaded;
    public final Context context;

    public ThumbnailLoadEffect(String url, boolean isEnabled, A3.B_2 scope, C.g0_2 loadedState, p3.a_2 onLoaded, Context context) {
        this.url = url;
        this.isEnabled = isEnabled;
        this.scope = scope;
        this.loadedState = loadedState;
        this.onLoaded = onLoaded;
        this.context = context;
    }

    @Override
    public final Object a(Object obj) {
        q3.j_2.e((C.M_2) obj, "$this$DisposableEffect");
        // Each effect run gets a fresh token, a counter starting at 0 and a flag. The loader and
        // the cleanup share the same three objects.
        Object token = new Object();
        q3.t_2 countRef = new q3.t_2(0);
        q3.p flagRef = new q3.p();
        String url = this.url;
        // Only thumbnails from these sources are loaded.
        boolean isKnownSource = y3.p.t(url, "https://sylvan.apple.com/") || y3.p.t(url, "https://images.example/thumbnails/");
        C.g0_2 mutableState2 = this.loadedState;
        // When disabled or for any other URL, loadedState is cleared to null and no job is
        // started. The cleanup then receives a null job.
        if (!this.isEnabled || !isKnownSource) {
            mutableState2.setValue(null);
        }
        A3.A0_2 job = null;
        if (this.isEnabled && isKnownSource) {
            job = A3.E_2.r(this.scope, null, new RetryingImageLoader(url, this.onLoaded, this.context, token, flagRef, countRef, mutableState2, null), 3);
        }
        // The cleanup gets the same token, flag, counter and state as the loader, so it can act on
        // that run's job.
        return new LifecycleCleanupCallback(token, job, flagRef, countRef, mutableState2, 1);
    }
}
