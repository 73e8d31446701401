package app.wallpaper;

import aerial.tiles.AppEntry;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

/**
 * The items of the home's tile row. Kind 0 adds one tile per entry, keyed by the entry's key so
 * that a tile keeps its state and focus while the row changes around it; kind 1 is that key
 * function of an index, kind 2 the content type function (one type for all tiles).
 */
public final class HomeRowContent implements Function1 {
    public final List items;
    public final HomeTileItem tile;
    public final int kind;

    public HomeRowContent(List items, HomeTileItem tile, int kind) {
        this.items = items;
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                LazyListScope scope = (LazyListScope) arg;
                scope.items(this.items.size(), new HomeRowContent(this.items, this.tile, 1), new HomeRowContent(this.items, this.tile, 2),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(-1450267917, true, this.tile));
                return Unit.INSTANCE;
            case 1:
                return ((AppEntry) this.items.get((Integer) arg)).packageName;
            default:
                return null;
        }
    }
}
