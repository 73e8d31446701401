package app.player;

/**
 * Draws BingSettingsKt.settingItem with the stored index, enabled, modifier and content. Only o is
 * read, and the change value is the fixed 3073 passed through G.
 */
public final class BingSwitchContent implements p3.e_2 {
    public final int variant;
    public final int index;
    public final boolean enabled;
    public final O.p modifier;
    public final K.d_2 content;

    public BingSwitchContent(int index, boolean enabled, O.p modifier, K.d_2 content, int changed, int variant) {
        this.variant = variant;
        this.index = index;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object h(Object o, Object o1) {
        switch (this.variant) {
            case 0: {
                C.u_2 composer = (C.u_2) o;
                // 3073 is 0xC01, which has the low bit set.
                int changed = C.b_2.G(3073);
                BingSettingsKt.settingItem(index, enabled, modifier, content, composer, changed);
                break;
            }
            default: {
                C.u_2 composer = (C.u_2) o;
                int changed = C.b_2.G(3073);
                BingSettingsKt.settingItem(index, enabled, modifier, content, composer, changed);
                break;
            }
        }
        return a3.n_2.a;
    }
}
