/*
 * Runs one of three teardown routines chosen by kind, giving owner, key and value different types
 * in each branch. Kind 0 stops a Handler-driven player setup. Kind 1 writes back a snapshot's map
 * only if that snapshot is still the current entry for its key. Any other kind removes a key from
 * a store and then passes the same key to a second object.
 */
package app.wallpaper;

import android.os.Handler;

import java.util.Map;

public final class CleanupTask implements C.L_2 {
    public final Object owner;
    public final int kind;
    public final Object key;
    public final Object value;

    public CleanupTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.key = obj2;
        this.value = obj3;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                // The shared flag is cleared first. removeCallbacksAndMessages(null) then drops
                // every pending callback and message on the Handler before the listener is passed
                // to M and L is called.
                WallpaperScreenKt.initialized = false;
                ((Handler) this.owner).removeCallbacksAndMessages(null);
                ((s1.E_2) ((s1.q_2) this.key)).M((FilmPlayerListener) this.value);
                ((s1.E_2) ((s1.q_2) this.key)).L();
                return;
            case 1:
                L.d_2 registry = (L.d_2) this.owner;
                Object obj = this.key;
                Object current = registry.j.k(obj);
                L.i_2 snapshot = (L.i_2) this.value;
                // Identity check: if the registry now holds a different object for this key, the
                // snapshot is stale and nothing is written.
                if (current == snapshot) {
                    Map map = registry.i_3;
                    Map map2 = snapshot.d();
                    // An empty map removes the key instead of storing an empty entry.
                    if (map2.isEmpty()) {
                        map.remove(obj);
                        return;
                    } else {
                        map.put(obj, map2);
                        return;
                    }
                }
                return;
            default:
                M.r_2 store = (M.r_2) this.owner;
                Object obj2 = this.key;
                store.remove(obj2);
                ((k.q_2) this.value).c.k(obj2);
                return;
        }
    }
}
