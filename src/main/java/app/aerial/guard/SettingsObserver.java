package app.aerial.guard;

import android.database.ContentObserver;
import android.os.Handler;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

public final class SettingsObserver extends ContentObserver {
    public final HomeGuardService service;


    public SettingsObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        List list = HomeGuardService.recheckDelays;
        // Every change triggers an immediate check. selfChange is not looked at.
        this.service.runImmediateCheck();
    }
}
