/*
 * Grid cell content lambda for a WallpaperCatalogue item. Each composition remembers a PressEffect
 * tied to the press state and the item, obtains a thumbnail from rememberThumbnail using the grid
 * state and the item id, and hands it to ThumbnailImage. ThumbnailImage also receives the enabled
 * flag and the result of comparing the current selection's id with this item's id.
 */
package app.player;

import app.aerial.uhd.GlassEnabledState;
import wallpaper2.WallpaperCatalogue;
import widgets.PressEffect;

/** Pressable content showing an item's thumbnail, marked when the item is the current selection. */
public final class CatalogueThumbnail implements p3.g_2 {
    public final WallpaperCatalogue item;
    public final v.s_2 gridState;
    /**
     * Handed to PressEffect only; no other member of this class reads it.
     */
    public final C.g0_2 focusedItem;
    public final C.g0_2 selection;

    public CatalogueThumbnail(WallpaperCatalogue item, v.s_2 gridState, C.g0_2 focusedItem, C.g0_2 selection) {
        this.item = item;
        this.gridState = gridState;
        this.focusedItem = focusedItem;
        this.selection = selection;
    }

    @Override
    public final Object j(Object scope, Object pressState, Object composerArg, Object changedArg) {
        GlassEnabledState state = (GlassEnabledState) pressState;
        C.u_2 composer = (C.u_2) composerArg;
        Boolean pressed = state.getEnabled();
        boolean stateChanged = composer.h(state);
        WallpaperCatalogue item = this.item;
        String id = item.id;
        // The remembered PressEffect is replaced only when the state or the item instance changes.
        boolean changed = stateChanged | composer.h(item);
        Object effect = composer.P();
        if (changed || effect == C.n_2.a) {
            PressEffect pressEffect = new PressEffect(state, item, focusedItem, null, 5);
            composer.l0(pressEffect);
            effect = pressEffect;
        }
        C.b_2.f(composer, pressed, (p3.e_2) effect);
        V.h_2 thumbnail = SettingsScreenKt.rememberThumbnail(item.thumbnail, gridState, id, null, composer, 8);
        boolean focused = state.getEnabled();
        WallpaperCatalogue value = (WallpaperCatalogue) selection.getValue();
        // A null selection passes null as the first id to q3.j_2.a.
        SettingsScreenKt.ThumbnailImage(thumbnail, focused, q3.j_2.a(value != null ? value.id : null, id), true, composer, 3072, 0);
        return a3.n_2.a;
    }
}
