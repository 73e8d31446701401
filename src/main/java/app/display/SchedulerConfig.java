/*
 * Abstract holder of a scale, frame-rate range and duration bounds; subclasses define refresh().
 */
package app.display;

import android.util.Range;

public abstract class SchedulerConfig {
    public double scale;
    public Range frameRateRange;
    public long minDurationMs;
    public long maxDurationMs;

    public abstract void refresh();
}
