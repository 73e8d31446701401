package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.aerial.uhd.GlassEnabledState;
import wallpaper2.WallpaperCatalogue;
import widgets.PressEffect;

/** Pressable content showing an item's thumbnail, marked when the item is the current selection. */
public final class CatalogueThumbnail implements Function4 {
    public final WallpaperCatalogue item;
    public final v.s_2 gridState;
    public final MutableState focusedItem;
    public final MutableState selection;

    public CatalogueThumbnail(WallpaperCatalogue item, v.s_2 gridState, MutableState focusedItem, MutableState selection) {
        this.item = item;
        this.gridState = gridState;
        this.focusedItem = focusedItem;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object scope, Object pressState, Object composerArg, Object changedArg) {
        GlassEnabledState state = (GlassEnabledState) pressState;
        Composer composer = (Composer) composerArg;
        Boolean pressed = state.getEnabled();
        boolean stateChanged = composer.changedInstance(state);
        WallpaperCatalogue item = this.item;
        String id = item.id;
        boolean changed = stateChanged | composer.changedInstance(item);
        Object effect = composer.rememberedValue();
        // The press effect is rebuilt when the press state or the item changes. It also receives
        // focusedItem to update.
        if (changed || effect == Composer.Companion.getEmpty()) {
            PressEffect pressEffect = new PressEffect(state, item, focusedItem, null, 5);
            composer.updateRememberedValue(pressEffect);
            effect = pressEffect;
        }
        // The effect re-runs whenever the enabled value changes.
        C.b_2.f(composer, pressed, (Function2) effect);
        ImageBitmap thumbnail = SettingsScreenKt.rememberPreviewState(item.thumbnail, gridState, id, null, composer, 8);
        boolean focused = state.getEnabled();
        WallpaperCatalogue value = (WallpaperCatalogue) selection.getValue();
        // The item is marked when the selection's id equals this item's id. A null selection
        // compares null against id.
        SettingsScreenKt.StatusIndicator(thumbnail, focused, Intrinsics.areEqual(value != null ? value.id : null, id), true, composer, 3072, 0);
        return Unit.INSTANCE;
    }
}
