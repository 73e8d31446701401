/*
 * Sets the block-others restriction for a KidsMode and mirrors the choice into a MutableState.
 * Selector 0 turns the restriction on and stores true; any other selector turns it off and stores
 * false. Unit is returned.
 */
package app.wallpaper;

import kotlin.Unit;
import app.family.KidsMode;
import app.family.RestrictionManager;
import kotlin.jvm.functions.Function0;

public final class ToggleStateSetter implements Function0 {
    public final int $r8$classId;
    public final KidsMode willInvalidateItemTrackers;
    public final androidx.compose.runtime.MutableState willSetLastPackageTrackers;

    public ToggleStateSetter(KidsMode kidsMode, androidx.compose.runtime.MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.willInvalidateItemTrackers = kidsMode;
        this.willSetLastPackageTrackers = mutableState;
    }

    @Override
    public final Object invoke() {
        KidsMode kidsMode = this.willInvalidateItemTrackers;
        androidx.compose.runtime.MutableState mutableState = this.willSetLastPackageTrackers;
        switch (this.$r8$classId) {
            case 0:
                // The restriction call runs before the state update, so anything observing the
                // state sees the new value only after RestrictionManager has been told.
                RestrictionManager.INSTANCE.setBlockOthers(true, kidsMode);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                RestrictionManager.INSTANCE.setBlockOthers(false, kidsMode);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
