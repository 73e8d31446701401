package app.player;

import app.ui.IslandSettings;
import app.launcher.FlagPage;
import app.launcher.SettingsPage;

/**
 * Passes its stored values unchanged to SettingsScreen.
 */
public final class PickerContent implements p3.e_2 {
    public final boolean showPicker;
    public final FlagPage navigator;
    public final SettingsPage routeKey;
    public final IslandSettings mediaItem;
    public final p3.a_2 onDismiss;
    public final p3.c_2 onSelect;
    public final p3.a_2 onClose;
    public final int maxCount;
    public final p3.a_2 onBack;
    public final p3.c_2 onChange;
    public final p3.a_2 onRetry;
    public final p3.c_2 onConfirm;
    public final p3.c_2 onPreview;

    public PickerContent(boolean showPicker, FlagPage navigator, SettingsPage routeKey, IslandSettings mediaItem,
            p3.a_2 onDismiss, p3.c_2 onSelect, p3.a_2 onClose, int maxCount, p3.a_2 onBack, p3.c_2 onChange,
            p3.a_2 onRetry, p3.c_2 onConfirm, p3.c_2 onPreview, int changed) {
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
    public final Object h(Object composerArg, Object changedArg) {
        C.u_2 composer = (C.u_2) composerArg;
        ((Integer) changedArg).getClass();
        // The line above only checks that changedArg is a non-null Integer. The flags passed on
        // come from C.b_2.G(1), never from changedArg.
        int updatedChanged = C.b_2.G(1);
        SettingsScreenKt.SettingsScreen(this.showPicker, navigator, routeKey, mediaItem, onDismiss, onSelect,
                this.onClose, maxCount, onBack, onChange, onRetry, onConfirm, onPreview, composer, updatedChanged);
        return a3.n_2.a;
    }
}
