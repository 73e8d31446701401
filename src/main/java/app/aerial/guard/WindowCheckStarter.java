package app.aerial.guard;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

// runs the front check off the main thread and posts the result back onto it
public final class WindowCheckStarter implements Runnable {
    public final HomeGuardService service;

    public final long timestamp;
    public final String packageName;
    public final GuardPollTask poller;

    public WindowCheckStarter(HomeGuardService service, long timestamp, String packageName, GuardPollTask poller) {
        this.service = service;
        this.timestamp = timestamp;
        this.packageName = packageName;
        this.poller = poller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = HomeGuardService.recheckDelays;
        HomeGuardService homeGuardService = this.service;
        // This runs on delayHandler's thread. The result is handed back through mainHandler, where
        // the service state is read and changed.
        boolean noneIsGranted = homeGuardService.hasNoUsageFront();
        homeGuardService.mainHandler.post(new WindowCheckRunnable(homeGuardService, this.timestamp, this.packageName, noneIsGranted, this.poller));
    }
}
