// Outlined code sequences under the invented name the code calls; each hands on to the real code.
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DrawStateRestorer {
    private DrawStateRestorer() {
    }

    /** Remembers key and applies value to the current node through setter (ComposeUiNode.SetCompositeKeyHash). */
    public static void restoreSlot(int key, Composer composer, int value, Function2 setter) {
        j1.a_2.r(key, composer, value, setter);
    }

    /** An editor of the preferences file name (mode as getSharedPreferences takes it); what names the call is unused. */
    public static SharedPreferences.Editor openPrefsEditor(Context context, String name, int mode, String what) {
        return context.getSharedPreferences(name, mode).edit();
    }
}
