/*
 * Continuation class for ScreensaverScreensKt.recycleFrameAfterDelay. n stores the value it is
 * given in result, sets the sign bit of resultFlags, and calls recycleFrameAfterDelay again with
 * null arguments and this object as the last argument.
 */
package app.wallpaper;

import android.os.Handler;

public final class ContinuationState extends h3.c_2 {
    public Handler handler;
    public int indexA;
    public int indexB;
    public int indexC;
    public s1.q_2 source;
    public C.g0_2 stateO;
    public C.m0_2 animated;
    public C.g0_2 stateP;
    public Object result;
    public int resultFlags;

    public ContinuationState(f3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the other bits of
        // resultFlags unchanged.
        this.resultFlags |= Integer.MIN_VALUE;
        return ScreensaverScreensKt.recycleFrameAfterDelay(null, null, null, null, null, null, null, 0, this);
    }
}
