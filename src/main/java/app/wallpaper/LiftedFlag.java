package app.wallpaper;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * Derived "lifted" flag of a tile (TileComponents.Tile): true while the lift animation is above
 * 0.01, the same threshold the ring's derived visibility (UiActionTask kind 11) uses.
 */
public final class LiftedFlag implements Function0 {
    public final State lift;

    public LiftedFlag(State lift) {
        this.lift = lift;
    }

    @Override
    public Object invoke() {
        return TileComponents.readFloat(lift) > 0.01F;
    }
}
