/*
 * Acts on an IslandSessionState when invoked. Kind 0 collapses the session and clears its token.
 * Any other kind returns the focus target to use, which depends on whether the session is
 * collapsed.
 */
package app.ui;

public final class OwnerResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final IslandSessionState owner;

    public OwnerResetAction(IslandSessionState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        IslandSessionState islandSessionState = this.owner;
        switch (this.kind) {
            case 0:
                // Goes through setCollapsed and setToken rather than writing the fields directly.
                islandSessionState.setCollapsed(true);
                islandSessionState.setToken(null);
                return kotlin.Unit.INSTANCE;
            default:
                // Returns the queue only while collapsed, and the fixed FocusRequester.Default otherwise.
                return islandSessionState.isCollapsed ? islandSessionState.queue : androidx.compose.ui.focus.FocusRequester.Companion.getDefault();
        }
    }
}
