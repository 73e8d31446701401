/*
 * Content for one page index. It picks that page's FocusRequester from pages and its ScrollState
 * from icons, falling back to defaultFocus and shape when there is no usable entry. It then
 * forwards them, with the stored focus requesters, settings and callbacks, to
 * SettingsScreenKt.SettingsPage. Invoking it only reads the constructor's values.
 */
package app.player;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.launcher.Category;
import app.ui.IslandSettings;
import java.util.List;

public final class TabRowContent implements Function3 {
    /**
     * Indexed by page; each element is cast to FocusRequester.
     */
    public final List pages;
    public final FocusRequester defaultFocus;
    /**
     * Indexed by page; each element is cast to ScrollState.
     */
    public final List icons;
    /**
     * Used for any page index that icons has no entry for, or where icons holds null.
     */
    public final ScrollState shape;
    public final FocusRequester focusStart;
    public final FocusRequester focusEnd;
    public final FocusRequester focusDown;
    public final int index;
    public final Category pageType;
    public final IslandSettings colors;
    public final Function1 onLongClick;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function1 onTabChange;
    public final Function1 onItemClick;
    public final Function1 onScroll;

    public TabRowContent(List pages, FocusRequester defaultFocus, List icons, ScrollState shape, FocusRequester focusStart, FocusRequester focusEnd, FocusRequester focusDown, Category pageType, int index, IslandSettings colors, Function0 onBack, Function1 onTabChange, Function0 onRefresh, Function1 onItemClick, Function1 onLongClick, Function1 onScroll) {
        this.pages = pages;
        this.defaultFocus = defaultFocus;
        this.icons = icons;
        this.shape = shape;
        this.focusStart = focusStart;
        this.focusEnd = focusEnd;
        this.focusDown = focusDown;
        this.pageType = pageType;
        this.index = index;
        this.colors = colors;
        this.onBack = onBack;
        this.onTabChange = onTabChange;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.onScroll = onScroll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Integer) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        // Only the page index's change bits are tracked. The masked value 18 means index same (2)
        // plus bit 16, the one case where the first argument is false; a changed index sets 4
        // instead of 2, which gives true.
        if (composer.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
            // getOrNull returns null for negative or too-large indexes instead of throwing, and a
            // null element also falls back to defaultFocus.
            FocusRequester callback = (FocusRequester) kotlin.collections.CollectionsKt.getOrNull(this.pages, intValue);
            if (callback == null) {
                callback = this.defaultFocus;
            }
            FocusRequester callback2 = callback;
            ScrollState shape = (ScrollState) kotlin.collections.CollectionsKt.getOrNull(this.icons, intValue);
            // `(intValue2 & 14)` passes along only the page index's own change bits, combined with
            // a fixed mask.
            SettingsScreenKt.SettingsPage(intValue, callback2, this.focusStart, this.focusEnd, this.focusDown, this.pageType, this.index, this.colors, this.onBack, this.onTabChange, this.onRefresh, this.onItemClick, this.onLongClick, this.onScroll, shape == null ? this.shape : shape, androidx.compose.foundation.layout.a_2.c, composer, (intValue2 & 14) | 28032);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
