/*
 * When run, b opens a picker dialog whose title is a string resource. It passes a timeout in
 * seconds and a DismissHandler built from the stored dismissible flag and message.
 */
package app.halo.wallpaper;

import android.content.Context;
import app.wallpaper.DismissHandler;
import app.wallpaper.WallpaperScreenKt;

public final class TimedMessageAction implements p3.a_2 {
    public final Context context;
    public final int timeoutSeconds;
    public final boolean dismissible;
    public final String message;

    public TimedMessageAction(int timeoutSeconds, Context context, String message, boolean dismissible) {
        this.context = context;
        this.timeoutSeconds = timeoutSeconds;
        this.dismissible = dismissible;
        this.message = message;
    }

    @Override
    public final Object b() {
        Context context = this.context;
        int timeout = this.timeoutSeconds;
        String string = context.getString(2131493457);
        q3.j_2.d(string, "getString(...)");
        // Non-positive timeouts fall back to 60 seconds
        Integer num = timeout > 0 ? timeout : null;
        // A timeout of 30 is kept, while 0 or -5 becomes 60.
        int intValue = num != null ? num.intValue() : 60;
        DismissHandler dismissHandler =
                new DismissHandler(this.dismissible, this.message, 3);
        WallpaperScreenKt.showPickerDialog(context, string, intValue, false, dismissHandler, 48);
        return a3.n_2.a;
    }
}
