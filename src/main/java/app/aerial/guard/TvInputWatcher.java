package app.aerial.guard;

import android.media.tv.TvInputManager;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

/**
 * Every input add, removal, update or state change recomputes the service's key-filter flags. The
 * input id is only null-checked, and no input-specific state is kept.
 */
public final class TvInputWatcher extends TvInputManager.TvInputCallback {
    public final HomeGuardService service;

    public TvInputWatcher(HomeGuardService homeGuardService) {
        this.service = homeGuardService;
    }

    @Override
    public final void onInputAdded(String str) {
        q3.j_2.e(str, "inputId");
        List list = HomeGuardService.sharedList;
        this.service.updateKeyFilterFlags();
    }

    @Override
    public final void onInputRemoved(String str) {
        q3.j_2.e(str, "inputId");
        List list = HomeGuardService.sharedList;
        this.service.updateKeyFilterFlags();
    }

    @Override
    public final void onInputStateChanged(String str, int i) {
        q3.j_2.e(str, "inputId");
        List list = HomeGuardService.sharedList;
        this.service.updateKeyFilterFlags();
    }

    @Override
    public final void onInputUpdated(String str) {
        q3.j_2.e(str, "inputId");
        List list = HomeGuardService.sharedList;
        this.service.updateKeyFilterFlags();
    }
}
