/*
 * Renders one cell of a wallpaper grid. It is called with the grid scope, the item index, the
 * Composer and the changed flags. It picks a display label from the wallpaper's kind and id, and
 * optionally highlights the last item. It then draws the card with three remembered callbacks: one
 * stores the label into labelState, one passes the item to onItemClick, and one builds an
 * InstallerTask that also gets itemState. The remembered values are read in a fixed order, so the
 * sequence of the three blocks must not change.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.aerial.media.ComposeConstants;
import app.aerial.media.EmptyComposeValue;
import app.aerial.media.MutableState;
import app.collections.ListUtils;
import app.compose.helper.ComposeHelper;
import app.core.VoidResult;
import app.functions.Lambda0;
import app.functions.Lambda4;
import app.grid.GridItemScope;
import app.halo.style.ContentStyle;
import app.internal.Checks;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;
import app.wallpaper2.WallpaperStore;
import island.StateSetterAction;

import java.util.List;

public final class ListItemContent implements Lambda4 {
    public final List items;
    public final boolean highlightLast;
    public final List itemList;
    public final ContentStyle style;
    public final Lambda0 onItemClick;
    public final MutableState labelState;
    public final MutableState itemState;

    public ListItemContent(List list, boolean z, List list2, ContentStyle contentStyle, Lambda0 function0, MutableState mutableState, MutableState mutableState2) {
        this.items = list;
        this.highlightLast = z;
        this.itemList = list2;
        this.style = contentStyle;
        this.onItemClick = function0;
        this.labelState = mutableState;
        this.itemState = mutableState2;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changedFlags) {
        GridItemScope itemScope = (GridItemScope) scope;
        int intValue = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        int intValue2 = ((Number) changedFlags).intValue();
        int scopeFlags;
        // If the caller left bits 2 and 4 unset, they are filled in here: 4 when the scope
        // changed, else 2. Supplied bits are kept as they are.
        if ((intValue2 & 6) == 0) {
            scopeFlags = (composer2.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            scopeFlags = intValue2;
        }
        // The index gets the same treatment in bits 16 and 32: 32 when the index changed, else 16.
        if ((intValue2 & 48) == 0) {
            scopeFlags |= composer2.changed(intValue) ? 32 : 16;
        }
        // Skipping is possible only when (scopeFlags & 147) equals 146. That means scope unchanged
        // (2), index unchanged (16) and bit 128 set, with bit 1 clear.
        if (composer2.shouldExecute(scopeFlags & 1, (scopeFlags & 147) != 146)) {
            // The index must be within items, or List.get throws.
            Wallpaper item = (Wallpaper) this.items.get(intValue);
            composer2.startReplaceableGroup(-1911053784);
            WallpaperKind wallpaperKind = item.kind;
            String str = item.wallpaperId;
            ContentStyle contentStyle = null;
            String label;
            // The branches are tested in order, and the first match wins. For example, a Video
            // wallpaper whose id is "videos:mine" gets the mine label, not the generic video
            // label. Any kind that matches no branch leaves the label null.
            if (wallpaperKind == WallpaperKind.Live) {
                label = ComposeHelper.stringResource(composer2, 1762049002, 2131493693, composer2, false);
            } else if (Checks.areEqual(str, "videos:mine")) {
                label = ComposeHelper.stringResource(composer2, 1762051153, 2131493704, composer2, false);
            } else if (wallpaperKind == WallpaperKind.Video) {
                label = ComposeHelper.stringResource(composer2, 1762053648, 2131493703, composer2, false);
            } else if (wallpaperKind == WallpaperKind.Source) {
                label = ComposeHelper.stringResource(composer2, 1762056145, 2131493701, composer2, false);
            } else if (Checks.areEqual(str, "daily:latest")) {
                label = ComposeHelper.stringResource(composer2, 1762058704, 2131493690, composer2, false);
            } else if (Checks.areEqual(str, "photos:rotate")) {
                label = ComposeHelper.stringResource(composer2, 1762061272, 2131493699, composer2, false);
            } else if (wallpaperKind == WallpaperKind.Photo) {
                composer2.startReplaceableGroup(-1210590319);
                WallpaperStore store = WallpaperStore.INSTANCE;
                // The photo credit is tried first. Only when readPhotoCredit returns null does the
                // fixed fallback string apply. The empty group on the other path keeps both
                // branches with the same group shape.
                label = WallpaperStore.readPhotoCredit(str);
                if (label == null) {
                    label = ComposeHelper.stringResource(composer2, 1762065040, 2131493697, composer2, false);
                } else {
                    composer2.startReplaceableGroup(1762064017);
                    composer2.endReplaceableGroup(false);
                }
                composer2.endReplaceableGroup(false);
            } else if (wallpaperKind == WallpaperKind.Auto) {
                label = ComposeHelper.stringResource(composer2, 1762067471, 2131493688, composer2, false);
            } else if (wallpaperKind == WallpaperKind.Daily) {
                composer2.startReplaceableGroup(1762069969);
                composer2.endReplaceableGroup(false);
                // Daily wallpapers use their own caption, which may differ per item.
                label = item.caption;
            } else {
                composer2.startReplaceableGroup(-1210386061);
                composer2.endReplaceableGroup(false);
                label = null;
            }
            // Only the item that is identical (==) to the last element of itemList gets the style,
            // and only when highlightLast is set. All other items get a null style. An empty
            // itemList is handed to ListUtils.lastItem as is.
            if (this.highlightLast && item == ListUtils.lastItem(this.itemList)) {
                contentStyle = this.style;
            }
            boolean labelChanged = composer2.changed(label);
            Object rememberedValue = composer2.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.Empty;
            // The label setter is rebuilt only when the label text changes.
            if (labelChanged || rememberedValue == empty) {
                rememberedValue = new StateSetterAction(label, 3, this.labelState);
                composer2.updateRememberedValue(rememberedValue);
            }
            Lambda0 function0 = (Lambda0) rememberedValue;
            boolean itemChanged = composer2.changed(item);
            Lambda0 onItemClick = this.onItemClick;
            // The click action depends on both the item and onItemClick, so a change in either
            // rebuilds it.
            boolean changed = itemChanged | composer2.changed(onItemClick);
            Object rememberedValue2 = composer2.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new StateSetterAction(item, 4, onItemClick);
                composer2.updateRememberedValue(rememberedValue2);
            }
            Lambda0 function02 = (Lambda0) rememberedValue2;
            boolean changed2 = composer2.changed(item) | composer2.changed(onItemClick);
            Object rememberedValue3 = composer2.rememberedValue();
            if (changed2 || rememberedValue3 == empty) {
                // The install task is also keyed on the item and onItemClick, but not on
                // itemState, which is captured once when the task is built.
                rememberedValue3 = new InstallerTask(item, onItemClick, this.itemState, 0);
                composer2.updateRememberedValue(rememberedValue3);
            }
            HomeScreens.drawItemCard(item, contentStyle, function0, function02, (Lambda0) rememberedValue3, composer2, 0);
            composer2.endReplaceableGroup(false);
        } else {
            composer2.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
