/*
 * Records a choice when b is invoked: it stores the item's id in selectedId, then persists that id
 * in the "local_saver_selection" preferences under video or photo keys chosen by isVideo, setting
 * the matching single flag to true.
 */
package app.halo.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

public final class SelectionSaver implements p3.a_2 {
    public final a3.g_2 item;
    public final Context context;
    public final C.g0_2 selectedId;

    public final boolean isVideo;

    public SelectionSaver(a3.g_2 pair2, Context context, boolean z4,
            C.g0_2 mutableState) {
        this.item = pair2;

        this.context = context;

        this.isVideo = z4;

        this.selectedId = mutableState;

    }

    @Override
    public final Object b() {
        // In-memory state is set first, so readers of selectedId can see the new id before the
        // preference write finishes, since apply() performs that write asynchronously. A
        // non-String item.i already throws ClassCastException here, before anything is written.
        selectedId.setValue((String) item.i);

        String str = (String) item.i;
        Context context = this.context;
        q3.j_2.e(context, "context");
        q3.j_2.e(str, "id");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor edit = context.getSharedPreferences("local_saver_selection", 0).edit();
        // isVideo true writes video_id and video_single, false writes photo_id and photo_single;
        // the other pair keeps whatever it held.
        String str2 = isVideo ? "video_id" : "photo_id";
        String str3 = isVideo ? "video_single" : "photo_single";
        edit.putString(str2, str).putBoolean(str3, true).apply();
        return a3.n_2.a;
    }
}
