package app.player;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import app.wallpaper.ScreensaverCoroutine;

import android.content.Context;

/** Sets the loading flag, clears the failure flag and launches {@link ScreensaverCoroutine}. */
public final class SetupLauncher implements Function0 {
    public final CoroutineScope scope;
    public final MutableState isLoading;
    public final MutableState hasFailed;
    public final EffectsMode repository;
    public final Function0 onDone;
    public final CatalogueEntry dataSource;
    public final Context context;
    public final MutableState result;

    public SetupLauncher(CoroutineScope scope, MutableState isLoading, MutableState hasFailed, EffectsMode repository, Function0 onDone, CatalogueEntry dataSource, Context context, MutableState result) {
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
    public final Object invoke() {
        this.isLoading.setValue(Boolean.TRUE);
        this.hasFailed.setValue(Boolean.FALSE);
        ScreensaverCoroutine screensaverCoroutine = new ScreensaverCoroutine(this.repository, this.onDone, this.dataSource, this.context, this.isLoading, this.hasFailed, this.result, null, 1);
        A3.E_2.r(this.scope, null, screensaverCoroutine, 3);
        return Unit.INSTANCE;
    }
}
