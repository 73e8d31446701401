/*
 * Holds the frame-timing state that UhdCanvasView updates after each drawn frame to judge whether
 * drawing keeps up with the display. The constructor reads the default display's refresh rate and
 * falls back to 60 Hz when there is no display or no positive rate, which gives 16,666,667 ns per
 * frame.
 */
package app.aerial.uhd;

import android.hardware.display.DisplayManager;
import android.view.Display;

import app.orchard.tv.MainActivity;

public final class FrameRateMonitor {
    public final MainActivity activity;
    public final boolean enabled;
    public final double frameIntervalNs;
    public final long deadlineNanos;
    public long lastFrameNanos;
    public int movingFrames;
    public int lateFrames;
    public boolean slowDetected;

    public FrameRateMonitor(MainActivity activity) {
        this.activity = activity;
        Object systemService = activity.getSystemService("display");
        DisplayManager displayManager = systemService instanceof DisplayManager ? (DisplayManager) systemService : null;
        float refreshRate = 60.0f;
        if (displayManager != null) {
            Display display = displayManager.getDisplay(0);
            if (display != null) {
                float f = display.getRefreshRate();
                Float displayRate = (f > 0.0f) ? Float.valueOf(f) : null;
                if (displayRate != null) {
                    refreshRate = displayRate.floatValue();
                }
            }
        }
        this.frameIntervalNs = 1_000_000_000.0 / refreshRate;
        // frames during the first ten seconds are not judged
        this.deadlineNanos = System.nanoTime() + 10000000000L;
        // Judging is off whenever the uhd_canvas preferences contain a forced key, whatever its
        // value.
        this.enabled = !activity.getSharedPreferences("uhd_canvas", 0).contains("forced");
    }
}
