/*
 * Composable content for an AerialDream. When the change flags call for it, it replaces the
 * current value of ThemeLocals.localDensity with an AdbController built from the stored padding
 * and the current density scale. It then runs LambdaDispatcher case 0 for the same dream under
 * that value; otherwise it skips the group.
 */
package callbacks;

import base.Unit;

import unit.AdbController;
import unit.ScreenDensity;

import lambdas.ComposableLambdaFactory;

import app.orchard.tv.dream.AerialDream;

import platform.ThemeLocals;

import functions.Function2;

import app.aerial.media.ComposeUpdater;
import runtime.PreviewLambdaChild;
import runtime.ProvidableLocal;

public final class AerialDreamContent implements Function2 {
    public final AerialDream dream;
    public final float padding;

    public AerialDreamContent(float padding, AerialDream dream) {
        this.padding = padding;
        this.dream = dream;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        PreviewLambdaChild composerImpl;
        composerImpl = (PreviewLambdaChild) composer;
        int flags = (Integer) changed;
        final AerialDream aerialDream = dream;
        // Runs only if bit 0 is set or bits 0–1 are not exactly 2, as judged by shouldExecute;
        // otherwise the whole group is skipped and nothing below is read.
        if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ProvidableLocal localDensity = ThemeLocals.localDensity;
            float density = ((ScreenDensity) composerImpl.consume(localDensity)).scale();
            float dp = padding;
            // The remembered LambdaDispatcher(0, dream) reads the replaced density value, because
            // it is composed inside this provide call.
            ComposeUpdater.provide(localDensity.provides(new AdbController(dp, density)), ComposableLambdaFactory.rememberLambda(407025045, new LambdaDispatcher(0, aerialDream), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
