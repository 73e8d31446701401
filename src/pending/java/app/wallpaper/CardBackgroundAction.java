/*
 * Recomposition entry that calls ClockWidgetKt.WallpaperFrame again with the eighteen values
 * captured at construction and the Composer it is handed. invoke does nothing except copy the
 * fields into locals and make that one call. As a result, the captured values, never fresh ones,
 * drive every recomposition through this lambda.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardBackgroundAction implements Function2 {
    public final AndroidImageBitmap $background;
    public final AndroidImageBitmap $border;
    public final U.c_2 $shape;
    public final Function0 $onClick;
    public final float $elevation;
    public final Function0 $onLongClick;
    public final boolean $enabled;
    public final Function0 $onFocus;
    public final Function0 $onBlur;
    public final AndroidImageBitmap $padding;
    public final AndroidImageBitmap $margin;
    public final Function0 $onHover;
    public final Function0 $onDrag;
    public final Function0 $onDrop;
    public final String $tag;
    public final boolean $selected;
    public final AndroidImageBitmap $overlay;
    public final Function1 $content;

    /**
     * Arguments are stored one to one in declaration order: f becomes $elevation, str becomes $tag
     * and function1 becomes $content.
     */
    public CardBackgroundAction(AndroidImageBitmap background, AndroidImageBitmap border, U.c_2 shape,
                         Function0 onClick, float f, Function0 onLongClick, boolean enabled,
                         Function0 onFocus, Function0 onBlur, AndroidImageBitmap padding, AndroidImageBitmap margin,
                         Function0 onHover, Function0 onDrag, Function0 onDrop, String str,
                         boolean selected, AndroidImageBitmap overlay, Function1 function1, int i2) {
        $background = background;
        $border = border;
        $shape = shape;
        $onClick = onClick;
        $elevation = f;
        $onLongClick = onLongClick;
        $enabled = enabled;
        $onFocus = onFocus;
        $onBlur = onBlur;
        $padding = padding;
        $margin = margin;
        $onHover = onHover;
        $onDrag = onDrag;
        $onDrop = onDrop;
        $tag = str;
        $selected = selected;
        $overlay = overlay;
        $content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and unboxed, but its value is ignored. An
        // argument of any other type would throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        AndroidImageBitmap background = $background;
        AndroidImageBitmap border = $border;
        U.c_2 shape = $shape;
        Function0 onClick = $onClick;
        float elevation = $elevation;
        Function0 onLongClick = $onLongClick;
        boolean enabled = $enabled;
        Function0 onFocus = $onFocus;
        Function0 onBlur = $onBlur;
        AndroidImageBitmap padding = $padding;
        AndroidImageBitmap margin = $margin;
        Function0 onHover = $onHover;
        Function0 onDrag = $onDrag;
        Function0 onDrop = $onDrop;
        String tag = $tag;
        boolean selected = $selected;
        AndroidImageBitmap overlay = $overlay;
        Function1 content = $content;
        // The argument order must match WallpaperFrame's parameters exactly. Many neighbours share
        // a type (AndroidImageBitmap, Function0, boolean), so a swap would still compile but would
        // pass the wrong bitmap or callback. The changed-flags value is always
        // RecomposeScopeImplKt.updateChangedFlags(1), whatever flags the caller had.
        ClockWidgetKt.WallpaperFrame(background, border, shape, onClick, elevation, onLongClick, enabled, onFocus, onBlur, padding, margin, onHover, onDrag, onDrop, tag, selected, overlay, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
