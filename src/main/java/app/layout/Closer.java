// Box under the name the code calls; it hands on to the real function.
package app.layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class Closer {
    private Closer() {
    }

    /**
     * Box(modifier, contentAlignment, content). The changed bits of modifier and alignment keep
     * their slots; those of content move to Box's fourth parameter.
     */
    public static void Container(Modifier modifier, Alignment alignment, Function3 content, Composer composer, int changed) {
        BoxKt.Box(modifier, alignment, false, content, composer, (changed & 0x7f) | ((changed & 0x380) << 3), 0);
    }
}
