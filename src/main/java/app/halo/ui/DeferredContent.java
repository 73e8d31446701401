/*
 * Packs the arguments of one of four settings-screen composables into a two-argument function that
 * replays the call with the Composer it is given. The variant field picks the target: 0 calls
 * clockPanel, 1 calls softwareUpdateRow, 2 calls AppMenus.AppIcon, and any other value calls
 * SelectableChip. The fields first and second are untyped, so each branch casts them back to the
 * types its target needs.
 */
package app.halo.ui;

import aerial.tiles.AppEntry;
import app.wallpaper.AppMenus;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.time.LocalDateTime;
import androidx.compose.ui.focus.FocusRequester;
import runtime.Composables;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.launcher.SourcesViewModel;
import app.player.SettingsScreenKt;

public final class DeferredContent implements Function2 {
    /**
     * The typed constructors fix this at 0 and 1; only the five-argument constructor can reach 2
     * or the default branch.
     */
    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public DeferredContent(SourcesViewModel sourcesViewModel, LocalDateTime localDateTime, boolean flag, int changed) {
        this.variant = 0;
        this.first = sourcesViewModel;
        this.second = localDateTime;
        this.flag = flag;
    }

    /**
     * Callers must match first and second to the variant, for example an AppEntry and a Modifier
     * for 2, or a String and a Function0 for the default branch, or invoke fails with
     * ClassCastException.
     */
    public DeferredContent(Object first, boolean flag, Object second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public DeferredContent(boolean flag, FocusRequester callback, Function0 action, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.first = callback;
        this.second = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer and then dropped; each branch passes its own
        // constant to Composables.changedFlags instead, and the flag field fills the boolean
        // parameter of every target.
        switch (this.variant) {
            case 0:
                SourcesViewModel sourcesViewModel = (SourcesViewModel) this.first;
                LocalDateTime localDateTime = (LocalDateTime) this.second;
                int flags = Composables.changedFlags(1);
                SettingsScreenKt.clockPanel(sourcesViewModel, localDateTime, this.flag, composer, flags);
                return Unit.INSTANCE;
            case 1:
                boolean enabled = this.flag;
                FocusRequester callback = (FocusRequester) this.first;
                Function0 action = (Function0) this.second;
                int flags2 = Composables.changedFlags(49);
                SettingsScreenKt.softwareUpdateRow(enabled, callback, action, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                AppEntry appEntry = (AppEntry) this.first;
                Modifier modifier = (Modifier) this.second;
                int flags3 = Composables.changedFlags(385);
                boolean selected = this.flag;
                AppMenus.AppIcon(appEntry, selected, modifier, composer, flags3);
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                Function0 action2 = (Function0) this.second;
                int flags4 = Composables.changedFlags(1);
                boolean checked = this.flag;
                SettingsScreenKt.SelectableChip(str, checked, action2, composer, flags4);
                return Unit.INSTANCE;
        }
    }
}
