/*
 * Row content for one settings entry, run inside a RowScope. When the composer decides to execute,
 * it picks one of two texts and a focus requester from state and category. It remembers an
 * ActionInvoker built from restrictions and status, and renders a SettingsItem with a chevron;
 * otherwise it skips the group.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.wallpaper.ActionInvoker;
import app.family.KidsMode;
import app.font.IconType;
import app.launcher.Category;

public final class SettingRowLambda implements Function3 {
    public final FocusRequester onClick;
    public final FocusRequester subtitleIfOn;
    public final KidsMode status;
    public final Category category;
    public final boolean state;
    public final Function1 restrictions;

    public SettingRowLambda(final boolean state,
                            final FocusRequester onClick,
                            final Category category,
                            final FocusRequester subtitleIfOn,
                            final Function1 restrictions,
                            final KidsMode status) {
        this.state = state;
        this.onClick = onClick;
        this.category = category;
        this.subtitleIfOn = subtitleIfOn;
        this.restrictions = restrictions;
        this.status = status;
    }

    @Override
    public Object invoke(final Object n, final Object n2, final Object n3) {
        final androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) n;
        final Composer composer = (Composer) n2;
        final int n4 = ((Number) n3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$SettingRow");
        // Execution is requested when the masked flags are not exactly 16. For example, n4 = 16
        // gives 16 & 0x11 = 16, so skipping is allowed; n4 = 17 gives 17, so the body must run.
        if (composer.shouldExecute((n4 & 0x11) != 16, n4 & 0x1)) {
            final boolean state = this.state;
            final String resource = s0.e_2.r(
                    state ? 2131493568 : 2131493570, composer);
            final FocusRequester requester;
            // When state is false the requester is always onClick. When it is true, it is
            // subtitleIfOn only for Category.Family; any other category gets null.
            if (!state) {
                requester = this.onClick;
            } else {
                final Category family = Category.Family;
                requester = (this.category == family) ? subtitleIfOn : null;
            }
            final Function1 restrictions = this.restrictions;
            final KidsMode status = this.status;
            // The non-short-circuit | makes both changed() calls run on every composition, so the
            // composer's comparison slots stay in the same order. || would skip the second call
            // whenever the first returned true.
            final boolean inputsChanged = composer.changed(restrictions) | composer.changed(status.ordinal());
            // Reuse the remembered callback unless its inputs changed.
            Object nextSlot = composer.rememberedValue();
            // A new ActionInvoker is built on first composition or when restrictions or the status
            // ordinal changed. Otherwise the stored instance is reused, so SettingsItem sees the
            // same callback object.
            if (inputsChanged || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new ActionInvoker(restrictions, status, 2);
                composer.updateRememberedValue(nextSlot);
            }
            final Function0 callback2 = (Function0) nextSlot;
            // The callback cast relies on this slot holding only the ActionInvoker stored above.
            // The values 48 and 504 go to SettingsItem unchanged.
            SettingsScreenKt.SettingsItem(resource, IconType.ChevronRight, requester, false, callback2, composer, 48, 504);
        } else {
            // When execution is not needed, the group is skipped and the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
