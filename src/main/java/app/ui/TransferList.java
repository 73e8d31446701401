package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The island's view of the running uploads: handle → progress in start order, and a state the UI
 * reads, refreshed by {@link #notifyChanged}. Guarded by the owning {@link TransferTracker}.
 */
public final class TransferList {
    public final LinkedHashMap<TransferProgress, IslandProgress> map = new LinkedHashMap<>();
    /** The progress entries as last published, in start order. */
    public final MutableState<List<IslandProgress>> state =
            SnapshotStateKt.mutableStateOf(new ArrayList<IslandProgress>(), SnapshotStateKt.structuralEqualityPolicy());

    /** Publishes a copy of the current entries. Call while holding the tracker's lock. */
    public final void notifyChanged() {
        state.setValue(new ArrayList<>(map.values()));
    }
}
