/*
 * Holds two lambda bodies chosen by kind. Kind 0 is a draw-behind block that passes a captured
 * image, or a fallback color and sheen image, to l_2 calls along with timeMillis. Any other kind
 * starts a SessionCheckJob on the IO dispatcher. first, second and the invoke argument take
 * different types in each kind.
 */
package app.aerial.uhd;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import A.l_2;
import app.family.AppSettings;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.update2.SessionCheckJob;

import android.content.Context;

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
                DrawScope drawScope = (DrawScope) scope;
                // first wins whenever it is non-null; second is only a fallback.
                ImageBitmap source = this.first != null ? (ImageBitmap) this.first : (ImageBitmap) this.second;
                // Lite effects take the fallback path even when an image is available.
                if (source != null && !AppSettings.isLiteEffects()) {
                    l_2.m(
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
                    // In the fallback, lightColor goes to l_2.r first, and then the image held by
                    // GlassUtils.sheenImage goes to l_2.m with no color filter.
                    l_2.r(
                            drawScope,
                            GlassUtils.lightColor,
                            0L,
                            0L,
                            0.0f,
                            126
                    );
                    l_2.m(
                            drawScope,
                            (ImageBitmap) GlassUtils.sheenImage.getValue(),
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
            // In this kind the invoke argument is an Integer rather than a draw scope, and first
            // and second hold an ObjectRef and a Context.
            default: {
                // The job starts on a new CoroutineScope over Dispatchers.IO and the method
                // returns at once. The scope is not kept, so nothing here can cancel the job
                // later.
                BuildersKt.launch(
                        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SessionCheckJob(
                                (Ref.ObjectRef) this.first,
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
