/*
 * Replays one DestinationScreens.TitledSection call for a given state, index and spacing as a
 * composable lambda that can be recomposed alone.
 */
package app.player;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedBlock implements Function2 {
    public final PhoneLink state;
    public final int index;
    public final float spacing;
    public final int changedFlags;

    public ThemedBlock(PhoneLink state, int index, float spacing, int changedFlags) {
        this.state = state;
        this.index = index;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Only changedFlags is changed here: bit 1 is ORed in and the result passed through
        // C.b_2.G.
        int flags = C.b_2.G(changedFlags | 1);
        DestinationScreens.TitledSection(state, index, spacing, composer, flags);
        return Unit.INSTANCE;
    }
}
