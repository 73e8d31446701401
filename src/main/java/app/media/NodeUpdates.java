// Composite key hash setter under the name the code calls; hands on to the shared outline.
package app.media;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** Stores the composite key hash and sets it on the current node. */
    public static void updateCompositeKeyHash(int key, Composer composer, int value, Function2 block) {
        j1.a_2.r(key, composer, value, block);
    }
}
