/*
 * Serves two unrelated callbacks, chosen by kind. Kind 0 is a draw-behind block. It draws primary,
 * or fallback when primary is null, through the glass colour filter at the size held in timestamp.
 * If neither image exists or lite effects are on, it paints whiteEdgeColor and the shared backdrop
 * instead. Every other kind takes an Integer and launches an UpdateCheckLambda on the main
 * dispatcher's context. That lambda receives the two stored objects, the integer and timestamp.
 */
package app.frost;

import app.peltedex.AppSettings;
import app.orchard.coroutines.MainDispatcherHolder;
import app.settings.continuation.DelayKt;
import app.settings.continuation.DispatchersHolder;
import app.ui.compose.ComposeHelper;
import app.ui.graphics.Bitmap2;
import app.update.UpdateCheckLambda;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GlassDrawAction implements Function1 {

    public final int kind;

    /**
     * For kind 0 this is a packed size; for other kinds it is passed through to UpdateCheckLambda.
     */
    public final long timestamp;
    public final Object stateA;
    public final Object stateB;

    public GlassDrawAction(Object first, Object second, long value, int kind) {
        this.kind = kind;
        stateA = first;
        stateB = second;
        timestamp = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            default: {
                q3.s_2 state = (q3.s_2) this.stateA;
                Context context = (Context) this.stateB;
                int intValue = ((Integer) obj).intValue();
                H3.e_2 dispatcher = DispatchersHolder.INSTANCE;
                DelayKt.launchOn(
                        MainDispatcherHolder.MAIN_DISPATCHER.context,
                        new UpdateCheckLambda(state, intValue, context, this.timestamp, null)
                );
                break;
            }
            case 0: {
                final X.d_2 $this$onDrawBehind = (X.d_2) obj;

                final long color = LiquidGlassDefaults.whiteEdgeColor;

                final Bitmap2 primary = (Bitmap2) this.stateA;

                final Bitmap2 fallback = (Bitmap2) this.stateB;

                Intrinsics.checkNotNullParameter($this$onDrawBehind, "$this$onDrawBehind");
                Bitmap2 source = primary != null ? primary : fallback;

                final long size = this.timestamp;
                if (source != null && !AppSettings.usesLiteEffects()) {
                    ComposeHelper.drawImageRect($this$onDrawBehind, source, 0L, 0L, 0L, size, 0.0f, LiquidGlassDefaults.glassColorFilter, 1, 366);
                } else {
                    // In the lite-effect or missing-image case, a flat colour and then the
                    // backdrop replace the filtered image.
                    ComposeHelper.drawColorRect($this$onDrawBehind, color, 0L, 0.0f, 126);
                    ComposeHelper.drawImageRect($this$onDrawBehind, (Bitmap2) LiquidGlassDefaults.backdropState.getValue(), 0L, 0L, 0L, size, 0.0f, null, 1, 494);
                }

                return unit;
            }
        }
        return unit;
    }
}
