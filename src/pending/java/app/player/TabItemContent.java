package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;

import java.util.AbstractList;

/**
 * Draws the tile at one index of items. The label is chosen by kind or id, and the color by
 * whether id equals selectedKey.
 */
public final class TabItemContent implements Function4 {
    public final AbstractList items;
    public final String selectedKey;
    public final FocusRequester highlightColor;
    public final boolean showBadge;
    public final MutableState badgeState;
    public final MutableState labelState;
    public final MutableState iconState;

    public TabItemContent(AbstractList items, String selectedKey, FocusRequester highlightColor, boolean showBadge,
            MutableState badgeState, MutableState labelState, MutableState iconState) {
        this.items = items;
        this.selectedKey = selectedKey;
        this.highlightColor = highlightColor;
        this.showBadge = showBadge;
        this.badgeState = badgeState;
        this.labelState = labelState;
        this.iconState = iconState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int itemIndex = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 2 and 4 come from itemScope and bits 16 and 32 from itemIndex, each only when
        // changed has neither bit of its pair already set.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(itemIndex) ? 32 : 16;
        }
        // Drawing is skipped only when dirty & 0x93 equals 146, meaning bits 2, 16 and 128 are set
        // and bit 1 is clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // An index outside items throws, and an entry that is not a Wallpaper fails the cast.
            Wallpaper item = (Wallpaper) this.items.get(itemIndex);
            composer.startReplaceGroup(1089609740);
            WallpaperKind kind = item.kind;
            String id = item.id;
            String label;
            // Order matters here. "videos:mine" is tested before the Video kind, and
            // "daily:latest" and "photos:rotate" before the Photo kind, so those ids keep their
            // own labels whatever their kind.
            if (kind == WallpaperKind.Live) {
                label = A.l_2.B(composer, 1762049002, 2131493808, composer, false);
            } else if (Intrinsics.areEqual(id, "videos:mine")) {
                label = A.l_2.B(composer, 1762051153, 2131493819, composer, false);
            } else if (kind == WallpaperKind.Video) {
                label = A.l_2.B(composer, 1762053648, 2131493818, composer, false);
            } else if (kind == WallpaperKind.Source) {
                label = A.l_2.B(composer, 1762056145, 2131493816, composer, false);
            } else if (Intrinsics.areEqual(id, "daily:latest")) {
                label = A.l_2.B(composer, 1762058704, 2131493805, composer, false);
            } else if (Intrinsics.areEqual(id, "photos:rotate")) {
                label = A.l_2.B(composer, 1762061272, 2131493814, composer, false);
            } else if (kind == WallpaperKind.Photo) {
                composer.startReplaceGroup(-1210590319);
                AerialWallpaperState state = AerialWallpaperState.INSTANCE;
                // A null from photoSourceLabel falls back to the generic photo string.
                label = AerialWallpaperState.INSTANCE.photoCredit(id);
                if (label == null) {
                    label = A.l_2.B(composer, 1762065040, 2131493812, composer, false);
                } else {
                    composer.startReplaceGroup(1762064017);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (kind == WallpaperKind.Auto) {
                label = A.l_2.B(composer, 1762067471, 2131493803, composer, false);
            } else if (kind == WallpaperKind.Daily) {
                composer.startReplaceGroup(1762069969);
                composer.endReplaceGroup();
                // Daily items show their own name, and any other kind ends with a null label.
                label = item.title;
            } else {
                composer.startReplaceGroup(-1210386061);
                composer.endReplaceGroup();
                label = null;
            }
            boolean isSelected = Intrinsics.areEqual(id, selectedKey);
            Object empty = Composer.Companion.getEmpty();
            FocusRequester itemColor;
            if (isSelected) {
                composer.startReplaceGroup(1974813680);
                composer.endReplaceGroup();
                itemColor = this.highlightColor;
            } else {
                // non-selected items remember their own instance, keyed by id
                composer.startReplaceGroup(1089702460);
                boolean idChanged = composer.changed(id);
                Object cached = composer.rememberedValue();
                itemColor = (FocusRequester) (idChanged || cached == empty ? A.l_2.y(composer) : cached);
                composer.endReplaceGroup();
            }
            // The focus action is rebuilt when itemColor or label changes, and it captures
            // badgeState and labelState as they are at that moment.
            boolean stateChanged = composer.changed(itemColor) | composer.changed(label);
            Object stateAction = composer.rememberedValue();
            if (stateChanged || stateAction == empty) {
                stateAction = new StateSyncAction(itemColor, label, badgeState, labelState);
                composer.updateRememberedValue(stateAction);
            }
            Function0 onFocus = (Function0) stateAction;
            boolean showBadge = this.showBadge;
            boolean clickChanged = composer.changed(showBadge) | composer.changed(item);
            Object clickAction = composer.rememberedValue();
            if (clickChanged || clickAction == empty) {
                clickAction = new VideoOwnerClickAction(showBadge, item);
                composer.updateRememberedValue(clickAction);
            }
            Function0 onClick = (Function0) clickAction;
            boolean itemChanged = composer.changed(item);
            Object selectAction = composer.rememberedValue();
            // Only item is checked, so iconState is taken from the moment the action is built and
            // reused until item changes.
            if (itemChanged || selectAction == empty) {
                selectAction = new ModeSelectAction(item, this.iconState, 0);
                composer.updateRememberedValue(selectAction);
            }
            SettingsScreenKt.PhotoTile(item, itemColor, onFocus, onClick, (Function0) selectAction, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
