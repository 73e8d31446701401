/*
 * Function2 that renders SettingsScreenKt.ChoiceGroup from the values captured at construction,
 * using the composer given as the first argument and ignoring the second. The options list, the
 * selected value, the select and isSelected callbacks, three focus requesters and a label provider
 * are all forwarded unchanged. Only flags is altered before the call.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class BingEntryListContent implements Function2 {
    public final int selectedIndex;
    public final String title;
    public final Function1 labelFormatter;
    public final List options;
    public final Object selectedValue;
    public final Function1 onSelect;
    public final Function1 isSelected;
    public final FocusRequester firstSlot;
    public final FocusRequester secondSlot;
    public final FocusRequester thirdSlot;
    public final Function3 labelProvider;
    /**
     * These are the changed bits for ChoiceGroup; invoke forces bit 0 on before passing the value
     * through C.b_2.G.
     */
    public final int flags;
    /**
     * Passed to ChoiceGroup unchanged as its last argument.
     */
    public final int extraFlags;

    public BingEntryListContent(int selectedIndex, String title, Function1 labelFormatter, List options,
            Object selectedValue, Function1 onSelect, Function1 isSelected, FocusRequester firstSlot, FocusRequester secondSlot,
            FocusRequester thirdSlot, Function3 labelProvider, int flags, int extraFlags) {
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.labelFormatter = labelFormatter;
        this.options = options;
        this.selectedValue = selectedValue;
        this.onSelect = onSelect;
        this.isSelected = isSelected;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.labelProvider = labelProvider;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // flags | 1 sets bit 0 whatever the stored value is; for example, flags 6 becomes 7 before
        // it goes through C.b_2.G.
        int changed = C.b_2.G(flags | 1);
        SettingsScreenKt.ChoiceGroup(this.selectedIndex, title, labelFormatter, options, selectedValue, onSelect,
                this.isSelected, firstSlot, secondSlot, thirdSlot, labelProvider, composer, changed, extraFlags);
        // Always returns Unit, so a caller gets no result value.
        return Unit.INSTANCE;
    }
}
