/*
 * Runs one of several small jobs chosen by mode, each carrying an int code and two untyped slots
 * whose real types depend on that mode. Mode 0 checks after a wake whether the Home chooser is in
 * front and, if so, sends Back. Mode 1 queries the service's front component and hands it to a
 * LauncherCheckTask on the service's main handler. Mode 2 forwards a context, a request code and
 * an intent to UpdateManager.confirmInstall. Every other mode stores an announcement fetch result,
 * or counts a failure. Callers must pass payload and target of the types the chosen mode casts to,
 * or run throws ClassCastException.
 */
package app.aerial.guard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewTreeObserver;

import aerial.sources.DiagLog;
import app.announcements.AnnouncementFetcher;
import app.announcements.RemoteAnnouncement;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;
import app.update2.UpdateManager;
import kotlin.Result.Failure;
import kotlin.Pair;
import base.Results;
import checks.Checks;
import collect.CollectionMappers;
import collect.CollectionOps;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Dispatches by mode: 0 closes the Home chooser after a wake, 1 polls the front component, 2
 * confirms an install, 3 notifies listeners, 4 forwards a callback, 5 drops the startup window
 * background, and any other mode applies an announcement fetch result.
 * Modes 3 to 5 are not built: nothing in this build makes them.
 */
public final class GuardMultiTask implements Runnable {
    /**
     * Only 0, 1 and 2 have their own case in run; any other value falls through to the
     * announcement branch.
     */
    public final int mode;
    /**
     * Holds the launch sequence in mode 0, the poll code in mode 1, the request code in mode 2,
     * and otherwise the previous failed-attempt count.
     */
    public final int code;
    /**
     * A Pair in mode 0, a GuardPollTask in mode 1, a Context in mode 2, and otherwise a fetch
     * result that is either a Failure or a Pair of text and list.
     */
    public final Object payload;
    /**
     * A HomeGuardService in modes 0 and 1, an Intent in mode 2, and otherwise the
     * SharedPreferences that record failures.
     */
    public final Object target;

    /**
     * Always builds a mode 1 task; the code is passed on unchanged to the LauncherCheckTask.
     */
    public GuardMultiTask(HomeGuardService service, int code, GuardPollTask pollTask) {
        this.mode = 1;
        this.target = service;
        this.code = code;
        this.payload = pollTask;
    }

    /**
     * Differs from the next constructor only in whether code comes before or after target.
     */
    public GuardMultiTask(Object payload, int code, Object target, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.code = code;
        this.target = target;
    }

    public GuardMultiTask(Object payload, Object target, int code, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Pair pair2 = (Pair) this.payload;
                HomeGuardService homeGuardService = (HomeGuardService) this.target;
                int sequence = this.code;
                if (pair2 != null) {
                    // Acts only while the sequence is still current, this service is the connected
                    // one and not destroyed, Aerial is not Home, the screen is on and no unlock is
                    // pending.
                    if (sequence == homeGuardService.launchSequence && HomeGuardService.connectedService == homeGuardService && !homeGuardService.destroyed && !HomeGuardService.aerialIsHome && !homeGuardService.screenOff && !homeGuardService.waitingForUnlock) {
                        long uptimeMillis = SystemClock.uptimeMillis() - HomeGuardService.homeShownAt;
                        // The check stops 60000 after homeShownAt. For example, Home shown at
                        // uptime 100000 and this task run at 170000 gives 70000, so nothing is
                        // done.
                        if (uptimeMillis <= 60000) {
                            List list = HomeGuardService.recheckDelays;
                            if (GuardHelper.isResolverActivity((String) pair2.getFirst(), (String) pair2.getSecond())) {
                                Log.i("AerialGuard", "the Home chooser is in front after the wake; closing it");
                                DiagLog diagLog = DiagLog.instance;
                                Object first = pair2.getFirst();
                                Object second = pair2.getSecond();
                                String resolveHomePackage = homeGuardService.resolveHomePackage(0);
                                DiagLog.log("guard: wake, usage stats name " + first + "/" + second + " in front, sincePaused=" + uptimeMillis + ", resolved=" + resolveHomePackage + "; Back");
                                // Global action 1 is Back.
                                if (homeGuardService.performGlobalAction(1)) {
                                    // Bumping the sequence makes any other queued check that holds
                                    // the old value fail the test above.
                                    homeGuardService.launchSequence++;
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // A null pair means no front component was known, so nothing is done.
                List list2 = HomeGuardService.recheckDelays;
                return;
            case 1:
                HomeGuardService pollService = (HomeGuardService) this.target;
                int pollCode = this.code;
                GuardPollTask guardPollTask = (GuardPollTask) this.payload;
                List list3 = HomeGuardService.recheckDelays;
                // The query runs on whatever thread executes this task. Its result is posted to
                // mainHandler, so LauncherCheckTask runs on that handler's thread.
                Pair frontSince = pollService.frontSince(10000L);
                pollService.mainHandler.post(new LauncherCheckTask(pollCode, 0, pollService, frontSince, guardPollTask));
                return;
            case 2:
                Context context = (Context) this.payload;
                int requestCode = this.code;
                Intent intent = (Intent) this.target;
                UpdateManager updateManager = UpdateManager.instance;
                UpdateManager.confirmInstall(context, requestCode, intent);
                return;
            default:
                Serializable serializable = (Serializable) this.payload;
                SharedPreferences sharedPreferences = (SharedPreferences) this.target;
                int failedAttempts = this.code;
                // The checking flag is cleared before either outcome is handled.
                AnnouncementFetcher.checking = false;
                // A non-Failure payload is a Pair of the raw feed text and the parsed announcement
                // list.
                if (!(serializable instanceof Failure)) {
                    String str = (String) ((Pair) serializable).getFirst();
                    List fresh = (List) ((Pair) serializable).getSecond();
                    Checks.checkParam(str, "text");
                    Checks.checkParam(fresh, "fresh");
                    // Compared before the field is replaced, so listeners run only when the list
                    // actually changed.
                    boolean equals = fresh.equals(AnnouncementFetcher.announcements);
                    AnnouncementFetcher.announcements = fresh;
                    Collection<RemoteAnnouncement> collection = fresh;
                    AbstractCollection abstractCollection = AnnouncementFetcher.seenIds;
                    ArrayList arrayList = new ArrayList(CollectionMappers.sizeFor(collection, 10));
                    Iterator it2 = collection.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(((RemoteAnnouncement) it2.next()).key());
                    }
                    // After this, the seen set keeps only the keys of announcements that are in
                    // the fresh list.
                    abstractCollection.retainAll((Collection) CollectionOps.toSet(arrayList));
                    SharedPreferences sharedPreferences2 = AnnouncementFetcher.prefs;
                    // Success removes the failure keys and stores the feed text with the current
                    // wall time. When prefs is unset, nothing is stored, but listeners still run.
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        if (edit != null) {
                            SharedPreferences.Editor remove = edit.remove("failure_at");
                            if (remove != null) {
                                SharedPreferences.Editor remove2 = remove.remove("failed_attempts");
                                if (remove2 != null) {
                                    SharedPreferences.Editor putString = remove2.putString("feed", str);
                                    if (putString != null) {
                                        SharedPreferences.Editor putLong = putString.putLong("checked_at", System.currentTimeMillis());
                                        if (putLong != null) {
                                            putLong.apply();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!equals) {
                        // Listeners run on this thread. The copy-on-write list lets a listener add
                        // or remove listeners during this loop without a
                        // ConcurrentModificationException.
                        Iterator it3 = ((CopyOnWriteArrayList<kotlin.jvm.functions.Function0>) AnnouncementFetcher.listeners).iterator();
                        while (it3.hasNext()) {
                            ((kotlin.jvm.functions.Function0) it3.next()).invoke();
                        }
                    }
                }
                // The failure branch writes to the target preferences, not to
                // AnnouncementFetcher.prefs.
                if (Results.failureOf(serializable) != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences.edit().putLong("failure_at", System.currentTimeMillis());
                    // The stored attempt count is capped at six.
                    int nextAttempts = failedAttempts + 1;
                    // For example, 5 earlier failures store 6, and 6 earlier failures also store
                    // 6.
                    if (nextAttempts > 6) {
                        nextAttempts = 6;
                    }
                    edit2.putInt("failed_attempts", nextAttempts).apply();
                    return;
                }
                return;
        }
    }
}
