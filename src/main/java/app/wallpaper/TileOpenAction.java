package app.wallpaper;

import aerial.tiles.AppEntry;
import androidx.compose.ui.geometry.Rect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The actions of one tile on Home, bound to its entry: as a Function1 of the tile's bounds, kind 0
 * opens the tile and kind 1 opens its app menu; as a Function0, it notes that the tile got the
 * focus.
 */
public final class TileOpenAction implements Function1, Function0 {
    public final NavigationController navigation;
    public final AppEntry entry;
    public final String folderId;
    public final int kind;

    public TileOpenAction(NavigationController navigation, AppEntry entry, String folderId, int kind) {
        this.navigation = navigation;
        this.entry = entry;
        this.folderId = folderId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object bounds) {
        if (this.kind == 0) {
            this.navigation.open(this.entry, (Rect) bounds);
        } else {
            this.navigation.openMenu(this.entry, (Rect) bounds, this.folderId);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        this.navigation.focused(this.entry);
        return Unit.INSTANCE;
    }
}
