package app.ui;

/**
 * Keeps the phone-link uploads that are running, so the island can show them. Each upload gets a
 * {@link TransferProgress} handle from {@link #start}; the handle is the key of its entry in
 * {@link #transfers}. The tracker itself is the lock for that map.
 */
public final class TransferTracker {
    public static final TransferTracker INSTANCE = new TransferTracker();

    /** The uploads in progress or just finished, keyed by handle; read and written under this tracker's lock. */
    public final TransferList transfers = new TransferList();

    private TransferTracker() {
    }

    /**
     * Adds an upload of the given kind without a percent yet (photo uploads never get one) and
     * returns its handle. Callers still treat a null handle as "not tracked".
     */
    public final TransferProgress start(ContentKind kind) {
        TransferProgress handle = new TransferProgress(this, kind);
        synchronized (this) {
            transfers.map.put(handle, new IslandProgress(kind, null, null, 6));
            transfers.notifyChanged();
        }
        return handle;
    }
}
