package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.orchard.tv.MainActivity;

/**
 * Failed hand-offs to the system's dream: a dream that left the screen black too long counts as a
 * failure, kept as "dream_fails" in the "system" preferences.
 */
public final class DreamFallback {
    private DreamFallback() {
    }

    /** How many failures are stored; 0 when none. */
    public static int failures(Context context) {
        return context.getSharedPreferences("system", 0).getInt("dream_fails", 0);
    }

    /**
     * Counts one more failure and stops handing the screensaver to the system's dream, so the app's
     * own screensaver shows from now on.
     */
    public static void switchToOwnScreensaver(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("system", 0);
        prefs.edit().putInt("dream_fails", prefs.getInt("dream_fails", 0) + 1).apply();
        MainActivity.skipSystemDream = true;
    }
}
