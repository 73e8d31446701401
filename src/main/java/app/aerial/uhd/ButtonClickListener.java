package app.aerial.uhd;

import android.view.KeyEvent;

import androidx.compose.runtime.State;

import aerial.sources.SoundEffectPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Key handling of a pressable item (PressableKt.clickable). The caller's own key handler goes
 * first; a key it takes goes no further. A select key then presses the item: key-down marks it
 * pressed, key-up clicks it. Held down, the first auto-repeat runs the secondary action instead,
 * when there is one, and the release that follows does nothing. A disabled item takes no select
 * key.
 */
public final class ButtonClickListener implements Function1 {
    public final boolean enabled;
    /** The caller's key handler, or null. */
    public final Function1 onKeyDown;
    public final GlassEnabledState state;
    public final Function0 onClick;
    /** The current secondary action (a Function0 or null). */
    public final State actionState;

    public ButtonClickListener(boolean enabled, Function1 onKeyDown, GlassEnabledState state, Function0 onClick, State actionState) {
        this.enabled = enabled;
        this.onKeyDown = onKeyDown;
        this.state = state;
        this.onClick = onClick;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        if (this.onKeyDown != null && Boolean.TRUE.equals(this.onKeyDown.invoke(obj))) {
            return Boolean.TRUE;
        }
        if (!this.enabled || !PressableKt.isSelectKey(event)) {
            return Boolean.FALSE;
        }
        GlassEnabledState state = this.state;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Function0 action = (Function0) this.actionState.getValue();
            if (event.getRepeatCount() == 0) {
                // dirty marks a press that started on this item; losing focus clears it.
                state.setPending(true);
                state.dirty = true;
            } else if (action != null && state.dirty) {
                state.dirty = false;
                state.setPending(false);
                SoundEffectPlayer.INSTANCE.playClick();
                action.invoke();
            }
            return Boolean.TRUE;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            boolean pressed = state.dirty;
            state.dirty = false;
            state.setPending(false);
            if (pressed) {
                SoundEffectPlayer.INSTANCE.playClick();
                this.onClick.invoke();
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
