/*
 * Draws the inside of one pressable BingEntry tile. It remembers an ArtworkLoaderCoroutine tied to
 * the press state and focus requester, loads a preview bitmap for the entry's thumbnail, and shows
 * it through SettingsScreenKt.StatusIndicator. Selection is decided by comparing dates, so the
 * entry in selectedState counts as this one whenever the two date strings are equal. stateB
 * supplies the last image while the preview is still null.
 */
package app.player;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.aerial.uhd.GlassEnabledState;
import app.ui.ArtworkLoaderCoroutine;

public final class PressableContent implements Function4 {
    public final FocusRequester theme;
    public final BingEntry item;
    public final LazyGridState scope;
    public final MutableState stateA;
    public final MutableState stateB;
    /**
     * Holds the currently selected BingEntry or null; it is read twice, once for the image
     * fallback and once for the selected flag.
     */
    public final MutableState selectedState;

    public PressableContent(FocusRequester theme, BingEntry item, LazyGridState scope, MutableState stateA, MutableState stateB, MutableState selectedState) {
        this.theme = theme;
        this.item = item;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object pressableScopeArg, Object stateArg, Object composerArg, Object changedArg) {
        BoxScope pressableScope = (BoxScope)pressableScopeArg;

        GlassEnabledState state = (GlassEnabledState)stateArg;
        Composer composer = (Composer)composerArg;
        Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        Boolean enabled = state.getEnabled();
        // The loader coroutine is rebuilt when either the state instance or the focus requester
        // changes, and the new one is stored in the same slot.
        boolean condition = composer.changedInstance(state) | composer.changed(this.theme);
        Object next = composer.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        if(condition || next == ((Object)emptyMarker)) {
            next = new ArtworkLoaderCoroutine(state, this.theme, this.stateA, null, 7);
            composer.updateRememberedValue(next);
        }

        C.b_2.f(composer, enabled, (Function2)next);
        BingEntry item = this.item;
        String thumbnail = item.thumbnail;
        String date = item.date;
        
        // A BingThumbnailFallback is remembered per item, so rememberPreviewState keeps receiving
        // the same loader until the entry itself changes.
        boolean condition2 = composer.changed(item);
        Object loader = composer.rememberedValue();
        if(condition2 || loader == ((Object)emptyMarker)) {
            loader = new BingThumbnailFallback(item);
            composer.updateRememberedValue(loader);
        }

        ImageBitmap content = SettingsScreenKt.rememberPreviewState(thumbnail,this.scope,date, (Function0)loader,composer,0);
        MutableState selectedState = this.selectedState;
        if(content == null) {
            // Fall back to the last loaded image only while this entry is the selected one
            content = (ImageBitmap)this.stateB.getValue();
            BingEntry selected = (BingEntry)selectedState.getValue();
            if(!Intrinsics.areEqual(((selected != null) ? selected.date : null), date)) {
                content = null;
            }
        }

        // Selection compares dates with Intrinsics.areEqual, which accepts null: with nothing
        // selected, the flag is true only if this entry's date is also null.
        boolean enabledFlag = state.getEnabled();
        BingEntry selectedEntry = (BingEntry)selectedState.getValue();
        SettingsScreenKt.StatusIndicator(content, enabledFlag, Intrinsics.areEqual(((selectedEntry != null) ? selectedEntry.date : null), date), false, composer, 0, 8);
        return Unit.INSTANCE;
    }
}
