package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.update2.DeviceHelperText;
import kotlin.jvm.functions.Function1;

/** Text of the screensaver screens; the arguments follow BasicText's order. */
public final class SaverText {
    private SaverText() {
    }

    /** BasicText of a string; its shadow, if any, comes with the style. */
    public static void shadowedText(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, Composer composer, int changed, int defaults) {
        DeviceHelperText.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }
}
