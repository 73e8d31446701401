/*
 * No-argument callback that changes the kids restriction for target. It then sets the view model's
 * cancel destination to HomeState, marks it busy and schedules a guard tick.
 */
package app.wallpaper;

import app.aerial.guard.KidsGuardKt;
import app.family.KidsMode;
import app.family.RestrictionManager;
import app.launcher.HomeState;
import app.launcher.SourcesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreensaverActionCallback implements Function0 {
    public final int action;
    public final KidsMode target;
    public final SourcesViewModel navigator;

    public ScreensaverActionCallback(KidsMode kidsMode, SourcesViewModel sourcesViewModel, int i) {
        this.action = i;
        this.target = kidsMode;
        this.navigator = sourcesViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Action 0 always starts target, even when that kind is already active.
            case 0:
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                RestrictionManager.startKind(this.target);
                SourcesViewModel sourcesViewModel = this.navigator;
                HomeState cancelTarget = HomeState.INSTANCE;
                sourcesViewModel.setCancelTo(cancelTarget);
                this.navigator.setBusy(true);
                KidsGuardKt.scheduleTick();
                return Unit.INSTANCE;
            default:
                RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
                // Tapping the active kind again suspends it; otherwise the kind is started.
                if (RestrictionManager.isRestricting() && RestrictionManager.getKind() == this.target) {
                    RestrictionManager.suspend();
                } else {
                    RestrictionManager.startKind(this.target);
                }
                // Both branches end with the same three steps, so the follow-up is the same
                // whether the kind was started or suspended.
                SourcesViewModel sourcesViewModel2 = this.navigator;
                HomeState cancelTarget2 = HomeState.INSTANCE;
                sourcesViewModel2.setCancelTo(cancelTarget2);
                this.navigator.setBusy(true);
                KidsGuardKt.scheduleTick();
                return Unit.INSTANCE;
        }
    }
}
