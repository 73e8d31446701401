/*
 * Re-runs the system services section with the captured view model and two booleans each time
 * Compose invokes it with a Composer.
 */
package app.halo.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import app.launcher.SourcesViewModel;
import app.lang.Unit;

/** Composable lambda that re-invokes the system services section with the captured arguments. */
public final class SectionLambda implements Function2 {
    public final SourcesViewModel content;
    public final boolean enabled;
    public final boolean visible;

    public SectionLambda(SourcesViewModel sourcesViewModel, boolean z, boolean z2, int i) {
        this.content = sourcesViewModel;
        this.enabled = z;
        this.visible = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the constant 49 and no captured value, so every invocation passes
        // the same flags.
        int flags = ComposerKt.updateChangedFlags(49);
        SettingsScreenKt.bindSystemServices(this.content, this.enabled, this.visible, composer, flags);
        return Unit.INSTANCE;
    }
}
