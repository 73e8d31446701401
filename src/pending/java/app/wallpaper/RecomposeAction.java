/*
 * Lambda that recomposes ScreensaverContentKt.ClockContent with the exact arguments captured at
 * construction, passing in the Composer it receives and the stored defaults.
 */
package app.wallpaper;

import app.aerial.media.ComposeState;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import island.IslandContainer;

public final class RecomposeAction implements p3.Function2 {
    public final ComposeState state;
    public final O.Modifier modifier;
    public final O.VerticalAlignment alignment;
    public final float size;
    public final p3.Function0 onClick;
    public final IslandContainer colors;
    public final boolean enabled;
    public final long color;
    public final int changed;
    public final int defaults;

    public RecomposeAction(ComposeState c1Var, O.Modifier modifier, O.VerticalAlignment verticalAlignment, float f, p3.Function0 function0, IslandContainer moduleColors, boolean z, long j, int i, int i2) {
        this.state = c1Var;
        this.modifier = modifier;
        this.alignment = verticalAlignment;
        this.size = f;
        this.onClick = function0;
        this.colors = moduleColors;
        this.enabled = z;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // p3.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second invoke argument is read but unused. The recompose flags are the stored
        // changed value with its lowest bit set, normalized by updateChangedFlags; for example,
        // changed 6 becomes 7 before normalizing.
        int i = ComposeUpdater.updateChangedFlags(this.changed | 1);
        ScreensaverContentKt.ClockContent(this.state, this.modifier, this.alignment, this.size, this.onClick, this.colors, this.enabled, this.color, composerImpl, i, this.defaults);
        return a3.Unit.INSTANCE;
    }
}
