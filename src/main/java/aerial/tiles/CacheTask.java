package aerial.tiles;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

public final class CacheTask implements Runnable {
    public final int kind;
    public final Object target;

    public CacheTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Deletes every cached file whose tile name is not in the kept set.
                HashSet hashSet = (HashSet) this.target;
                File file = TileCache.dir;
                if (file == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dir");
                    throw null;
                }
                // listFiles gives null when the directory cannot be listed, and then nothing is
                // deleted.
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    int i = 0;
                    for (int length = listFiles.length; i < length; length = length) {
                        String name = listFiles[i].getName();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        if (!hashSet.contains(kotlin.text.StringsKt.removeSuffix(kotlin.text.StringsKt.removeSuffix(name, ".tile"), ".tmp"))) {
                            listFiles[i].delete();
                        }
                        i++;
                    }
                    return;
                }
                return;
            default:
                LayoutStore layoutStore = (LayoutStore) this.target;
                Iterable snapshot;
                // scheduled is cleared under the same lock that guards listeners, and the
                // listeners are called only after that lock is released.
                synchronized (layoutStore) {
                    layoutStore.scheduled = false;
                    snapshot = kotlin.collections.CollectionsKt.toList(layoutStore.listeners);
                }
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    ((kotlin.jvm.functions.Function0) it.next()).invoke();
                }
                return;
        }
    }
}
