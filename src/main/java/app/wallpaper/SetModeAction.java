/*
 * Applies a modified copy of a family desktop through RestrictionManager; the handle type picks
 * which of four copies is applied, and invoke always returns Unit.
 */
package app.wallpaper;

import kotlin.Unit;
import app.family.FamilyDesktop;
import app.family.RestrictionManager;
import kotlin.jvm.functions.Function0;

public final class SetModeAction implements Function0 {
    public final int $handleType;
    public final FamilyDesktop $desktop;

    public SetModeAction(FamilyDesktop desktop, int handleType) {
        this.$handleType = handleType;
        this.$desktop = desktop;
    }

    @Override
    public final Object invoke() {
        int i = this.$handleType;
        Unit noValue = Unit.INSTANCE;
        // Types 0 and 1 pass 11 as the last copyWith argument and differ only in the first
        // boolean, true for 0 and false for 1. Type 2 and every other value pass 7, with the
        // second boolean false for 2 and true otherwise.
        switch (i) {
            case 0:
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                RestrictionManager.applyDesktop(FamilyDesktop.copyWith(this.$desktop, 0, 0, true, false, 11));
                return noValue;
            case 1:
                RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                RestrictionManager.applyDesktop(FamilyDesktop.copyWith(this.$desktop, 0, 0, false, false, 11));
                return noValue;
            case 2:
                RestrictionManager restrictionManager3 = RestrictionManager.INSTANCE;
                RestrictionManager.applyDesktop(FamilyDesktop.copyWith(this.$desktop, 0, 0, false, false, 7));
                return noValue;
            default:
                RestrictionManager restrictionManager4 = RestrictionManager.INSTANCE;
                RestrictionManager.applyDesktop(FamilyDesktop.copyWith(this.$desktop, 0, 0, false, true, 7));
                return noValue;
        }
    }
}
