/*
 * Wraps LocalSaverComposables.saveSeconds as a one-argument function: the context, the video flag
 * and the seconds state are fixed at construction, and a supplies the int.
 */
package app.halo.wallpaper;

import android.content.Context;

public final class SaveSecondsReference extends q3.h_2 implements p3.c_2 {

    public final boolean saveVideo;

    public final C.m0_2 seconds;
    public final Context context;

    public SaveSecondsReference(Context context, boolean z4, C.m0_2 intCounter) {
        super(1,
                q3.i_2.class, "saveSeconds",
                "LocalSaverControls$saveSeconds(Landroid/content/Context;ZLandroidx/compose/runtime/MutableIntState;I)V", 0);

        this.context = context;
        this.saveVideo = z4;
        this.seconds = intCounter;
    }

    @Override
    public final Object a(Object obj) {
        // obj must be a Number or ClassCastException is thrown; its intValue is used, so a Long is
        // narrowed to int.
        int intValue = ((Number) obj).intValue();

        LocalSaverComposables.saveSeconds(this.context, this.saveVideo, this.seconds, intValue);
        return a3.n_2.a;
    }
}
