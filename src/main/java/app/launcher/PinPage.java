/*
 * View-model state for a PIN step: the AuthStep mode, the state to go back to on cancel, and a
 * callback for completion. Only cancelTo is null-checked at construction.
 */
package app.launcher;

import app.wallpaper.AuthStep;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class PinPage implements ViewModelState {
    public final AuthStep mode;
    public final ViewModelState cancelTo;
    public final Function0 onDone;

    public PinPage(AuthStep mode, ViewModelState cancelTo, Function0 onDone) {
        Intrinsics.checkNotNullParameter(cancelTo, "cancelTo");
        this.mode = mode;
        this.cancelTo = cancelTo;
        this.onDone = onDone;
    }

    public final boolean equals(Object obj) {
        boolean write;
        if (this == obj) {
            write = true;
        } else if (!(obj instanceof PinPage)) {
            write = false;
        } else {
            PinPage pinpage = (PinPage) obj;
            // mode is compared by reference, while cancelTo and onDone use their own equals
            // through areEqual, so whether two pages match depends on how the onDone callback
            // defines equality.
            if (this.mode != pinpage.mode) {
                write = false;
            } else if (!Intrinsics.areEqual(this.cancelTo, pinpage.cancelTo)) {
                write = false;
            } else if (!Intrinsics.areEqual(this.onDone, pinpage.onDone)) {
                write = false;
            } else {
                write = true;
            }
        }
        return write;
    }

    public final int hashCode() {
        int result = this.mode.hashCode();
        // Hash is mode, then cancelTo, then onDone with multiplier 31, in the same field order as
        // equals; it calls hashCode on mode and onDone directly.
        return this.onDone.hashCode() + ((this.cancelTo.hashCode() + (result * 31)) * 31);
    }

    public final String toString() {
        AuthStep authstep = this.mode;
        ViewModelState mainstate = this.cancelTo;
        Function0 function0 = this.onDone;
        StringBuilder sb = new StringBuilder("Pin(mode=");
        sb.append(authstep);
        sb.append(", cancelTo=");
        sb.append(mainstate);
        sb.append(", onDone=");
        sb.append(function0);
        sb.append(")");
        return sb.toString();
    }
}
