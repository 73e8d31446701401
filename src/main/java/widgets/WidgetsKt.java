package widgets;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Small layout pieces of the settings panel. */
public final class WidgetsKt {
    private WidgetsKt() {
    }

    /** An empty gap the size modifier gives. */
    public static void Space(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * A box that hands its constraints to content (a BoxWithConstraintsScope body); a null
     * alignment places content at the top start.
     */
    public static void PanelBox(Modifier modifier, Alignment alignment, Function3 content, Composer composer, int changed) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, false, content, composer, changed,
                (alignment == null ? 2 : 0) | 4);
    }
}
