/*
 * Forwards each number it receives to k.z_2.t with the captured target. Kind 0 ignores the number
 * and always passes 1; any other kind passes the received int.
 */
package app.wallpaper;

public final class SleepTimerAction implements D3.h_2 {
    public final int kind;
    public final C.m0_2 target;

    public SleepTimerAction(C.m0_2 intCounter, int i) {
        this.kind = i;
        this.target = intCounter;
    }

    @Override
    public final Object d(Object obj, f3.c_2 continuation) {
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                a3.k_2 lazy = ScreensaverScreens.overlayState;
                k.z_2.t(this.target, 1);
                return a3.n_2.a;
            default:
                int intValue = ((Number) obj).intValue();
                a3.k_2 lazy2 = ScreensaverScreens.overlayState;
                k.z_2.t(this.target, intValue);
                return a3.n_2.a;
        }
    }
}
