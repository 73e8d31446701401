/*
 * Wraps a call to GuardScreensKt.modeScreen so it can be re-run with a composer; both modes make
 * the same call with the stored kids mode, items and three callbacks.
 */
package app.wallpaper;

import app.family.KidsMode;

import java.util.List;

public final class ButtonRowComposable implements p3.e_2 {
    public final int mode;
    public final KidsMode state;
    public final List items;
    public final p3.c_2 onFirst;
    public final p3.e_2 content;
    public final p3.c_2 onLast;

    public ButtonRowComposable(KidsMode kidsMode, List items, p3.c_2 onFirst, p3.e_2 content, p3.c_2 onLast, int changed, int mode) {
        this.mode = mode;
        this.state = kidsMode;
        this.items = items;
        this.onFirst = onFirst;
        this.content = content;
        this.onLast = onLast;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).intValue();
                // modeScreen receives C.b_2.G(1) rather than the incoming changed flags.
                GuardScreensKt.modeScreen(this.state, this.items, this.onFirst, this.content, this.onLast, composer, C.b_2.G(1));
                break;
            default:
                C.u_2 composer2 = (C.u_2) obj;
                ((Integer) obj2).intValue();
                GuardScreensKt.modeScreen(this.state, this.items, this.onFirst, this.content, this.onLast, composer2, C.b_2.G(1));
                break;
        }
        return a3.n_2.a;
    }
}
