package app.aerial.uhd;

import C.c1_2;
import C.n0_2;

import app.wallpaper.FocusGlassFactory;
import app.wallpaper.PaddedBitmap;
import app.wallpaper.TileComponents;

import android.graphics.Bitmap;

/**
 * kind 0 sets layer values from a state or constant, kind 1 draws the focus glass, and other kinds
 * advance an animation frame.
 */
public final class GlassLayerDrawer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final float factor;
    public final Object state;

    public GlassLayerDrawer(float factor, c1_2 state) {
        this.kind = 1;
        this.factor = factor;
        this.state = state;
    }

    public GlassLayerDrawer(Object state, float factor, int kind) {
        this.kind = kind;
        this.state = state;
        this.factor = factor;
    }

    @Override
    public final Object invoke(Object obj) {
        float factor = this.factor;
        switch (this.kind) {
            case 0:
                c1_2 mutableState = (c1_2) this.state;
                V.N_2 graphicsLayerScope = (V.N_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // A null state falls back to the constructor's factor, and both setters receive
                // the same value.
                if (mutableState != null) {
                    factor = ((Number) mutableState.getValue()).floatValue();
                }
                graphicsLayerScope.l(factor);
                graphicsLayerScope.m(factor);
                return kotlin.Unit.INSTANCE;
            case 1:
                c1_2 mutableState2 = (c1_2) this.state;
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                int width = s3.a_2.E(Float.intBitsToFloat((int) (X.d_2.b(drawScope2) >> 32)));
                int height = s3.a_2.E(Float.intBitsToFloat((int) (X.d_2.b(drawScope2) & 4294967295L)));
                float px = X.d_2.r(drawScope2, factor);
                float innerPadding = TileComponents.tileInnerPadding;
                float px2 = X.d_2.r(drawScope2, innerPadding);
                float px3 = X.d_2.r(drawScope2, TileComponents.tileBorderWidth);
                float px4 = X.d_2.r(drawScope2, 1);
                // Every pixel measure is part of the key, so a density or size change builds a new
                // bitmap.
                PaddedBitmap paddedBitmap = (PaddedBitmap) BitmapCache.getOrPut(b3.n_2.P(new Object[]{"clean-focus-glass", width, height, px, px2, px3, px4}), new FocusGlassFactory(px2, width, height, px, px4));
                float padding = paddedBitmap.padding;
                androidx.compose.ui.graphics.AndroidImageBitmap image = paddedBitmap.image;
                Bitmap bitmap = image.a;
                float shrink = X.d_2.r(drawScope2, innerPadding) * 0.6f;
                // The inset grows as the state value drops below 1.
                float inset = padding - (1.0f - ((Number) mutableState2.getValue()).floatValue()) * shrink;
                float px5 = -inset;
                ((A0.D_2) drawScope2.getDrawContext().j).w(px5, px5);
                try {
                    float sizeWidth = Float.intBitsToFloat((int) (X.d_2.b(drawScope2) >> 32));
                    float extra = 2 * inset;
                    // The bitmap is stretched to the size plus the inset on both sides: width 100
                    // and inset 7 give 114 divided by the bitmap width.
                    float scaleX = (sizeWidth + extra) / bitmap.getWidth();
                    float scaleY = (Float.intBitsToFloat((int) (X.d_2.b(drawScope2) & 4294967295L)) + extra) / bitmap.getHeight();
                    A0.g_2 drawContext = drawScope2.getDrawContext();
                    long saved = drawContext.D();
                    drawContext.x().i();
                    try {
                        ((A0.D_2) drawContext.j).v(scaleX, scaleY, 0L);
                        A.l_2.n(drawScope2, image, 0L, null, 62);
                    } finally {
                        // Restore runs before R(saved) so the canvas and saved state unwind in
                        // reverse order.
                        drawContext.x().g();
                        drawContext.R(saved);
                    }
                } finally {
                    A0.D_2 transform = (A0.D_2) drawScope2.getDrawContext().j;
                    transform.w(-px5, -px5);
                }
                return kotlin.Unit.INSTANCE;
            default:
                l.b0_2 animationFrame = (l.b0_2) this.state;
                long frameTime = (Long) obj;
                boolean running = animationFrame.g();
                n0_2 timeCell = animationFrame.g;
                if (!running) {
                    // Long.MIN_VALUE marks that no start time exists yet, so the first frame
                    // becomes time zero.
                    if (timeCell.h() == Long.MIN_VALUE) {
                        timeCell.i(frameTime);
                        animationFrame.a.a.setValue(Boolean.TRUE);
                    }
                    long playTime = frameTime - timeCell.h();
                    if (factor != 0.0f) {
                        // The factor divides the elapsed time, so 2 plays at half speed. A factor
                        // of 0 skips the division and passes true instead.
                        playTime = s3.a_2.G((double) playTime / factor);
                    }
                    // f is updated only while b is null.
                    if (animationFrame.b == null) {
                        animationFrame.f.i(playTime);
                    }
                    animationFrame.h(playTime, factor == 0.0f);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
