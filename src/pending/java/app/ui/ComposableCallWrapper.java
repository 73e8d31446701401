package app.ui;

import app.update2.DeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Holds every argument of one drawLabeledItem call so that h can repeat the call later with the
 * same values.
 */
public final class ComposableCallWrapper implements Function2 {
    public final String hint;
    public final Function0 onAction;
    public final Modifier shape;
    public final String text;
    public final FocusRequester focusRequester;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final int changedBits;
    public final int defaultBits;

    public ComposableCallWrapper(String text, String hint, FocusRequester focusRequester, boolean isEnabled, boolean isReadOnly, Modifier shape, Function0 onAction, int changedBits, int defaultBits) {
        this.text = text;
        this.hint = hint;
        this.focusRequester = focusRequester;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.shape = shape;
        this.onAction = onAction;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The second argument is only checked to be a non-null Integer, and its value is ignored. The
     * stored changedBits, with the lowest bit forced on, goes through C.b_2.G. defaultBits passes
     * through unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = C.b_2.G(this.changedBits | 1);
        DeviceHelper.drawLabeledItem(this.text, this.hint, this.focusRequester, this.isEnabled, this.isReadOnly, this.shape, this.onAction, composer, changed, this.defaultBits);
        return Unit.INSTANCE;
    }
}
