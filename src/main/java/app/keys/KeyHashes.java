// The composite-key-hash step of a layout node under the name the code calls.
package app.keys;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class KeyHashes {
    private KeyHashes() {
    }

    /** Remembers the key hash and applies it to the node with the SetCompositeKeyHash setter. */
    public static void applyKeyHash(int key, Composer composer, int value, Function2 block) {
        j1.a_2.r(key, composer, value, block);
    }
}
