package app.player;

import app.launcher.Category;

/**
 * Calls SettingsUi.SettingsPage again with all captured values.
 */
public final class LayoutLambda2 implements p3.e_2 {
    public final int selectedIndex;
    public final T.t_2 firstRequester;
    public final T.t_2 secondRequester;
    public final T.t_2 thirdRequester;
    public final T.t_2 fourthRequester;
    public final Category category;
    public final int option;
    public final D2.W_2 model;
    public final p3.a_2 onOpen;
    public final p3.c_2 onSelect;
    public final p3.a_2 onClose;
    public final p3.c_2 onToggle;
    public final p3.c_2 onChange;
    public final p3.c_2 onUpdate;
    public final n.V_2 scope;
    public final O.p modifier;
    public final int changed;

    public LayoutLambda2(final int selectedIndex, final T.t_2 firstRequester, final T.t_2 secondRequester,
                         final T.t_2 thirdRequester, final T.t_2 fourthRequester, final Category category,
                         final int option, final D2.W_2 model, final p3.a_2 onOpen, final p3.c_2 onSelect,
                         final p3.a_2 onClose, final p3.c_2 onToggle, final p3.c_2 onChange,
                         final p3.c_2 onUpdate, final n.V_2 scope, final O.p modifier, final int changed) {
        this.selectedIndex = selectedIndex;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.thirdRequester = thirdRequester;
        this.fourthRequester = fourthRequester;
        this.category = category;
        this.option = option;
        this.model = model;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onToggle = onToggle;
        this.onChange = onChange;
        this.onUpdate = onUpdate;
        this.scope = scope;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object h(final Object composer, final Object flags) {
        final C.u_2 composer2 = (C.u_2) composer;
        ((Number) flags).intValue();
        // The flags are changed with bit 0 set. Several parameters share types (four requesters,
        // two p3.a_2, four p3.c_2), so a swapped argument would still compile. Keep this order
        // exactly matched to SettingsPage.
        final int updatedFlags = C.b_2.G(changed | 0x1);
        SettingsUi.SettingsPage(selectedIndex, firstRequester, secondRequester, thirdRequester, fourthRequester,
                category, option, model, onOpen, onSelect, onClose, onToggle, onChange, onUpdate, scope, modifier,
                composer2, updatedFlags);
        return a3.n_2.a;
    }
}
