package app.wallpaper;

public final class CounterIncrementLambda implements D3.h_2 {
    public final int mode;
    public final androidx.compose.runtime.MutableIntState counter;

    public CounterIncrementLambda(androidx.compose.runtime.MutableIntState counter, int i) {
        this.mode = i;
        this.counter = counter;
    }

    @Override
    public final Object d(Object obj, kotlin.coroutines.Continuation continuation) {
        // Mode 0 counts emissions and ignores their value. Any other mode adds the emitted value,
        // so emissions of 2 and 3 add 5.
        switch (mode) {
            case 0:
                ((Number) obj).intValue();
                kotlin.Lazy clockTextSource = ScreensaverScreensKt.clockTextSource;
                counter.i(counter.h() + 1);
                break;
            default:
                int i = ((Number) obj).intValue();
                kotlin.Lazy textSource = ScreensaverScreensKt.clockTextSource;
                counter.i(counter.h() + i);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
