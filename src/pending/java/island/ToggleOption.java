/*
 * Applies a captured key in one of three ways, chosen by mode. It can rebuild an IslandOptions
 * with an adjusted enabled set, call c() on the draw scope only for keys absent from
 * TileNames.cache, or write the key and the value 5 into semantics.
 */
package island;

import java.util.Set;

import app.frost.TileNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleOption implements Function1 {
    public final String key;
    public final int mode;

    public ToggleOption(String str, int i) {
        this.mode = i;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                IslandOptions islandOptions = (IslandOptions) obj;
                Intrinsics.checkNotNullParameter(islandOptions, "options");
                Set set = islandOptions.enabled;
                String str = this.key;
                // The set goes through b3.I_2.P when it already holds the key and through b3.I_2.R
                // otherwise. The remaining fields come from copy$default with mask 47.
                return IslandOptions.copy$default(islandOptions, false, false, false, false, set.contains(str) ? b3.I_2.P(set, str) : b3.I_2.R(set, str), null, 47);
            case 1:
                n0.F_2 drawScope = (n0.F_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // TileNames.cache is read on every call, so whether c() runs depends on the
                // cache's contents at draw time.
                if (!((Set) TileNames.cache.getValue()).contains(this.key)) {
                    drawScope.c();
                }
                return Unit.INSTANCE;
            default:
                u0.j_2 semantics = (u0.j_2) obj;
                u0.u_2.a(semantics, this.key);
                u0.u_2.b(semantics, 5);
                return Unit.INSTANCE;
        }
    }
}
