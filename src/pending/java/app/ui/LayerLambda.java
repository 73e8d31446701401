/*
 * Implements a one-argument callback whose body is chosen by kind and which reads one shared state
 * value on each call. Kind 0 turns a state holding an object with a and b into a packed offset.
 * Kinds 1 to 4 set a graphics layer property from the state's number, and the default builds a
 * VideoView that plays the path held in the state.
 */
package app.ui;

import android.content.Context;
import android.widget.VideoView;

import app.player.LoopingVideoListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LayerLambda implements Function1 {
    // Selects which lambda body invoke() runs
    public final int kind;
    /**
     * Read on every invoke rather than at construction, so each call sees the current value.
     */
    public final C.c1_2 valueState;

    public LayerLambda(C.c1_2 valueState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                I0.c_2 density = (I0.c_2) p0;
                Intrinsics.checkNotNullParameter(density, "$this$absoluteOffset");
                U.c_2 value = (U.c_2) this.valueState.getValue();
                // Packs the two rounded coordinates into one long (x high, y low)
                long packed = value == null ? 0L : (long) density.B(value.a) << 32 | density.B(value.b) & 0xffffffffL;
                return new I0.i_2(packed);
            }
            case 1: {
                V.N_2 layer = (V.N_2) p0;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.c(((Number) this.valueState.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 2: {
                V.N_2 layer = (V.N_2) p0;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                // Sets the inverse of the state value, e.g. 0.25 gives 0.75.
                layer.c(1.0F - ((Number) this.valueState.getValue()).floatValue());
                layer.f(2);
                return Unit.INSTANCE;
            }
            case 3: {
                V.N_2 layer = (V.N_2) p0;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.c(((Number) this.valueState.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 4: {
                V.N_2 layer = (V.N_2) p0;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.c(((Number) this.valueState.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) p0;
                Intrinsics.checkNotNullParameter(context, "ctx");
                VideoView view = new VideoView(context);
                // The path must be a String in the state; a LoopingVideoListener is attached to
                // run once the video is prepared.
                view.setVideoPath((String) this.valueState.getValue());
                view.setOnPreparedListener(new LoopingVideoListener(view));
                return view;
            }
        }
    }
}
