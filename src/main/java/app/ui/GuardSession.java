package app.ui;

import app.orchard.tv.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Where the desktop island sits above the clock row: centred, against the right edge, or at the
 * clock's own start. The id is what the "desktop_island" preferences and the phone link store.
 */
public enum GuardSession {
    Center("center", R.string.settings_align_center),
    Right("right", R.string.settings_align_right),
    Left("left", R.string.settings_align_left);

    /** Every position, in declaration order. */
    public static final List<GuardSession> ALL = Collections.unmodifiableList(Arrays.asList(values()));
    /** The position used when none or an unknown one is stored. */
    public static final GuardSession DEFAULT = Center;

    public final String id;
    public final int labelRes;

    GuardSession(String id, int labelRes) {
        this.id = id;
        this.labelRes = labelRes;
    }
}
