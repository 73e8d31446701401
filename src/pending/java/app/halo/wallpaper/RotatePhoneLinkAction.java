/*
 * A click handler that starts a rotate-link coroutine at most once while a previous run is still
 * marked busy. When the busy flag is false, invoke sets it to true and launches a
 * RotateLinkCoroutine in the captured scope. That coroutine receives the context, the rotation
 * counter and the same busy state.
 */
package app.halo.wallpaper;

import android.content.Context;

import app.aerial.media.IntCounter;
import app.aerial.media.MutableState;
import app.aerial.media.RotateLinkCoroutine;
import app.core.VoidResult;
import app.functions.Lambda0;
import app.internal.FunctionAdapter;
import app.internal.LocalSaverControlsOwner;
import app.settings.continuation.CoroutineScope;
import app.settings.continuation.DelayKt;

public final class RotatePhoneLinkAction extends FunctionAdapter implements Lambda0 {
    public final CoroutineScope $scope;
    public final MutableState $busy;
    public final Context $context;
    public final IntCounter $rotation;

    public RotatePhoneLinkAction(CoroutineScope coroutineScope, MutableState mutableState, Context context, IntCounter intCounterVar) {
        // The superclass gets arity 0 together with the owner class, name and signature string of
        // the referenced function.
        super(0, LocalSaverControlsOwner.class, "rotatePhoneLink", "WallpaperSheet$rotatePhoneLink(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Landroidx/compose/runtime/MutableIntState;)V", 0);
        this.$scope = coroutineScope;
        this.$busy = mutableState;
        this.$context = context;
        this.$rotation = intCounterVar;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$busy;
        // A click that arrives while $busy holds true does nothing.
        if (!(Boolean) mutableState.getValue()) {
            // The flag is set before the launch. A second click that lands before the coroutine
            // starts therefore still sees true and returns.
            mutableState.setValue(Boolean.TRUE);
            RotateLinkCoroutine rotateLinkCoroutine = new RotateLinkCoroutine(this.$context, this.$rotation, mutableState, null, 15);
            DelayKt.launch$default(this.$scope, null, rotateLinkCoroutine, 3);
        }
        return VoidResult.INSTANCE;
    }
}
