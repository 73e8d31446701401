/*
 * Wraps a RestoreFocus call on two FocusRequesters in a Function2 that Compose can call again with
 * a Composer and an Integer. Both branches of invoke make the same call, so type does not change
 * the result. changed gets bit 0 set, and changed2 is passed unchanged as the last argument. The
 * Integer argument is only cast and is never read.
 */
package app.aerial.uhd;

import app.util.SystemUtilsKt;

public final class ParamsLambda implements kotlin.jvm.functions.Function2 {
    public final int type;
    public final androidx.compose.ui.focus.FocusRequester first;
    public final androidx.compose.ui.focus.FocusRequester second;
    public final int changed;
    public final int changed2;

    public ParamsLambda(androidx.compose.ui.focus.FocusRequester callback, androidx.compose.ui.focus.FocusRequester callback2, int i, int i2, int i3) {
        // Taken from the last constructor argument; any value, including 0, leads to the same
        // call.
        this.type = i3;
        this.first = callback;
        this.second = callback2;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                {
                    int i2 = C.b_2.G(this.changed | 1);
                    SystemUtilsKt.RestoreFocus(this.first, this.second, composer, i2, this.changed2);
                    break;
                }
            default:
                {
                    int i3 = C.b_2.G(this.changed | 1);
                    SystemUtilsKt.RestoreFocus(this.first, this.second, composer, i3, this.changed2);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
