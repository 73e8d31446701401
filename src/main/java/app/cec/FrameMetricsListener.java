/*
 * Forwards each frame-metrics callback to FrameJankMonitor.recordFrame, passing the start time and
 * window fixed at construction; the callback's own window argument and its drop count are not
 * used.
 */
package app.cec;

import android.view.FrameMetrics;
import android.view.Window;

// Hands each frame's metrics to FrameJankMonitor.
public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public FrameMetricsListener(long startNanos, Window window) {
        this.startNanos = startNanos;
        this.window = window;
    }

    public final Window window;
    public final long startNanos;

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCount) {
        FrameJankMonitor.recordFrame(
                startNanos,
                this.window,
                metrics
        );
    }
}
