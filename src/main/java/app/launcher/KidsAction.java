/*
 * Zero-argument callback that makes the given KidsPage the view model's cancelTo state and returns
 * Unit; both branches do the same, so branch has no effect on the outcome.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class KidsAction implements Function0 {
    public final int branch;
    public final SourcesViewModel viewModel;
    public final KidsPage kids;

    public KidsAction(SourcesViewModel viewModel, KidsPage kids, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.kids = kids;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.viewModel.setCancelTo(this.kids);
                return Unit.INSTANCE;
            default:
                this.viewModel.setCancelTo(this.kids);
                return Unit.INSTANCE;
        }
    }
}
