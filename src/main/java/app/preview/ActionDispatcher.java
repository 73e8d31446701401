/*
 * Dispatches a zero-argument callback by the kind number fixed at construction, always acting on
 * one SourcesViewModel. Most kinds replace the view model's current state through setCancelTo and
 * return Unit. Kinds 15, 16, 25 and 26 instead return a value read from the view model. Several
 * kinds read the current state first and act only when it has a particular type. Kind 24 builds
 * another dispatcher of kind 14 to run later, and any kind outside 0 to 27 falls to the default
 * branch.
 */
package app.preview;

import app.launcher.ControlCenterState;
import app.launcher.FlagPage;
import app.launcher.HomeState;
import app.launcher.SettingsPage;
import app.launcher.SourcesViewModel;
import app.launcher.Category;
import app.launcher.SupportPage;
import app.launcher.Tab;
import app.launcher.UnlockedState;
import app.launcher.ViewModelState;

import app.family.AppSettings;

import aerial.sources.DiagLog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/** zero-argument callbacks that move the view model between screens, chosen by kind. */
public final class ActionDispatcher implements Function0 {

    /**
     * Selects the branch of invoke and never changes after construction.
     */
    public final int kind;
    // the view model the actions drive.
    public final SourcesViewModel vm;

    public ActionDispatcher(SourcesViewModel owner, int kind) {
        this.kind = kind;
        this.vm = owner;
    }


    @Override public final Object invoke() {
        // Shared by kinds 8, 9, 11 and 12: it stays null unless the current state is a
        // ControlCenterState, so the cast below yields null for any other state and the branch
        // does nothing.
        Object obj = null;
        switch (this.kind) {
            case 0:
                this.vm.setCancelTo(new ControlCenterState(null, 253));
                return Unit.INSTANCE;
            case 1:
                this.vm.setCancelTo(new ControlCenterState(Tab.Inputs, 254));
                return Unit.INSTANCE;
            case 2:
                this.vm.setCancelTo(new ControlCenterState(Tab.InputSettings, 222));
                return Unit.INSTANCE;
            case 3:
                ViewModelState viewModelState = new SupportPage(false);
                this.vm.setCancelTo(viewModelState);
                return Unit.INSTANCE;

            case 4:
                this.vm.setCancelTo(new ControlCenterState(Tab.Update, 254));
                return Unit.INSTANCE;
            case 5:
                SourcesViewModel sourcesViewModel = this.vm;
                // When showShieldWarning() returns true, the flag page is not opened.
                if (sourcesViewModel.showShieldWarning()) {
                    return Unit.INSTANCE;
                }
                FlagPage flagPage = new FlagPage(null);
                sourcesViewModel.setCancelTo(flagPage);
                return Unit.INSTANCE;
            case 6:
                SettingsPage settingsPage = new SettingsPage(null);
                this.vm.setCancelTo(settingsPage);
                return Unit.INSTANCE;
            case 7:
                // Cleared to 0 before opening the Setup tab; kind 19 opens the same tab with a
                // different value stored here.
                this.vm.sequence = 0;
                this.vm.setCancelTo(new ControlCenterState(Tab.Setup, 254));
                return Unit.INSTANCE;
            case 8:
                SourcesViewModel sourcesViewModel2 = this.vm;
                ViewModelState viewModelState3 = sourcesViewModel2.getCancelTo();
                // Kinds 8, 9 and 11 behave the same way: a ControlCenterState is swapped for its
                // resolve() result, and any other state is left as it is.
                if (viewModelState3 instanceof ControlCenterState) {
                    obj = viewModelState3;
                }
                ControlCenterState controlCenterState = (ControlCenterState) obj;
                if (controlCenterState != null) {
                    sourcesViewModel2.setCancelTo(controlCenterState.resolve());
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 9:
                SourcesViewModel sourcesViewModel3 = this.vm;
                ViewModelState viewModelState4 = sourcesViewModel3.getCancelTo();
                if (viewModelState4 instanceof ControlCenterState) {
                    obj = viewModelState4;
                }
                ControlCenterState controlCenterState2 = (ControlCenterState) obj;
                if (controlCenterState2 != null) {
                    sourcesViewModel3.setCancelTo(controlCenterState2.resolve());
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 10:
                SourcesViewModel.setBootTarget(this.vm, null, null, 3);
                return Unit.INSTANCE;
            case 11:
                SourcesViewModel sourcesViewModel4 = this.vm;
                ViewModelState viewModelState5 = sourcesViewModel4.getCancelTo();
                if (viewModelState5 instanceof ControlCenterState) {
                    obj = viewModelState5;
                }
                ControlCenterState controlCenterState3 = (ControlCenterState) obj;
                if (controlCenterState3 != null) {
                    sourcesViewModel4.setCancelTo(controlCenterState3.resolve());
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 12:
                SourcesViewModel sourcesViewModel5 = this.vm;
                ViewModelState viewModelState6 = sourcesViewModel5.getCancelTo();
                if (viewModelState6 instanceof ControlCenterState) {
                    obj = viewModelState6;
                }
                ControlCenterState controlCenterState4 = (ControlCenterState) obj;
                if (controlCenterState4 != null) {
                    // Kind 12 keeps the current control-center state but copies it with its tab
                    // set to InputSettings. Nothing changes unless the current state is a
                    // ControlCenterState.
                    ControlCenterState controlCenterState5 = ControlCenterState.copy(controlCenterState4, Tab.InputSettings, false, null, false, 246);
                    sourcesViewModel5.setCancelTo(controlCenterState5);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 13:
                AppSettings appSettings = AppSettings.INSTANCE;
                // The home lock is cleared in AppSettings before the HomeUnlock settings category
                // is shown, so the page opens with the lock already off.
                AppSettings.setHomeLocked(false);
                this.vm.setCancelTo(new SettingsPage(Category.HomeUnlock));
                return Unit.INSTANCE;
            case 14:
                this.vm.setCancelTo(UnlockedState.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                // Kinds 15 and 16 return the view model clock's current time boxed as a Long, not
                // Unit.
                return Long.valueOf(this.vm.clock.now());
            case 16:
                return Long.valueOf(this.vm.clock.now());
            case 17:
                this.vm.setCancelTo(HomeState.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.vm.setCancelTo(HomeState.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                // Kind 19 matches kind 7 except for the value stored in sequence.
                this.vm.sequence = 2131493081;
                this.vm.setCancelTo(new ControlCenterState(Tab.Setup, 254));
                return Unit.INSTANCE;
            case 20:
                this.vm.setCancelTo(HomeState.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.vm.setCancelTo(HomeState.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.vm.setCancelTo(new SettingsPage(Category.HiddenApps));
                return Unit.INSTANCE;
            case 23:
                SourcesViewModel sourcesViewModel6 = this.vm;
                ViewModelState viewModelState7 = sourcesViewModel6.getCancelTo();
                // Kind 23 steps back from a flag or settings page. A FlagPage without a flag goes
                // to a new ControlCenterState, one with a flag goes home, and a SettingsPage goes
                // to a ControlCenterState built with different flags. Any other state is left
                // alone.
                if (viewModelState7 instanceof FlagPage) {
                    ViewModelState nextState;
                    if (((FlagPage) viewModelState7).flag == null) {
                        nextState = new ControlCenterState(null, 127);
                    } else {
                        nextState = HomeState.INSTANCE;
                    }
                    sourcesViewModel6.setCancelTo(nextState);
                } else if (viewModelState7 instanceof SettingsPage) {
                    sourcesViewModel6.setCancelTo(new ControlCenterState(null, 239));
                }
                return Unit.INSTANCE;
            case 24:
                // The HiddenApps settings page is queued together with a dispatcher of kind 14,
                // whose invoke sets UnlockedState. When either one runs is decided by
                // queueUnlockAction.
                this.vm.queueUnlockAction(new SettingsPage(Category.HiddenApps), new ActionDispatcher(this.vm, 14));
                return Unit.INSTANCE;
            case 25:
                // Returns the paused flag as a Boolean rather than Unit.
                return Boolean.valueOf(this.vm.isPaused());
            case 26:
                SourcesViewModel sourcesViewModel7 = this.vm;
                AppSettings appSettings2 = AppSettings.INSTANCE;
                // Returns the current clock time only when auto-clean of idle is on, a video
                // signal is present, the current state equals HomeState and the view model is not
                // paused. If any check fails it returns null. The checks short-circuit, so the
                // later ones are skipped once one fails.
                if (((Boolean) AppSettings.autoCleanIdle.getValue()).booleanValue() && sourcesViewModel7.hasVideoSignal() && Intrinsics.areEqual(sourcesViewModel7.getCancelTo(), HomeState.INSTANCE) && !sourcesViewModel7.isPaused()) {
                    return Long.valueOf(sourcesViewModel7.clock.now());
                }
                return null;
            case 27:
                SourcesViewModel sourcesViewModel8 = this.vm;
                // Recomputes only while loading and when the settings store's version differs from
                // lastVersion; an unchanged version skips the work.
                if (sourcesViewModel8.isLoading() && sourcesViewModel8.lastVersion != sourcesViewModel8.settingsStore.version) {
                    sourcesViewModel8.recomputeState();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                // Every kind not matched above, including 28 and negative values, logs the icon
                // change and reloads the sources.
                SourcesViewModel sourcesViewModel9 = this.vm;
                DiagLog diagLog = DiagLog.instance;
                DiagLog.log("custom icons changed; reloading Home");
                sourcesViewModel9.refreshSources();
                return Unit.INSTANCE;
        }
    }
}
