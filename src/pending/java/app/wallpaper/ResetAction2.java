/*
 * When invoked with no arguments, it runs PinFieldActions.resetPin on owner, pinPanel and the six
 * states in stateA to stateF order, then returns a3.n_2.a.
 */
package app.wallpaper;

public final class ResetAction2 implements p3.a_2 {
    public final PinOwner owner;
    public final Scheduler pinPanel;
    public final C.g0_2 stateA;
    public final C.g0_2 stateB;
    public final C.g0_2 stateC;
    public final C.g0_2 stateD;
    public final C.g0_2 stateE;
    public final C.g0_2 stateF;

    public ResetAction2(PinOwner owner, Scheduler pinPanel, C.g0_2 stateA, C.g0_2 stateB, C.g0_2 stateC, C.g0_2 stateD, C.g0_2 stateE, C.g0_2 stateF) {
        this.owner = owner;
        this.pinPanel = pinPanel;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    /**
     * Each call repeats the reset with the same captured references, since all fields are final.
     */
    @Override
    public final Object b() {
        PinFieldActions.resetPin(this.owner, this.pinPanel, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF);
        return a3.n_2.a;
    }
}
