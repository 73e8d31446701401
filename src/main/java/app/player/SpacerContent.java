/*
 * Function2 adapter that renders SettingsScreenKt.HomeAvatar at the captured size whenever it is
 * invoked with a Composer, passing the constant 7 through C.b_2.G as the changed argument and
 * returning Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerContent implements Function2 {
    public final float size;

    public SpacerContent(float size, int changed) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = C.b_2.G(7);
        SettingsScreenKt.HomeAvatar(this.size, composer, changed);
        return Unit.INSTANCE;
    }
}
