/*
 * Wraps a stored set of picker arguments as a two-argument composable call. invoke ignores the
 * incoming changed value and forwards every stored field to
 * SettingsScreenKt.IslandSettingsContent, with flags from C.b_2.G(1).
 */
package app.player;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.IslandSettings;
import app.launcher.FlagPage;
import app.launcher.SettingsPage;

public final class PickerContent implements Function2 {
    public final boolean showPicker;
    public final FlagPage navigator;
    public final SettingsPage routeKey;
    public final IslandSettings mediaItem;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onClose;
    public final int maxCount;
    public final Function0 onBack;
    public final Function1 onChange;
    public final Function0 onRetry;
    public final Function1 onConfirm;
    public final Function1 onPreview;

    /**
     * The trailing changed argument is accepted but not stored.
     */
    public PickerContent(boolean showPicker, FlagPage navigator, SettingsPage routeKey, IslandSettings mediaItem,
            Function0 onDismiss, Function1 onSelect, Function0 onClose, int maxCount, Function0 onBack, Function1 onChange,
            Function0 onRetry, Function1 onConfirm, Function1 onPreview, int changed) {
        this.showPicker = showPicker;
        this.navigator = navigator;
        this.routeKey = routeKey;
        this.mediaItem = mediaItem;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.maxCount = maxCount;
        this.onBack = onBack;
        this.onChange = onChange;
        this.onRetry = onRetry;
        this.onConfirm = onConfirm;
        this.onPreview = onPreview;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the composer is used; the changed value is merely unboxed on the next line, which
        // throws NullPointerException if it is null.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = C.b_2.G(1);
        // Fields are passed in the order the constructor received them, which must match
        // IslandSettingsContent's parameters.
        SettingsScreenKt.IslandSettingsContent(this.showPicker, navigator, routeKey, mediaItem, onDismiss, onSelect,
                this.onClose, maxCount, onBack, onChange, onRetry, onConfirm, onPreview, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
