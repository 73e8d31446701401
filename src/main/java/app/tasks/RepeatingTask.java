package app.tasks;

import app.wallpaper.InfoView;

/**
 * The tick of an InfoView: refreshes and redraws it, then, while motion is enabled, queues itself
 * again for the start of the next second.
 */
public final class RepeatingTask implements Runnable {
    public static final long TICK_MS = 1000L;
    public final InfoView view;

    public RepeatingTask(InfoView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        InfoView view = this.view;
        view.refresh();
        view.invalidate();
        // Removing first keeps at most one tick queued.
        view.removeCallbacks(this);
        if (view.motionEnabled) {
            view.postDelayed(this, TICK_MS - System.currentTimeMillis() % TICK_MS);
        }
    }
}
