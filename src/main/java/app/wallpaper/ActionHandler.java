/*
 * Applies one minute value from a Function1 callback to the family restriction rules. The value of
 * kind picks which slot of a copy of the captured rules receives the value. The copy goes to
 * RestrictionManager.INSTANCE.setRules, and KidsGuardKt.scheduleTick is called right after in
 * every branch.
 */
package app.wallpaper;

import app.aerial.guard.KidsGuardKt;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {

    public final int kind;

    public final RestrictedRules rules;

    public ActionHandler(RestrictedRules rules, int kind) {
        this.kind = kind;
        this.rules = rules;
    }

    /**
     * The argument must be an Integer, or the cast throws ClassCastException. Kind 0 writes the
     * first slot, kind 1 the second, and any other kind the fourth.
     */
    public final Object invoke(Object minutes) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final int i = ((Integer)minutes).intValue();
                // The last argument of copy is a bit mask. 254 has every low-byte bit set except
                // bit 0, the slot that carries i. Likewise 253, 247 and 251 below leave only bit
                // 1, 3 and 2 clear, each matching the slot given a value.
                RestrictedRules day = RestrictedRules.copy((RestrictedRules)this.rules, i, 0, 0, 0, 0, 0, false, 0, 254);
                RestrictionManager.INSTANCE.setRules(day);
                KidsGuardKt.scheduleTick();
                break;
            }
            case 1: {
                final int d = ((Integer)minutes).intValue();
                RestrictedRules rules3 = RestrictedRules.copy((RestrictedRules)this.rules, 0, d, 0, 0, 0, 0, false, 0, 253);
                RestrictionManager.INSTANCE.setRules(rules3);
                KidsGuardKt.scheduleTick();
                break;
            }
            default: {
                int value2 = ((Integer)minutes).intValue();
                RestrictedRules rules2 = RestrictedRules.copy((RestrictedRules)this.rules, 0, 0, 0, value2, 0, 0, false, 0, 247);
                // A second copy is made only when rules2.isValid() is false. For a value of 120
                // the third slot becomes 119, and for 500 it becomes 360.
                RestrictionManager guard2 = RestrictionManager.INSTANCE;
                // When the rules are not valid, the third value becomes one less than the new value, at most 360.
                guard2.setRules(rules2.isValid() ^ true ? RestrictedRules.copy((RestrictedRules)rules2, 0, 0, 360 > --value2 ? value2 : 360, 0, 0, 0, false, 0, 251) : rules2);
                KidsGuardKt.scheduleTick();
                break;
            }
        }
        return unit;
    }
}
