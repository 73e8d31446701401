/*
 * Holds the arguments for one ScreensaverScreensKt.captionOverlay call and replays them as a
 * Function2 over a Composer, so the overlay can be recomposed with the same title, date-time,
 * flags and padding.
 */
package app.wallpaper;

import java.time.LocalDateTime;

public final class DateTimeRowRenderer implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final LocalDateTime dateTime;
    public final boolean enabled;
    public final boolean checked;
    public final int flags;
    public final int padding;

    public DateTimeRowRenderer(String title, LocalDateTime dateTime, boolean enabled, boolean checked, int flags, int padding) {
        this.title = title;
        this.dateTime = dateTime;
        this.enabled = enabled;
        this.checked = checked;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are passed on with bit 0 set, e.g. 4 becomes 5; the Integer argument is
        // only null-checked.
        int changed = C.b_2.G(this.flags | 1);
        ScreensaverScreensKt.captionOverlay(this.title, this.dateTime, this.enabled, this.checked, composer, changed, this.padding);
        return kotlin.Unit.INSTANCE;
    }
}
