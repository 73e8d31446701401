/*
 * Continuation that, when resumed, stores the result and re-enters VideoWallpaperKt.createPlayer
 * with itself as the continuation. Its many public fields are not touched here. Apart from
 * pendingResult and label, they keep whatever was written into them before resumption.
 */
package app.wallpaper;

import android.content.Context;

import app.compose.AnimatedValue;
import app.compose.MutableState2;
import app.coroutines.LaunchScope;
import app.measure.Measure;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PinSetupFlow extends ContinuationImpl {
    public Measure callbacks;
    public MutableState2 nameState;
    public MutableState2 hintState;
    public MutableState2 errorState;
    public MutableState2 loadingState;
    public MutableState2 progressState;
    public MutableState2 keyState;
    public MutableState2 actionState;
    public MutableState2 subtitleState;
    public MutableState2 titleState;
    public AnimatedValue visibilityState;
    public ToggleState pinField;
    public MutableState2 focusState;
    public VisibilityController repository;
    public TokenIssuer navigator;
    public Context context;
    public LaunchScope scope;
    public String pinCode;
    public boolean isRunning;
    public int retryCount;
    public AnimatedValue flowState;
    public Object pendingResult;
    /**
     * Resumption marker. invokeSuspend ORs in the top bit 0x80000000, which also makes the int
     * negative.
     */
    public int label;

    public PinSetupFlow(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pendingResult = result;
        label |= 0x80000000;
        // Every other argument is null, false or 0, so the only data reaching this call comes
        // through this object.
        return VideoWallpaperKt.createPlayer(null, null, null, null,
                null, null, false, null, null, null, null,
                null, null, null, null, 0, null, null,
                null, null, null, this);
    }
}
