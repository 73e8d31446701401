/*
 * Three composable content slots, each taking a boxed color, a Composer and an int of change
 * flags. The kind fixed at construction picks the body: kinds 0 and 1 draw a string resource as
 * labelSmall text in the given color, and any other kind draws a ChevronLeft glyph of size 18 in
 * that color. Each body first records whether the color changed, then either draws or skips to the
 * end of its group.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;
import app.update2.DeviceHelper;

public final class IconContent implements Function3 {

    /**
     * Shared instances for kinds 0, 1 and 2; kind 2 is handled by the default branch.
     */
    public static final IconContent textContent = new IconContent(0);
    public static final IconContent iconContent = new IconContent(1);
    public static final IconContent chevronContent = new IconContent(2);

    public final int kind;

    public IconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                long color = V.u_2.unbox(object);
                Composer composer = (Composer) object2;
                int n = ((Number) object3).intValue();

                // When the color bits (mask 6) hold no change state, the Composer is asked: 4 is
                // set if the color changed, 2 if it did not, so the skip test below can rely on
                // them.
                if ((n & 6) == 0)
                    n |= composer.changed(color) ? 4 : 2;

                // Masking with 0x13 gives 18 only when the color is known unchanged (bit 2), bit
                // 16 is set and bit 1 is clear; for example n = 18 passes false so shouldExecute
                // may skip, while n = 4 always passes true and draws.
                if (composer.shouldExecute((n & 0x13) != 18, n & 1)) {
                    DeviceHelper.drawMessage(s0.e_2.r(2131493468, composer), null, x0.M_2.a(TextStyles.labelSmall, color, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                long color = V.u_2.unbox(object);
                Composer composer = (Composer) object2;
                int n = ((Number) object3).intValue();

                if ((n & 6) == 0)
                    n |= composer.changed(color) ? 4 : 2;

                if (composer.shouldExecute((n & 0x13) != 18, n & 1)) {
                    DeviceHelper.drawMessage(s0.e_2.r(2131493469, composer), null, x0.M_2.a(TextStyles.labelSmall, color, 0L, null, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                long color = V.u_2.unbox(object);
                Composer composer = (Composer) object2;
                int n = ((Number) object3).intValue();

                if ((n & 6) == 0)
                    n |= composer.changed(color) ? 4 : 2;

                if (composer.shouldExecute((n & 0x13) != 18, n & 1)) {
                    // Shifting n left by 3 moves the color's change bits into the 0x70 slot used
                    // for GlyphIcon's second argument, and the constant 0x186 is ORed in.
                    GlyphIconsKt.GlyphIcon(IconType.ChevronLeft, color, 18, null, 0.0f, false, composer, (n << 3) & 0x70 | 0x186, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
