/*
 * Disposable-effect body that installs a new ActionRunner as the FilmPlayer's pendingController.
 * It then returns a SurfaceEffectResult built from the same player, TokenManager, states and cache
 * key. A fresh runner is assigned each time the effect runs, replacing whatever controller was set
 * before.
 */
package app.wallpaper;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceEffectHandle implements Function1 {
    public final FilmPlayer $holder;
    public final TokenManager $settings;
    public final MutableState $frameState;
    public final MutableState $offsetState;
    public final MutableState $visibleState;
    public final String $cacheKey;
    public final int $zOrder;
    public final MutableState $sizeState;

    /**
     * Parameter order differs from field order: i becomes $zOrder, and the four MutableStates
     * become frame, offset, visible and size state, in that order.
     */
    public SurfaceEffectHandle(int i, MutableState mutableState, MutableState mutableState2,
                        MutableState mutableState3, MutableState mutableState4,
                        FilmPlayer frameHolder, TokenManager tokens, String cacheKey) {
        $holder = frameHolder;
        $settings = tokens;
        $frameState = mutableState;
        $offsetState = mutableState2;
        $visibleState = mutableState3;
        $cacheKey = cacheKey;
        $zOrder = i;
        $sizeState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        TokenManager settings = $settings;
        FilmPlayer holder = $holder;
        MutableState frameState = $frameState;
        MutableState offsetState = $offsetState;
        MutableState visibleState = $visibleState;
        holder.pendingController = new ActionRunner(settings, holder, frameState, offsetState, visibleState, 0);

        int i = $zOrder;
        MutableState sizeState = $sizeState;
        String cacheKey = $cacheKey;
        // SurfaceEffectResult takes offsetState before frameState, the reverse of the ActionRunner
        // call above, so keep the two argument lists distinct when editing.
        return new SurfaceEffectResult(i, offsetState, frameState, sizeState,
                visibleState, holder, settings, cacheKey);
    }
}
