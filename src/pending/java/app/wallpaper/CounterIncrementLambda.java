package app.wallpaper;

public final class CounterIncrementLambda implements D3.h_2 {
    public final int mode;
    public final C.m0_2 counter;

    public CounterIncrementLambda(C.m0_2 counter, int i) {
        this.mode = i;
        this.counter = counter;
    }

    @Override
    public final Object d(Object obj, f3.c_2 continuation) {
        // Mode 0 counts emissions and ignores their value. Any other mode adds the emitted value,
        // so emissions of 2 and 3 add 5.
        switch (mode) {
            case 0:
                ((Number) obj).intValue();
                a3.k_2 clockTextSource = ScreensaverScreensKt.clockTextSource;
                counter.i(counter.h() + 1);
                break;
            default:
                int i = ((Number) obj).intValue();
                a3.k_2 textSource = ScreensaverScreensKt.clockTextSource;
                counter.i(counter.h() + i);
                break;
        }
        return a3.n_2.a;
    }
}
