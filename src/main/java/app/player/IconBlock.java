/*
 * Stores the arguments of one DestinationScreens.ImagePreview call and replays it as a composable
 * lambda, so the preview can be recomposed on its own with the same state and elevation.
 */
package app.player;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconBlock implements Function2 {
    public final PhoneLink state;
    public final float elevation;
    public final int changedFlags;

    public IconBlock(PhoneLink state, float elevation, int changedFlags) {
        this.state = state;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 1 is ORed into the stored flags before C.b_2.G, and the result is what ImagePreview
        // receives.
        int flags = C.b_2.G(changedFlags | 1);
        DestinationScreens.ImagePreview(this.state, elevation, composer, flags);
        return Unit.INSTANCE;
    }
}
