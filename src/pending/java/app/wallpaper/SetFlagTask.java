/*
 * Sets or clears the block-others restriction for one AudienceKind and mirrors the result into a
 * mutable state. Kind 0 passes true and stores TRUE; any other kind passes false and stores FALSE.
 */
package app.wallpaper;

import app.peltedex.AudienceKind;
import app.peltedex.RestrictionManager;

public final class SetFlagTask implements p3.a_2 {
    public final C.g0_2 flag;
    public final int kind;
    public final AudienceKind target;

    public SetFlagTask(AudienceKind audienceKind, C.g0_2 mutableState, int i) {
        this.kind = i;
        this.target = audienceKind;
        this.flag = mutableState;
    }

    @Override
    public final Object b() {
        a3.n_2 unit;
        switch (this.kind) {
            case 0:
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // RestrictionManager is updated before the state, so the state changes only after
                // setBlockOthers returns without throwing.
                RestrictionManager.setBlockOthers(true, this.target);
                this.flag.setValue(Boolean.TRUE);
                unit = a3.n_2.a;
                break;
            default:
                RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                RestrictionManager.setBlockOthers(false, this.target);
                this.flag.setValue(Boolean.FALSE);
                unit = a3.n_2.a;
                break;
        }
        return unit;
    }
}
