/*
 * Passes every TV input callback (added, removed, updated and state changed) to the service's
 * onTvInputsChanged. The input id and state are not passed on, so any change to any input triggers
 * the same full refresh. The only check made is that the id is not null.
 */
package app.guard;

import android.media.tv.TvInputManager;

import app.orchard.tv.guard.HomeGuardService;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TvInputListener extends TvInputManager.TvInputCallback {
    public final HomeGuardService service;

    public TvInputListener(HomeGuardService homeGuardService) {
        this.service = homeGuardService;
    }

    @Override
    public final void onInputAdded(String inputId) {
        // A null id throws here, before the service is told.
        Intrinsics.checkNotNullParameter(inputId, "inputId");
        List<Integer> list = HomeGuardService.retryDelays;
        this.service.onTvInputsChanged();
    }

    @Override
    public final void onInputRemoved(String inputId) {
        Intrinsics.checkNotNullParameter(inputId, "inputId");
        List<Integer> list = HomeGuardService.retryDelays;
        this.service.onTvInputsChanged();
    }

    @Override
    public final void onInputUpdated(String inputId) {
        Intrinsics.checkNotNullParameter(inputId, "inputId");
        List<Integer> list = HomeGuardService.retryDelays;
        this.service.onTvInputsChanged();
    }

    @Override
    public final void onInputStateChanged(String inputId, int state) {
        Intrinsics.checkNotNullParameter(inputId, "inputId");
        List<Integer> list = HomeGuardService.retryDelays;
        // The new state value is ignored; only the fact of a change reaches the service.
        this.service.onTvInputsChanged();
    }
}
