package app.player;

import java.util.List;

/**
 * Forwards the stored arguments unchanged to BingSettingsKt.optionList. Its h ignores o1 and uses
 * flags instead.
 */
public final class BingEntryListContent implements p3.e_2 {
    public final int selectedIndex;
    public final String title;
    public final p3.c_2 labelFormatter;
    public final List options;
    public final Object selectedValue;
    public final p3.c_2 onSelect;
    public final p3.c_2 isSelected;
    public final T.t_2 firstSlot;
    public final T.t_2 secondSlot;
    public final T.t_2 thirdSlot;
    public final p3.f_2 labelProvider;
    public final int flags;
    public final int extraFlags;

    public BingEntryListContent(int selectedIndex, String title, p3.c_2 labelFormatter, List options,
            Object selectedValue, p3.c_2 onSelect, p3.c_2 isSelected, T.t_2 firstSlot, T.t_2 secondSlot,
            T.t_2 thirdSlot, p3.f_2 labelProvider, int flags, int extraFlags) {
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
    public final Object h(Object o, Object o1) {
        C.u_2 composer = (C.u_2) o;
        // The low bit is always set before calling G. For example, flags 6 becomes 7, and a value
        // that is already odd stays the same.
        int changed = C.b_2.G(flags | 1);
        BingSettingsKt.optionList(this.selectedIndex, title, labelFormatter, options, selectedValue, onSelect,
                this.isSelected, firstSlot, secondSlot, thirdSlot, labelProvider, composer, changed, extraFlags);
        return a3.n_2.a;
    }
}
