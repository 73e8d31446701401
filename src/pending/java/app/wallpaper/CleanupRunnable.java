package app.wallpaper;

import android.content.Context;

import app.callbacks.AppContextCallbacks;
import app.callbacks.ContextCallbacks;
import app.compose.DisposableHandle;
import app.functions.ArgAction;
import app.observe.Observers;
import app.transition.AnimationEntry;
import app.transition.ChildState;
import app.transition.ChildTransition;
import app.transition.DeferredAnimation;
import app.transition.DeferredAnimationData;
import app.transition.StateTransition;
import app.ui.ListenerHost;

/**
 * Undoes one registration. kind chooses which target/argument pair is undone, and both must have
 * the types that kind casts to, or run() throws ClassCastException.
 */
public final class CleanupRunnable implements DisposableHandle {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CleanupRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds 0 to 7 are matched explicitly. Any other value falls through to removing an
        // observer callback, so an unknown kind is never rejected.
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.v_2) this.target).f((LifecycleDispatch) this.argument);
                break;
            case 1:
                ((ChildTransition) this.target).parent.removeChild((ChildState) this.argument);
                break;
            case 2:
                ((StateTransition) this.target).children.remove((StateTransition) this.argument);
                break;
            case 3: {
                StateTransition transition = (StateTransition) this.target;
                DeferredAnimationData data = (DeferredAnimationData) ((DeferredAnimation) this.argument).data.getValue();
                // Nothing is removed while the deferred animation has no data.
                if (data != null) {
                    transition.animations.remove(data.animation);
                }
                break;
            }
            case 4:
                ((StateTransition) this.target).animations.remove((AnimationEntry) this.argument);
                break;
            case 5:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((ContextCallbacks) this.argument);
                break;
            case 6:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((AppContextCallbacks) this.argument);
                break;
            case 7:
                ((ListenerHost) this.target).registry.unregister(this.argument);
                break;
            default:
                ((Observers) this.target).callbacks.remove((ArgAction) this.argument);
                break;
        }
    }
}
