package callbacks;

import androidx.compose.ui.layout.LayoutCoordinates;
import app.wallpaper.LayerBounds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement callback chosen by kind, given the layout coordinates of the node it watches. Kind 12
 * keeps the coordinates of a tile in its LayerBounds, from which the tile's bounds in the window
 * are read when it is clicked.
 */
public final class PlacementCallback implements Function1 {
    public final int kind;
    public final Object target;

    public PlacementCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object coordinates) {
        switch (this.kind) {
            case 12:
                ((LayerBounds) this.target).layer = (LayoutCoordinates) coordinates;
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("PlacementCallback kind " + this.kind);
        }
    }
}
