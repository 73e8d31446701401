/*
 * Holds two callbacks in one function class, and the constructor used sets the kind. The drawing
 * kind reads three progress producers each time it is called and draws the image stretched over
 * the whole canvas. The frame kind passes each frame time, with the stored scale, animator, state
 * and block, to AnimatorFrames.onFrame for the scope held in the holder.
 */
package screens;

import anim.Animator;
import anim.AnimatorFrames;
import anim.AnimatorScope;
import anim.AnimatorState;
import core.ObjectHolder;
import core.VoidResult;
import drawing.CanvasScope;
import fn.Producer;
import fn.UnaryFunction;
import graphics.Image;
import math.Rounding;
import shared.Utils;

import java.util.Objects;

/**
 * Kind 0 draws an image over the canvas with an alpha taken from two progress values;
 * kind 1 forwards an animation frame time to the running animation.
 */
public final class CanvasAndFrameCallback implements UnaryFunction {
    /**
     * Set only by the constructors: 0 for drawing, 1 for frames; the shared fields hold different
     * types for each kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For the drawing kind this is the limit for the third value; for the frame kind it is passed
     * to onFrame.
     */
    public final float scale;
    public final Object fourth;

    public CanvasAndFrameCallback(Producer first, Producer second, Producer third, float scale, Image image) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.scale = scale;
        fourth = image;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                {
                    Producer first = (Producer) this.first;
                    Producer second = (Producer) this.second;
                    Producer third = (Producer) this.third;
                    Image image = (Image) fourth;
                    CanvasScope scope = (CanvasScope) o;
                    // The alpha is the larger of the first two values. Drawing is skipped when
                    // that is below 0.01, when the second value is below 0.01, or when the third
                    // is above 70% of scale; with a scale of 100, a third value of 71 skips it.
                    float max = Math.max(((Number) first.produce()).floatValue(), ((Number) second.produce()).floatValue());
                    if (!(max < 0.01F) && !(((Number) second.produce()).floatValue() < 0.01F)
                            && !(((Number) third.produce()).floatValue() > scale * 0.7F)) {
                        // destination size: rounded canvas width in the high 32 bits, height in the low 32 bits
                        Utils.drawImage(scope, image, 0L, 0L, 0L,
                                (long) Rounding.roundToInt(Float.intBitsToFloat((int) (scope.size() >> 32))) << 32
                                | Rounding.roundToInt(Float.intBitsToFloat((int) (scope.size() & 0xffffffffL))) & 0xffffffffL, max, null,
                                1, 462);
                    }
                    return VoidResult.INSTANCE;
                }
            default:
                {
                    // The holder's value must be set before the first frame; otherwise
                    // requireNonNull throws.
                    ObjectHolder holder = (ObjectHolder) this.first;
                    Animator animator = (Animator) this.second;
                    AnimatorState state = (AnimatorState) this.third;
                    UnaryFunction block = (UnaryFunction) fourth;
                    long frameTime = (Long) o;
                    Object value = holder.value;
                    Objects.requireNonNull(value);
                    AnimatorFrames.onFrame((AnimatorScope) value, frameTime, scale, animator, state, block);
                    return VoidResult.INSTANCE;
                }
        }
    }

    public CanvasAndFrameCallback(ObjectHolder holder, float scale, Animator animator, AnimatorState state, UnaryFunction block) {
        kind = 1;
        this.first = holder;
        this.scale = scale;
        this.second = animator;
        this.third = state;
        fourth = block;
    }
}
