package app.ui;

/**
 * Turns one incoming value into an update on the held IslandSettings, choosing the update by kind.
 * Kinds above 2 act like kind 3.
 */
public final class CallbackDispatcher implements p3.c_2 {
    public final int kind;
    public final IslandSettings target;

    public CallbackDispatcher(IslandSettings target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                GuardSession guardSession = (GuardSession) obj;
                q3.j_2.e(guardSession, "position");
                this.target.update(new LazyListItemKeys(guardSession, 0));
                break;
            case 1:
                String str = (String) obj;
                q3.j_2.e(str, "pkg");
                this.target.update(new SelectionLambda(str, 0));
                break;
            case 2:
                // A null Boolean fails at unboxing before any update is made. Kind 2 sets the
                // first IslandOptions field; the default sets the second.
                boolean booleanValue = (Boolean) obj;
                this.target.update(new FocusLambda(1, booleanValue));
                break;
            default:
                boolean booleanValue2 = (Boolean) obj;
                this.target.update(new FocusLambda(0, booleanValue2));
                break;
        }
        return a3.n_2.a;
    }
}
