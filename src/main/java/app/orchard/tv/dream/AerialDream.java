/*
 * Runs the screensaver as a DreamService that hosts a Compose overlay and acts as its own
 * lifecycle and saved-state owner. The framework drives the order: onCreate restores state and
 * moves the lifecycle to CREATED, onAttachedToWindow tears down other playback and builds the
 * Compose view, onDreamingStarted resumes the lifecycle and registers a screen-off receiver,
 * onDreamingStopped undoes that, and onDetachedFromWindow destroys the lifecycle. The static
 * current field points at the dreaming instance between start and stop. A fresh key press ends the
 * dream after recording the key and its time in MainActivity's static fields.
 */
package app.orchard.tv.dream;

import app.animation.DrawCanvas;

import overlay.AerialDreamOverlay;
import overlay.ScreenOnReceiver;

import aerial.sources.DiagLog;
import aerial.sources.LazyHolder;

import app.wallpaper.PlaybackHolder;
import app.wallpaper.VisibilityController;

import app.font.TypefaceKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.wallpaper2.AerialWallpaperState;

import app.weather.WeatherLoader;

import app.family.AppSettings;

import androidx.savedstate.SavedStateRegistryController;

import androidx.savedstate.SavedStateRegistryOwner;

import androidx.savedstate.SavedStateRegistry;

import kotlin.ResultKt;

import androidx.compose.ui.platform.ComposeView;

import android.content.ClipboardManager;
import android.content.IntentFilter;
import android.service.dreams.DreamService;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.orchard.tv.MainActivity;
import app.orchard.tv.R;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class AerialDream extends DreamService implements LifecycleOwner, SavedStateRegistryOwner {

    /**
     * Set in onDreamingStarted; cleared on stop or detach only when it still refers to this
     * instance, so a newer dream is not cleared by an older one.
     */
    public static AerialDream current;

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final SavedStateRegistryController controller;
    public final DrawCanvas keyFilter;
    /**
     * Key codes whose down event reached dispatchKeyEvent; an up for a code not in this set counts
     * as unmatched.
     */
    public final HashSet pressedKeys;
    /**
     * Registered only between onDreamingStarted and onDreamingStopped.
     */
    public final ScreenOnReceiver screenOffReceiver;

    public AerialDream() {
        this.controller = SavedStateRegistryController.create(this);
        this.keyFilter = new DrawCanvas(10);
        this.pressedKeys = new HashSet();
        this.screenOffReceiver = new ScreenOnReceiver(0, this);
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return this.controller.getSavedStateRegistry();
    }

    /**
     * Returns true on every path, so every event is consumed. Action 0 is ACTION_DOWN and 1 is
     * ACTION_UP. Example: pressing OK adds its code, then, as a first non-repeat down, stores it
     * as dreamWakeKey with its time and calls finish; its later up clears dreamWakeKey to -1. An
     * up for a key never seen down here, such as one held from before the dream, ends the dream
     * unless it is the stored wake key.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Events the filter accepts skip all press tracking below.
        if (this.keyFilter.accept(keyEvent)) {
            return true;
        }
        if (keyEvent.getAction() == 0) {
            this.pressedKeys.add(keyEvent.getKeyCode());
        } else if (!keyEvent.isCanceled() && !this.pressedKeys.remove(keyEvent.getKeyCode())) {
            int code = keyEvent.getKeyCode();
            // A release without a press seen here ends the dream, unless it is the key that woke it
            if (code != MainActivity.dreamWakeKey) {
                DiagLog.log("dream: " + KeyEvent.keyCodeToString(keyEvent.getKeyCode()) + " lifted with no press; ending it");
                finish();
                return true;
            }
        }
        // Auto-repeat downs have a non-zero repeat count, so holding a key does not overwrite the
        // wake time or key.
        if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
            MainActivity.wokeAt = keyEvent.getEventTime();
            MainActivity.dreamWakeKey = keyEvent.getKeyCode();
            DiagLog.log("dream woken by " + KeyEvent.keyCodeToString(keyEvent.getKeyCode()) + " at " + keyEvent.getEventTime());
            finish();
        }
        // A canceled up leaves dreamWakeKey set.
        if (keyEvent.getAction() == 1) {
            if (!keyEvent.isCanceled() && keyEvent.getKeyCode() == MainActivity.dreamWakeKey) {
                MainActivity.dreamWakeKey = -1;
            }
        }
        return true;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * When the platform returns null for "clipboard", the lazily held ClipboardManager is returned
     * instead; any other unknown name still gives null.
     */
    @Override
    public Object getSystemService(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        Object sys = super.getSystemService(str);
        if (sys == null) {
            if (str.equals("clipboard")) {
                Object tmp = LazyHolder.value.getValue();
                return (ClipboardManager) tmp;
            }
            return null;
        }
        return sys;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final AerialDream aerialDream = this;
        // Interactive mode lets key events reach dispatchKeyEvent rather than waking the device.
        aerialDream.setInteractive(true);
        aerialDream.setFullscreen(true);
        // Any live VisibilityController and PlaybackHolder singletons are dismissed and released
        // before the dream builds its own view.
        VisibilityController visibilityController = VisibilityController.instance;
        if (visibilityController != null) {
            visibilityController.dismiss();
        }
        PlaybackHolder playbackHolder = PlaybackHolder.instance;
        if (playbackHolder != null) {
            playbackHolder.release();
        }
        // Settings, wallpaper state and weather are initialised with this service as context
        // before the overlay is composed.
        AppSettings.init(this);
        AerialWallpaperState.INSTANCE.init(this);
        AerialWallpaperState.INSTANCE.onSizeChanged(this);
        WeatherLoader.init(this);
        aerialDream.setScreenBright(false);
        final DisplayMetrics dm = aerialDream.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(dm, "getDisplayMetrics(...)");
        // The scale derived from the display metrics is passed into the overlay content.
        final float scale = TypefaceKt.computeScale(dm);
        ComposeView hostView = new ComposeView(aerialDream);
        final AerialDreamOverlay aerialDreamOverlay = new AerialDreamOverlay(scale, aerialDream);
        hostView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1440784981, true, aerialDreamOverlay));
        aerialDream.setContentView(hostView);
        final View decorView = aerialDream.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // ComposeView looks up lifecycle and saved-state owners on its view tree when attached, so
        // both are registered on the decor view that contains it.
        ViewTreeLifecycleOwner.set(decorView, aerialDream);
        final View decorView2 = aerialDream.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView2, "getDecorView(...)");
        decorView2.setTag(R.id.view_tree_saved_state_registry_owner, aerialDream);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // performRestore must run while the lifecycle is still INITIALIZED, so it comes before the
        // move to CREATED; null means there is no saved state.
        this.controller.performRestore(null);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onDetachedFromWindow() {
        if (current == this) {
            current = null;
        }
        LifecycleRegistry registry = this.lifecycleRegistry;
        // DESTROYED is terminal for this registry.
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        final AerialDream aerialDream = this;
        current = aerialDream;
        LifecycleRegistry registry = aerialDream.lifecycleRegistry;
        registry.setCurrentState(Lifecycle.State.RESUMED);
        try {
            // Registration failures are captured and dropped, so the dream still starts.
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            aerialDream.registerReceiver(aerialDream.screenOffReceiver, intentFilter);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public void onDreamingStopped() {
        if (current == this) {
            current = null;
        }

        try {
            // Unregistering a receiver that was never registered throws, which the catch absorbs.
            this.unregisterReceiver(this.screenOffReceiver);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        LifecycleRegistry registry = this.lifecycleRegistry;
        Lifecycle.State state = registry.getCurrentState();
        // Steps back only from CREATED or above, so a registry already DESTROYED by
        // onDetachedFromWindow stays there.
        if (state.compareTo(Lifecycle.State.CREATED) >= 0) {
            Lifecycle.State created = Lifecycle.State.CREATED;
            registry.setCurrentState(created);
        }

        super.onDreamingStopped();
    }
}
