/*
 * Removes one Integer key from a shared map when its Compose effect is disposed. The int key is
 * boxed so it matches the Integer keys, and an absent key leaves the map unchanged.
 */
package app.halo.ui;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.Map;

public final class MapEntryRemover implements DisposableEffectResult {
    public final Map cache;
    public final int key;

    public MapEntryRemover(Map map, int key) {
        this.cache = map;
        this.key = key;
    }

    @Override // app.compose.DisposableHandle
    public final void dispose() {
        Integer num = Integer.valueOf(this.key);
        Map map = this.cache;
        map.remove(num);
    }
}
