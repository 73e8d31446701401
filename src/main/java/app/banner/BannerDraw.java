package app.banner;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws a banner card: the painted banner (none for a plain card), the rounded face tinted over
 * it, then the border in the shade color. All three images have the card's size and are drawn at
 * its top left.
 */
public final class BannerDraw implements Function1 {
    public final AndroidImageBitmap banner;
    public final AndroidImageBitmap mask;
    public final ColorFilter tint;
    public final AndroidImageBitmap border;
    public final ColorFilter shade;

    public BannerDraw(AndroidImageBitmap banner, AndroidImageBitmap mask, ColorFilter tint, AndroidImageBitmap border, ColorFilter shade) {
        this.banner = banner;
        this.mask = mask;
        this.tint = tint;
        this.border = border;
        this.shade = shade;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        // Mask bit 2: each image at the top left.
        if (banner != null) {
            A.l_2.n(scope, banner, 0L, null, 2);
        }
        A.l_2.n(scope, mask, 0L, tint, 2);
        A.l_2.n(scope, border, 0L, shade, 2);
        return Unit.INSTANCE;
    }
}
