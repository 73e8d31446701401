/*
 * Callback for a seconds value that stores the value in SharedPreferences when it is in range and
 * always pushes it into the MutableIntState. Mode 0 writes to the local_saver_selection file and
 * any other mode writes to online_saver. The video flag picks the video_seconds or photo_seconds
 * key.
 */
package app.player;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class SecondsPreferenceSaver implements Function1 {
    public final int mode;
    public final Context context;
    public final boolean video;
    public final MutableIntState callback;

    public SecondsPreferenceSaver(Context context, boolean video, MutableIntState callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.video = video;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        int v = (Integer)arg;
        switch (mode) {
            case 0: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                boolean video = this.video;
                // The lower bound is 1 ^ video, so 0 for video and 1 for photo, and values must
                // stay below 3601. A photo value of 0, or any value of 3601, updates the state but
                // is not persisted, while a video value of 0 is saved.
                if((1 ^ ((video) ? 1 : 0)) <= v && v < 3601) {
                    context.getSharedPreferences("local_saver_selection", 0).edit().putInt((video) ? "video_seconds" : "photo_seconds", v).apply();
                    this.callback.setIntValue(v);
                } else {
                    this.callback.setIntValue(v);
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                boolean video = this.video;
                if((1 ^ ((video) ? 1 : 0)) <= v && v < 3601) {
                    context.getSharedPreferences("online_saver", 0).edit().putInt((video) ? "video_seconds" : "photo_seconds", v).apply();
                    this.callback.setIntValue(v);
                } else {
                    this.callback.setIntValue(v);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
