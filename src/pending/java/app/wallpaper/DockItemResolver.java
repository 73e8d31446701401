/*
 * Finds the dock callback for the entry at the current position. The index comes from
 * Animations.itemCount on the shared state and is held within the list's range before the AppEntry
 * is looked up. The entry's package name is then resolved in the HashMap through
 * Animations.findDockItem. If the second list is empty and the session's dock is disabled, the
 * result is Callback.NONE.
 */
package app.wallpaper;

import java.util.HashMap;
import java.util.List;

import app.dock.Callback;
import app.ui.IslandSessionState;
import aerial.tiles.AppEntry;
import p3.Function0;

public final class DockItemResolver implements Function0 {
    public final int count;
    public final List queuePasswordOwner;
    public final List nestListScrollers;
    public final IslandSessionState index;
    public final C.g0_2 itemTrackers;
    public final HashMap label;

    public DockItemResolver(int count, List list, List list2, IslandSessionState islandSessionState, C.g0_2 mutableState, HashMap map) {
        this.count = count;
        this.queuePasswordOwner = list;
        this.nestListScrollers = list2;
        this.index = islandSessionState;
        this.itemTrackers = mutableState;
        this.label = map;
    }

    @Override
    public final Object invoke() {
        int itemCount = Animations.itemCount(this.itemTrackers);
        // With count 0, lastIndex is -1, and 0 is passed as the upper bound instead.
        int lastIndex = this.count - 1;
        // Clamp the position to the last valid entry before looking it up.
        AppEntry appEntry = (AppEntry) b3.r_2.r0(t0.k_2.j(itemCount, 0, lastIndex < 0 ? 0 : lastIndex), this.queuePasswordOwner);
        Callback callback;
        // A null entry gives Callback.NONE without any map lookup.
        if (appEntry != null) {
            String str = appEntry.packageName;
            callback = Animations.findDockItem(this.label, str);
        } else {
            callback = Callback.NONE;
        }
        // The dock flag is consulted only when this list is empty; otherwise the callback found
        // above is returned as is.
        if (this.nestListScrollers.isEmpty()) {
            IslandSessionState session = this.index;
            if (session.dockEnabled) {
                return callback;
            }
            callback = Callback.NONE;
        }
        return callback;
    }
}
