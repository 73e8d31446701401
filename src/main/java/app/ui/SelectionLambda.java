/*
 * Implements one Kotlin single-argument function whose behaviour is picked by kind, with value as
 * the shared key in every case. Kind 0 toggles value in an IslandOptions music package set. Kind 1
 * draws content only when value is absent from the shared LayerNames set. Kind 2 passes value and
 * 5 to u0.u_2 on a semantics receiver, and any other kind formats a count after value.
 */
package app.ui;

import java.util.Set;

import app.aerial.uhd.LayerNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionLambda implements Function1 {

    public final int kind;
    public final String value;

    public SelectionLambda(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                IslandOptions islandOptions = (IslandOptions) arg;
                Intrinsics.checkNotNullParameter(islandOptions, "options");
                Set set = islandOptions.musicPackages;
                String str = this.value;
                // Toggles membership: with musicPackages {a}, value a yields an empty set and
                // value b yields {a, b}. The set is replaced through copy, not changed in place.
                return IslandOptions.copy(islandOptions, false, false, set.contains(str) ? kotlin.collections.SetsKt.minus(set, str) : kotlin.collections.SetsKt.plus(set, str), null, 11);
            }
            case 1: {
                androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) arg;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                if (!((Set) LayerNames.sharedState.getValue()).contains(this.value)) {
                    drawScope.drawContent();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsReceiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg;
                u0.u_2.a(semanticsReceiver, this.value);
                u0.u_2.b(semanticsReceiver, 5);
                return Unit.INSTANCE;
            }
            default: {
                int count = (Integer) arg;
                String str = this.value;
                return count == 1 ? str : str + " " + count;
            }
        }
    }
}
