/*
 * Serves three callbacks, chosen by kind, that share two MutableStates: one records a node's root
 * position and the root's size from layout coordinates, one builds a QuizView for a Context, and
 * one configures that view.
 */
package app.aerial.uhd;

import androidx.compose.runtime.MutableState;

import app.ui.StateAction;

import app.wallpaper.DownloadRequest;
import app.wallpaper.QuizView;

import android.content.Context;

public final class GlassSheetStateUpdater implements kotlin.jvm.functions.Function1 {
    public final MutableState positionState;
    public final MutableState sizeState;
    public final int kind;

    public GlassSheetStateUpdater(MutableState positionState, MutableState sizeState, int kind) {
        this.kind = kind;
        this.positionState = positionState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.layout.LayoutCoordinates reader = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "c");
                // This is the node's origin in root coordinates; 0L is the packed zero offset.
                long position = l0.LayoutCoordinatesOps.localToRoot(reader, 0L);
                this.positionState.setValue(U.b_2.box(position));
                // Walk up to the root and take its size.
                while (true) {
                    // getParentLayoutCoordinates returns null only at the root, so the loop ends
                    // by storing the root's size.
                    androidx.compose.ui.layout.LayoutCoordinates readNext = reader.getParentLayoutCoordinates();
                    if (readNext == null) {
                        long size = l0.LayoutCoordinatesOps.size(reader);
                        this.sizeState.setValue(I0.g_2.box(size));
                        return kotlin.Unit.INSTANCE;
                    }
                    reader = readNext;
                }
            case 1:
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Kind 1 gives the new view a kind 2 updater that shares the same two states.
                return new QuizView(context, new DownloadRequest(9), new GlassSheetStateUpdater(this.positionState, this.sizeState, 2));
            default:
                QuizView quizView = (QuizView) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quizView, "$this$QuizPanel");
                // In kind 2, positionState holds a Function1 rather than a position; after
                // interaction is turned off, that function is invoked with a StateAction over
                // sizeState.
                quizView.setInteractionEnabled(false);
                ((kotlin.jvm.functions.Function1) this.positionState.getValue()).invoke(new StateAction(this.sizeState, 13));
                return kotlin.Unit.INSTANCE;
        }
    }
}
