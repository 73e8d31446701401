package app.wallpaper;

import app.family.AppSettings;

import java.util.HashMap;
import java.util.List;

/**
 * Advances focus when there is a total or a pending fast advance. Otherwise it may call the
 * restore callback.
 */
public final class PendingUpdateAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.animation.core.Animatable $speed$delegate;
    public final int $cellCount;
    public final kotlin.jvm.functions.Function0 $onRestoreRef;
    public final androidx.compose.runtime.MutableState $pendingAdvanceState$delegate;
    public final androidx.compose.runtime.MutableState $total$delegate;
    public final androidx.compose.runtime.MutableState $targetSlot$delegate;
    public final List entrySlots;
    public final HashMap indices;

    public PendingUpdateAction(androidx.compose.animation.core.Animatable speed, int cellCount, kotlin.jvm.functions.Function0 onRestoreRef, androidx.compose.runtime.MutableState pendingAdvanceState, androidx.compose.runtime.MutableState total, androidx.compose.runtime.MutableState targetSlot, List entrySlots, HashMap indices) {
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
    public final Object invoke() {
        androidx.compose.runtime.MutableState pendingState = this.$pendingAdvanceState$delegate;
        boolean pending = ((Boolean) pendingState.getValue()).booleanValue();
        // The pending flag is read, then always cleared, so one pending advance is used at most
        // once. It counts only while speed is above 1.
        Boolean advance = Boolean.valueOf(pending && ((Number) this.$speed$delegate.d()).floatValue() > 1.0f);
        pendingState.setValue(Boolean.FALSE);
        if (Animations.getTotal(this.$total$delegate) > 0 || advance.booleanValue()) {
            int slot = Animations.getTargetSlot(this.$targetSlot$delegate);
            // A negative target becomes slot 0, and the modulo wraps large ones: slot 7 with 5
            // cells gives 2. cellCount must be positive.
            if (slot < 0) {
                slot = 0;
            }
            Animations.focusSlot(this.entrySlots, this.indices, slot % this.$cellCount);
            return kotlin.Unit.INSTANCE;
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        // Reached only with no total and no advance, and then only if the setting is on.
        if (((Boolean) AppSettings.backStartsScreensaver.getValue()).booleanValue()) {
            this.$onRestoreRef.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
