/*
 * Checks one setup step with GuardChecks. Only when that step is not granted does it load the
 * wallpaper bitmap and show the guard guide sized by the stored width and height. A granted step
 * does nothing, and Unit is returned either way.
 */
package app.halo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import aerial.sources.HotelBacklightHelper;
import app.aerial.guard.GuardChecks;
import app.aerial.guard.SetupStep;
import app.functions.Action;
import app.lang.Unit;

/** Shows the guard guide with the loaded wallpaper when the setup step check fails. */
public final class BitmapPrefetchAction implements Action {
    public final Context context;
    public final SetupStep source;
    public final int width;
    public final int height;

    public BitmapPrefetchAction(Context context, SetupStep setupStep, int i, int i2) {
        this.context = context;
        this.source = setupStep;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke() {
        GuardChecks guardChecks = GuardChecks.INSTANCE;
        Context context = this.context;
        if (!GuardChecks.isGranted(context, this.source)) {
            HotelBacklightHelper hotelBacklightHelper = HotelBacklightHelper.INSTANCE;
            // The bitmap is loaded only on the failing path, so a granted step costs no wallpaper
            // load.
            Bitmap bitmap = SettingsScreenKt.loadWallpaper();
            hotelBacklightHelper.showGuardGuide(context, this.width, this.height, bitmap);
        }
        return Unit.INSTANCE;
    }
}
