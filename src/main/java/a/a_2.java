// Text-unit and dialog helpers under the shrunk name the code calls; each hands on to the real function.
package a;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    private a_2() {
    }

    /** value.sp, as the packed TextUnit. */
    public static long H(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Dialog(onDismissRequest, properties, content). */
    public static void e(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer, int changed,
            int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }

    /** Modifier.testTag(tag). */
    public static androidx.compose.ui.Modifier A(androidx.compose.ui.Modifier modifier, String tag) {
        return androidx.compose.ui.platform.TestTagKt.testTag(modifier, tag);
    }
}
