// LayoutCoordinates helper under the shrunk name the code calls; it hands on to the real function.
package l0;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

public final class e_2 {
    private e_2() {
    }

    /** LayoutCoordinates.findRootCoordinates(). */
    public static LayoutCoordinates h(LayoutCoordinates coordinates) {
        return LayoutCoordinatesKt.findRootCoordinates(coordinates);
    }
}
