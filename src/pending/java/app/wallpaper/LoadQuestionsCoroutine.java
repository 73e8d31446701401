/*
 * Coroutine that builds the list of screensaver videos to play. When shuffle is set, it returns
 * the named category's playlist. Otherwise it may start from the current wallpaper's playlist and
 * falls back to the stored videos in random order. It then narrows the list to the saved selection
 * when single selection is on. h starts a fresh copy through l and runs n with a3.n_2.a.
 */
package app.wallpaper;

import android.content.Context;

import app.util.SystemUtilsKt;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.VideoStore;
import app.wallpaper2.ScreensaverVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class LoadQuestionsCoroutine extends h3.i_2 implements p3.e_2 {
    public final boolean shuffle;
    public final String category;
    public final boolean filterByLanguage;
    public final Context context;

    public LoadQuestionsCoroutine(boolean shuffle, String category, boolean filterByLanguage, Context context, f3.c_2 continuation) {
        super(2, continuation);
        this.shuffle = shuffle;
        this.category = category;
        this.filterByLanguage = filterByLanguage;
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        A3.B_2 scope = (A3.B_2) obj;
        return ((LoadQuestionsCoroutine) l((f3.c_2) obj2, scope)).n(a3.n_2.a);
    }

    @Override
    public final f3.c_2 l(f3.c_2 continuation, Object obj) {
        boolean useCurrent = this.filterByLanguage;
        Context context2 = this.context;
        // Each start gets a new instance with the same four inputs.
        return new LoadQuestionsCoroutine(this.shuffle, this.category, useCurrent, context2, continuation);
    }

    @Override
    public final Object n(Object obj) {
        S0.e_2.a0(obj);
        boolean fromCategory = this.shuffle;
        List list = b3.z_2.i;
        // This branch returns early, so the category playlist is never shuffled or filtered by the
        // saved selection; a null category or a null playlist yields b3.z_2.i.
        if (fromCategory) {
            String str = this.category;
            List items = null;
            if (str != null) {
                AerialWallpaperState state = AerialWallpaperState.INSTANCE;
                items = AerialWallpaperState.getPlaylistItems(str);
            }
            if (items == null) {
                return list;
            }
            return items;
        }
        if (this.filterByLanguage) {
            // filterByLanguage switches the starting list to the current wallpaper's playlist,
            // with b3.z_2.i used when that lookup gives null.
            list = AerialWallpaperState.getPlaylistItems(AerialWallpaperState.currentWallpaperId());
            if (list == null) {
                list = b3.z_2.i;
            }
        }
        Context ctx1 = this.context;
        // An empty list here, from either path, is replaced by every video from VideoStore, passed
        // through b3.r_2.O0 and shuffled in place, so that result must be mutable.
        if (list.isEmpty()) {
            VideoStore store = VideoStore.INSTANCE;
            list = b3.r_2.O0(VideoStore.listVideos(ctx1));
            Collections.shuffle(list);
        }
        q3.j_2.e(ctx1, "context");
        boolean singleSelection = SystemUtilsKt.isSingleSelection(ctx1, true);
        Set set = SystemUtilsKt.getSavedSelection(ctx1, true);
        if (singleSelection) {
            ArrayList<ScreensaverVideo> arrayList = new ArrayList<>();
            // Items are cast to ScreensaverVideo here, so every list reaching this point must hold
            // only that type.
            for (Object item : list) {
                // A video is kept only if its id is in the saved selection.
                if (set.contains(((ScreensaverVideo) item).id)) {
                    arrayList.add((ScreensaverVideo) item);
                }
            }
            // If no video matches, the list and 1 are passed to b3.r_2.I0; otherwise only the
            // matches are returned.
            if (arrayList.isEmpty()) {
                list = b3.r_2.I0(list, 1);
            } else {
                list = arrayList;
            }
        }
        return list;
    }
}
