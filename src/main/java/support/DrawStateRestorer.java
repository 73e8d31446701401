// The composite-key write of a layout node under the name the code calls; it hands on to the real code.
package support;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DrawStateRestorer {
    private DrawStateRestorer() {
    }

    /** Remembers key and applies value to the current node through setter (ComposeUiNode.SetCompositeKeyHash). */
    public static void updateCompositeKey(int key, Composer composer, int value, Function2 setter) {
        j1.a_2.r(key, composer, value, setter);
    }
}
