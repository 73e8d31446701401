/*
 * Zero-argument callback that starts a setup run. It sets isLoading to true and hasFailed to
 * false, then builds a ScreensaverCoroutine from the repository, completion callback, data source,
 * context, both flags and the result holder, and passes it with the scope to A3.E_2.r.
 */
package app.player;

import app.wallpaper.ScreensaverCoroutine;

import android.content.Context;

/** Sets the loading flag, clears the failure flag and launches {@link ScreensaverCoroutine}. */
public final class SetupLauncher implements p3.a_2 {
    public final A3.B_2 scope;
    public final C.g0_2 isLoading;
    public final C.g0_2 hasFailed;
    public final EffectsMode repository;
    public final p3.a_2 onDone;
    public final CatalogueEntry dataSource;
    public final Context context;
    public final C.g0_2 result;

    public SetupLauncher(A3.B_2 scope, C.g0_2 isLoading, C.g0_2 hasFailed, EffectsMode repository, p3.a_2 onDone, CatalogueEntry dataSource, Context context, C.g0_2 result) {
        this.scope = scope;
        this.isLoading = isLoading;
        this.hasFailed = hasFailed;
        this.repository = repository;
        this.onDone = onDone;
        this.dataSource = dataSource;
        this.context = context;
        this.result = result;
    }

    @Override
    public final Object b() {
        // The flags are reset before the coroutine is created, so it starts with loading set and
        // failure cleared; it receives these same state objects.
        this.isLoading.setValue(Boolean.TRUE);
        this.hasFailed.setValue(Boolean.FALSE);
        ScreensaverCoroutine screensaverCoroutine = new ScreensaverCoroutine(this.repository, this.onDone, this.dataSource, this.context, this.isLoading, this.hasFailed, this.result, null, 1);
        A3.E_2.r(this.scope, null, screensaverCoroutine, 3);
        return a3.n_2.a;
    }
}
