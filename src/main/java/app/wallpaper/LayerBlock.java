/*
 * Copies the current animated values into a Compose graphics layer each time the block runs on a
 * GraphicsLayerScope. It sets alpha, a scale value, three rotations, a translation from a packed
 * position, a camera distance and a rounded clip. The constructor captures the supplier,
 * animatables and states once. Each invocation reads their values afresh, so every run reflects
 * the values at that moment.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.shape.Shapes;

public final class LayerBlock implements Function1 {
    /**
     * The only constructor sets this to 0, and invoke has only a default branch, so every value
     * takes the same path.
     */
    public final int mode;
    public final Object offset;
    public final Object owner;
    public final Object position;
    public final Object scale;
    public final Object alphaProvider;
    public final float elevation;
    /**
     * May be null, in which case invoke uses a Z rotation of 0.
     */
    public final State shape;

    public LayerBlock(Function0 owner, Animatable offset, Animatable scale, State shape, Animatable position, float elevation, State alphaProvider) {
        this.mode = 0;
        this.owner = owner;
        this.offset = offset;
        this.scale = scale;
        this.shape = shape;
        this.position = position;
        this.elevation = elevation;
        this.alphaProvider = alphaProvider;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            default: {
                Function0 owner = (Function0) this.owner;
                Animatable offset = (Animatable) this.offset;
                Animatable scale = (Animatable) this.scale;
                Animatable position = (Animatable) this.position;
                State alphaProvider = (State) this.alphaProvider;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) arg;

                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // Alpha comes from calling the captured supplier stored in owner, not from the
                // alphaProvider state.
                graphicsLayer.setAlpha(((Number) owner.invoke()).floatValue());
                androidx.compose.ui.graphics.a_2.setCompositingStrategy(graphicsLayer, 2);
                // The value passed to applyScale is read from the state stored in alphaProvider.
                TileComponents.applyScale(graphicsLayer, ((Number) alphaProvider.getValue()).floatValue());
                graphicsLayer.setRotationX(((Number) offset.getValue()).floatValue());
                graphicsLayer.setRotationY(((Number) scale.getValue()).floatValue());
                State mutableState = this.shape;
                float floatValue;
                // A null shape state falls back to 0 rather than failing.
                if (mutableState != null) {
                    floatValue = ((Number) mutableState.getValue()).floatValue();
                } else {
                    floatValue = 0.0f;
                }
                graphicsLayer.setRotationZ(floatValue);
                // The packed value holds x in the high 32 bits and y in the low 32 bits.
                graphicsLayer.setTranslationX(Float.intBitsToFloat((int) (U.b_2.unbox(position.getValue()) >> 32)));
                // Example: x = 1.0f (bits 0x3F800000) and y = 2.0f (bits 0x40000000) pack to
                // 0x3F80000040000000. Shifting right by 32 and casting gives 0x3F800000, which is
                // 1.0f. Masking gives 0x40000000, which is 2.0f.
                graphicsLayer.setTranslationY(Float.intBitsToFloat((int) (U.b_2.unbox(position.getValue()) & 4294967295L)));
                // The distance is scaled by screen density, so density 2.0 gives 28 and density
                // 3.0 gives 42.
                graphicsLayer.setCameraDistance(graphicsLayer.getDensity() * 14.0f);
                // The elevation field is the argument to Shapes.rounded, and clipping is then
                // turned on so content outside that shape is cut off.
                graphicsLayer.setShape(Shapes.rounded(this.elevation));
                graphicsLayer.setClip(true);
                return Unit.INSTANCE;
            }
        }
    }
}
