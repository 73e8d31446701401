/*
 * Undoes two registrations when its Compose effect is disposed: it removes the lifecycle observer
 * and the window focus listener.
 */
package app.halo.ui;

import androidx.compose.runtime.DisposableEffectResult;

import android.view.ViewTreeObserver;

public final class FocusListenerDisposer implements DisposableEffectResult {
    public final androidx.lifecycle.Lifecycle lifecycleOwner;
    public final LifecycleObserver observer;
    public final WindowFocusCounter focusListener;
    public final ViewTreeObserver viewTreeObserver;

    public FocusListenerDisposer(androidx.lifecycle.Lifecycle lifecycle, LifecycleObserver lifecycleObserver, ViewTreeObserver viewTreeObserver, WindowFocusCounter windowFocusCounter) {
        this.lifecycleOwner = lifecycle;
        this.observer = lifecycleObserver;
        this.viewTreeObserver = viewTreeObserver;
        this.focusListener = windowFocusCounter;
    }

    @Override // app.compose.DisposableHandle
    public final void dispose() {
        this.lifecycleOwner.removeObserver(this.observer);
        ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
        // Using a ViewTreeObserver that is no longer alive throws. The listener is therefore
        // removed only while the observer is still alive, and left alone otherwise.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnWindowFocusChangeListener(this.focusListener);
        }
    }
}
