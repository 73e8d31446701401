/*
 * Coroutine body that derives two blur parameters from the captured offsets and scale, hands them
 * with the bitmap held in $size to CacheStore.blurBitmap, and returns that call's result. invoke
 * first asks k for a fresh copy bound to the given continuation and then runs that copy, so the
 * captured values stay the same from run to run.
 */
package app.wallpaper;

import java.util.WeakHashMap;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;

public final class BlurredBitmapLoader extends SuspendLambda implements Function2 {
    public final float $offsetValue;
    public final float $maxOffset;
    public final z2.u_2 $size;
    public final int $alphaKey;
    public final int $padding;
    public final boolean $clipContent;
    public final float $scale;

    public BlurredBitmapLoader(float offsetValue, float maxOffset, z2.u_2 size, int alphaKey,
                        int padding, boolean clipContent, float scale, Continuation continuation) {
        super(2, continuation);
        $offsetValue = offsetValue;
        $maxOffset = maxOffset;
        $size = size;
        $alphaKey = alphaKey;
        $padding = padding;
        $clipContent = clipContent;
        $scale = scale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((BlurredBitmapLoader) k((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new BlurredBitmapLoader($offsetValue, $maxOffset, $size, $alphaKey, $padding, $clipContent, $scale, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of running the body.
        ResultKt.throwOnFailure(obj);
        float threshold = $offsetValue;
        float radius = $maxOffset;

        int targetArea = MathKt.roundToInt(threshold * radius);
        // Clamping to at least 1 keeps the divisions below from dividing by zero or by a negative
        // value when the product rounds to 0 or less.
        if (targetArea < 1) {
            targetArea = 1;
        }

        WeakHashMap cache = CacheStore.cache;
        AndroidImageBitmap bitmap = $size.a;
        float alpha = radius * $scale;
        int factor = $alphaKey;
        // both values are scaled by factor / targetArea
        float scaledAlpha = ((float) factor) * alpha / ((float) targetArea);
        // Example: offsetValue 2 and maxOffset 10 give targetArea 20. With alphaKey 4 and scale
        // 0.5, alpha is 5, scaledAlpha is 4*5/20 = 1.0 and stretchFactor is 10*0.5*4/20 = 1.0.
        float stretchFactor = radius * 0.5f * ((float) factor) / ((float) targetArea);
        return CacheStore.blurBitmap(bitmap, factor, $padding, $clipContent, scaledAlpha, stretchFactor);
    }
}
