/*
 * Three callbacks that share two states, chosen by kind. Kind 0 takes a PointerScope. It stores
 * its position (or the default) as a PackedSize in sizeState, follows nextChange() to the end of
 * the chain, and stores that link's lastPosition in offsetState. Kind 1 builds a QuizLayout whose
 * own callback is a kind-2 instance over the same states. Any other kind disables interaction on
 * the given QuizLayout and calls the Function1 held in sizeState.
 */
package app.frost;

import app.input.PointerScope;
import app.ui.geometry.PackedSize;
import app.wallpaper.ActionHandler;
import app.wallpaper.QuizLayout;
import island.StateLambda;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GlassPanelCallback implements Function1 {

    public final int kind;

    public final MutableState sizeState;
    public final MutableState offsetState;

    public GlassPanelCallback(MutableState sizeState, MutableState offsetState, int kind) {
        this.kind = kind;
        this.sizeState = sizeState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                return new QuizLayout(context, new ActionHandler(5), new GlassPanelCallback(this.sizeState, this.offsetState, 2), null);
            }
            default: {
                QuizLayout quiz = (QuizLayout) obj;
                Intrinsics.checkNotNullParameter(quiz, "$this$QuizPanel");
                quiz.setInteractionEnabled(false);
                ((Function1) this.sizeState.getValue()).invoke(new StateLambda(this.offsetState, 15));
                break;
            }
            case 0: {
                PointerScope c = (PointerScope) obj;
                Intrinsics.checkNotNullParameter(c, "c");
                PackedSize packedSize = new PackedSize(c.positionOrDefault(0));
                this.sizeState.setValue(packedSize);

                // follow nextChange() to the last one; its size is stored below
                PointerScope parent;
                while ((parent = c.nextChange()) != null) {
                    c = parent;
                }
                long lastPosition = c.lastPosition();
                I0.k_2 intSize = new I0.k_2(lastPosition);
                this.offsetState.setValue(intSize);
            }
        }
        return Unit.INSTANCE;
    }
}
