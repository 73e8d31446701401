/*
 * Either applies a scale to a graphics layer or draws a padded focus-glass bitmap on a Canvas,
 * chosen by kind. The layer mode reads its scale from an optional State each time it runs. The
 * Canvas mode fetches a cached padded bitmap sized to the draw area, stretches it outward by an
 * inset that follows a State value, and undoes its transforms afterwards.
 */
package app.aerial.uhd;

import androidx.compose.runtime.State;

import app.wallpaper.FrameBitmapProvider;
import app.wallpaper.ScaledBounds;
import app.wallpaper.TileComponents;

import android.graphics.Bitmap;

public final class GlassLayerDrawer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final float factor;
    public final Object state;

    /**
     * This constructor sets kind 1, which is the Canvas branch; kind 0 is reachable only through
     * the three-argument constructor.
     */
    public GlassLayerDrawer(float factor, State state) {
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
                State mutableState = (State) this.state;
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // A null state falls back to the fixed factor on both axes.
                if (mutableState != null) {
                    factor = ((Number) mutableState.getValue()).floatValue();
                }
                graphicsLayerScope.setScaleX(factor);
                graphicsLayerScope.setScaleY(factor);
                return kotlin.Unit.INSTANCE;
            default:
                // In this branch state must be non-null; its value is read as a Number on each
                // draw.
                State mutableState2 = (State) this.state;
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                int width = s3.a_2.E(Float.intBitsToFloat((int) (X.d_2.b(drawScope2) >> 32)));
                int height = s3.a_2.E(Float.intBitsToFloat((int) (X.d_2.b(drawScope2) & 4294967295L)));
                float px = X.d_2.r(drawScope2, factor);
                float innerPadding = TileComponents.tileInnerPadding;
                float px2 = X.d_2.r(drawScope2, innerPadding);
                float px3 = X.d_2.r(drawScope2, TileComponents.tileBorderWidth);
                float px4 = X.d_2.r(drawScope2, 1);
                // The key holds every value the bitmap depends on, so a change in size, factor or
                // any tile dimension creates a separate cache entry.
                ScaledBounds paddedBitmap = (ScaledBounds) BitmapCache.getOrPut(kotlin.collections.ArraysKt.asList(new Object[]{"clean-focus-glass", width, height, px, px2, px3, px4}), new FrameBitmapProvider(px2, width, height, px, px4));
                // ScaledBounds.scale holds the padding around the shape inside the cached bitmap.
                float padding = paddedBitmap.scale;
                androidx.compose.ui.graphics.AndroidImageBitmap image = paddedBitmap.bounds;
                Bitmap bitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(image);
                float shrink = X.d_2.r(drawScope2, innerPadding) * 0.6f;
                // The inset grows as the state value drops below 1.
                float inset = padding - (1.0f - ((Number) mutableState2.getValue()).floatValue()) * shrink;
                // For example, with padding 20 and shrink 12, a state value of 1 gives an inset of
                // 20, 0.5 gives 14 and 0 gives 8.
                float px5 = -inset;
                drawScope2.getDrawContext().getTransform().translate(px5, px5);
                try {
                    float sizeWidth = Float.intBitsToFloat((int) (X.d_2.b(drawScope2) >> 32));
                    float extra = 2 * inset;
                    // The scale maps the whole bitmap onto the area plus the inset on both sides;
                    // a width of 200 with an inset of 14 spans 228 px.
                    float scaleX = (sizeWidth + extra) / bitmap.getWidth();
                    float scaleY = (Float.intBitsToFloat((int) (X.d_2.b(drawScope2) & 4294967295L)) + extra) / bitmap.getHeight();
                    androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope2.getDrawContext();
                    long saved = X.d_2.size(drawContext);
                    drawContext.getCanvas().save();
                    try {
                        X.d_2.scale(drawContext.getTransform(), scaleX, scaleY, 0L);
                        A.l_2.n(drawScope2, image, 0L, null, 62);
                    } finally {
                        j1.a_2.u(drawContext, saved);
                    }
                } finally {
                    // Translating by +inset exactly reverses the earlier shift, so the transform
                    // ends where it started.
                    androidx.compose.ui.graphics.drawscope.DrawTransform transform = drawScope2.getDrawContext().getTransform();
                    transform.translate(-px5, -px5);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
