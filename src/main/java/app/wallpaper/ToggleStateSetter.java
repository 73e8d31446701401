package app.wallpaper;

import a3.Unit;
import app.family.KidsMode;
import app.family.RestrictionManager;
import p3.Function0;

/**
 * classId 0 turns block-others on and stores TRUE. Any other value turns it off and stores FALSE.
 */
public final class ToggleStateSetter implements Function0 {
    public final int $r8$classId;
    public final KidsMode willInvalidateItemTrackers;
    public final C.g0_2 willSetLastPackageTrackers;

    public ToggleStateSetter(KidsMode kidsMode, C.g0_2 mutableState, int i) {
        this.$r8$classId = i;
        this.willInvalidateItemTrackers = kidsMode;
        this.willSetLastPackageTrackers = mutableState;
    }

    @Override
    public final Object invoke() {
        KidsMode kidsMode = this.willInvalidateItemTrackers;
        C.g0_2 mutableState = this.willSetLastPackageTrackers;
        switch (this.$r8$classId) {
            case 0:
                // The manager call comes first; the state changes only after it returns.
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
