/*
 * Per-index item content for a lazy list of BingEntry values. invoke looks up the entry at index,
 * remembers a focus slot, a click action and a key handler for it, and hands them to
 * PressableKt.clickable along with a PressableContent lambda that draws the tile. The
 * constructor's states, grid state and focus requester are shared by every item built from the
 * same instance, while the remembered values are rebuilt only when their inputs change.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.aerial.uhd.PressableKt;
import app.ui.EntryClickAction;
import java.util.List;

public final class DetailItemsContent implements Function4 {
    public final List items;
    public final List labels;
    public final MutableState stateA;
    public final MutableState stateB;
    public final FocusRequester theme;
    public final androidx.compose.foundation.lazy.grid.LazyGridState scope;
    public final MutableState stateC;
    public final MutableState stateD;

    public DetailItemsContent(List items, List labels, MutableState stateA, MutableState stateB, FocusRequester theme, androidx.compose.foundation.lazy.grid.LazyGridState scope, MutableState stateC, MutableState stateD) {
        this.items = items;
        this.labels = labels;
        this.stateA = stateA;
        this.stateB = stateB;
        this.theme = theme;
        this.scope = scope;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope)itemScopeArg;
        int index = ((Number)indexArg).intValue();
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Change bits for itemScope are resolved only when the caller left bits 6 unset: 4 marks
        // it as changed and 2 as unchanged. Bits 48 are then filled the same way for index, with
        // 32 and 16.
        if ((changed & 6) == 0) {
            changed |= (composer.changed(itemScope)) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            changed |= (composer.changed(index)) ? 32 : 16;
        }

        // Work runs unless the masked bits equal exactly 146, that is, 2, 16 and 128 set with bit
        // 1 clear; in that case the group is skipped and the previous output is kept.
        if(composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            BingEntry entry = (BingEntry)(this.items.get(index));
            composer.startReplaceGroup(-1748542483);
            boolean dateChanged = composer.changed(entry.date);
            // rememberedValue reads slots by position, so the three remember steps below must keep
            // their order on every recomposition or values would land in the wrong slots.
            Object themeSlot = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if(dateChanged || themeSlot == ((Object)emptyMarker)) {
                themeSlot = A.l_2.y(composer);
            }

            MutableState stateA = this.stateA;
            boolean condition = composer.changed(entry);
            Object next = composer.rememberedValue();
            if(condition || next == ((Object)emptyMarker)) {
                next = new EntryClickAction(entry, 2, stateA);
                composer.updateRememberedValue(next);
            }

            // Rebuilds the key handler when index, labels or itemScope has changed. For index,
            // (changed & 112) ^ 48 exceeds 32 only when neither 16 nor 32 is set alone. For
            // example, bits 16 give 32, which is not greater, so composer.changed(index) is not
            // consulted, while bits 32 pass the second test directly.
            boolean condition2 = ((changed & 112 ^ 48) > 32 && composer.changed(index) || (changed & 48) == 32) | composer.changedInstance(this.labels) | ((((changed & 14 ^ 6) > 4 && composer.changed(itemScope)) || (changed & 6) == 4) ? true : false);
            Object keyHandler = composer.rememberedValue();
            if(condition2 || keyHandler == ((Object)emptyMarker)) {
            	FocusRequester theme = this.theme;
            	MutableState stateB = this.stateB;
                KeyNavHandler keyNavHandler = new KeyNavHandler(index, this.labels, itemScope, stateB,theme, 1);
                keyHandler = keyNavHandler;
                composer.updateRememberedValue(keyNavHandler);
            }

            PressableKt.clickable(((Function0)next), null, false, ((FocusRequester)themeSlot), 1.0200000f, (Function1)keyHandler, null, null, false, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1312556378, true, new PressableContent(((FocusRequester)themeSlot),entry,this.scope,this.stateC,this.stateD,stateA), composer, 54), composer, 24576, 966);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
