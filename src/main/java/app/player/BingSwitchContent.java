/*
 * Function2 that renders SettingsScreenKt.ChoiceRow from a captured index, enabled flag, modifier
 * and composable content, using the composer taken from the first argument.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BingSwitchContent implements Function2 {
    public final int variant;
    public final int index;
    public final boolean enabled;
    public final Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public BingSwitchContent(int index, boolean enabled, Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, int changed, int variant) {
        this.variant = variant;
        this.index = index;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Case 0 and every other variant make the same ChoiceRow call, each passing C.b_2.G(3073)
        // as the changed value.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) o;
                int changed = C.b_2.G(3073);
                SettingsScreenKt.ChoiceRow(index, enabled, modifier, content, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) o;
                int changed = C.b_2.G(3073);
                SettingsScreenKt.ChoiceRow(index, enabled, modifier, content, composer, changed);
                break;
            }
        }
        // Returns Unit whichever branch ran.
        return Unit.INSTANCE;
    }
}
