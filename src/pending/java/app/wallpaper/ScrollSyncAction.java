/*
 * Callback that either runs onBack or dispatches the action for the currently indexed item, based
 * on Compose state. On every call it clears the zoom-gesture flag first.
 */
package app.wallpaper;

import java.util.HashMap;
import java.util.List;

import app.aerial.media.ComposeState;
import app.aerial.media.MutableState;
import app.peltedex.AppSettings;

public final class ScrollSyncAction implements p3.Function0 {
    public final l.Animatable scale;
    public final int itemCount;
    public final p3.Function0 onBack;
    public final MutableState zoomGesture;
    public final ComposeState selectionState;
    public final ComposeState indexState;
    public final List items;
    public final HashMap itemActions;

    public ScrollSyncAction(l.Animatable animatable, int i, p3.Function0 function0, MutableState g0Var, ComposeState c1Var, ComposeState c1Var2, List list, HashMap map) {
        this.scale = animatable;
        this.itemCount = i;
        this.onBack = function0;
        this.zoomGesture = g0Var;
        this.selectionState = c1Var;
        this.indexState = c1Var2;
        this.items = list;
        this.itemActions = map;
    }

    @Override // p3.Function0
    public final Object invoke() {
        MutableState zoomGesture = this.zoomGesture;
        boolean zBooleanValue = ((Boolean) zoomGesture.getValue()).booleanValue();
        // The state counts as zoomed only if the gesture flag was set and scale exceeds 1. The
        // flag is reset either way, so a second call sees it as false.
        boolean zoomed = zBooleanValue && ((Number) this.scale.getValue()).floatValue() > 1.0f;
        zoomGesture.setValue(Boolean.FALSE);
        // With no selection and no zoom, onBack runs only when the backStartsScreensaver setting
        // is true; otherwise the call does nothing.
        if (HomeScreenKt.readCount(this.selectionState) <= 0 && !zoomed) {
            AppSettings appSettings = AppSettings.settingsInstance;
            if (((Boolean) AppSettings.backStartsScreensaver.getValue()).booleanValue()) {
                this.onBack.invoke();
            }
        } else {
            int index = HomeScreenKt.readIntState(this.indexState);
            // A negative index falls to 0 and then wraps by itemCount, so with 5 items index 7
            // gives 2. An itemCount of 0 would throw ArithmeticException.
            int position = (index >= 0 ? index : 0) % this.itemCount;
            HomeScreenKt.dispatchItemAction(this.items, this.itemActions, position);
        }
        return a3.Unit.INSTANCE;
    }
}
