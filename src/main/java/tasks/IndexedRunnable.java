package tasks;

import app.aerial.guard.GuardMultiTask;
import app.announcements.AnnouncementFetcher;

import android.content.SharedPreferences;

import java.io.Serializable;

/**
 * The body of the "Halo-Announcement" thread: downloads the announcement feed, from the
 * announcements host first and the GitHub copy second, and hands the text and list, or the
 * failure, to the main thread, where the fetch result is applied.
 */
public final class IndexedRunnable implements Runnable {
    public final SharedPreferences prefs;
    public final int failures;
    public final int kind;

    public IndexedRunnable(SharedPreferences prefs, int failures, int kind) {
        this.prefs = prefs;
        this.failures = failures;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = AnnouncementFetcher.download("https://feed.example/announcements.json");
        } catch (Throwable primaryFailure) {
            try {
                result = AnnouncementFetcher.download("https://raw.githubusercontent.com/example-user/example-repo/main/announcements.json");
            } catch (Throwable fallbackFailure) {
                result = kotlin.ResultKt.createFailure(fallbackFailure);
            }
        }
        // The result is applied on the main thread, which also clears AnnouncementFetcher.checking.
        Serializable outcome = (Serializable) result;
        AnnouncementFetcher.mainHandler.post(new GuardMultiTask(outcome, this.prefs, this.failures, 6));
    }
}
