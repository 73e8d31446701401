package saver;

import android.content.Context;
import androidx.compose.runtime.ProduceStateScope;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverVideo;
import app.wallpaper2.VideoStore;
import app.wallpaper2.Wallpaper;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Producer of the local saver's item list (kind 5). On the IO dispatcher it lists the local videos
 * or photos as (id, title) pairs and publishes the list; until then the state holds null.
 */
public final class LoadItemsLambda implements Function2 {
    public final boolean isVideo;
    public final Context context;
    public final int kind;

    public LoadItemsLambda(boolean isVideo, Context context, Continuation completion, int kind) {
        this.isVideo = isVideo;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProduceStateScope produceScope = (ProduceStateScope) scope;
        Function2 load = (ioScope, ioContinuation) -> {
            produceScope.setValue(loadItems(this.isVideo, this.context));
            return Unit.INSTANCE;
        };
        return BuildersKt.withContext(Dispatchers.getIO(), load, (Continuation) continuation);
    }

    /**
     * Video ids are the video store ids, titled by the file name without its extension (the full
     * name when that is blank). Photo ids are the wallpaper ids of the photo items, in their order,
     * which is what the saved selection and the photo screensaver match against.
     */
    public static List loadItems(boolean isVideo, Context context) {
        ArrayList items = new ArrayList();
        if (isVideo) {
            for (ScreensaverVideo video : VideoStore.listVideos(context)) {
                String name = video.name;
                int dot = name.lastIndexOf('.');
                String base = dot >= 0 ? name.substring(0, dot) : name;
                items.add(new Pair(video.id, base.isBlank() ? name : base));
            }
        } else {
            for (Object item : AerialWallpaperState.INSTANCE.photoItems()) {
                Wallpaper photo = (Wallpaper) item;
                items.add(new Pair(photo.id, photo.title));
            }
        }
        return items;
    }
}
