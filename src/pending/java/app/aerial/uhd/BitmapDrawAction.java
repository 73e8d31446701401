package app.aerial.uhd;

import app.compose.MutableState2;
import app.draw.DrawScope2;
import app.draw.DrawScopeKt;
import kotlin.jvm.functions.Function1;
import app.graphics.BitmapHolder;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.ShaderBrush;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.graphics.BitmapShader;

public final class BitmapDrawAction implements Function1 {
    public final BitmapHolder content;
    public final int primaryColor;
    public final int secondaryColor;
    public final BitmapShader shader;
    public final BitmapHolder overlay;
    public final float alpha;
    public final Painter outline;
    public final BitmapHolder border;
    public final MutableState2 widthState;
    public final MutableState2 heightState;

    public BitmapDrawAction(BitmapHolder content, int primaryColor, int secondaryColor,
                            BitmapShader shader, BitmapHolder overlay, float alpha, Painter outline,
                            BitmapHolder border, MutableState2 widthState,
                            MutableState2 heightState) {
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
        DrawScope2 scope = (DrawScope2) drawScope;
        // Read once so both outline draws and the shader layer use the same filter.
        ColorFilter colorFilter = GlassUtils.sheenColorFilter;
        Intrinsics.checkNotNullParameter(
                scope,
                "$this$record"
        );
        BitmapDrawAction action = this;
        // Packs primaryColor into the high 32 bits and secondaryColor into the low 32. The mask
        // keeps a negative secondary from sign-extending over the high half. For example, 2 and -1
        // give 0x00000002FFFFFFFF.
        DrawScopeKt.drawImage(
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
        // The shader layer is drawn only when both the shader and overlay exist and alpha is below
        // 1. Otherwise only the outline is drawn.
        if (action.shader != null && action.overlay != null && action.alpha < 1.0f) {
            // The shader matrix is updated from the current size states before the brush that uses
            // it is drawn.
            GlassUtils.updateShaderMatrix(
                    action.widthState,
                    action.heightState,
                    action.shader,
                    action.overlay
            );
            DrawScopeKt.drawPainter(
                    scope,
                    new ShaderBrush(action.shader),
                    0L,
                    0L,
                    0.0F,
                    null,
                    colorFilter,
                    5,
                    30
            );
            // The outline goes over the shader layer with this action's alpha.
            DrawScopeKt.drawPainter(scope, action.outline, 0L, 0L, action.alpha, null, colorFilter, 9, 22);
        } else {
            DrawScopeKt.drawPainter(scope, action.outline, 0L, 0L, 0.0F, null, colorFilter, 5, 30);
        }
        // The border is always drawn last, on top of every other layer.
        DrawScopeKt.drawBorder(scope, action.border, 0L, null, 62);
        return Unit.INSTANCE;
    }
}
