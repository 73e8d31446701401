/*
 * Turns one Integer into new restriction rules: it copies the fixed base rules with that value put
 * in the slot chosen by kind, hands the copy to RestrictionManager.setRules and then calls
 * KidsModeGuard.scheduleRefresh. Only kind 0 checks the copy with isValid and, if it fails,
 * changes one more slot before storing it.
 */
package app.wallpaper;

import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.guard.KidsModeGuard;

public final class SettingsUpdater implements p3.c_2 {
    public final int kind;
    /**
     * Fixed at construction, so every call copies from this same base and not from the rules set
     * by an earlier call.
     */
    public final RestrictedRules settings;

    public SettingsUpdater(RestrictedRules settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object a(Object p) {
        int opcode = this.kind;
        a3.n_2 unit = a3.n_2.a;
        switch (opcode) {
            case 0: {
                    int value = (Integer) p;
                    RestrictedRules updated = RestrictedRules.copy(this.settings, 0, 0, 0, value, 0, 0, false, 0, 247);
                    RestrictionManager manager = RestrictionManager.INSTANCE;
                    RestrictedRules rules;
                    // Only an invalid copy is changed again; for example, value 400 becomes 399
                    // through the prefix decrement and is then capped at 360, while 100 becomes
                    // 99.
                    if (!updated.isValid()) {
                        // when invalid, the third value becomes one less than the new value, at most 360
                        rules = RestrictedRules.copy(updated, 0, 0, 360 > --value ? value : 360, 0, 0, 0, false, 0, 251);
                    } else {
                        rules = updated;
                    }
                    // In every branch setRules runs before scheduleRefresh.
                    RestrictionManager.setRules(rules);
                    KidsModeGuard.scheduleRefresh();
                    return unit;
                }
            case 1: {
                    int value = (Integer) p;
                    // Kind 1 and the default branch put value in the first and second slots and
                    // skip the validity check, so their copy is stored unchanged.
                    RestrictedRules updated = RestrictedRules.copy(this.settings, value, 0, 0, 0, 0, 0, false, 0, 254);
                    RestrictionManager manager = RestrictionManager.INSTANCE;
                    RestrictionManager.setRules(updated);
                    KidsModeGuard.scheduleRefresh();
                    return unit;
                }
            default: {
                    int value = (Integer) p;
                    RestrictedRules updated = RestrictedRules.copy(this.settings, 0, value, 0, 0, 0, 0, false, 0, 253);
                    RestrictionManager manager = RestrictionManager.INSTANCE;
                    RestrictionManager.setRules(updated);
                    KidsModeGuard.scheduleRefresh();
                    return unit;
                }
        }
    }
}
