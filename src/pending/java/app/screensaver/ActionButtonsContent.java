/*
 * Adapts a pair of callbacks into a p3.e_2 whose h calls either LauncherScreensKt.BulletList or
 * LauncherScreensKt.ChoiceList, picked by the kind fixed at construction, and passes both
 * callbacks and the composer argument through.
 */
package app.screensaver;

public final class ActionButtonsContent implements p3.e_2 {
    public final int kind;
    public final p3.c_2 onPrimary;
    public final p3.a_2 onSecondary;

    public ActionButtonsContent(p3.c_2 onPrimary, p3.a_2 onSecondary, int other, int kind) {
        this.kind = kind;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object h(Object composer, Object other) {
        int kind = this.kind;
        C.u_2 composer2 = (C.u_2) composer;
        ((Integer) other).intValue();
        // Only kind 0 picks BulletList; every other value, negative ones included, falls to
        // ChoiceList, each with flags from C.b_2.E(1).
        switch (kind) {
            case 0: {
                int flags = C.b_2.E(1);
                LauncherScreensKt.BulletList(onPrimary, onSecondary, composer2, flags);
                break;
            }
            default: {
                int flags = C.b_2.E(1);
                LauncherScreensKt.ChoiceList(onPrimary, onSecondary, composer2, flags);
                break;
            }
        }
        return a3.n_2.a;
    }
}
