/*
 * Writes one integer into a copy of the restricted rules, applies that copy through
 * RestrictionManager and then calls KidsGuardKt.refresh. The mode picks which copyWith slot
 * receives the value.
 */
package app.wallpaper;

import app.core.NoValue;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import app.functions.Action;
import app.aerial.guard.KidsGuardKt;

public final class ClipEditAction implements Action {
    public final int mode;
    public final RestrictedRules $rules;
    public final int $value;

    public ClipEditAction(RestrictedRules rules, int value, int mode) {
        this.mode = mode;
        this.$rules = rules;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        RestrictedRules result;
        int i = this.mode;
        NoValue noValue = NoValue.INSTANCE;
        // Mode 0 puts the value in the fourth integer slot, mode 1 in the second and every other
        // mode in the first, each with its own final copyWith argument.
        switch (i) {
            case 0:
                RestrictedRules rules = this.$rules;
                int value = this.$value;
                RestrictedRules updated = RestrictedRules.copyWith(rules, 0, 0, 0, value, 0, 0, false, 0, 247);
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // If the copy holding the new value reports isSet as false, a second copy also
                // puts 360 into the third slot before the rules are applied.
                if (updated.isSet()) {
                    result = updated;
                } else {
                    result = RestrictedRules.copyWith(updated, 0, 0, 360, 0, 0, 0, false, 0, 251);
                }
                RestrictionManager.applyRules(result);
                // Refresh runs in each mode only after the new rules have been applied.
                KidsGuardKt.refresh();
                return noValue;
            case 1:
                RestrictedRules rules2 = this.$rules;
                int value2 = this.$value;
                RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                RestrictionManager.applyRules(RestrictedRules.copyWith(rules2, 0, value2, 0, 0, 0, 0, false, 0, 253));
                KidsGuardKt.refresh();
                return noValue;
            default:
                RestrictedRules rules3 = this.$rules;
                int value3 = this.$value;
                RestrictionManager restrictionManager3 = RestrictionManager.INSTANCE;
                RestrictionManager.applyRules(RestrictedRules.copyWith(rules3, value3, 0, 0, 0, 0, 0, false, 0, 254));
                KidsGuardKt.refresh();
                return noValue;
        }
    }
}
