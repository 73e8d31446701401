/*
 * Settles a pending advance request. When there is a total or a fast pending advance it refocuses
 * a slot; otherwise it calls the restore callback, but only when the backStartsScreensaver setting
 * is on.
 */
package app.wallpaper;

import app.family.AppSettings;

import java.util.HashMap;
import java.util.List;

public final class PendingUpdateAction implements p3.a_2 {
    public final l.c_2 $speed$delegate;
    public final int $cellCount;
    public final p3.a_2 $onRestoreRef;
    public final C.g0_2 $pendingAdvanceState$delegate;
    public final C.c1_2 $total$delegate;
    public final C.c1_2 $targetSlot$delegate;
    public final List entrySlots;
    public final HashMap indices;

    public PendingUpdateAction(l.c_2 speed, int cellCount, p3.a_2 onRestoreRef, C.g0_2 pendingAdvanceState, C.c1_2 total, C.c1_2 targetSlot, List entrySlots, HashMap indices) {
        this.$speed$delegate = speed;
        this.$cellCount = cellCount;
        this.$onRestoreRef = onRestoreRef;
        this.$pendingAdvanceState$delegate = pendingAdvanceState;
        this.$total$delegate = total;
        this.$targetSlot$delegate = targetSlot;
        this.entrySlots = entrySlots;
        this.indices = indices;
    }

    @Override
    public final Object b() {
        C.g0_2 pendingState = this.$pendingAdvanceState$delegate;
        boolean pending = ((Boolean) pendingState.getValue()).booleanValue();
        // An advance counts only when the pending flag was set and the speed is above 1.0; the
        // flag is cleared either way, so each request is used once.
        Boolean advance = Boolean.valueOf(pending && ((Number) this.$speed$delegate.d()).floatValue() > 1.0f);
        pendingState.setValue(Boolean.FALSE);
        if (Animations.getTotal(this.$total$delegate) > 0 || advance.booleanValue()) {
            int slot = Animations.getTargetSlot(this.$targetSlot$delegate);
            // A negative target slot becomes 0 and then wraps by cell count, so slot 7 with 5
            // cells focuses slot 2; a cell count of 0 throws ArithmeticException.
            if (slot < 0) {
                slot = 0;
            }
            Animations.focusSlot(this.entrySlots, this.indices, slot % this.$cellCount);
            return a3.n_2.a;
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        if (((Boolean) AppSettings.backStartsScreensaver.getValue()).booleanValue()) {
            this.$onRestoreRef.b();
        }
        return a3.n_2.a;
    }
}
