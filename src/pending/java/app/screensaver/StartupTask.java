/*
 * Bundles three related start actions that share a view model, a coroutine scope, a context and
 * two state holders; the constructor overload, told apart only by parameter order, fixes which one
 * invoke runs. Index 2 is a guard: if started is still false, it hands a new index-0 task to the
 * view model's runAction. Index 0 then marks started, sets busy, clears the items and launches the
 * background job. Index 1 instead passes an ActionTask built from the same values to runAction.
 */
package app.screensaver;

import app.aerial.media.BackgroundJob;
import app.aerial.media.MutableState;
import app.guard.ActionTask;
import app.home.DisplayViewModel;
import app.settings.continuation.CoroutineScope;
import app.settings.continuation.DelayKt;
import collections.EmptyList;
import core.Unit;
import functions.Function0;

import android.content.Context;

public final class StartupTask implements Function0 {
    public final int index;
    public final DisplayViewModel viewModel;
    public final CoroutineScope scope;
    public final MutableState started;
    public final Context context;
    public final MutableState resultState;

    /**
     * Order viewModel, scope, started, context, result selects the start branch (index 0).
     */
    public StartupTask(DisplayViewModel displayViewModel, CoroutineScope coroutineScope, MutableState mutableState, Context context, MutableState mutableState2) {
        this.index = 0;
        this.viewModel = displayViewModel;
        this.scope = coroutineScope;
        this.started = mutableState;
        this.context = context;
        this.resultState = mutableState2;
    }

    /**
     * Order viewModel, started, scope, context, result selects the guard branch (index 2).
     */
    public StartupTask(DisplayViewModel displayViewModel, MutableState mutableState, CoroutineScope coroutineScope, Context context, MutableState mutableState2) {
        this.index = 2;
        this.viewModel = displayViewModel;
        this.started = mutableState;
        this.scope = coroutineScope;
        this.context = context;
        this.resultState = mutableState2;
    }

    /**
     * Order viewModel, context, scope, started, result selects the action branch (index 1).
     */
    public StartupTask(DisplayViewModel displayViewModel, Context context, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.index = 1;
        this.viewModel = displayViewModel;
        this.context = context;
        this.scope = coroutineScope;
        this.started = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // started is set to true before the job launches, so a later guard call finds it
                // true and does not start again.
                Boolean trueValue = Boolean.TRUE;
                MutableState mutableState = this.started;
                mutableState.setValue(trueValue);
                DisplayViewModel displayViewModel = this.viewModel;
                displayViewModel.busy.setValue(trueValue);
                // Items are emptied while busy is true, until the launched job supplies new
                // results.
                displayViewModel.items.setValue(EmptyList.INSTANCE);
                DelayKt.launch(this.scope, null, new BackgroundJob(this.context, mutableState, this.resultState, null, 8), 3);
                break;
            case 1:
                ActionTask actionTask = new ActionTask(this.context, this.scope, this.started, this.resultState, 3);
                DisplayViewModel.runAction(this.viewModel, actionTask);
                break;
            default:
                MutableState mutableState2 = this.started;
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    DisplayViewModel displayViewModel2 = this.viewModel;
                    // This uses the scope-before-state overload, so the task handed over runs
                    // branch 0.
                    DisplayViewModel.runAction(displayViewModel2, new StartupTask(displayViewModel2, this.scope, mutableState2, this.context, this.resultState));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
