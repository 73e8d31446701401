package app.backdrop;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.functions.Function3;

/** Full-screen backdrops of the screensavers. */
public final class Backdrop {
    private Backdrop() {
    }

    /**
     * The ambient backdrop: a black box over modifier that hands its size to content (a
     * BoxWithConstraints content lambda), aligned by alignment, top start when null.
     */
    public static void ambient(Modifier modifier, Alignment alignment, Object content, Composer composer, int changed) {
        BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.foundation.a_2.a(modifier, 0xFF00000000000000L, RectangleShapeKt.getRectangleShape()),
                alignment != null ? alignment : Alignment.Companion.getTopStart(), false, (Function3) content, composer, 3072, 0);
    }
}
