/*
 * Flow collector that bumps a Compose integer state on each emitted number. Mode 0 adds one per
 * emission whatever the value; any other mode adds the emitted value itself.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableIntState;

public final class CounterIncrementLambda implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final MutableIntState counter;

    public CounterIncrementLambda(MutableIntState counter, int i) {
        this.mode = i;
        this.counter = counter;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (mode) {
            case 0:
                ((Number) obj).intValue();
                kotlin.Lazy clockTextSource = ScreensaverScreensKt.clockTextSource;
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            default:
                // For example, emitting 5 while the counter holds 3 leaves it at 8.
                int i = ((Number) obj).intValue();
                kotlin.Lazy textSource = ScreensaverScreensKt.clockTextSource;
                counter.setIntValue(counter.getIntValue() + i);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
