package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns a copy of the given IslandOptions with only its position replaced; both kinds do the
 * same.
 */
public final class LazyListItemKeys implements Function1 {
    public final GuardSession position;
    public final int kind;

    public LazyListItemKeys(GuardSession position, int kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        IslandOptions options = (IslandOptions) obj;
        Intrinsics.checkNotNullParameter(options, "it");
        // Mask 7 keeps enabled, music and musicPackages from the source; only position is taken.
        return IslandOptions.copy(options, false, false, null, this.position, 7);
    }
}
