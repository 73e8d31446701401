/*
 * Holds every argument of one sliderRow call so that the same call can be made again through
 * invoke. Only the composer comes from the invoke arguments.
 */
package app.halo.ui;

import actions.Callback;
import base.Unit;
import functions.Function1;
import functions.Function2;
import app.compose.Composer;
import app.compose.ComposerKt;
import app.font.IconType;

public final class SliderRowLambda implements Function2 {
    public final IconType colors;
    public final float level;
    public final String label;
    public final int steps;
    public final boolean enabled;
    public final Function1 onChange;
    public final boolean isWeighted;
    public final Callback textStyle;
    /**
     * changedFlags and defaultFlags carry the composer bitmasks from the first call; they are
     * passed on as stored rather than recomputed from the arguments.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SliderRowLambda(IconType colors, float level, String label, int steps, boolean enabled, Function1 onChange, boolean isWeighted, Callback textStyle, int changedFlags, int defaultFlags) {
        this.colors = colors;
        this.level = level;
        this.label = label;
        this.steps = steps;
        this.enabled = enabled;
        this.onChange = onChange;
        this.isWeighted = isWeighted;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets the lowest bit of the stored changed flags and passes the result through
        // updateChangedFlags, while defaultFlags goes to sliderRow unchanged.
        int flags = ComposerKt.updateChangedFlags(changedFlags | 1);
        SettingsScreenKt.sliderRow(colors, level, label, steps, enabled, onChange, isWeighted, textStyle, ((Composer)composer), flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
