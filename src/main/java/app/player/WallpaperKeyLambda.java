package app.player;

import android.graphics.Bitmap;
import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.Wallpaper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Producer of a wallpaper tile's picture (kind 0): loads the wallpaper's thumbnail on the IO
 * dispatcher and publishes it, or null when there is none.
 */
public final class WallpaperKeyLambda implements Function2 {
    public final Wallpaper wallpaper;
    public final int kind;

    public WallpaperKeyLambda(Wallpaper wallpaper, Continuation completion, int kind) {
        this.wallpaper = wallpaper;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProduceStateScope produceScope = (ProduceStateScope) scope;
        Function2 load = (ioScope, ioContinuation) -> {
            Bitmap thumbnail = AerialWallpaperState.thumbnail(this.wallpaper.id);
            produceScope.setValue(thumbnail != null ? AndroidImageBitmap_androidKt.asImageBitmap(thumbnail) : null);
            return Unit.INSTANCE;
        };
        return BuildersKt.withContext(Dispatchers.getIO(), load, (Continuation) continuation);
    }
}
