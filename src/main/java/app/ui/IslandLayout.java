/*
 * Keeps a snapshot-observable map and builds a per-section layout modifier whose callback is bound
 * to this layout and section.
 */
package app.ui;

import app.animation.ActionContinuation;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

public final class IslandLayout {
    public final SnapshotStateMap state = new SnapshotStateMap();

    public final Modifier sectionLayout(IslandSection section) {
        return androidx.compose.ui.layout.a_2.c(Modifier.Companion, new ActionContinuation(this, 6, section));
    }
}
