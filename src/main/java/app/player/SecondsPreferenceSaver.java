package app.player;

import android.content.Context;

/**
 * Mode 0 stores into "local_saver_selection" and any other mode into "online_saver". Both use the
 * same keys.
 */
public final class SecondsPreferenceSaver implements p3.c_2 {
    public final int mode;
    public final Context context;
    public final boolean video;
    public final C.m0_2 callback;

    public SecondsPreferenceSaver(Context context, boolean video, C.m0_2 callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.video = video;
        this.callback = callback;
    }

    @Override
    public final Object a(Object arg) {
        int mode = this.mode;
        int v = (Integer)arg;
        switch (mode) {
            case 0: {
                Context context = this.context;
                q3.j_2.e(context, "context");
                boolean video = this.video;
                // The lower bound is 0 for video and 1 for photo, with 3600 as the upper bound.
                // Out-of-range values are not stored but still reach the callback.
                if((1 ^ ((video) ? 1 : 0)) <= v && v < 3601) {
                    context.getSharedPreferences("local_saver_selection", 0).edit().putInt((video) ? "video_seconds" : "photo_seconds", v).apply();
                    this.callback.i(v);
                } else {
                    this.callback.i(v);
                }
                return a3.n_2.a;
            }
            default: {
                Context context = this.context;
                q3.j_2.e(context, "context");
                boolean video = this.video;
                if((1 ^ ((video) ? 1 : 0)) <= v && v < 3601) {
                    context.getSharedPreferences("online_saver", 0).edit().putInt((video) ? "video_seconds" : "photo_seconds", v).apply();
                    this.callback.i(v);
                } else {
                    this.callback.i(v);
                }
                return a3.n_2.a;
            }
        }
    }
}
