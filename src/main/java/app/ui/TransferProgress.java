package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The handle of one tracked upload. {@link ProgressInputStream} updates its percent while the
 * body is read; {@link #finish} ends it.
 */
public final class TransferProgress {
    /**
     * How long a finished upload stays listed, in ms: the same 6-second window the island gives
     * a finished update.
     */
    public static final long SHOWN_AFTER_FINISH_MS = 6000L;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The tracker that owns this handle's entry; also the lock for it. */
    public final TransferTracker tracker;
    public final ContentKind kind;

    public TransferProgress(TransferTracker tracker, ContentKind kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    /**
     * A successful upload is marked finished and removed after {@link #SHOWN_AFTER_FINISH_MS}; a
     * failed one is removed at once. A second call, or a call after removal, changes nothing.
     */
    public final void finish(boolean success) {
        synchronized (tracker) {
            TransferList list = tracker.transfers;
            IslandProgress current = list.map.get(this);
            if (current == null || current.finishedAt != null) {
                return;
            }
            if (success) {
                list.map.put(this, new IslandProgress(kind, null, SystemClock.elapsedRealtime(), 2));
                mainHandler.postDelayed(this::remove, SHOWN_AFTER_FINISH_MS);
            } else {
                list.map.remove(this);
            }
            list.notifyChanged();
        }
    }

    private void remove() {
        synchronized (tracker) {
            if (tracker.transfers.map.remove(this) != null) {
                tracker.transfers.notifyChanged();
            }
        }
    }
}
