/*
 * Canvas draw callback that fades one of two bitmaps in over the drawing area. The alpha comes
 * from ClockWidgetKt.fadeProgress, shouldShowPicture decides whether $image1 is tried before
 * $image2, and the chosen bitmap is passed on together with the rounded size and that alpha.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class CanvasOverlayAction implements Function1 {
    public final AndroidImageBitmap $image1;
    public final AndroidImageBitmap $image2;
    public final Function0 $shouldShowImage1;
    public final float $fadeFraction;
    public final Function0 $showingImage1;
    public final AndroidImageBitmap $image;
    public final Function0 $eventManager;
    public final Function0 $dismissState;

    public CanvasOverlayAction(AndroidImageBitmap image1, AndroidImageBitmap image2, Function0 shouldShowImage1,
                        float fadeFraction, Function0 showingImage1, AndroidImageBitmap image,
                        Function0 eventManager, Function0 dismissState) {
        $image1 = image1;
        $image2 = image2;
        $shouldShowImage1 = shouldShowImage1;
        $fadeFraction = fadeFraction;
        $showingImage1 = showingImage1;
        $image = image;
        $eventManager = eventManager;
        $dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");

        float alpha = ClockWidgetKt.fadeProgress($shouldShowImage1, $fadeFraction, $showingImage1);
        // Below 1% opacity nothing is drawn at all, so a fully faded image costs no draw call.
        if (alpha < 0.01f) {
            return Unit.INSTANCE;
        }

        AndroidImageBitmap drawTarget = ClockWidgetKt.shouldShowPicture($image, $eventManager, $dismissState)
                ? $image1 : null;

        boolean hasImage = drawTarget != null;
        if (!hasImage) {
            // $image2 is the fallback when shouldShowPicture is false, and also when it is true
            // but $image1 is null. If both are null, nothing is drawn.
            drawTarget = $image2;
        }

        if (drawTarget != null) {
            // The long from b() is split into two float bit patterns, the high 32 bits and the low
            // 32, and each is rounded to whole pixels, so 1920.4 and 1080.6 become 1920 and 1081.
            // b() is read once for each half.
            int dstWidth = MathKt.roundToInt(Float.intBitsToFloat((int) (drawScope.b() >> 32)));
            int dstHeight = MathKt.roundToInt(Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL)));
            // destination size packed as width in the high and height in the low 32 bits
            A.l_2.m(drawScope, drawTarget, 0L, 0L, 0L, ((long) dstHeight & 0xffffffffL) | (((long) dstWidth) << 32), alpha, null, 1, 462);
        }

        return Unit.INSTANCE;
    }
}
