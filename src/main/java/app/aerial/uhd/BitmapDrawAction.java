/*
 * Records a fixed sequence of calls on a DrawScope each time it is invoked, using the bitmaps,
 * colors, shader and size states captured at construction. The content bitmap goes first to
 * A.l_2.m with both colors packed into one long. Next comes either the shader brush followed by
 * the outline at the stored alpha, or the outline alone, both through A.l_2.q. The border bitmap
 * always goes last to A.l_2.n, and each call that takes a color filter receives
 * GlassUtils.sheenColorFilter.
 */
package app.aerial.uhd;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ShaderBrush;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.graphics.BitmapShader;

public final class BitmapDrawAction implements Function1 {
    public final AndroidImageBitmap content;
    public final int primaryColor;
    public final int secondaryColor;
    public final BitmapShader shader;
    public final AndroidImageBitmap overlay;
    public final float alpha;
    public final ShaderBrush outline;
    public final AndroidImageBitmap border;
    public final MutableState widthState;
    public final MutableState heightState;

    public BitmapDrawAction(AndroidImageBitmap content, int primaryColor, int secondaryColor,
                            BitmapShader shader, AndroidImageBitmap overlay, float alpha, ShaderBrush outline,
                            AndroidImageBitmap border, MutableState widthState,
                            MutableState heightState) {
        this.content = content;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.shader = shader;
        this.overlay = overlay;
        this.alpha = alpha;
        this.outline = outline;
        this.border = border;
        this.widthState = widthState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object drawScope) {
        // The argument is cast without a check, so a value that is not a DrawScope throws
        // ClassCastException before the null check below runs.
        DrawScope scope = (DrawScope) drawScope;
        ColorFilter colorFilter = GlassUtils.sheenColorFilter;
        Intrinsics.checkNotNullParameter(
                scope,
                "$this$record"
        );
        BitmapDrawAction action = this;
        // The two ints are packed high and low, so primaryColor 3 and secondaryColor 4 give
        // 0x0000000300000004. The mask stops a negative secondaryColor such as -1 from
        // sign-extending, which would set every bit of the high half and overwrite primaryColor.
        A.l_2.m(
                scope,
                action.content,
                0L,
                0L,
                0L,
                (long) action.primaryColor << 32 | (action.secondaryColor & 0xFFFFFFFFL),
                0.0f,
                null,
                0,
                1006
        );
        // All three must hold. A null shader, a null overlay, or an alpha of 1.0f or more takes
        // the outline-only path.
        if (action.shader != null && action.overlay != null && action.alpha < 1.0f) {
            // This runs before the same shader object is wrapped in a ShaderBrush below, so
            // anything it changes on the shader is already in place for that call.
            GlassUtils.updateShaderMatrix(
                    action.widthState,
                    action.heightState,
                    action.shader,
                    action.overlay
            );
            A.l_2.q(
                    scope,
                    androidx.compose.ui.graphics.BrushKt.ShaderBrush(action.shader),
                    0L,
                    0L,
                    0.0F,
                    null,
                    colorFilter,
                    5,
                    30
            );
            // Only this outline call receives the stored alpha.
            A.l_2.q(scope, action.outline, 0L, 0L, action.alpha, null, colorFilter, 9, 22);
        } else {
            A.l_2.q(scope, action.outline, 0L, 0L, 0.0F, null, colorFilter, 5, 30);
        }
        // Both paths reach this call.
        A.l_2.n(scope, action.border, 0L, null, 62);
        return Unit.INSTANCE;
    }
}
