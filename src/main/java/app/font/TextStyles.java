/*
 * Builds the app's text styles once in the class's static initializer, passing M_2.a a base style,
 * a color, a size, a weight, a font family, a letter spacing and a trailing int mask. Most styles
 * start from the default TextStyle, while headline starts from display. Display, title, body and
 * label use the large family, headline a variable family, and the rest the small family. Overline
 * and footnote pass the secondary color, headline passes 0L, and every other style passes primary.
 */
package app.font;

import android.os.Build;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.util.SystemUtilsKt;
import kotlin.collections.CollectionsKt;
import x0.M_2;

public abstract class TextStyles {
    public static final TextStyle display;

    public static final TextStyle headline;

    public static final TextStyle title;

    public static final TextStyle subtitle;

    public static final TextStyle bodyLarge;

    public static final TextStyle body;

    public static final TextStyle label;

    public static final TextStyle labelSmall;

    public static final TextStyle caption;

    public static final TextStyle overline;

    public static final TextStyle footnote;

    static {
        // Static initializers run in source order, so this block must stay above the message,
        // clockBold and clock fields, which copy title and display; moved below them, those fields
        // would be set to null.
        FontFamily largeFamily = TypefaceKt.getLargeFontFamily();
        FontWeight bold = FontWeight.Companion.getBold();
        long displaySize = SystemUtilsKt.intToTextUnit(104);
        long displaySpacing = SystemUtilsKt.doubleToTextUnit(-0.04d);
        long primary = SliderColorsDefaults.primary;
        display = M_2.a(TextStyle.Companion.getDefault(), primary, displaySize, bold, largeFamily, displaySpacing, null, 0, 0L, 16777048);
        FontFamily variableFamily = TypefaceKt.buildVariableFamily(32.0f, CollectionsKt.listOf(650));
        // Headline's family is built at 32.0f with weight 650 in its list; on API 26 and later the
        // style also asks for FontWeight(650) directly, while older versions fall back to bold.
        headline = M_2.a(display, 0L, 0L, Build.VERSION.SDK_INT >= 26 ? new FontWeight(650) : FontWeight.Companion.getBold(), variableFamily, SystemUtilsKt.doubleToTextUnit(-0.005d), null, 0, 0L, 16777051);
        FontWeight semiBold = FontWeight.Companion.getSemiBold();
        title = M_2.a(TextStyle.Companion.getDefault(), primary, SystemUtilsKt.intToTextUnit(19), semiBold, largeFamily, SystemUtilsKt.doubleToTextUnit(-0.005d), null, 0, 0L, 16777048);
        FontFamily smallFamily = TypefaceKt.getSmallFontFamily();
        subtitle = M_2.a(TextStyle.Companion.getDefault(), primary, SystemUtilsKt.intToTextUnit(16), semiBold, smallFamily, 0L, null, 0, 0L, 16777176);
        // bodyLarge passes 0L as its size, just as subtitle, caption and overline pass 0L as
        // letter spacing, unlike the other styles.
        bodyLarge = M_2.a(TextStyle.Companion.getDefault(), primary, 0L, semiBold, smallFamily, SystemUtilsKt.doubleToTextUnit(0.05d), null, 0, 0L, 16777050);
        body = M_2.a(TextStyle.Companion.getDefault(), primary, SystemUtilsKt.intToTextUnit(26), semiBold, largeFamily, SystemUtilsKt.doubleToTextUnit(-0.015d), null, 0, 0L, 16777048);
        label = M_2.a(TextStyle.Companion.getDefault(), primary, SystemUtilsKt.intToTextUnit(19), semiBold, largeFamily, SystemUtilsKt.doubleToTextUnit(-0.01d), null, 0, 0L, 16777048);
        labelSmall = M_2.a(TextStyle.Companion.getDefault(), primary, SystemUtilsKt.intToTextUnit(15), semiBold, smallFamily, SystemUtilsKt.doubleToTextUnit(-0.005d), null, 0, 0L, 16777048);
        FontWeight medium = FontWeight.Companion.getMedium();
        caption = M_2.a(TextStyle.Companion.getDefault(), primary, SystemUtilsKt.intToTextUnit(14), medium, smallFamily, 0L, null, 0, 0L, 16777176);
        long overlineSize = SystemUtilsKt.intToTextUnit(13);
        long secondary = SliderColorsDefaults.secondary;
        overline = M_2.a(TextStyle.Companion.getDefault(), secondary, overlineSize, medium, smallFamily, 0L, null, 0, 0L, 16777176);
        footnote = M_2.a(TextStyle.Companion.getDefault(), secondary, SystemUtilsKt.intToTextUnit(11), medium, smallFamily, SystemUtilsKt.doubleToTextUnit(0.01d), null, 0, 0L, 16777048);
    }

    /** Full-screen messages of the screensaver; messages elsewhere use the title style too. */
    public static final TextStyle message = title;

    /** The screensaver clock at its large size (display: 104 sp). */
    public static final TextStyle clockBold = display;

    /** The screensaver clock's size when not bold; only its font size is read, which display sets. */
    public static final TextStyle clock = display;

    public static TextStyle getFootnote() {
        return footnote;
    }
}
