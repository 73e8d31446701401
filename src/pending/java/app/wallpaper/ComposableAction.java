/*
 * Re-runs one of two composables with fixed arguments, chosen by constructor. The KidsMode
 * constructor sets mode 0 and leads to GuardScreensKt.settingsPanel, while the other sets mode 1
 * and leads to WallpaperUtils.DecoderSetup. The shared Object fields hold different types in each
 * mode.
 */
package app.wallpaper;

import app.family.KidsMode;

public final class ComposableAction implements p3.e_2 {
    public final int mode;
    public final Object state;
    public final Object content;
    public final boolean enabled;
    public final p3.a_2 onClick;
    public final p3.a_2 onLongClick;
    public final Object extra;
    public final boolean selected;

    /**
     * Mode 1 layout: state holds the D3.v_2 value, content the V.h_2 value and extra a p3.a_2
     * callback.
     */
    public ComposableAction(D3.v_2 state, V.h_2 content, boolean enabled, p3.a_2 onClick, p3.a_2 onLongClick, p3.a_2 extra, boolean selected, int changed) {
        this.mode = 1;
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.extra = extra;
        this.selected = selected;
    }

    /**
     * Mode 0 layout: content holds a p3.c_2 function and extra the O.p modifier; the casts in h
     * depend on this pairing, so mode must match the constructor that filled the fields.
     */
    public ComposableAction(KidsMode kidsMode, boolean enabled, boolean selected, p3.a_2 onClick, p3.c_2 content, p3.a_2 onLongClick, O.p modifier, int changed) {
        this.mode = 0;
        this.state = kidsMode;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.onLongClick = onLongClick;
        this.extra = modifier;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                KidsMode kidsMode = (KidsMode) this.state;
                p3.c_2 contentFunction = (p3.c_2) this.content;
                O.p modifier = (O.p) this.extra;
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).intValue();
                // Arguments keep the constructor's order and end with C.b_2.G(1) in place of the
                // incoming flags.
                GuardScreensKt.settingsPanel(kidsMode, this.enabled, this.selected, this.onClick, contentFunction, this.onLongClick, modifier, composer, C.b_2.G(1));
                break;
            default:
                D3.v_2 stateFlow = (D3.v_2) this.state;
                V.h_2 bitmap = (V.h_2) this.content;
                p3.a_2 extraAction = (p3.a_2) this.extra;
                C.u_2 composer2 = (C.u_2) obj;
                ((Integer) obj2).intValue();
                WallpaperUtils.DecoderSetup(stateFlow, bitmap, this.enabled, this.onClick, this.onLongClick, extraAction, this.selected, composer2, C.b_2.G(1));
                break;
        }
        return a3.n_2.a;
    }
}
