/*
 * Re-invokes PinFieldActions.pinField with the twelve values captured at construction and the
 * given composer.
 */
package app.wallpaper;

public final class PinFieldCall implements p3.e_2 {
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final l.c_2 colorState;
    public final boolean flagD;
    public final boolean flagE;
    public final boolean flagF;
    public final boolean flagG;
    public final p3.a_2 onChange;
    public final p3.a_2 onSubmit;
    public final Scheduler pinFieldState;
    public final boolean flagH;

    public PinFieldCall(boolean flagA, boolean flagB, boolean flagC, l.c_2 colorState, boolean flagD, boolean flagE, boolean flagF, boolean flagG, p3.a_2 onChange, p3.a_2 onSubmit, Scheduler pinFieldState, boolean flagH, int changed) {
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
    public final Object h(Object p0, Object p1) {
        C.u_2 composer = (C.u_2) p0;
        ((Integer) p1).getClass();
        // The flag value is the constant 4097, which is 4096 | 1, so bit 0 is set as in the other
        // call wrappers and no stored field affects it.
        int updateChangedFlags = C.b_2.E(4097);
        // The twelve values go in constructor order, with composer and the flags last.
        PinFieldActions.pinField(this.flagA, this.flagB, this.flagC, this.colorState, this.flagD, this.flagE, this.flagF, this.flagG, this.onChange, this.onSubmit, this.pinFieldState, this.flagH, composer, updateChangedFlags);
        return a3.n_2.a;
    }
}
