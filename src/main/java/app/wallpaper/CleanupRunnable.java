/*
 * Undoes one registration when a Compose disposable effect ends. The kind code fixed at
 * construction decides how target and argument are cast and which removal call runs. Target is the
 * object the registration was made on, and argument is what was registered on it, so both must
 * match the kind or dispose throws ClassCastException.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.animation.core.Transition;

public final class CleanupRunnable implements DisposableEffectResult {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CleanupRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        // Kinds 0 to 6 are handled; any other kind makes dispose do nothing.
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.Lifecycle) this.target).removeObserver((LifecycleDispatch) this.argument);
                break;
            case 1:
                ((androidx.compose.animation.core.InfiniteTransition) this.target).removeAnimation$animation_core((androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState) this.argument);
                break;
            case 2:
                ((Transition) this.target).removeTransition$animation_core((Transition) this.argument);
                break;
            case 3: {
                Transition transition = (Transition) this.target;
                Transition.DeferredAnimation.DeferredAnimationData data = ((Transition.DeferredAnimation) this.argument).getData$animation_core();
                // A deferred animation whose data is null has no animation to remove, so that case
                // is skipped instead of dereferenced.
                if (data != null) {
                    transition.removeAnimation$animation_core(data.getAnimation());
                }
                break;
            }
            case 4:
                ((Transition) this.target).removeAnimation$animation_core((Transition.TransitionAnimationState) this.argument);
                break;
            case 5:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((android.content.ComponentCallbacks) this.argument);
                break;
            case 6:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((android.content.ComponentCallbacks) this.argument);
                break;
        }
    }
}
