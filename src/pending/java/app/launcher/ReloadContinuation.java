/*
 * Resumable state for warmUpServices: on resume it records the result, sets the top bit of label
 * without touching its lower bits, and hands itself back to warmUpServices.
 */
package app.launcher;

import suspension.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SourcesViewModel viewModel;

    public ReloadContinuation(SourcesViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.warmUpServices(this);
    }
}
