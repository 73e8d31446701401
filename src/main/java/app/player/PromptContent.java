/*
 * Replays a SettingsScreenKt.SourcesSection call as a composable lambda. The checked state, change
 * callback, three enabled flags and visibility are captured at construction. The constructor takes
 * variant as its last argument even though it is the first field.
 */
package app.player;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromptContent implements Function2 {
    public final int variant;
    public final boolean checked;
    public final Function0 onChange;
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean enabledC;
    public final boolean visible;

    public PromptContent(boolean checked, Function0 onChange, boolean enabledA, boolean enabledB, boolean enabledC, boolean visible, int mask, int variant) {
        this.variant = variant;
        this.checked = checked;
        this.onChange = onChange;
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.enabledC = enabledC;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Whatever variant holds, SourcesSection receives the same captured values, with fixed
        // flags 3073 passed through C.b_2.G instead of flags taken from the caller.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int flags = C.b_2.G(3073);
                    SettingsScreenKt.SourcesSection(checked, onChange, enabledA, enabledB, enabledC, this.visible, composer, flags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int flags = C.b_2.G(3073);
                    SettingsScreenKt.SourcesSection(checked, onChange, enabledA, enabledB, enabledC, this.visible, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
