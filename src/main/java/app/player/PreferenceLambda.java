/*
 * Re-invokes infoMessage with a captured modifier, enabled flag and ids, returning Unit. The
 * second int argument of invoke is ignored.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int $changed;
    public final int $changed1;
    public final int $id1;
    public final int $id2;

    /**
     * $id2 comes before $id1 here, although the fields list them the other way round. Swapping
     * them at a call site would change which value becomes infoMessage's fourth argument and which
     * one feeds the flags.
     */
    public PreferenceLambda(final int $changed,
                            final Modifier modifier,
                            final boolean enabled,
                            final int $id2,
                            final int $id1,
                            final int $changed1) {
        this.$changed = $changed;
        this.modifier = modifier;
        this.enabled = enabled;
        this.$id2 = $id2;
        this.$id1 = $id1;
        this.$changed1 = $changed1;
    }

    @Override
    public Object invoke(final Object n, final Object n2) {
        final Composer composer = (Composer) n;
        ((Number) n2).intValue();
        // The flags are built from $id1 with bit 0 set, while $changed1 goes to infoMessage as its
        // last argument.
        final int updatedFlags = C.b_2.G($id1 | 0x1);
        SettingsScreenKt.infoMessage($changed, this.modifier, this.enabled, $id2, composer, updatedFlags, $changed1);
        return Unit.INSTANCE;
    }
}
