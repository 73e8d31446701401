/*
 * Maps an IslandOptions to a copy whose position is the stored IslandPosition; both kinds do
 * exactly the same thing.
 */
package island;

import p3.Function1;
import q3.Intrinsics;

public final class StateCopier implements Function1 {
    public final IslandPosition options;

    public final int kind;

    public StateCopier(IslandPosition islandPosition, int i) {
        this.options = islandPosition;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                IslandOptions islandOptions = (IslandOptions) obj;
                // A null input fails the not-null check reported under the name "it".
                Intrinsics.checkNotNullParameter(islandOptions, "it");
                // Under Kotlin's copy$default convention, mask 31 (binary 11111) keeps the first
                // five fields from the source, so the false and null arguments are not used and
                // only the sixth value, the position, is taken from this call.
                return IslandOptions.copy$default(islandOptions, false, false,
                        false, false, null, this.options, 31);
            default:
                IslandOptions islandOptions2 = (IslandOptions) obj;
                Intrinsics.checkNotNullParameter(islandOptions2, "it");
                return IslandOptions.copy$default(islandOptions2, false, false,
                        false, false, null, this.options, 31);
        }
    }
}
