/*
 * Re-runs a notice card composition with fixed arguments: invoke ignores its second argument, sets
 * the lowest bit of the captured changed flags, passes them through
 * ComposeUpdater.updateChangedFlags and calls noticeCard with the stored icon, label, click
 * action, description, modifier, colors and flags.
 */
package app.screensaver;

import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.theme.Icon;
import core.Unit;
import functions.Function0;
import functions.Function2;
import style.ContentStyle;
import ui.Modifier;

public final class SourceItemContent implements Function2 {
    public final Icon source;
    public final String label;
    public final Function0 onClick;
    public final String description;
    public final Modifier modifier;
    public final ContentStyle colors;
    public final int changedFlags;
    public final int flags;

    public SourceItemContent(Icon source, String label, Function0 onClick, String description, Modifier modifier, ContentStyle colors, int changedFlags, int flags) {
        this.source = source;
        this.label = label;
        this.onClick = onClick;
        this.description = description;
        this.modifier = modifier;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changedFlags is fixed at construction, so every re-run starts from the same base flags.
        int changed = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
        LauncherScreensKt.noticeCard(this.source, this.label, this.onClick, this.description, this.modifier, this.colors, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
