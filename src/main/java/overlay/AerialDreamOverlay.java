/*
 * Replaces the ambient density for the content it composes. invoke takes a Composer and change
 * flags and reads the current LocalDensity. It builds a new Density from the captured float and
 * that density's font scale. It provides that Density while composing a remembered DispatchLambda
 * case 0, which holds the captured AerialDream. When the composer allows skipping, nothing is
 * recomposed.
 */
package overlay;

import androidx.compose.runtime.Composer;
import app.compose.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.orchard.tv.dream.AerialDream;

import kotlin.jvm.functions.Function2;

public final class AerialDreamOverlay implements Function2 {
    public final float $paddingValues;
    public final AerialDream this$0;

    public AerialDreamOverlay(float paddingValues, AerialDream aerialDream) {
        this.$paddingValues = paddingValues;
        this.this$0 = aerialDream;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        AerialDream aerialDream = this.this$0;
        AerialDream dreamInstance = AerialDream.current;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ProvidableCompositionLocal providableCompositionLocal = CompositionLocalsKt.getLocalDensity();
            // Only the density value changes: the font scale is copied from the density being
            // replaced, so text scaling stays as the surrounding composition set it.
            ComposerKt.CompositionLocalProvider(providableCompositionLocal.provides(DensityKt.Density(this.$paddingValues, ((Density) composer.consume(providableCompositionLocal)).getFontScale())), ComposableLambdaKt.rememberComposableLambda(407025045, true, new DispatchLambda(0, aerialDream), composer, 54), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
