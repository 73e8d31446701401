package app.wallpaper2;

import app.font.IconType;
import app.orchard.tv.R;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A part of the phone link page, as the TV lists it beside the QR code: its glyph, its name and a
 * line saying what it does there.
 */
public enum Section {
    Media(IconType.Photo, R.string.section_media_title, R.string.section_media_summary),
    AppIcons(IconType.Pencil, R.string.section_app_icons_title, R.string.section_app_icons_summary),
    Arrange(IconType.Move, R.string.section_arrange_title, R.string.section_arrange_summary),
    Family(IconType.Kids, R.string.section_family_title, R.string.section_family_summary),
    Feedback(IconType.Info, R.string.section_feedback_title, R.string.section_feedback_summary);

    /** Every section, in declaration order. */
    public static final List<Section> all = Collections.unmodifiableList(Arrays.asList(values()));

    public final IconType icon;
    public final int titleRes;
    public final int descRes;

    Section(IconType icon, int titleRes, int descRes) {
        this.icon = icon;
        this.titleRes = titleRes;
        this.descRes = descRes;
    }
}
