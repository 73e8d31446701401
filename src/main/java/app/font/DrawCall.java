/*
 * Stores the arguments of one GlyphIcon call so Compose can run that call again when its recompose
 * scope restarts. invoke receives the composer and an Integer flags argument, sets the low bit of
 * the saved changed mask through updateChangedFlags, and calls GlyphIcon with the same icon,
 * color, size, modifier, stroke width, enabled state and defaultFlags.
 */
package app.font;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawCall implements Function2 {
    public final int kind;

    public final IconType icon;

    public final long color;

    public final float size;

    public final Modifier modifier;

    public final float strokeWidth;

    public final boolean enabled;

    public final int changed;

    public final int defaultFlags;

    public DrawCall(IconType icon, long color, float size, Modifier modifier, float strokeWidth, boolean enabled, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.color = color;
        this.size = size;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both branches are identical, so kind has no effect on what is drawn.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // The flags argument on the line above is only checked: a null throws a
                // NullPointerException and a non-Integer a ClassCastException, and its value is
                // otherwise unused.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GlyphIconsKt.GlyphIcon(this.icon, this.color, this.size, this.modifier, this.strokeWidth, this.enabled, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GlyphIconsKt.GlyphIcon(this.icon, this.color, this.size, this.modifier, this.strokeWidth, this.enabled, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
