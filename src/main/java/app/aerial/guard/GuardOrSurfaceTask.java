/*
 * Runs one of two jobs picked by mode, on an untyped target with two int values. Mode 0 asks a
 * HomeGuardService to schedule another key recheck. Any other mode sets a WallpaperFrame's surface
 * buffer to the two values scaled by that frame's cornerRadius field.
 */
package app.aerial.guard;

import android.view.SurfaceHolder;

import app.aerial.AerialSupport;
import app.aerial.uhd.WallpaperFrame;
import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

public final class GuardOrSurfaceTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int xValue;
    public final int yValue;

    public GuardOrSurfaceTask(Object target, int xValue, int yValue, int mode) {
        this.mode = mode;
        this.target = target;
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int y = this.yValue;
        int currentMode = this.mode;
        int x = this.xValue;
        Object target = this.target;
        switch (currentMode) {
            case 0:
                // Mode 0 schedules another key recheck with one attempt fewer.
                HomeGuardService homeGuardService = (HomeGuardService) target;
                List list = HomeGuardService.recheckDelays;
                // x is passed through unchanged, while y counts down; for example, y of 3
                // schedules with 2.
                homeGuardService.scheduleKeyRecheck(x, y - 1);
                return;
            default:
                WallpaperFrame wallpaperFrame = (WallpaperFrame) target;
                SurfaceHolder holder = wallpaperFrame.surfaceView.getHolder();
                float factor = wallpaperFrame.cornerRadius;
                // Each product is rounded to an int. For example, 1920 by 1080 with a factor of
                // 0.5 gives a fixed size of 960 by 540.
                holder.setFixedSize(AerialSupport.roundFloatToInt(x * factor), AerialSupport.roundFloatToInt(y * factor));
                return;
        }
    }
}
