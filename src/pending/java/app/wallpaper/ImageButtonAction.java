/*
 * Recomposition entry that calls StyleKt.ImageButton again with the fifteen values captured at
 * construction and the Composer it receives. It passes updateChangedFlags(1) as the changed flags
 * and the stored $$default value as the final argument. Nothing is computed; each recomposition
 * replays exactly what the constructor received.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageButtonAction implements Function2 {
    public final String $item;
    public final z2.u_2 $shape;
    public final float $width;
    public final float $height;
    public final T.t_2 $style;
    public final boolean $enabled;
    public final boolean $checked;
    public final Function0 $content;
    public final Function0 $footer;
    public final Function1 $colors;
    public final Function1 $modifier;
    public final O.p $focusable;
    public final boolean $onFocus;
    public final boolean $onBlur;
    public final boolean $isGroup;
    public final int $$default;

    /**
     * The last int, i2, is stored as $$default. str becomes $item, f becomes $width and f2 becomes
     * $height.
     */
    public ImageButtonAction(String str, z2.u_2 shape, float f, float f2, T.t_2 style,
                      boolean enabled, boolean checked, Function0 content, Function0 footer,
                      Function1 colors, Function1 modifier, O.p focusable, boolean onFocus,
                      boolean onBlur, boolean isGroup, int i, int i2) {
        $item = str;
        $shape = shape;
        $width = f;
        $height = f2;
        $style = style;
        $enabled = enabled;
        $checked = checked;
        $content = content;
        $footer = footer;
        $colors = colors;
        $modifier = modifier;
        $focusable = focusable;
        $onFocus = onFocus;
        $onBlur = onBlur;
        $isGroup = isGroup;
        $$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is cast and unboxed, but not otherwise used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = $item;
        z2.u_2 shape = $shape;
        float width = $width;
        float height = $height;
        T.t_2 style = $style;
        boolean enabled = $enabled;
        boolean checked = $checked;
        Function0 content = $content;
        Function0 footer = $footer;
        Function1 colors = $colors;
        Function1 modifier = $modifier;
        O.p focusable = $focusable;
        boolean onFocus = $onFocus;
        boolean onBlur = $onBlur;
        boolean group = $isGroup;
        int defaults = $$default;
        // The order here must track ImageButton's parameter list. The booleans $onFocus, $onBlur
        // and $isGroup sit side by side, as do the Function0 pair and the Function1 pair, so a
        // swap compiles silently. $$default goes after the changed flags, as the final argument.
        StyleKt.ImageButton(str, shape, width, height, style, enabled, checked, content, footer, colors, modifier, focusable, onFocus, onBlur, group, composer, RecomposeScopeImplKt.updateChangedFlags(1), defaults);
        return Unit.INSTANCE;
    }
}
