package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls OptionsRow again with the captured arguments. The second argument of h is ignored.
 */
public final class ContentRecomposer implements Function2 {
    public final int style;
    public final boolean isEnabled;
    public final FocusRequester startFocus;
    public final FocusRequester endFocus;
    public final float elevation;
    public final Function1 onValueChange;
    public final int changed;

    public ContentRecomposer(int style, boolean isEnabled, FocusRequester startFocus, FocusRequester endFocus, float elevation, Function1 onValueChange, int changed) {
        this.style = style;
        this.isEnabled = isEnabled;
        this.startFocus = startFocus;
        this.endFocus = endFocus;
        this.elevation = elevation;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is forced on in the captured flags before C.b_2.G transforms them, whatever value
        // was stored.
        SettingsScreenKt.OptionsRow(this.style, this.isEnabled, this.startFocus, this.endFocus, this.elevation, this.onValueChange, composer, C.b_2.G(this.changed | 1));
        return Unit.INSTANCE;
    }
}
