/*
 * Four callbacks sharing one float, chosen by kind: a span test on a pair of numbers, a canvas
 * draw of a cached shadow bitmap, and two graphics-layer scalings that differ only in transform
 * origin. The float serves as a threshold, a radius or a scale factor depending on kind.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.graphics.a_2;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import app.aerial.uhd.BitmapCache;
import app.aerial.uhd.GlassEdgeBitmapFactory;
import kotlin.jvm.internal.Intrinsics;
import app.aerial.AerialSupport;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import app.wallpaper.ScaledBounds;
import app.wallpaper.TileComponents;

public final class IslandShadowLambda implements Function1 {

    public final int kind;

    public final float radius;

    public IslandShadowLambda(float f, int i) {
        this.kind = i;
        this.radius = f;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        float f = this.radius;
        switch (i) {
            case 0:
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                // True when second minus first is at least the float; for the pair (10, 25) and
                // 12, 15 ≥ 12 gives true.
                return Boolean.valueOf(((Number) pair2.getSecond()).floatValue() - ((Number) pair2.getFirst()).floatValue() >= f);
            case 1:
                DrawScope drawScope2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // The packed long holds width in its upper 32 bits and height in its lower 32 bits
                // as float bits; each is unpacked and rounded to whole pixels.
                int width = AerialSupport.roundToInt(Float.intBitsToFloat((int) (X.d_2.b(drawScope2) >> 32)));
                int height = AerialSupport.roundToInt(Float.intBitsToFloat((int) (X.d_2.b(drawScope2) & 0xffffffffL)));
                float r_2 = X.d_2.r(drawScope2, f);
                float r = X.d_2.r(drawScope2, TileComponents.tileRadius);
                // The cache key lists "shadow", the size and both radii, so a new bitmap is built
                // only when one of them changes.
                final ScaledBounds scaledBounds = (ScaledBounds) BitmapCache.getOrPut(
                        ArraysKt.asList(new Object[]{"shadow", width, height, r_2, r}),
                        new GlassEdgeBitmapFactory(r, r_2, width, height));
                float f2 = -scaledBounds.scale;
                // The canvas is shifted up-left by the bitmap's scale before drawing, and the
                // finally block shifts it back so later drawing keeps the original transform even
                // if drawing throws.
                drawScope2.getDrawContext().getTransform().translate(f2, f2);
                try {
                    A.l_2.n(drawScope2, scaledBounds.bounds, 0L, null, 62);
                } finally {
                    DrawTransform canvas = drawScope2.getDrawContext().getTransform();
                    float back = -f2;
                    canvas.translate(back, back);
                }
                return unit;
            case 2:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setScaleX(f);
                graphicsLayerScope.setScaleY(f);
                // Scales both axes by the float around the origin built from (0, 0).
                a_2.setTransformOrigin(graphicsLayerScope, V.M_2.g(0.0f, 0.0f));
                return unit;
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                graphicsLayerScope2.setScaleX(f);
                graphicsLayerScope2.setScaleY(f);
                // Same scaling, around the origin built from (0.5, 0).
                a_2.setTransformOrigin(graphicsLayerScope2, V.M_2.g(0.5f, 0.0f));
                return unit;
        }
    }
}
