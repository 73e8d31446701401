/*
 * Mode 0 dismisses the island state by setting it dismissed and clearing its surface value. Any
 * other mode returns the state's focus requester while it is visible and T.t_2.b otherwise.
 */
package island;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final IslandState state;
    public final int mode;

    public ResetAction(IslandState islandState, int i) {
        this.mode = i;
        this.state = islandState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                IslandState islandState = this.state;
                islandState.setDismissed(true);
                islandState.surfaceState.setValue(null);
                return Unit.INSTANCE;
            default:
                IslandState islandState2 = this.state;
                return islandState2.visible ? islandState2.focusRequester : T.t_2.b;
        }
    }
}
