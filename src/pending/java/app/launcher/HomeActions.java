/*
 * Runs one of many no-argument actions against a DisplayViewModel, chosen by kind. Most branches
 * replace the controller's view state with a home, idle, lock, filter or page state. Some branches
 * read the clock or the restriction settings instead and return that value. Branches that return
 * nothing fall through to a3.n_2.a. Kinds 8, 9, 11 and 13 behave identically, as do kinds 17 to
 * 19.
 */
package app.launcher;

import app.cec.DiagLog;
import app.peltedex.AppSettings;
import app.peltedex.RestrictionManager;
import app.home.AudienceGroup;
import app.home.DisplayViewModel;
import app.home.HomeState;
import app.home.IdleState;
import app.home.LockPrompt;
import app.home.Page;
import app.home.PageState;
import app.home.RestrictedFilter;
import app.home.RestrictedHolder;
import app.home.ScreenState;
import app.home.ViewState;

import java.util.List;

/**
 * No-argument actions bound to a {@link DisplayViewModel}; {@link #kind} selects the action.
 */
public final class HomeActions implements p3.a_2 {
    public final DisplayViewModel controller;
    public final int kind;

    public HomeActions(DisplayViewModel controller, int n) {
        this.kind = n;
        this.controller = controller;
    }
    @Override
    public final Object b() {
        switch (this.kind) {
            default: {
                Boolean enabled = RestrictionManager.isEnabled();
                Boolean suspended = RestrictionManager.isSuspended();
                List restricted = RestrictionManager.restrictedApps();
                Boolean holding = this.controller.getState() instanceof RestrictedHolder;
                // The values are packed in a fixed order: enabled flag, suspended flag, restricted
                // app list, whether the current state is a RestrictedHolder, and the restriction
                // config.
                return b3.n_2.P(new Object[]{enabled, suspended, restricted, holding, AppSettings.restrictionConfig()});
            }
            case 27:
                // Restrictions are suspended before the controller returns to the home state.
                RestrictionManager.suspend();
                this.controller.setState(HomeState.INSTANCE);
                break;
            case 26:
                DiagLog.log("custom icons changed; reloading Home");
                this.controller.rebuildHome();
                break;
            case 25:
                // The home screen reloads only when it is showing and the current kind differs
                // from the home model's kind, which avoids a reload when they already match.
                if (!(!this.controller.isOnHome() || this.controller.currentKind == this.controller.homeModel.kind)) {
                    this.controller.reloadHome();
                }
                break;
            case 24:
                // A timestamp is returned only when auto-clean is on, the app is in the
                // foreground, the state is HomeState and no PIN lock is active; in every other
                // case the result is null.
                return ((Boolean)AppSettings.autoCleanIdle.getValue()).booleanValue() && this.controller.isForeground() && q3.j_2.a(this.controller.getState(), HomeState.INSTANCE) && !this.controller.isPinLocked()
                        ? Long.valueOf(this.controller.clock.elapsedMillis()) : null;
            case 23:
                AppSettings.setHomeLocked(false);
                this.controller.setState(new RestrictedFilter(AudienceGroup.HomeUnlock));
                break;
            case 22:
                // After the hidden-apps filter is set, a kind-14 action is passed along, which
                // moves the controller to IdleState.
                this.controller.setStateThen(new RestrictedFilter(AudienceGroup.HiddenApps), new HomeActions(this.controller, 14));
                break;
            case 21: {
                ViewState state = this.controller.getState();
                // From a ScreenState without a page the controller opens a PageState, and with a
                // page it returns home. From a RestrictedFilter it opens a PageState. Any other
                // state is left unchanged.
                if (!(state instanceof ScreenState)) {
                    if (!(state instanceof RestrictedFilter)) break;
                    this.controller.setState(new PageState(null, 47));
                    break;
                }
                DisplayViewModel displayViewModel = this.controller;
                displayViewModel.setState(((ScreenState)state).page == null ? (ViewState)new PageState(null, 63) : (ViewState)HomeState.INSTANCE);
                break;
            }
            case 20:
                this.controller.setState(new RestrictedFilter(AudienceGroup.HiddenApps));
                break;
            case 19:
                this.controller.setState(HomeState.INSTANCE);
                break;
            case 18:
                this.controller.setState(HomeState.INSTANCE);
                break;
            case 17:
                this.controller.setState(HomeState.INSTANCE);
                break;
            case 16:
                // Kinds 15 and 16 both return the controller clock's elapsed milliseconds.
                return this.controller.clock.elapsedMillis();
            case 15:
                return this.controller.clock.elapsedMillis();
            case 14:
                this.controller.setState(IdleState.INSTANCE);
                break;
            case 13: {
                ViewState state = this.controller.getState();
                PageState pageState = state instanceof PageState ? (PageState)state : null;
                // Back navigation applies only in a PageState; in any other state nothing happens.
                if (pageState == null) break;
                this.controller.setState(pageState.back());
                break;
            }
            case 12: {
                ViewState state = this.controller.getState();
                PageState pageState2 = state instanceof PageState ? (PageState)state : null;
                if (pageState2 == null) break;
                // Only the page changes to InputSettings, and copyWith$default fills in the
                // remaining fields.
                this.controller.setState(PageState.copyWith$default(pageState2, Page.InputSettings, false, null, 54));
                break;
            }
            case 11: {
                ViewState state = this.controller.getState();
                PageState pageState = state instanceof PageState ? (PageState)state : null;
                if (pageState == null) break;
                this.controller.setState(pageState.back());
                break;
            }
            case 10:
                DisplayViewModel.navigateDefault$default(this.controller, null, null, 3);
                break;
            case 9: {
                ViewState state = this.controller.getState();
                PageState pageState = state instanceof PageState ? (PageState)state : null;
                if (pageState == null) break;
                this.controller.setState(pageState.back());
                break;
            }
            case 8: {
                ViewState state = this.controller.getState();
                PageState pageState = state instanceof PageState ? (PageState)state : null;
                if (pageState == null) break;
                this.controller.setState(pageState.back());
                break;
            }
            case 7:
                this.controller.setState(new RestrictedFilter(null));
                break;
            case 6:
                // The screen state is shown only when the controller is not authorized.
                if (this.controller.isAuthorized()) break;
                this.controller.setState(new ScreenState(null));
                break;
            case 5:
                this.controller.setState(new LockPrompt(false));
                break;
            case 4:
                this.controller.setState(new PageState(Page.Update, 62));
                break;
            case 3:
                this.controller.setState(new PageState(Page.InputSettings, 30));
                break;
            case 2:
                this.controller.setState(new PageState(Page.Inputs, 62));
                break;
            case 1:
                this.controller.setState(new PageState(Page.Setup, 62));
                break;
            case 0:
                this.controller.setState(new PageState(null, 61));
        }
        return a3.n_2.a;
    }
}
