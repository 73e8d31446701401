// The end of DrawScope.withTransform under the name the code calls; it hands on to the real calls.
package app.render;

import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class DrawStateRestorer {
    private DrawStateRestorer() {
    }

    /** Restores the canvas saved before the transform and gives the context back its saved size (packed). */
    public static void restore(DrawContext drawContext, long previousSize) {
        j1.a_2.u(drawContext, previousSize);
    }
}
