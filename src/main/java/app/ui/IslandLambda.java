/*
 * Several one-argument callbacks in one class, chosen by kind, each reading its target from the
 * untyped payload: key handling, a right-hand focus link, a left-key focus move, list index reads
 * and a boolean holder write. The payload must have the type its kind casts to, or invoke throws
 * ClassCastException.
 */
package app.ui;

import android.view.KeyEvent;

import java.util.AbstractList;
import java.util.ArrayList;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.platform.KeyHandler;
import app.support.Failures;
import app.toggles.ToggleHolder;

public final class IslandLambda implements Function1 {
    public final int kind;
    public Object payload;

    /**
     * Kind 6 lands in the default branch with a null payload, so invoking it does nothing until
     * payload is assigned.
     */
    public IslandLambda() {
        this.kind = 6;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0: {
                KeyEvent it = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(it, "it");
                return ((KeyHandler) this.payload).handle(it);
            }
            case 1: {
                FocusProperties focusPropertiesScope = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
                focusPropertiesScope.setRight((FocusRequester) this.payload);
                return Unit.INSTANCE;
            }
            case 2: {
                KeyEvent it = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(it, "event");
                // Key code 21 is KEYCODE_DPAD_LEFT; every left-key event is reported as consumed,
                // even repeats and other types, while all other keys return false.
                if (it.getKeyCode() == 21) {
                    // Only the first event of type 2 (repeat count 0) goes on, so holding the key
                    // does not repeat it; a null requester is skipped and any failure is caught
                    // and dropped.
                    if (Failures.keyEventType(it) == 2 && it.getRepeatCount() == 0) {
                        MutableState mutableState = (MutableState) this.payload;
                        try {
                            FocusRequester focusRequester = (FocusRequester) mutableState.getValue();
                            if (focusRequester != null) {
                                T.t_2.b(focusRequester);
                            }
                        } catch (Throwable th) {
                            Failures.createFailure(th);
                        }
                    }
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            case 3: {
                int intValue = ((Number) obj).intValue();
                ((AbstractList) this.payload).get(intValue);
                return null;
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                ((ArrayList) this.payload).get(intValue);
                return null;
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                ToggleHolder holder = (ToggleHolder) this.payload;
                // With a null holder the write is skipped.
                if (holder != null) {
                    holder.value = booleanValue;
                }
                return Unit.INSTANCE;
            }
        }
    }

    public IslandLambda(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }
}
