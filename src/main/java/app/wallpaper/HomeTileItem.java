package app.wallpaper;

import aerial.tiles.AppEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

/**
 * One tile of the home's row (the row's item content): the entry at the index drawn by
 * TileComponents.Tile under the name the user gave it, wobbling while it is picked for moving.
 * nameStyle 0 shows the focused tile's name, 1 every name, 2 none.
 */
public final class HomeTileItem implements Function4 {
    public final List items;
    public final StateHolder holder;
    public final NavigationController navigation;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final String movingKey;
    public final String focusedKey;
    public final int nameStyle;
    public final Map names;
    public final String folderId;

    public HomeTileItem(List items, StateHolder holder, NavigationController navigation, float width, float height, boolean enabled,
            String movingKey, String focusedKey, int nameStyle, Map names, String folderId) {
        this.items = items;
        this.holder = holder;
        this.navigation = navigation;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.movingKey = movingKey;
        this.focusedKey = focusedKey;
        this.nameStyle = nameStyle;
        this.names = names;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        int index = (Integer) indexArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        int dirty = changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
            AppEntry entry = (AppEntry) this.items.get(index);
            String key = entry.packageName;
            String name = (String) this.names.get(key);
            String label = name != null ? name : entry.label;
            boolean showLabel = this.nameStyle == 1 || (this.nameStyle == 0 && key.equals(this.focusedKey));
            Object empty = Composer.Companion.getEmpty();
            // Both actions are rebuilt when the entry or the navigation changes; the open action
            // also notes the focus.
            boolean entryChanged = composer.changed(entry) | composer.changed(this.navigation) | composer.changed(this.folderId);
            Object open = composer.rememberedValue();
            if (entryChanged || open == empty) {
                open = new TileOpenAction(this.navigation, entry, this.folderId, 0);
                composer.updateRememberedValue(open);
            }
            Object menu = composer.rememberedValue();
            if (entryChanged || menu == empty) {
                menu = new TileOpenAction(this.navigation, entry, this.folderId, 1);
                composer.updateRememberedValue(menu);
            }
            // Defaults bit 7: the parallax is the tile's own. Only the last tile stops RIGHT (FocusLambda 3),
            // so that the focus stays in the row.
            TileComponents.Tile(label, entry.art, this.width, this.height, this.holder.requester(key), this.enabled,
                    key.equals(this.movingKey), null, (Function0) open, (Function1) open, (Function1) menu, Modifier.Companion,
                    index == this.items.size() - 1, showLabel, false, composer, 0, 0x80);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
