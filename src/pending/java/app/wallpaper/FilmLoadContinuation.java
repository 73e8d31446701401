/*
 * Resumes VideoWallpaperHelper.createPlayer after a suspension by calling it again with this
 * object as its continuation. result receives the resumed value, label records where to continue,
 * and the other fields carry createPlayer's values from one suspension to the next.
 */
package app.wallpaper;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// suspend state of VideoWallpaperHelper.createPlayer
public final class FilmLoadContinuation extends ContinuationImpl {
    public l.c_2 animatable;
    public C.g0_2 surfaceState;
    public C.g0_2 mediaState;
    public C.m0_2 retryCount;
    public boolean loaded;
    public int index;
    public Object result;
    public int label;
    public Context context;
    public C.g0_2 sizeState;
    public FilmPlayer filmPlayer;
    public C.g0_2 visibleState;
    public C.g0_2 readyState;
    public C.g0_2 frameState;
    public C.g0_2 coverState;
    public C.g0_2 filmState;
    public FlagHolder flags;
    public C.g0_2 viewState;
    public C.g0_2 playerState;
    public TokenManager tokens;
    public A3.B_2 scope;
    public String wallpaperKey;
    public C.m0_2 attempts;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of label is set and its lower bits are kept, which marks this call as a
        // resume. createPlayer is re-entered with null, false or 0 in every other parameter,
        // because its working values come from this object.
        this.label |= 0x80000000;
        return VideoWallpaperHelper.createPlayer(null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 0, null,
                null, null, null, null, this);
    }

    public FilmLoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
