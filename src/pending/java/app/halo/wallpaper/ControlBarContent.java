/*
 * Re-invokes LocalSaverComposables.showTitledPanel with the same arguments it was built with,
 * acting as a restart lambda taking a Composer and a change mask. It stores every argument of the
 * panel call, including the change and defaults masks. On each invoke it forwards them with a
 * fresh composer after passing both change masks through ComposeUpdater.updateChangedFlags.
 */
package app.halo.wallpaper;

import core.Unit;
import functions.Function0;
import functions.Function2;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import style.ContentStyle;
import ui.Modifier;

public final class ControlBarContent implements Function2 {

    public final String title;

    public final boolean checked;

    public final Modifier modifier;

    public final Function0 onClick;

    public final boolean enabled;

    public final boolean focused;

    public final boolean compact;

    public final ContentStyle style;

    public final ContentStyle focusedStyle;

    public final Function0 onAction;

    public final boolean showAction;

    public final Function0 onClose;

    /**
     * Change mask for the first parameter block; it gets bit 1 OR-ed in before each forwarded
     * call.
     */
    public final int changed;

    /**
     * Change mask for the remaining parameters; it is forwarded after updateChangedFlags without
     * extra bits.
     */
    public final int changed1;

    /**
     * Passed to showTitledPanel unchanged.
     */
    public final int defaults;

    public ControlBarContent(String title, boolean checked, Modifier modifier, Function0 onClick, boolean enabled, boolean focused, boolean compact, ContentStyle style, ContentStyle focusedStyle, Function0 onAction, boolean showAction, Function0 onClose, int changed, int changed1, int defaults) {
        this.title = title;
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.focused = focused;
        this.compact = compact;
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.onAction = onAction;
        this.showAction = showAction;
        this.onClose = onClose;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the low bit, the same bit the other invoke methods pass as
        // shouldExecute's first argument.
        int updatedChanged = ComposeUpdater.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = ComposeUpdater.updateChangedFlags(this.changed1);
        LocalSaverComposables.showTitledPanel(this.title, this.checked, this.modifier, this.onClick, this.enabled, this.focused, this.compact, this.style, this.focusedStyle, this.onAction, this.showAction, this.onClose, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
