package app.font;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colours of the settings panels and controls, as packed Compose colours. Panels are dark glass
 * with light text; a focused or pressed control turns light with dark content, and the accent
 * marks selection.
 */
public final class SliderColorsDefaults {
    /** Accent of selected items, checks and slider bars. */
    public static final long accent = ColorKt.Color(0xFF3D9BFF);

    /** Content drawn on the accent. */
    public static final long onAccent = ColorKt.Color(0xFFFFFFFF);

    /** Background of a panel or an unfocused control. */
    public static final long surface = ColorKt.Color(0xCC1C222B);

    /** Background of a focused control. */
    public static final long focusedSurface = ColorKt.Color(0xFFF2F4F7);

    /** Content on an unfocused control. */
    public static final long content = ColorKt.Color(0xFFFFFFFF);

    /** Content on a focused control. */
    public static final long focusedContent = ColorKt.Color(0xFF12161C);

    /** Secondary content on an unfocused control. */
    public static final long mutedContent = ColorKt.Color(0x99FFFFFF);

    /** Content of a focused, enabled control. */
    public static final long enabledColor = ColorKt.Color(0xFF12161C);

    /** Content of a control that is not focused. */
    public static final long disabledColor = ColorKt.Color(0xFFFFFFFF);

    /** Icon background of a focused control. */
    public static final long enabledIconColor = ColorKt.Color(0xFF3D9BFF);

    /** Icon background of a control that is not focused. */
    public static final long disabledIconColor = ColorKt.Color(0x33FFFFFF);

    /** Content of a pressed control. */
    public static final long pressed = ColorKt.Color(0xFF12161C);

    /** Content of a control at rest. */
    public static final long normal = ColorKt.Color(0xFFFFFFFF);

    /** Content of a highlighted row. */
    public static final long highlight = ColorKt.Color(0xFF12161C);

    /** Main text. */
    public static final long primary = ColorKt.Color(0xFFFFFFFF);

    /** Main text. */
    public static final long textPrimary = ColorKt.Color(0xFFFFFFFF);

    /** Secondary text. */
    public static final long secondary = ColorKt.Color(0xB3FFFFFF);

    /** Secondary text. */
    public static final long secondaryText = ColorKt.Color(0xB3FFFFFF);

    /** Secondary text. */
    public static final long textSecondary = ColorKt.Color(0xB3FFFFFF);

    /** Text of a row label. */
    public static final long LABEL_COLOR = ColorKt.Color(0xB3FFFFFF);

    /** Dimmed text of hints and footnotes. */
    public static final long muted = ColorKt.Color(0x8AFFFFFF);

    /** Dimmed text of hints and footnotes. */
    public static final long mutedText = ColorKt.Color(0x8AFFFFFF);

    /** Dimmed text of hints and footnotes. */
    public static final long mutedColor = ColorKt.Color(0x8AFFFFFF);

    /** Dimmed text under a slider. */
    public static final long thumbColors = ColorKt.Color(0x8AFFFFFF);

    /** Border of an unselected item. */
    public static final long outline = ColorKt.Color(0x52FFFFFF);

    /** Border of a selected item. */
    public static final long selectedOutline = ColorKt.Color(0xFFFFFFFF);

    /** Text of an error. */
    public static final long error = ColorKt.Color(0xFFFF6B6B);

    /** Tint of the glass behind an item that is not highlighted. */
    public static final long fallbackColor = ColorKt.Color(0x33FFFFFF);

    private SliderColorsDefaults() {
    }
}
