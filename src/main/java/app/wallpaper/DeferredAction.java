/*
 * Deferred no-argument action whose behaviour is picked by kind. Kind 0 reads an index from a
 * Compose State and returns it only when enabled and in range. Kind 1 stores either a rule value
 * or an elder reminder in RestrictionManager, then reschedules the guard tick. Any other kind
 * writes dock settings built from a FamilyDesktop copy. The constructor taking RestrictedRules
 * fixes kind to 1, while the general one takes kind as given.
 */
package app.wallpaper;

import app.aerial.guard.KidsGuardKt;
import app.family.FamilyDesktop;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int value;

    public DeferredAction(Object target, boolean enabled, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.value = value;
    }

    public DeferredAction(boolean enabled, RestrictedRules rules, int value) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = rules;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch(kind) {
            case 0: {
                Object current = ((androidx.compose.runtime.State)target).getValue();
                int index = ((Number)current).intValue();
                // Returns the index only when enabled and 0 <= index < value, else null; with
                // value 5, a state of 3 gives 3, while 5 or -1 gives null.
                return (Integer) (!enabled || index < 0 || index >= this.value ? null : current);
            }
            case 1: {
                RestrictedRules rules = (RestrictedRules)target;
                int value = this.value;
                RestrictionManager manager = RestrictionManager.INSTANCE;
                if(enabled) {
                    // Mask 239 has only bit 4 clear, so only the fifth field takes value and every
                    // other field keeps its value from rules.
                    RestrictionManager.setRules(RestrictedRules.copy$default(rules, 0, 0, 0, 0, value, 0, false, 0, 239));
                }
                else {
                    RestrictionManager.setElderReminder(value);
                }
                // Runs after either branch, so the tick is rescheduled whichever setting changed.
                KidsGuardKt.scheduleTick();
                return unit;
            }
            default: {
                FamilyDesktop desktop = (FamilyDesktop)target;
                RestrictionManager manager = RestrictionManager.INSTANCE;
                int first = this.value;
                int mask;
                int second;
                // Enabled puts value in the first slot and 0 in the second with mask 14; disabled
                // puts value in the second slot and 0 in the first with mask 13.
                if(!enabled) {
                    mask = 13;
                    second = first;
                    first = 0;
                }
                else {
                    mask = 14;
                    second = 0;
                }
                RestrictionManager.setDockSettings(FamilyDesktop.copy(desktop, first, second, false, false, mask));
                return unit;
            }
        }
    }
}
