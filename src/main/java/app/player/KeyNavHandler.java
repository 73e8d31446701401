/*
 * Key-event callback for one grid cell that decides whether a D-pad right press is consumed. Both
 * kind values run the same test: key code 22, a non-null selection, and an index in range that is
 * either in the third column or is the last item. When S0.e_2.D returns 2 for the event and it is
 * not a repeat, onActivate is passed to T.t_2.b, and any Throwable from that call goes to
 * S0.e_2.q. Once the position test passes, the event counts as consumed whether or not that call
 * ran.
 */
package app.player;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import android.view.KeyEvent;

import java.util.List;

/**
 * Consumes D-pad right on the last column of a three-column grid while something is selected,
 * and on key down moves focus to the given requester.
 */
public final class KeyNavHandler implements Function1 {
    /**
     * Branch selector for invoke; both branches perform the same steps.
     */
    public final int kind;
    /**
     * Position of this cell in items; its grid column is index % 3.
     */
    public final int index;
    public final List items;
    /**
     * While this holds null, no event is consumed.
     */
    public final MutableState selection;
    public final FocusRequester onActivate;

    public KeyNavHandler(int index, List items, androidx.compose.foundation.lazy.LazyItemScope itemScope, MutableState selection, FocusRequester onActivate, int kind) {
        this.kind = kind;
        this.index = index;
        this.items = items;
        this.selection = selection;
        this.onActivate = onActivate;
    }

    @Override
    public final Object invoke(Object event) {
        int kind = this.kind;
        FocusRequester onActivate = this.onActivate;
        List items = this.items;
        int index = this.index;
        MutableState selection = this.selection;
        boolean consumed = false;
        switch (kind) {
            case 0:
                {
                    KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                    // 22 is Android's KEYCODE_DPAD_RIGHT; every other key returns false.
                    if (keyEvent.getKeyCode() == 22) {
                        ProvidableCompositionLocal localState = SettingsScreenKt.LocalFormState;
                        if (selection.getValue() != null) {
                            int size = items.size();
                            // With 7 items, indices 2 and 5 end full rows and index 6 is the last
                            // item, so right is consumed there, while index 4 is passed on.
                            if (index >= 0 && index < size && (index % 3 == 2 || index == size - 1)) {
                                // Only a first, non-repeating event with a D value of 2 triggers
                                // the call, so holding the key does not repeat it.
                                if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                                    try {
                                        T.t_2.b(onActivate);
                                    } catch (Throwable e) {
                                        S0.e_2.q(e);
                                    }
                                }
                                // Returning true stops the event from reaching other handlers,
                                // even when no call was made above.
                                consumed = true;
                            }
                        }
                    }
                    return consumed;
                }
            // Identical steps to kind 0.
            default:
                {
                    KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                    if (keyEvent.getKeyCode() == 22) {
                        ProvidableCompositionLocal localState = SettingsScreenKt.LocalFormState;
                        if (selection.getValue() != null) {
                            int size = items.size();
                            if (index >= 0 && index < size && (index % 3 == 2 || index == size - 1)) {
                                if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                                    try {
                                        T.t_2.b(onActivate);
                                    } catch (Throwable e) {
                                        S0.e_2.q(e);
                                    }
                                }
                                consumed = true;
                            }
                        }
                    }
                    return consumed;
                }
        }
    }
}
