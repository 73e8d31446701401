/*
 * Captures one call to DeviceHelper.drawStyledText so Compose can repeat it when the recompose
 * scope restarts; invoke passes every saved argument unchanged along with the composer it
 * receives.
 */
package app.font;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.update2.DeviceHelper;
import app.textstyle.AnnotatedText;
import app.textstyle.TextStyleSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HaloDrawCall implements Function2 {
    public final AnnotatedText source;

    public final Modifier modifier;

    public final TextStyleSpec textStyle;

    public final int maxLines;

    public final boolean singleLine;

    public final int overflow;

    public final int alignment;

    public final int changed;

    /**
     * Passed through as saved on every restart, unlike changed, which is updated first.
     */
    public final int defaultFlags;

    public HaloDrawCall(AnnotatedText source, Modifier modifier, TextStyleSpec textStyle, int maxLines, boolean singleLine, int overflow, int alignment, int changed, int defaultFlags) {
        this.source = source;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.overflow = overflow;
        this.alignment = alignment;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The saved changed mask gets its low bit set through updateChangedFlags before the call;
        // the flags argument is only cast, so a null or non-Integer value throws.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DeviceHelper.drawStyledText(this.source, this.modifier, this.textStyle, this.maxLines, this.singleLine, this.overflow, this.alignment, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
