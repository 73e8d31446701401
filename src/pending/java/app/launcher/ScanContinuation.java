/*
 * Resumable state for loadMode: on resume it records the result, sets the top bit of label and
 * calls loadMode on viewModelRef, not on the mutable viewModel field.
 */
package app.launcher;

import suspension.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public SourcesViewModel viewModel;
    public Object result;
    public int label;
    public final SourcesViewModel viewModelRef;

    public ScanContinuation(SourcesViewModel viewmodel, ContinuationImpl completion) {
        super(completion);
        this.viewModelRef = viewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModelRef.loadMode(this);
    }
}
