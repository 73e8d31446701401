// Composite key hash setter under the name the code calls; hands on to the shared outline.
package app.keys;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DrawStateRestorer {
    private DrawStateRestorer() {
    }

    /** Stores the composite key hash and sets it on the current node. */
    public static void updateKeyHash(int key, Composer composer, int value, Function2 block) {
        j1.a_2.r(key, composer, value, block);
    }

    /** Stores the composite key hash and sets it on the current node (the name TileComponents calls). */
    public static void apply(int key, Composer composer, int value, Function2 block) {
        updateKeyHash(key, composer, value, block);
    }
}
