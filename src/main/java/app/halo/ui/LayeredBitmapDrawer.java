/*
 * Holds up to three bitmap layers, each with an optional colour filter, and passes them in a fixed
 * order to l_2.n as a draw-behind callback. The mode field is fixed by which constructor runs and
 * picks one of two layering rules in invoke. The two constructors take the same types in a
 * different order, so argument order alone selects the rule. Fields are set once and read on every
 * call, so one instance serves every frame it is attached to.
 */
package app.halo.ui;

import kotlin.Unit;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import A.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class LayeredBitmapDrawer implements Function1 {
    /**
     * 0 for the first constructor and 1 for the second; any value other than 0 takes the default
     * branch of invoke.
     */
    public final int mode;
    public final AndroidImageBitmap maskBitmap;
    public final AndroidImageBitmap bodyBitmap;
    public final ColorFilter bodyPaint;
    public final AndroidImageBitmap highlightBitmap;
    public final ColorFilter highlightPaint;

    public LayeredBitmapDrawer(AndroidImageBitmap maskBitmap, AndroidImageBitmap bodyBitmap, ColorFilter bodyPaint, AndroidImageBitmap highlightBitmap, ColorFilter highlightPaint) {
        this.mode = 0;
        this.maskBitmap = maskBitmap;
        this.bodyBitmap = bodyBitmap;
        this.bodyPaint = bodyPaint;
        this.highlightBitmap = highlightBitmap;
        this.highlightPaint = highlightPaint;
    }

    @Override
    public final Object invoke(Object arg) {
        // Mode 0 treats the mask as optional and always passes body and highlight; the default
        // mode always passes the mask and treats body and highlight as optional.
        switch(this.mode) {
            case 0: {
                DrawScope scope = (DrawScope)arg;
                Intrinsics.checkNotNullParameter(scope, "$this$onDrawBehind");
                AndroidImageBitmap mask = maskBitmap;
                if(mask != null) {
                    // The mask call comes first and carries no filter; the body and highlight
                    // calls follow with their own filters and a different final argument.
                    l_2.n(scope, mask, 0L, null, 62);
                }
                l_2.n(scope, bodyBitmap, 0L, bodyPaint, 46);
                l_2.n(scope, highlightBitmap, 0L, highlightPaint, 46);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope scope = (DrawScope)arg;
                Intrinsics.checkNotNullParameter(scope, "$this$onDrawBehind");
                // Here the mask is paired with bodyPaint rather than a null filter, and it is
                // passed without a null check, unlike the body and highlight below.
                l_2.n(scope, maskBitmap, 0L, bodyPaint, 46);
                AndroidImageBitmap body = bodyBitmap;
                if(body != null) {
                    // In this mode a body goes out with a null filter; SliderThumbDrawer leaves
                    // this slot null whenever the thumb is selected.
                    l_2.n(scope, body, 0L, null, 62);
                }
                AndroidImageBitmap highlight = highlightBitmap;
                if(highlight != null) {
                    l_2.n(scope, highlight, 0L, highlightPaint, 46);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Same fields as the first constructor, but the filter comes second, and that order is how
     * callers choose mode 1.
     */
    public LayeredBitmapDrawer(AndroidImageBitmap maskBitmap, ColorFilter bodyPaint, AndroidImageBitmap bodyBitmap, AndroidImageBitmap highlightBitmap, ColorFilter highlightPaint) {
        this.mode = 1;
        this.maskBitmap = maskBitmap;
        this.bodyPaint = bodyPaint;
        this.bodyBitmap = bodyBitmap;
        this.highlightBitmap = highlightBitmap;
        this.highlightPaint = highlightPaint;
    }
}
