package app.wallpaper;

/**
 * kind 0 ignores the emitted number and passes 1 to k.z_2.t. Any other kind passes the number on.
 */
public final class SleepTimerAction implements D3.h_2 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState target;

    public SleepTimerAction(androidx.compose.runtime.MutableIntState intCounter, int i) {
        this.kind = i;
        this.target = intCounter;
    }

    @Override
    public final Object d(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                kotlin.Lazy lazy = ScreensaverScreens.overlayState;
                // In both kinds a non-Number emission throws ClassCastException before this call.
                k.z_2.t(this.target, 1);
                return kotlin.Unit.INSTANCE;
            default:
                int intValue = ((Number) obj).intValue();
                kotlin.Lazy lazy2 = ScreensaverScreens.overlayState;
                k.z_2.t(this.target, intValue);
                return kotlin.Unit.INSTANCE;
        }
    }
}
