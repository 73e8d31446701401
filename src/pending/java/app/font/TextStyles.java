package app.font;

import android.os.Build;

import app.fontaxes.VariationAxes;
import app.textstyle.TextStyleSpec;
import app.ui.FontWeightSpec;
import app.ui.TypefaceFamily;
import app.units.TextUnits;

public abstract class TextStyles {
    public static final TextStyleSpec display;

    public static final TextStyleSpec headline;

    public static final TextStyleSpec title;

    public static final TextStyleSpec subtitle;

    public static final TextStyleSpec bodyLarge;

    public static final TextStyleSpec body;

    public static final TextStyleSpec label;

    public static final TextStyleSpec labelSmall;

    public static final TextStyleSpec caption;

    public static final TextStyleSpec overline;

    public static final TextStyleSpec footnote;

    static {
        // The large family serves display, title, body and label. The small family serves the
        // remaining styles.
        TypefaceFamily fontDefaults = TypefaceKt.largeFontFamily;
        FontWeightSpec fontWeight = FontWeightSpec.BOLD;
        long displaySize = TextUnits.intToTextUnit(104);
        long displaySpacing = TextUnits.doubleToTextUnit(-0.04d);
        long primary = TextColors.primary;
        display = new TextStyleSpec(primary, displaySize, fontWeight, fontDefaults, displaySpacing, 16777048);
        TypefaceFamily variableFamily = TypefaceKt.buildVariableFamily(32.0f, VariationAxes.weightAxes(650));
        // Built from display, so display must be assigned first. Weight 650 applies only on API 26
        // and later; older versions get FontWeightSpec.FALLBACK.
        headline = TextStyleSpec.copyWith(display, 0L, 0L, Build.VERSION.SDK_INT >= 26 ? new FontWeightSpec(650) : FontWeightSpec.FALLBACK, variableFamily, TextUnits.doubleToTextUnit(-0.005d), null, 0, 0L, 16777051);
        FontWeightSpec fontWeight2 = FontWeightSpec.SEMI_BOLD;
        title = new TextStyleSpec(primary, TextUnits.intToTextUnit(19), fontWeight2, fontDefaults, TextUnits.doubleToTextUnit(-0.005d), 16777048);
        TypefaceFamily fontDefaults2 = TypefaceKt.smallFontFamily;
        subtitle = new TextStyleSpec(primary, TextUnits.intToTextUnit(16), fontWeight2, fontDefaults2, 0L, 16777176);
        bodyLarge = new TextStyleSpec(primary, 0L, fontWeight2, fontDefaults2, TextUnits.doubleToTextUnit(0.05d), 16777050);
        body = new TextStyleSpec(primary, TextUnits.intToTextUnit(26), fontWeight2, fontDefaults, TextUnits.doubleToTextUnit(-0.015d), 16777048);
        label = new TextStyleSpec(primary, TextUnits.intToTextUnit(19), fontWeight2, fontDefaults, TextUnits.doubleToTextUnit(-0.01d), 16777048);
        labelSmall = new TextStyleSpec(primary, TextUnits.intToTextUnit(15), fontWeight2, fontDefaults2, TextUnits.doubleToTextUnit(-0.005d), 16777048);
        FontWeightSpec fontWeight3 = FontWeightSpec.MEDIUM;
        caption = new TextStyleSpec(primary, TextUnits.intToTextUnit(14), fontWeight3, fontDefaults2, 0L, 16777176);
        long overlineSize = TextUnits.intToTextUnit(13);
        // Overline and footnote use the secondary color. Every other style uses primary.
        long secondary = TextColors.secondary;
        overline = new TextStyleSpec(secondary, overlineSize, fontWeight3, fontDefaults2, 0L, 16777176);
        footnote = new TextStyleSpec(secondary, TextUnits.intToTextUnit(11), fontWeight3, fontDefaults2, TextUnits.doubleToTextUnit(0.01d), 16777048);
    }

    public static TextStyleSpec getFootnote() {
        return footnote;
    }
}
