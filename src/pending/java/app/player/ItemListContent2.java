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
import app.wallpaper2.CatalogueEntry;
import java.util.List;
import java.util.Map;

/**
 * Row content for one CatalogueEntry of items at the given index, drawn as a pressable row with a
 * title.
 */
public final class ItemListContent2 implements Function4 {
    public final List items;
    public final Map lookupMap;
    public final List extraList;
    public final MutableState stateA;
    public final FocusRequester theme;
    public final v.s_2 scope;
    public final MutableState stateB;

    public ItemListContent2(List items, Map lookupMap, List extraList, MutableState stateA, FocusRequester theme, v.s_2 scope, MutableState stateB) {
        this.items = items;
        this.lookupMap = lookupMap;
        this.extraList = extraList;
        this.stateA = stateA;
        this.theme = theme;
        this.scope = scope;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope)itemScopeArg;
        int index = ((Number)indexArg).intValue();
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Bits 1-2 of changed describe itemScope and bits 4-5 describe index. They are filled in
        // here when the caller left them unset, because condition2 below reads them.
        if ((changed & 6) == 0) {
            changed |= (composer.changed(itemScope)) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            changed |= (composer.changed(index)) ? 32 : 16;
        }

        // The body is skipped only when the masked bits equal 146 (2|16|128): itemScope and index
        // both marked unchanged, with 128 set and bit 1 clear.
        if(composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            // Throws if index is outside items.
            CatalogueEntry entry = (CatalogueEntry)(this.items.get(index));
            composer.startReplaceGroup(-1848587876);
            boolean condition = composer.changedInstance(entry);
            Object next = composer.rememberedValue();
            MutableState stateA = this.stateA;
            Object emptyMarker = Composer.Companion.getEmpty();
            if(condition || next == ((Object)emptyMarker)) {
                next = new EntryClickAction(entry, 1, stateA);
                composer.updateRememberedValue(next);
            }

            // The row theme is looked up by entry.id in lookupMap.
            FocusRequester entryTheme = (FocusRequester) b3.F_2.V(entry.id, this.lookupMap);
            // Non-short-circuit | makes composer.h(extraList) run even when the index part is
            // already true.
            boolean condition2 = ((changed & 112 ^ 48) > 32 && composer.changed(index) || (changed & 48) == 32) | composer.changedInstance(this.extraList) | ((((changed & 14 ^ 6) > 4 && composer.changed(itemScope)) || (changed & 6) == 4) ? true : false);
            Object keyHandler = composer.rememberedValue();
            if(condition2 || keyHandler == ((Object)emptyMarker)) {
                KeyNavHandler keyNavHandler = new KeyNavHandler(index, this.extraList, itemScope, stateA,this.theme,0);
                keyHandler = keyNavHandler;
                composer.updateRememberedValue(keyNavHandler);
            }

            PressableKt.clickable(((Function0)next), null, false, entryTheme, 1.0200000f, (Function1)keyHandler,
                     null, null, false, false, K.j_2.e(-127728335, new TitleRow(entry,this.scope,this.stateB,stateA),composer), composer, 24576, 966);
            // Matches composer.b0 at the start of this branch. The skip branch calls neither.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
