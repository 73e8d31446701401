package app.player;

import android.content.Context;
import app.wallpaper.WallpaperUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the duration picker for a settings item that has no on/off choice: titleRes names the
 * item, seconds is the current value (up to an hour) and onSave gets the picked seconds.
 */
public final class EditDurationAction implements Function0 {
    public final Context context;
    public final int titleRes;
    public final int seconds;
    public final Function1 onSave;

    public EditDurationAction(Context context, int titleRes, int seconds, Function1 onSave) {
        this.context = context;
        this.titleRes = titleRes;
        this.seconds = seconds;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke() {
        String label = this.context.getString(this.titleRes);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        WallpaperUtils.showTimePicker(this.seconds, 3600, 2131493206, this.context, label, this.onSave, false);
        return Unit.INSTANCE;
    }
}
