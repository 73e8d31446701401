/*
 * Runs one of two jobs, chosen by constructor, through a single Lambda1. Branch 0 sets a graphics
 * layer's alpha, transition, scale, rotation, translation and camera distance from animations and
 * states, then clips it to rounded corners. Branch 1 receives a frame time, builds an
 * AnimationInfo from a transition state's converter and target, starts it with AnimationRunner and
 * stores it in the holder. Both constructors reuse the same fields with different meanings, so
 * invoke must read them by branch.
 */
package app.wallpaper;

import animation.AnimatedState;
import animation.AnimatedValue;
import animation.Animatable2;
import animation.AnimationCallback;
import animation.AnimationControl;
import animation.AnimationHost;
import animation.AnimationInfo;
import animation.AnimationRunner;
import animation.TransitionState;
import base.Unit1;
import functions.Lambda0;
import functions.Lambda1;
import geometry.PackedOffset;
import graphics.LayerScope;
import lang.ParameterChecks;
import lang.SavedStateHolder;
import app.aerial.media.ComposeState;
import shapes.ShapeProvider;

// Branch 0 drives a clipped graphics layer; branch 1 starts an animation frame and stores it in the holder.
public final class ScreensaverStyleLambda implements Lambda1 {
    /**
     * Fixed by the constructor: 0 for the layer constructor and 1 for the animation-start
     * constructor.
     */
    public final int branch;
    /**
     * Like the other Object fields, this slot changes type with branch: the alpha supplier in
     * branch 0 and the SavedStateHolder in branch 1.
     */
    public final Object elevation;
    public final Object scaleX;
    public final Object scaleY;
    public final ComposeState rotation;
    public final Object offset;
    /**
     * In branch 0 this value sets the corner size of the clip shape; in branch 1 it is the float
     * argument passed to AnimationRunner.start.
     */
    public final float opacity;
    public final Object progress;

    /**
     * function0 supplies alpha, the two animations give x and y scale, the state gives rotation,
     * the third animation gives the packed offset, f gives the corner size and composeState gives
     * progress.
     */
    public ScreensaverStyleLambda(Lambda0 function0, AnimatedValue animatable, AnimatedValue animatable2, AnimatedState animationSpec, AnimatedValue animatable3, float f, ComposeState composeState) {
        this.branch = 0;
        this.elevation = function0;
        this.scaleX = animatable;
        this.scaleY = animatable2;
        this.rotation = animationSpec;
        this.offset = animatable3;
        this.opacity = f;
        this.progress = composeState;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0:
                Lambda0 function0 = (Lambda0) this.elevation;
                AnimatedValue animatable = (AnimatedValue) this.scaleX;
                AnimatedValue animatable2 = (AnimatedValue) this.scaleY;
                AnimatedValue animatable3 = (AnimatedValue) this.offset;
                ComposeState composeState = (ComposeState) this.progress;
                LayerScope graphicsLayerScope = (LayerScope) p0;
                ParameterChecks.checkNotNull(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(((Number) function0.invoke()).floatValue());
                graphicsLayerScope.setCompositingStrategy(2);
                StyleKt.applyTransition(graphicsLayerScope, ((Number) composeState.getValue()).floatValue());
                graphicsLayerScope.setScaleX(((Number) animatable.currentValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) animatable2.currentValue()).floatValue());
                ComposeState composeState2 = this.rotation;
                // A null rotation state leaves the layer unrotated.
                graphicsLayerScope.setRotation(composeState2 != null ? ((Number) composeState2.getValue()).floatValue() : 0.0f);
                // The x and y translations are the float bits in the upper and lower 32 bits of
                // the packed offset. Unlike ScreensaverGraphicsLambda, no lift term is added to y.
                graphicsLayerScope.setTranslationX(Float.intBitsToFloat((int) (((PackedOffset) animatable3.currentValue()).packedValue >> 32)));
                graphicsLayerScope.setTranslationY(Float.intBitsToFloat((int) (((PackedOffset) animatable3.currentValue()).packedValue & 0xFFFFFFFFL)));
                graphicsLayerScope.setCameraDistance(graphicsLayerScope.density.getDensity() * 14.0f);
                // Clipping is switched on so drawing is cut to the rounded shape; without setClip
                // the shape alone would not clip.
                graphicsLayerScope.setShape(ShapeProvider.roundedCorners(this.opacity));
                graphicsLayerScope.setClip(true);
                return Unit1.INSTANCE;
            default:
                // The single argument is a frame time, unboxed from Long.
                long frameTime = (Long) p0;
                SavedStateHolder savedStateHolder = (SavedStateHolder) this.elevation;
                TransitionState transitionState = (TransitionState) this.scaleY;
                AnimationHost animationHost = (AnimationHost) this.offset;
                AnimationControl animationControl = (AnimationControl) this.rotation;
                Lambda1 function1 = (Lambda1) this.progress;
                Animatable2 converter = transitionState.converter();
                Object targetValue = transitionState.targetValue();
                AnimationCallback animationCallback = new AnimationCallback(animationControl, 1);
                Object obj = this.scaleX;
                // The frame time is used for two of AnimationInfo's arguments, and scaleX supplies
                // the first.
                AnimationInfo animationInfo = new AnimationInfo(obj, converter, animationHost, frameTime, targetValue, frameTime, animationCallback);
                AnimationRunner.start(animationInfo, frameTime, this.opacity, transitionState, animationControl, function1);
                // The holder is written only after start returns, so if start throws, the holder
                // keeps its previous value.
                savedStateHolder.value = animationInfo;
                return Unit1.INSTANCE;
        }
    }

    /**
     * The holder, transition state, host, control and callback are stored in slots that branch 1
     * of invoke casts back to these same types.
     */
    public ScreensaverStyleLambda(SavedStateHolder animationInfo, Object animatable, TransitionState animatable2, AnimationHost animationSpec, AnimationControl animatable3, float f, Lambda1 function1) {
        this.branch = 1;
        this.elevation = animationInfo;
        this.scaleX = animatable;
        this.scaleY = animatable2;
        this.offset = animationSpec;
        this.rotation = animatable3;
        this.opacity = f;
        this.progress = function1;
    }
}
