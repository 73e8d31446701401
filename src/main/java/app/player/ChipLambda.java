package app.player;

import app.font.IconType;

/**
 * Calls SettingsUi.IconChip again with the captured values.
 */
public final class ChipLambda implements p3.e_2 {
    public final boolean selected;
    public final IconType icon;
    public final boolean enabled;
    public final p3.a_2 onLongPress;
    public final T.t_2 onClick;
    public final int $changed;
    public final O.p modifier;
    public final int changed2;
    public final int textStyle;
    public final int $changed1;

    public ChipLambda(final int $changed,
                      final IconType icon,
                      final boolean selected,
                      final T.t_2 onClick,
                      final O.p modifier,
                      final boolean enabled,
                      final int textStyle,
                      final p3.a_2 onLongPress,
                      final int $changed1,
                      final int changed2) {
        this.$changed = $changed;
        this.icon = icon;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.onLongPress = onLongPress;
        this.$changed1 = $changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object h(final Object n, final Object n2) {
        final C.u_2 composer = (C.u_2) n;
        ((Number) n2).intValue();
        // The flags are $changed1 with bit 0 set. changed2 goes last unchanged and $changed goes
        // first. The constructor order (icon before selected) differs from the field order.
        final int updatedFlags = C.b_2.G($changed1 | 0x1);
        SettingsUi.IconChip($changed, icon, selected, onClick, modifier, enabled, textStyle, onLongPress, composer,
                updatedFlags, changed2);
        return a3.n_2.a;
    }
}
