package app.aerial.uhd;

import app.draw.DrawScope2;
import app.draw.DrawScopeKt;
import app.family.AppSettings;
import kotlin.jvm.functions.Function1;
import app.graphics.BitmapHolder;
import kotlin.jvm.internal.Intrinsics;
import app.kt.MutableRef;
import kotlin.Unit;
import app.coroutines.BuildersKt;
import app.io.IoDispatchers;
import app.update2.WeatherFetchJob;

import android.content.Context;

/**
 * Kind 0 is a draw-behind block. Every other kind treats the argument as an Integer and launches a
 * WeatherFetchJob.
 */
public final class DrawBehindAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final long timeMillis;

    public DrawBehindAction(Object first, Object second, long timeMillis, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(
                        scope,
                        "$this$onDrawBehind"
                );
                DrawScope2 drawScope = (DrawScope2) scope;
                // first is preferred; second is used only when first is null.
                BitmapHolder source = this.first != null ? (BitmapHolder) this.first : (BitmapHolder) this.second;
                // Falls back to a flat light rectangle plus the sheen image when there is no
                // source or lite effects are on.
                if (source != null && !AppSettings.isLiteEffects()) {
                    // timeMillis is forwarded unchanged in both draw paths.
                    DrawScopeKt.drawImage(
                            drawScope,
                            source,
                            0L,
                            0L,
                            0L,
                            this.timeMillis,
                            0.0f,
                            GlassUtils.sheenColorFilter,
                            1,
                            366
                    );
                } else {
                    DrawScopeKt.drawRect(
                            drawScope,
                            GlassUtils.lightColor,
                            0L,
                            0L,
                            0.0f,
                            126
                    );
                    DrawScopeKt.drawImage(
                            drawScope,
                            (BitmapHolder) GlassUtils.sheenImage.getValue(),
                            0L,
                            0L,
                            0L,
                            this.timeMillis,
                            0.0f,
                            null,
                            1,
                            494
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                // Runs on the IO dispatcher and returns without waiting for the job. A non-Integer
                // argument throws ClassCastException.
                BuildersKt.launch(
                        IoDispatchers.INSTANCE.io,
                        new WeatherFetchJob(
                                (MutableRef) this.first,
                                (Integer) scope,
                                (Context) this.second,
                                this.timeMillis,
                                null
                        )
                );
                return Unit.INSTANCE;
            }
        }
    }
}
