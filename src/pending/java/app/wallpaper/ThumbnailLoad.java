/*
 * Continuation frame for WallpaperFrames.waitForPicture; its fields keep the context, states,
 * pairs, flags and timestamp alive across suspension.
 */
package app.wallpaper;

import android.content.Context;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThumbnailLoad extends ContinuationImpl {
    public Context context;
    public l.c_2 target;
    public C.g0_2 mainState;
    public C.g0_2 extraState;
    public C.c1_2 observedState;
    public C.g0_2 pendingState;
    public Pair firstPair;
    public Pair secondPair;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public long timestamp;
    public Object result;
    public int label;

    public ThumbnailLoad(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before re-entry.
        this.label |= 0x80000000;
        // Re-entry passes null or false for every argument except this frame, and returns whatever
        // waitForPicture returns.
        return WallpaperFrames.waitForPicture(null, null, null, null, null, null, null, null, false, false, false, this);
    }
}
