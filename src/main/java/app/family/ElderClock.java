package app.family;

import android.content.SharedPreferences;

// Keeps the elder reminder interval, the last counted tick and the time counted toward the next
// reminder in shared preferences.
public final class ElderClock {
    public final SharedPreferences p;
    public int minutes;
    public long lastTickAt, accumulatedMs;
    public long savedAt;

    public ElderClock(SharedPreferences p) {
        this.p = p;
        minutes = p.getInt("minutes", 0);
        lastTickAt = p.getLong("last", 0);
        accumulatedMs = p.getLong("watched", 0);
        // Starting equal to the loaded lastTickAt means nothing counts as unsaved right after
        // loading.
        savedAt = lastTickAt;
    }

    public final void save() {
        // Updated before apply(), which writes to disk asynchronously, so savedAt can run
        // ahead of what is on disk.
        savedAt = lastTickAt;
        p.edit().putInt("minutes", minutes)
                .putLong("last", lastTickAt)
                .putLong("watched", accumulatedMs)
                .apply();
    }
}
