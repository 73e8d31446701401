/*
 * Keeps a ring buffer of the last 600 frame durations in nanoseconds and turns it into a one-line
 * jank summary. recordFrame writes each qualifying frame and the current display refresh rate
 * under the lock of instance. describe, called on instance, takes a sorted snapshot under that
 * same lock, then computes percentiles and counts frames over the refresh budget outside it.
 * frameCount keeps growing past 600 and sets both the next slot and how many slots are filled.
 */
package app.cec;

import android.os.Build;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Display;
import android.view.FrameMetrics;
import android.view.Window;

import java.util.Arrays;

public final class FrameJankMonitor {
    public static final FrameJankMonitor instance = new FrameJankMonitor();
    public static final long[] frameTimesNs = new long[600];
    public static long frameCount;
    public static float refreshRate = 60f;
    public static HandlerThread monitorThread;

    public final String describe() {
        if (Build.VERSION.SDK_INT < 24)
            return "not measured before Android 7";
        int count;
        float rate;
        long[] frameTimes;
        synchronized (this) {
            // Before the buffer wraps, only the first frameCount slots hold data; after that all
            // 600 do, in ring order, which the sort makes irrelevant.
            count = (int) Math.min(frameCount, (long) frameTimesNs.length);
            rate = refreshRate;
            frameTimes = Arrays.copyOf(frameTimesNs, count);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameTimes, "copyOf(...)");
            if (frameTimes.length > 1) {
                Arrays.sort(frameTimes);
            }
        }
        if (count == 0) {
            return "no frames yet";
        }
        // At 60 Hz the budget is 16,666,666 ns, printed below as 16.7 ms; a frame counts as missed
        // only when it is strictly longer.
        long threshold = (long) (1_000_000_000f / rate);
        int missed = 0;
        for (long time : frameTimes) {
            if (time > threshold)
                missed++;
        }
        return "last " + count + " frames at "
                + String.format("%.0f", Arrays.copyOf(new Object[] { rate }, 1))
                + " Hz: median " + percentile(frameTimes, count, 0.5) + " ms, p90 "
                + percentile(frameTimes, count, 0.9) + " ms, p99 "
                + percentile(frameTimes, count, 0.99) + " ms, slowest "
                + percentile(frameTimes, count, 1.0) + " ms; over "
                + String.format("%.1f",
                        Arrays.copyOf(new Object[] { 1000.0 / rate }, 1))
                + " ms budget: " + missed + "/" + count;
    }

    public static void recordFrame(long startedAt, Window window,
            FrameMetrics metrics) {
        // Skip frames before the start time and the first drawn frame
        if (SystemClock.uptimeMillis() < startedAt
                || metrics.getMetric(9) == 1)
            return;
        long durationNs = metrics.getMetric(8);
        synchronized (instance) {
            Display display = window.getDecorView().getDisplay();
            // Only a finite positive refresh rate replaces the stored one; with no display
            // attached, the previous rate stays (60 initially).
            Number number = display == null ? null : display.getRefreshRate();
            if (number instanceof Float) {
                float value = ((Number) number).floatValue();
                Float finiteOrNull = (Float.isFinite(value) && value > 0.0f)
                        ? Float.valueOf(value)
                        : null;
                refreshRate = finiteOrNull == null ? refreshRate : finiteOrNull;
            }
            int n = frameTimesNs.length;
            // Frame 600 lands in slot 0 again, overwriting the oldest entry.
            frameTimesNs[(int) (frameCount % (long) n)] = durationNs;
            frameCount = frameCount + 1L;
        }
    }

    /**
     * The index is (count - 1) * fraction, truncated: with 600 frames p90 reads entry 539, and
     * fraction 1.0 reads the slowest, entry 599.
     */
    public static final String percentile(long[] sortedTimes, int count, double fraction) {
        return String.format("%.1f", Arrays.copyOf(new Object[] {
                (double) sortedTimes[(int) ((count - 1) * fraction)] / 1_000_000.0
        }, 1));
    }
}
