package app.animation;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Draws text from the image ActionContinuation state 16 rendered it into (text and shadow, with
 * padding on every side) in place of the content. The image is drawn padding up and left of the
 * content's origin so the text lands where the content would. A Color from colorSource tints it
 * (the color multiplies the image, so a shadow stays dark). Without an image the content is drawn.
 */
public final class CachedDrawAction implements Function1 {
    /** BlendMode.Modulate as its int value. */
    private static final int MODULATE = 13;
    public final AndroidImageBitmap bitmap;
    public final Function0 colorSource;
    public final int padding;

    public CachedDrawAction(AndroidImageBitmap bitmap, Function0 colorSource, int padding) {
        this.bitmap = bitmap;
        this.colorSource = colorSource;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object receiver) {
        ContentDrawScope scope = (ContentDrawScope) receiver;
        if (bitmap == null) {
            scope.drawContent();
            return Unit.INSTANCE;
        }
        Object color = colorSource.invoke();
        ColorFilter filter = color instanceof androidx.compose.ui.graphics.Color ? V.M_2.tint(V.u_2.unbox(color), MODULATE) : null;
        long shift = Float.floatToRawIntBits((float) -padding) & 0xffffffffL;
        A.l_2.n(scope, bitmap, shift << 32 | shift, filter, 0);
        return Unit.INSTANCE;
    }
}
