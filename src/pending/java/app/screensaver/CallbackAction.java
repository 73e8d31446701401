/*
 * Forwards its stored item to onSelect when b() runs, then returns the shared a3.n_2.a value.
 * caseIndex picks a branch, but both branches make the same call, so the index never changes the
 * result.
 */
package app.screensaver;

import app.guard.SettingsTarget;

public final class CallbackAction implements p3.a_2 {
    public final int caseIndex;
    public final p3.c_2 onSelect;
    public final SettingsTarget item;

    public CallbackAction(p3.c_2 onSelect, SettingsTarget item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object b() {
        switch (caseIndex) {
            case 0:
                onSelect.a(item);
                break;
            default:
                onSelect.a(item);
                break;
        }
        return a3.n_2.a;
    }
}
