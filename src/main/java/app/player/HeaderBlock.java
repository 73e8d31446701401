package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls SummaryHeader again with the stored link and modifier. kind tells the restart sites apart.
 */
public final class HeaderBlock implements Function2 {
    public final PhoneLink link;
    public final Modifier modifier;
    public final int changedFlags;
    public final int kind;

    public HeaderBlock(PhoneLink link, Modifier modifier, int changedFlags, int kind) {
        this.link = link;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        DestinationScreens.SummaryHeader(this.link, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
