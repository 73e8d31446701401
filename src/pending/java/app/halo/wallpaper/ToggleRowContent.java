/*
 * Adapts HomeScreens.MediaPickerContent to a two-argument composable callback. It forwards the six
 * stored values (value, onToggle, enabled, visible, checked, selected) with flags built from the
 * fixed value 3073.
 */
package app.halo.wallpaper;

import app.aerial.media.Composer;
import app.aerial.media.ComposeUpdater;
import app.core.VoidResult;
import app.functions.Lambda0;
import app.functions.Lambda2;

public final class ToggleRowContent implements Lambda2 {
    public final boolean value;
    public final Lambda0 onToggle;
    public final boolean enabled;
    public final boolean visible;
    public final boolean checked;
    public final boolean selected;

    public ToggleRowContent(boolean z, Lambda0 function0, boolean z2, boolean z3, boolean z4, boolean z5, int i) {
        this.value = z;
        this.onToggle = function0;
        this.enabled = z2;
        this.visible = z3;
        this.checked = z4;
        this.selected = z5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(3073);
        HomeScreens.MediaPickerContent(this.value, this.onToggle, this.enabled, this.visible, this.checked, this.selected, composer, iUpdateChangedFlags);
        return VoidResult.INSTANCE;
    }
}
