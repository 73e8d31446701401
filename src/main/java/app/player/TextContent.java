package app.player;

import app.font.IconType;

/**
 * Calls SettingsItem again with the stored arguments. The Integer argument is only unboxed, so a
 * null throws.
 */
public final class TextContent implements p3.e_2 {
    public final String style;
    public final IconType modifier;
    public final T.t_2 text;
    public final boolean enabled;
    public final p3.a_2 onClick;
    public final int changedFlags;
    public final int flags;

    public TextContent(String style, IconType modifier, T.t_2 text, boolean enabled, p3.a_2 onClick, int changedFlags, int flags) {
        this.style = style;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object h(Object o, Object o1) {
        C.u_2 composer = (C.u_2) o;
        ((Integer) o1).getClass();
        // Forces the lowest bit of changedFlags on before G (6 becomes 7); flags is passed through
        // unchanged.
        int updatedFlags = C.b_2.G(changedFlags | 1);
        SettingsScreenKt.SettingsItem(this.style, modifier, text, enabled, onClick, composer, updatedFlags, this.flags);
        return a3.n_2.a;
    }
}
