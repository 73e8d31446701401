/*
 * Wraps a window's Window.Callback so that key events pass first through an ImageRequest key
 * handler. If the handler declines an event, it goes through SoundEffectPlayer and then reaches
 * the wrapped callback. Every other callback method forwards unchanged to the wrapped callback and
 * returns its result. DisposableTask kind 0 puts the earlier callback back only while this wrapper
 * is still the window's callback.
 */
package app.aerial.uhd;

import aerial.sources.ImageRequest;
import aerial.sources.SoundEffectPlayer;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * callback and delegate are both set to the constructor's first argument, so key events and
     * all other events reach the same object.
     */
    public final Window.Callback callback;
    /**
     * It is consulted first for every key event, and a true result ends dispatch there.
     */
    public final ImageRequest keyHandler;
    public final Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback callback, ImageRequest imageRequest) {
        this.callback = callback;
        this.keyHandler = imageRequest;
        this.delegate = callback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // Generic motion, touch, trackball and shortcut events skip the key handler and the sound
        // hook entirely.
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // A null event throws at once, before the handler runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "event");
        // When the handler consumes the event, this returns true without playing a sound or
        // calling the wrapped callback.
        if (this.keyHandler.handleKeyEvent(keyEvent)) {
            return true;
        }
        // The sound hook runs for every key event that gets this far, before forwarding and
        // whatever the wrapped callback then returns.
        SoundEffectPlayer.INSTANCE.onKeyEvent(keyEvent);
        return this.callback.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        // Menu arguments must be non-null here, or Intrinsics throws before anything is forwarded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "p1");
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    @Override
    public final View onCreatePanelView(int i) {
        return this.delegate.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "p1");
        return this.delegate.onMenuItemSelected(i, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "p1");
        return this.delegate.onMenuOpened(i, menu);
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "p1");
        this.delegate.onPanelClosed(i, menu);
    }

    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        // Only menu is checked; view may be null and is forwarded as it is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "p2");
        return this.delegate.onPreparePanel(i, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        this.delegate.onWindowFocusChanged(z);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Forwards without the action mode type; the two-argument overload below passes the type
        // through.
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        // The SearchEvent overload forwards the event on, separately from the no-argument version.
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }
}
