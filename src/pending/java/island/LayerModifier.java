/*
 * Turns one piece of observable state into a modifier or view callback, with mode choosing the
 * use. The uses are an absolute offset in pixels, values fed to a graphics layer, background or
 * canvas drawing, or a looping VideoView. The state is read on every invoke, so each call reflects
 * its current value.
 */
package island;

import C.c1_2;

import android.content.Context;
import android.widget.VideoView;

import app.halo.wallpaper.LoopingVideoListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LayerModifier implements Function1 {
    public final c1_2 state;
    public final int mode;

    public LayerModifier(c1_2 composeState, int i) {
        this.mode = i;
        this.state = composeState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                I0.c_2 density = (I0.c_2) obj;
                Intrinsics.checkNotNullParameter(density, "$this$absoluteOffset");
                // A null offset packs to 0, meaning both coordinates are zero. Otherwise each
                // coordinate is converted by density.C, and the low half is masked so a negative y
                // cannot overwrite x through sign extension; for example, x 3 and y 4 give 3 << 32
                // | 4.
                U.c_2 value = (U.c_2) this.state.getValue();
                // x in the high 32 bits, y in the low 32 bits
                long packed = value == null ? 0L : ((long) density.C(value.a) << 32) | (density.C(value.b) & 4294967295L);
                return new I0.i_2(packed);
            case 1:
                V.M_2 layer = (V.M_2) obj;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.c(((Number) this.state.getValue()).floatValue());
                return Unit.INSTANCE;
            case 2:
                X.d_2 drawScope = (X.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                A.l_2.r(drawScope, ((V.t_2) this.state.getValue()).a, 0L, 0.0f, 126);
                return Unit.INSTANCE;
            case 3:
                X.d_2 drawScope2 = (X.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // The canvas receives the state scaled by 0.604, so a value of 10 becomes 6.04.
                float floatValue = ((Number) this.state.getValue()).floatValue() * 0.604f;
                A.l_2.r(drawScope2, V.t_2.b, 0L, floatValue, 118);
                return Unit.INSTANCE;
            case 4:
                V.M_2 layer2 = (V.M_2) obj;
                Intrinsics.checkNotNullParameter(layer2, "$this$graphicsLayer");
                // Passes the complement of the state, so 0.25 becomes 0.75, then calls f(2) on the
                // same layer.
                layer2.c(1.0f - ((Number) this.state.getValue()).floatValue());
                layer2.f(2);
                return Unit.INSTANCE;
            case 5:
                V.M_2 layer3 = (V.M_2) obj;
                Intrinsics.checkNotNullParameter(layer3, "$this$graphicsLayer");
                layer3.c(((Number) this.state.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "ctx");
                // Each invoke builds a new VideoView from the state's path string, and attaches
                // the LoopingVideoListener before the view is returned.
                VideoView videoView = new VideoView(context);
                videoView.setVideoPath((String) this.state.getValue());
                videoView.setOnPreparedListener(new LoopingVideoListener(videoView));
                return videoView;
        }
    }
}
