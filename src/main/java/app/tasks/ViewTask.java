package app.tasks;

import android.view.View;

import app.wallpaper.FlipClockView;

/**
 * A Runnable posted to a view; kind picks what it does. Kind 1 is the flip clock's tick: it reads
 * the counter again, redraws, and posts itself for the start of the next second while the clock
 * runs.
 */
public final class ViewTask implements Runnable {
    /** Milliseconds between ticks; the clock's counter is the seconds field of the time. */
    public static final long TICK_MS = 1000L;

    public final int kind;
    public final View view;

    public ViewTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                FlipClockView clock = (FlipClockView) this.view;
                clock.updateFromCounter();
                clock.invalidate();
                // Removing first keeps at most one tick queued.
                clock.removeCallbacks(this);
                if (clock.running) {
                    clock.postDelayed(this, TICK_MS - System.currentTimeMillis() % TICK_MS);
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown view task " + this.kind);
        }
    }
}
