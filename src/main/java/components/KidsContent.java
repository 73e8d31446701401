package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.font.IconType;
import app.launcher.Category;
import app.orchard.tv.R;
import app.player.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Trailing content of the kids page's phone-link row: one chevron button that hands the page's
 * category to onChoice, which opens the phone link for it. The button takes the page's first-row
 * focus requester (focus); addFocus is the requester of the on/off row below and is not used here.
 */
public final class KidsContent implements Function3 {
    public final Function1 onChoice;
    public final FocusRequester focus;
    public final FocusRequester addFocus;
    public final Category category;

    public KidsContent(Function1 onChoice, FocusRequester focus, FocusRequester addFocus, Category category) {
        this.onChoice = onChoice;
        this.focus = focus;
        this.addFocus = addFocus;
        this.category = category;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Function1 onChoice = this.onChoice;
            Category category = this.category;
            boolean invalid = composer.changedInstance(onChoice) | composer.changed(category);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> {
                    onChoice.invoke(category);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onClick);
            }
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.kids_phone_link_open, composer, 0);
            SettingsScreenKt.SettingsItem(label, IconType.ChevronRight, this.focus, false, (Function0) onClick, composer, 48, 504);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
