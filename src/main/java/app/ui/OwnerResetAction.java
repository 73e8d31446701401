package app.ui;

public final class OwnerResetAction implements p3.a_2 {
    public final int kind;
    public final IslandSessionState owner;

    public OwnerResetAction(IslandSessionState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        IslandSessionState islandSessionState = this.owner;
        switch (this.kind) {
            case 0:
                // Collapses before clearing the token. The default kind reads isCollapsed to
                // decide what to return.
                islandSessionState.setCollapsed(true);
                islandSessionState.setToken(null);
                return a3.n_2.a;
            default:
                // Returns the queue only while collapsed, and the fixed T.t_2.b otherwise.
                return islandSessionState.isCollapsed ? islandSessionState.queue : T.t_2.b;
        }
    }
}
