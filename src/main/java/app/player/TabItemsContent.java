/*
 * Item content for a lazy list of Wallpaper tiles. For index i it fetches tabs[i] and emits one
 * PhotoTile, and only item 0 gets firstFocus. The three tile callbacks are kept in composition
 * slots: the shared no-op, a WallpaperChooseAction, and an app.ui.EntryClickAction tied to
 * selectedTab$delegate. The last two are rebuilt only when the Wallpaper at that index changes.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import app.wallpaper2.Wallpaper;
import java.util.ArrayList;

public final class TabItemsContent implements Function4 {
    public final ArrayList tabs;
    public final FocusRequester firstFocus;
    public final MutableState selectedTab$delegate;

    public TabItemsContent(ArrayList tabs, FocusRequester firstFocus, MutableState selectedTab$delegate) {
        this.tabs = tabs;
        this.firstFocus = firstFocus;
        this.selectedTab$delegate = selectedTab$delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // These two checks fill in the change bits for scope (4 changed, 2 same) and index (32
        // changed, 16 same) when the caller left them unset.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(i) ? 32 : 16;
        }
        // The first argument is false only when the masked bits equal 146, meaning scope and index
        // both reported same plus bit 128. For a changed index, bit 16 is clear and the argument
        // is true.
        if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
            // tabs.get(i) throws IndexOutOfBoundsException when i is not below tabs.size().
            Wallpaper imageSource = (Wallpaper) this.tabs.get(i);
            composer.startReplaceGroup(1599135488);
            FocusRequester focus = i == 0 ? this.firstFocus : null;
            // rememberedValue reads slots in call order, so these three lookups must keep this
            // order on every pass or each would read another's value.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = NoOpAction.INSTANCE;
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onFocus = (Function0) rememberedValue;
            boolean changed = composer.changed(imageSource);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new WallpaperChooseAction(imageSource);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onShow = (Function0) rememberedValue2;
            boolean changed2 = composer.changed(imageSource);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new app.ui.EntryClickAction(imageSource, 1, this.selectedTab$delegate);
                composer.updateRememberedValue(rememberedValue3);
            }
            SettingsScreenKt.PhotoTile(imageSource, focus, onFocus, onShow, (Function0) rememberedValue3, composer, 384);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
