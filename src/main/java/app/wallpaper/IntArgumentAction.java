/*
 * Stores the height from a measured IntSize into a MutableIntState, and both modes do the same.
 */
package app.wallpaper;

public final class IntArgumentAction implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final androidx.compose.runtime.MutableIntState target;

    public IntArgumentAction(androidx.compose.runtime.MutableIntState target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                long longValue = ((androidx.compose.ui.unit.IntSize) obj).getPackedValue();
                // IntSize packs width in the high 32 bits and height in the low 32, so the mask
                // keeps the height: a 1920x1080 size stores 1080.
                this.target.setIntValue((int) (longValue & 4294967295L));
                break;
            default:
                long longValue2 = ((androidx.compose.ui.unit.IntSize) obj).getPackedValue();
                this.target.setIntValue((int) (longValue2 & 4294967295L));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
