package app.wallpaper;

/**
 * Forwards the stored flags and callbacks to pinField.
 */
public final class PinFieldCall implements kotlin.jvm.functions.Function2 {
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final androidx.compose.animation.core.Animatable colorState;
    public final boolean flagD;
    public final boolean flagE;
    public final boolean flagF;
    public final boolean flagG;
    public final kotlin.jvm.functions.Function0 onChange;
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final Scheduler pinFieldState;
    public final boolean flagH;

    public PinFieldCall(boolean flagA, boolean flagB, boolean flagC, androidx.compose.animation.core.Animatable colorState, boolean flagD, boolean flagE, boolean flagF, boolean flagG, kotlin.jvm.functions.Function0 onChange, kotlin.jvm.functions.Function0 onSubmit, Scheduler pinFieldState, boolean flagH, int changed) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.colorState = colorState;
        this.flagD = flagD;
        this.flagE = flagE;
        this.flagF = flagF;
        this.flagG = flagG;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.pinFieldState = pinFieldState;
        this.flagH = flagH;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // Always passes 4097, that is bits 0 and 12 set, whatever the call site supplied.
        int updateChangedFlags = C.b_2.E(4097);
        // The argument order must match pinField's parameters exactly.
        PinFieldActions.pinField(this.flagA, this.flagB, this.flagC, this.colorState, this.flagD, this.flagE, this.flagF, this.flagG, this.onChange, this.onSubmit, this.pinFieldState, this.flagH, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
