/*
 * Packs one detach step into a DisposeAction. The constructor stores a target, an integer kind and
 * an argument, and run() uses the kind to cast both and remove the argument from whatever the
 * target keeps it in. Kinds 0 and 2 remove lifecycle observers, kind 1 removes a window-focus
 * listener, kinds 3 to 6 remove animation entries, children or tracked animations, kinds 7 and 8
 * remove component callbacks, kind 9 removes a registry listener, and any other kind removes a
 * callback from a CallbackHolder. The kind and the argument must match, because a mismatch only
 * fails with a ClassCastException when run() is called.
 */
package app.screensaver;

import app.aerial.media.DisposeAction;
import app.wallpaper.WallpaperLifecycleObserver;

import android.content.Context;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;

import animation.AnimationGroup;
import animation.AnimationLoop;
import animation.AnimationSpec;
import animation.DeferredAnimationHolder;
import animation.DeferredData;
import animation.TrackedAnimation;

import config.ImageCacheCallbacks;
import config.ResourceCacheCallbacks;

import functions.Function1;

import observers.ObserverRegistry;

import callbacks.CallbackHolder;

public final class CleanupRunnable implements DisposeAction {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CleanupRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Lifecycle) this.target).removeObserver((LifecycleStateObserver) this.arg);
                return;
            case 1: {
                ViewTreeObserver treeObserver = (ViewTreeObserver) this.target;
                // A ViewTreeObserver that is no longer alive throws if its listeners are changed,
                // so a dead observer is skipped.
                if (treeObserver.isAlive()) {
                    treeObserver.removeOnWindowFocusChangeListener((WindowFocusListener) this.arg);
                    return;
                }
                return;
            }
            case 2:
                ((Lifecycle) this.target).removeObserver((WallpaperLifecycleObserver) this.arg);
                return;
            case 3: {
                AnimationLoop animationLoop = (AnimationLoop) this.target;
                AnimationSpec animationSpec = (AnimationSpec) this.arg;
                animationLoop.entries.remove(animationSpec);
                return;
            }
            case 4: {
                AnimationGroup group = (AnimationGroup) this.target;
                AnimationGroup child = (AnimationGroup) this.arg;
                group.children.remove(child);
                return;
            }
            case 5: {
                AnimationGroup group2 = (AnimationGroup) this.target;
                // The deferred data is read when cleanup runs, not when this object is built; if
                // it is still null, nothing is removed from the group.
                DeferredData data = (DeferredData) ((DeferredAnimationHolder) this.arg).data.getValue();
                if (data != null) {
                    TrackedAnimation animation = data.animation;
                    group2.animations.remove(animation);
                    return;
                }
                return;
            }
            case 6: {
                AnimationGroup group3 = (AnimationGroup) this.target;
                TrackedAnimation animation2 = (TrackedAnimation) this.arg;
                group3.animations.remove(animation2);
                return;
            }
            case 7:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((ImageCacheCallbacks) this.arg);
                return;
            case 8:
                Context context = (Context) this.target;
                context.getApplicationContext().unregisterComponentCallbacks((ResourceCacheCallbacks) this.arg);
                return;
            case 9:
                ObserverRegistry registry = (ObserverRegistry) this.target;
                // The argument is removed without a cast, so any object type can be detached from
                // the registry's listeners.
                registry.listeners.remove(this.arg);
                return;
            // Every kind above 9 or below 0 lands here.
            default: {
                CallbackHolder holder = (CallbackHolder) this.target;
                holder.callbacks.remove((Function1) this.arg);
                return;
            }
        }
    }
}
