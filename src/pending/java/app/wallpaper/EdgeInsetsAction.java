/*
 * Builds a copy of rules with value placed in one position chosen by caseIndex, passes it to
 * RestrictionManager.INSTANCE.setRules and then calls KidsModeGuard.scheduleRefresh, in that
 * order, on every branch.
 */
package app.wallpaper;

import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.guard.KidsModeGuard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EdgeInsetsAction implements Function0 {
    public final RestrictedRules rules;
    public final int value;
    public final int caseIndex;

    public EdgeInsetsAction(RestrictedRules rules, int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.rules = rules;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        RestrictedRules rules = this.rules;
        Unit unit = Unit.INSTANCE;
        // In each copy call the final mask has exactly one bit cleared, at the position of the
        // argument that carries a value: 247 clears bit 3 for the fourth slot in case 0, 254
        // clears bit 0 for the first slot in case 1, 253 clears bit 1 for the second slot
        // otherwise, and 251 clears bit 2 for the 360.
        switch (i) {
            case 0:
                var rules_2 = RestrictedRules.copy(rules, 0, 0, 0, this.value, 0, 0, false, 0, 247);
                // an invalid result is replaced by a copy of it with 360 in the third value
                if (!rules_2.isValid()) rules_2 = RestrictedRules.copy(rules_2, 0, 0, 360, 0, 0, 0, false, 0, 251);
                RestrictionManager.INSTANCE.setRules(rules_2);
                KidsModeGuard.scheduleRefresh();
                return unit;
            case 1:
                RestrictionManager.INSTANCE.setRules(RestrictedRules.copy(rules, this.value, 0, 0, 0, 0, 0, false, 0, 254));
                KidsModeGuard.scheduleRefresh();
                return unit;
            default:
                RestrictionManager.INSTANCE.setRules(RestrictedRules.copy(rules, 0, this.value, 0, 0, 0, 0, false, 0, 253));
                KidsModeGuard.scheduleRefresh();
                return unit;
        }
    }
}
