/*
 * Applies one settings change to RestrictionManager, then calls KidsModeGuard.scheduleRefresh on
 * every path. The constructor used fixes the mode. The FamilyDesktop constructor gives mode 0,
 * which rewrites the dock layout. The RestrictedRules constructor gives mode 1, which either
 * stores updated rules or sets the elder reminder.
 */
package app.wallpaper;

import app.peltedex.FamilyDesktop;
import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.guard.KidsModeGuard;

public final class ToggleModeTask implements p3.a_2 {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final int value;

    public ToggleModeTask(boolean z, RestrictedRules restrictedRules, int i) {
        this.mode = 1;
        this.enabled = z;
        this.target = restrictedRules;
        this.value = i;
    }

    public ToggleModeTask(FamilyDesktop familyDesktop, boolean z, int i) {
        this.mode = 0;
        this.target = familyDesktop;
        this.enabled = z;
        this.value = i;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                FamilyDesktop familyDesktop = (FamilyDesktop) this.target;
                boolean z = this.enabled;
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                // value goes into exactly one of two slots. Enabled with value 30 gives
                // copy(desktop, 30, 0, false, false, 14); disabled gives copy(desktop, 0, 30,
                // false, false, 13).
                int i = !z ? 13 : 14;
                int i2 = z ? 0 : this.value;
                int i3 = z ? this.value : 0;
                familyDesktop.getClass();
                RestrictionManager.setDockLayout(FamilyDesktop.copy(familyDesktop, i3, i2, false, false, i));
                break;
            default:
                boolean z2 = this.enabled;
                RestrictedRules restrictedRules = (RestrictedRules) this.target;
                int i4 = this.value;
                RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                // When enabled, value becomes the fifth argument of RestrictedRules.copy, with 239
                // as its last. When disabled, the rules object is not read and only the reminder
                // is set.
                if (z2) {
                    RestrictionManager.setRules(RestrictedRules.copy(restrictedRules, 0, 0, 0, 0, i4, 0, false, 0, 239));
                    break;
                } else {
                    RestrictionManager.setElderReminder(i4);
                    break;
                }
        }
        KidsModeGuard.scheduleRefresh();
        return a3.n_2.a;
    }
}
