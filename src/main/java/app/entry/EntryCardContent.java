package app.entry;

import aerial.tiles.AppEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.aerial.uhd.GlassEnabledState;
import app.wallpaper.AppMenus;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content of a pressable card for an app entry; kind picks the layout. Kind 2 is a card of the
 * hidden-apps dialog: the app's banner, outlined while the card has focus.
 */
public final class EntryCardContent implements Function4 {
    /**
     * Card size in dp, chosen: four cards and three 20 dp gaps fill the dialog's 588 dp grid, at
     * the 16:9 shape of a TV banner.
     */
    public static final float CARD_WIDTH = 132;
    public static final float CARD_HEIGHT = 74;

    public final int kind;
    public final AppEntry entry;

    public EntryCardContent(int kind, AppEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        GlassEnabledState pressState = (GlassEnabledState) state;
        switch (this.kind) {
            case 2:
                AppMenus.AppIcon(this.entry, pressState.isFocused(),
                        androidx.compose.foundation.layout.a_2.r(Modifier.Companion, CARD_WIDTH, CARD_HEIGHT),
                        (Composer) composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown entry card " + this.kind);
        }
    }
}
