/*
 * Adapts several kinds of observer to one LifecycleEventObserver, chosen by kind. Kind 0 runs a
 * callback on ON_STOP when a StateAction predicate returns true. Kind 1 turns each event into the
 * matching DefaultLifecycleObserver call, then forwards the event to an optional second observer.
 * Any other kind forwards events to target unchanged. The LifecycleObserver constructor sets kind
 * 3 and wraps its observer with Lifecycling, so target holds the adapter that receives the events.
 */
package app.wallpaper;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.ui.StateAction;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleDispatch implements LifecycleEventObserver {
    public final int kind;
    /**
     * Holds the StateAction predicate for kind 0 and the DefaultLifecycleObserver for kind 1;
     * other kinds do not read it.
     */
    public final Object observer;
    /**
     * Holds the callback for kind 0, the optional next observer for kind 1, and otherwise the
     * observer that receives forwarded events.
     */
    public final Object target;

    public LifecycleDispatch(Object observer, int kind, Object target) {
        this.kind = kind;
        this.observer = observer;
        this.target = target;
    }

    public LifecycleDispatch(DefaultLifecycleObserver observer, LifecycleEventObserver target) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(observer, "defaultLifecycleObserver");
        this.observer = observer;
        this.target = target;
    }

    public LifecycleDispatch(LifecycleObserver observer) {
        this.kind = 3;
        this.observer = observer;
        this.target = androidx.lifecycle.Lifecycling.lifecycleEventObserver(observer);
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch(this.kind) {
            case 0: {
                // The predicate is evaluated only for ON_STOP, so no other event can run the
                // callback.
                if(event == Lifecycle.Event.ON_STOP && ((Boolean)((StateAction)this.observer).invoke()).booleanValue()) {
                    ((kotlin.jvm.functions.Function0)this.target).invoke();
                }
                return;
            }
            case 1: {
                DefaultLifecycleObserver observer = (DefaultLifecycleObserver)this.observer;
                switch(event) {
                    case ON_CREATE: {
                        observer.onCreate(owner);
                        break;
                    }
                    case ON_START: {
                        observer.onStart(owner);
                        break;
                    }
                    case ON_RESUME: {
                        observer.onResume(owner);
                        break;
                    }
                    case ON_PAUSE: {
                        observer.onPause(owner);
                        break;
                    }
                    case ON_STOP: {
                        observer.onStop(owner);
                        break;
                    }
                    case ON_DESTROY: {
                        observer.onDestroy(owner);
                        break;
                    }
                    case ON_ANY: {
                        // ON_ANY matches every event and is never dispatched itself, so receiving
                        // it is treated as an error.
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    }
                    default: {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // Forwarding happens after the specific callback, so the default observer sees
                // each event first.
                LifecycleEventObserver next = (LifecycleEventObserver)this.target;
                if(next != null) {
                    next.onStateChanged(owner, event);
                }
                return;
            }
            default: {
                ((LifecycleEventObserver)this.target).onStateChanged(owner, event);
            }
        }
    }
}
