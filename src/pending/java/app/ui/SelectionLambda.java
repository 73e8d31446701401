package app.ui;

import java.util.Set;

import app.aerial.uhd.SharedLayerManager;

/**
 * kind picks one of four behaviours that all read the same value.
 */
public final class SelectionLambda implements p3.c_2 {

    public final int kind;
    public final String value;

    public SelectionLambda(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object a(Object arg) {
        switch (this.kind) {
            case 0: {
                IslandOptions islandOptions = (IslandOptions) arg;
                q3.j_2.e(islandOptions, "options");
                Set set = islandOptions.musicPackages;
                String str = this.value;
                // Toggles value in musicPackages: it is removed when present and added when
                // absent.
                return IslandOptions.copy$default(islandOptions, false, false, set.contains(str) ? b3.J_2.P(set, str) : b3.J_2.R(set, str), null, 11);
            }
            case 1: {
                n0.F_2 drawScope = (n0.F_2) arg;
                q3.j_2.e(drawScope, "$this$drawWithContent");
                // Content is drawn only while value is absent from the shared set.
                if (!((Set) SharedLayerManager.sharedState.getValue()).contains(this.value)) {
                    drawScope.c();
                }
                return a3.n_2.a;
            }
            case 2: {
                u0.j_2 semanticsReceiver = (u0.j_2) arg;
                u0.u_2.a(semanticsReceiver, this.value);
                u0.u_2.b(semanticsReceiver, 5);
                return a3.n_2.a;
            }
            default: {
                int count = (Integer) arg;
                String str = this.value;
                // The count is appended only when it is not 1, e.g. "Tab" with 1 gives "Tab" and
                // with 3 gives "Tab 3"; 0 gives "Tab 0".
                return count == 1 ? str : str + " " + count;
            }
        }
    }
}
