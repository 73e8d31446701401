/*
 * Captures one call to DeviceHelper.drawMessage, including its text, style, callback and line
 * settings, so Compose can replay it when the recompose scope restarts.
 */
package app.font;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.update2.DeviceHelper;
import app.textstyle.TextStyleSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextDrawCall implements Function2 {
    public final String text;

    public final Modifier modifier;

    public final TextStyleSpec textStyle;

    public final Function1 callback;

    public final int maxLines;

    public final boolean singleLine;

    public final int overflow;

    /**
     * An int passed through unchanged as drawMessage's eighth argument.
     */
    public final int fontSize;

    public final int changed;

    public final int defaultFlags;

    public TextDrawCall(String text, Modifier modifier, TextStyleSpec textStyle, Function1 callback, int maxLines, boolean singleLine, int overflow, int fontSize, int changed, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.callback = callback;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.overflow = overflow;
        this.fontSize = fontSize;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Before replaying, the saved changed mask has its low bit set through updateChangedFlags;
        // the flags argument is only cast to Integer, throwing on null or another type, and is
        // otherwise unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DeviceHelper.drawMessage(this.text, this.modifier, this.textStyle, this.callback, this.maxLines, this.singleLine, this.overflow, this.fontSize, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
