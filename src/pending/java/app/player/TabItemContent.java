/*
 * Renders one Wallpaper tile per call of j, reading the item at the given index from items. It
 * picks a label from the item's kind and id, and uses highlightColor for the selected id or a
 * per-item remembered value otherwise. Three action objects are kept across calls and passed with
 * the item to SettingsScreenKt.PhotoTile. The index must be within items, and each action is
 * rebuilt only when its own keys change.
 */
package app.player;

import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;

import java.util.AbstractList;

public final class TabItemContent implements p3.g_2 {
    /**
     * Elements are cast to Wallpaper when read, so every entry must be one.
     */
    public final AbstractList items;
    public final String selectedKey;
    public final T.t_2 highlightColor;
    public final boolean showBadge;
    public final C.g0_2 badgeState;
    public final C.g0_2 labelState;
    public final C.g0_2 iconState;

    public TabItemContent(AbstractList items, String selectedKey, T.t_2 highlightColor, boolean showBadge,
            C.g0_2 badgeState, C.g0_2 labelState, C.g0_2 iconState) {
        this.items = items;
        this.selectedKey = selectedKey;
        this.highlightColor = highlightColor;
        this.showBadge = showBadge;
        this.badgeState = badgeState;
        this.labelState = labelState;
        this.iconState = iconState;
    }

    @Override
    public final Object j(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        v.h_2 itemScope = (v.h_2) scopeArg;
        int itemIndex = ((Number) indexArg).intValue();
        C.u_2 composer = (C.u_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Change bits for the scope (mask 6) and the index (mask 0x30) are filled in only when the
        // caller left them unset, with 4 or 2 and 32 or 16 respectively.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(itemIndex) ? 32 : 16;
        }
        // Tile work runs unless dirty masked with 0x93 equals 146; otherwise the else branch calls
        // composer.V().
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            Wallpaper item = (Wallpaper) this.items.get(itemIndex);
            composer.b0(1089609740);
            WallpaperKind kind = item.kind;
            String id = item.id;
            String label;
            // Tests run in this order. "videos:mine" is tested before every kind except Live, and
            // "daily:latest" and "photos:rotate" before Photo, Auto and Daily. So a Video item
            // with id "videos:mine" takes the second label, not the Video one.
            if (kind == WallpaperKind.Live) {
                label = A.l_2.B(composer, 1762049002, 2131493808, composer, false);
            } else if (q3.j_2.a(id, "videos:mine")) {
                label = A.l_2.B(composer, 1762051153, 2131493819, composer, false);
            } else if (kind == WallpaperKind.Video) {
                label = A.l_2.B(composer, 1762053648, 2131493818, composer, false);
            } else if (kind == WallpaperKind.Source) {
                label = A.l_2.B(composer, 1762056145, 2131493816, composer, false);
            } else if (q3.j_2.a(id, "daily:latest")) {
                label = A.l_2.B(composer, 1762058704, 2131493805, composer, false);
            } else if (q3.j_2.a(id, "photos:rotate")) {
                label = A.l_2.B(composer, 1762061272, 2131493814, composer, false);
            } else if (kind == WallpaperKind.Photo) {
                // Photo items prefer AerialWallpaperState.photoSourceLabel(id) and fall back to
                // the A.l_2.B label when that returns null.
                composer.b0(-1210590319);
                AerialWallpaperState state = AerialWallpaperState.INSTANCE;
                label = AerialWallpaperState.photoSourceLabel(id);
                if (label == null) {
                    label = A.l_2.B(composer, 1762065040, 2131493812, composer, false);
                } else {
                    composer.b0(1762064017);
                    composer.p(false);
                }
                composer.p(false);
            } else if (kind == WallpaperKind.Auto) {
                label = A.l_2.B(composer, 1762067471, 2131493803, composer, false);
            } else if (kind == WallpaperKind.Daily) {
                // Daily items show their own name.
                composer.b0(1762069969);
                composer.p(false);
                label = item.name;
            } else {
                // Any other kind leaves label null, and that null still goes into StateSyncAction.
                composer.b0(-1210386061);
                composer.p(false);
                label = null;
            }
            boolean isSelected = q3.j_2.a(id, selectedKey);
            C.c0_2 empty = C.n_2.a;
            T.t_2 itemColor;
            if (isSelected) {
                composer.b0(1974813680);
                composer.p(false);
                itemColor = this.highlightColor;
            } else {
                // non-selected items remember their own instance, keyed by id
                composer.b0(1089702460);
                boolean idChanged = composer.f(id);
                Object cached = composer.P();
                itemColor = (T.t_2) (idChanged || cached == empty ? A.l_2.y(composer) : cached);
                composer.p(false);
            }
            // | evaluates both checks. The action is rebuilt only when itemColor or label changed
            // or nothing is cached yet, so new badgeState or labelState instances alone do not
            // replace it.
            boolean stateChanged = composer.f(itemColor) | composer.f(label);
            Object stateAction = composer.P();
            if (stateChanged || stateAction == empty) {
                stateAction = new StateSyncAction(itemColor, label, badgeState, labelState);
                composer.l0(stateAction);
            }
            p3.a_2 onFocus = (p3.a_2) stateAction;
            boolean showBadge = this.showBadge;
            // Rebuilt when showBadge or the item changes.
            boolean clickChanged = composer.g(showBadge) | composer.f(item);
            Object clickAction = composer.P();
            if (clickChanged || clickAction == empty) {
                clickAction = new VideoOwnerClickAction(showBadge, item);
                composer.l0(clickAction);
            }
            p3.a_2 onClick = (p3.a_2) clickAction;
            boolean itemChanged = composer.f(item);
            Object selectAction = composer.P();
            // Keyed on the item only; iconState is captured when the action is created.
            if (itemChanged || selectAction == empty) {
                selectAction = new ModeSelectAction(item, this.iconState, 0);
                composer.l0(selectAction);
            }
            SettingsScreenKt.PhotoTile(item, itemColor, onFocus, onClick, (p3.a_2) selectAction, composer, 0);
            composer.p(false);
        } else {
            composer.V();
        }
        return a3.n_2.a;
    }
}
