/*
 * Key handler for one grid tile that consumes D-pad right at the grid's right edge. When a
 * selection exists and the tile is in the third column or is the last item, the key is reported
 * handled. On the matching event with no repeat, it also calls T.t_2.b on nextTarget. Both values
 * of kind run the same logic and return a Boolean.
 */
package app.halo.wallpaper;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class KeyEventHandler implements Function1 {
    public final int kind;
    public final List items;
    public final C.g0_2 selected;
    public final T.t_2 nextTarget;
    public final int index;

    /**
     * scope is accepted but not kept.
     */
    public KeyEventHandler(int index, List items, v.i_2 scope, C.g0_2 selected, T.t_2 nextTarget, int kind) {
        this.kind = kind;
        this.index = index;
        this.items = items;
        this.selected = selected;
        this.nextTarget = nextTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                KeyEvent keyEvent = ((f0.b_2) obj).a;
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                boolean handled = false;
                // D-pad right on the last column of the three-column grid or on the last item
                if (keyEvent.getKeyCode() == 22) {
                    C.F_2 pickerTheme = HomeScreens.LocalPickerTheme;
                    // With nothing selected, the handler never consumes the key, so normal
                    // handling applies.
                    if (this.selected.getValue() != null) {
                        int itemCount = this.items.size();
                        int position = this.index;
                        // Example with 7 items: positions 2 and 5 (third column) and 6 (last item)
                        // qualify. Position 4 returns false, so its right press is not consumed
                        // here. An index outside the list also returns false.
                        if (position >= 0 && position < itemCount && (position % 3 == 2 || position == itemCount - 1)) {
                            // The call runs only when S0.e_2.D returns 2 and the repeat count is
                            // 0, so holding the key fires it once. handled is still true for the
                            // other events at this position.
                            if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                                try {
                                    T.t_2.b(this.nextTarget);
                                } catch (Throwable e) {
                                    S0.e_2.q(e);
                                }
                            }
                            handled = true;
                        }
                    }
                }
                return Boolean.valueOf(handled);
            }
            default: {
                KeyEvent keyEvent = ((f0.b_2) obj).a;
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                boolean handled = false;
                // Same rule as kind 0: third column or last item, a selection present, one call
                // per press.
                if (keyEvent.getKeyCode() == 22) {
                    C.F_2 pickerTheme = HomeScreens.LocalPickerTheme;
                    if (this.selected.getValue() != null) {
                        int itemCount = this.items.size();
                        int position = this.index;
                        if (position >= 0 && position < itemCount && (position % 3 == 2 || position == itemCount - 1)) {
                            if (S0.e_2.D(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                                try {
                                    T.t_2.b(this.nextTarget);
                                } catch (Throwable e) {
                                    S0.e_2.q(e);
                                }
                            }
                            handled = true;
                        }
                    }
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}
