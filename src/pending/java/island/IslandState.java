/*
 * Holds the island's flags and focus requester, plus two state holders made by C.b_2.t.
 * surfaceState starts at null and expandedState starts at false; setExpanded writes expandedState,
 * and CleanupTask case 0 resets both.
 */
package island;

public final class IslandState {
    public boolean flagged;
    public final T.t_2 focusRequester = new T.t_2();
    public final C.p0 surfaceState;
    public boolean visible;
    public final C.p0 expandedState;
    public boolean locked;

    public IslandState() {
        C.p0 createState = C.b_2.t(null);
        this.surfaceState = createState;
        this.expandedState = C.b_2.t(Boolean.FALSE);
    }

    public final void setExpanded(boolean z) {
        this.expandedState.setValue(Boolean.valueOf(z));
    }
}
