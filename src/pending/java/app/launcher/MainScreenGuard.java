/*
 * Runs back-style actions that first undo a local condition and otherwise defer to next. For kind
 * 0, stateFlow holds a PendingAction, which runs instead of next when one is present. For any
 * other kind, stateFlow holds a Section; a non-Main section is reset to Main, and only when it is
 * already Main does next run.
 */
package app.launcher;

import app.wallpaper.Section;

/**
 * Back-style actions: run a pending action or return to the main section before falling
 * through to {@link #next}.
 */
public final class MainScreenGuard implements p3.a_2 {
    public final C.g0_2 stateFlow;
    public final p3.a_2 next;
    public final int kind;

    public MainScreenGuard(p3.a_2 function0, C.g0_2 mutableState, int n) {
        this.kind = n;
        this.next = function0;
        this.stateFlow = mutableState;
    }
    @Override
    public final Object b() {
        switch (this.kind) {
            default:
                // The cast depends on kind, so a stateFlow holding the other type throws
                // ClassCastException.
                Section section = (Section)this.stateFlow.getValue();
                if (section != Section.Main) {
                    this.stateFlow.setValue(Section.Main);
                    break;
                }
                this.next.b();
                break;
            case 0:
                PendingAction pendingAction = (PendingAction)this.stateFlow.getValue();
                if (pendingAction != null) {
                    pendingAction.b();
                    break;
                }
                this.next.b();
        }
        return a3.n_2.a;
    }
}
