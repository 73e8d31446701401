/*
 * Re-runs TitledLabel with the captured $changed and $id. The flags come from $changed1 with bit 0
 * set and passed through C.b_2.G; the int argument of invoke is read and ignored.
 */
package app.player;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Integer $id;

    public IconLambda(final int $changed, final Integer $id, final int $changed1) {
        this.$changed = $changed;
        this.$id = $id;
        this.$changed1 = $changed1;
    }

    @Override
    public Object invoke(final Object composer, final Object n) {
        final Composer composer2 = (Composer) composer;
        ((Number) n).intValue();
        final int updatedFlags = C.b_2.G($changed1 | 0x1);
        SettingsScreenKt.TitledLabel($changed, $id, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
