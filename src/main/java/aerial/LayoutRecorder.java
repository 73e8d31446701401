package aerial;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement callback of one chip in a flow of chips: records the chip's top edge in its parent
 * (pixels) under its index in lookup, so the flow can tell which chips sit in its first row. kind
 * 3 is the only kind built.
 */
public final class LayoutRecorder implements Function1 {
    public final Map lookup;
    public final int index;
    public final int kind;

    public LayoutRecorder(Map lookup, int index, int kind) {
        this.lookup = lookup;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coordinatesArg) {
        long position = LayoutCoordinatesKt.positionInParent((LayoutCoordinates) coordinatesArg);
        // An Offset packs x in the high 32 bits and y in the low 32 bits, each as float bits.
        float top = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        this.lookup.put(this.index, top);
        return Unit.INSTANCE;
    }
}
