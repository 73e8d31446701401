/*
 * Runs a callback chosen by kind that changes the view model's state and may then invoke a
 * follow-up action. Kind 0 opens a SupportPage the first time and runs the follow-up only once the
 * support page is already current. Every other kind switches to HomeState and then runs the
 * follow-up.
 */
package app.preview;

import app.launcher.HomeState;
import app.launcher.SourcesViewModel;
import app.launcher.SupportPage;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** callbacks that move the view model to the home or support page and then run the next action. */
public final class ActionRunner implements Function0 {

    public final int kind;
    // the view model the action drives, and the action run after it.
    public final SourcesViewModel vm;
    public final Function0 next;

    public ActionRunner(SourcesViewModel owner, Function0 action, int kind) {
        this.kind = kind;
        this.vm = owner;
        this.next = action;
    }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A second invoke while the support page is showing runs next instead of reopening
                // the page.
                if (this.vm.getCancelTo() instanceof SupportPage) {
                    this.next.invoke();
                } else {
                    this.vm.setCancelTo(new SupportPage(true));
                }
                return Unit.INSTANCE;
            case 1:
                HomeState home1 = HomeState.INSTANCE;
                this.vm.setCancelTo(home1);
                this.next.invoke();
                break;
            case 2:
                HomeState home2 = HomeState.INSTANCE;
                this.vm.setCancelTo(home2);
                this.next.invoke();
                break;
            default:
                HomeState home3 = HomeState.INSTANCE;
                this.vm.setCancelTo(home3);
                this.next.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The page argument is not used; this builds a kind-0 runner.
     */
    public ActionRunner(SourcesViewModel owner, Function0 action, SupportPage page) {
        this.kind = 0;
        this.vm = owner;
        this.next = action;
    }
}
