package app.wallpaper;

import animation.AnimatedValue;
import animation.Animations;
import animation.ClippedCanvas1;
import animation.Converter;
import animation.Dispatcher;
import animation.Holder;
import animation.Measure;
import animation.Source;
import animation.ValueVector;
import base.Unit;
import functions.Action;
import functions.Function1;
import geometry.PackedSize;
import graphics.GraphicsLayerScope;
import lang.Intrinsics;
import lang.ObjectHolder;
import app.compose.MutableState;
import shape.Shapes;

/**
 * The constructor decides the behaviour. Mode 0 configures a graphics layer, and mode 1 advances
 * an animation for one frame time. The two modes read the same fields as different types.
 */
public final class LayerBlock implements Function1 {
    public final int mode;
    public final Object offset;
    public final Object owner;
    public final Object position;
    public final Object scale;
    public final Object alphaProvider;
    public final float elevation;
    public final MutableState shape;

    /**
     * Mode 1: scale holds the Source, shape a Holder, offset is passed through untouched, and
     * owner receives the new Dispatcher.
     */
    public LayerBlock(ObjectHolder owner, Object offset, Source scale, ValueVector position, Holder shape, float elevation, Function1 alphaProvider) {
        this.mode = 1;
        this.owner = owner;
        this.offset = offset;
        this.scale = scale;
        this.position = position;
        this.shape = shape;
        this.elevation = elevation;
        this.alphaProvider = alphaProvider;
    }

    /**
     * Mode 0: owner supplies alpha, offset supplies rotation, scale supplies Y scale, position
     * supplies packed translation, and elevation is the corner size of the clip shape.
     */
    public LayerBlock(Action owner, Measure offset, Measure scale, AnimatedValue shape, Measure position, float elevation, MutableState alphaProvider) {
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
            case 0: {
                Action owner = (Action) this.owner;
                Measure offset = (Measure) this.offset;
                Measure scale = (Measure) this.scale;
                Measure position = (Measure) this.position;
                MutableState alphaProvider = (MutableState) this.alphaProvider;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) arg;

                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                graphicsLayer.setAlpha(((Number) owner.run()).floatValue());
                graphicsLayer.setCompositingStrategy(2);
                TransitionElement2.applyAlpha(graphicsLayer, ((Number) alphaProvider.getValue()).floatValue());
                graphicsLayer.setRotationZ(((Number) offset.value()).floatValue());
                graphicsLayer.setScaleY(((Number) scale.value()).floatValue());
                MutableState mutableState = this.shape;
                float floatValue;
                // Without a shape state, the corner radius is 0.
                if (mutableState != null) {
                    floatValue = ((Number) mutableState.getValue()).floatValue();
                } else {
                    floatValue = 0.0f;
                }
                graphicsLayer.setCornerRadius(floatValue);
                // The packed value holds x in the high 32 bits and y in the low 32 bits.
                graphicsLayer.setTranslationX(Float.intBitsToFloat((int) (((PackedSize) position.value()).packedValue >> 32)));
                // The mask 4294967295L keeps the low 32 bits. position.value() is read a second
                // time here, so both halves come from the same state only if it does not change
                // between the calls.
                graphicsLayer.setTranslationY(Float.intBitsToFloat((int) (((PackedSize) position.value()).packedValue & 4294967295L)));
                // Camera distance scales with density. For example, a density of 2.0 gives 28.0.
                graphicsLayer.setCameraDistance(graphicsLayer.density.getDensity() * 14.0f);
                graphicsLayer.setShape(Shapes.rounded(this.elevation));
                // Clipping to the rounded shape stops content outside the corners from drawing.
                graphicsLayer.setClip(true);
                return Unit.INSTANCE;
            }
            default: {
                ObjectHolder owner = (ObjectHolder) this.owner;
                Source source = (Source) this.scale;
                ValueVector position = (ValueVector) this.position;
                Holder shape = (Holder) this.shape;
                Function1 alphaProvider = (Function1) this.alphaProvider;
                // The argument must be a non-null Long frame time. Unboxing null throws.
                long frameTime = (Long) arg;
                Converter converter = source.open();
                Object targetValue = source.read();
                ClippedCanvas1 onCancel = new ClippedCanvas1(shape, 1);
                Object offset = this.offset;
                // frameTime is passed twice, as both the start time and the latest frame time of
                // the new dispatcher.
                Dispatcher dispatcher = new Dispatcher(offset, converter, position, frameTime, targetValue, frameTime, onCancel);
                Animations.advance(dispatcher, frameTime, this.elevation, source, shape, alphaProvider);
                // The dispatcher is published only after advance has run on it.
                owner.value = dispatcher;
                return Unit.INSTANCE;
            }
        }
    }
}
