package app.peltedex;

import android.content.SharedPreferences;

// Keeps the used minutes and the last and watched timestamps in shared preferences.
public final class UsageStore {
    public final SharedPreferences p;
    public int usedMinutes;
    public long lastTime, watchedTime;
    public long lastSavedTime;

    public UsageStore(SharedPreferences p) {
        this.p = p;
        usedMinutes = p.getInt("minutes", 0);
        lastTime = p.getLong("last", 0);
        watchedTime = p.getLong("watched", 0);
        // Starting equal to the loaded lastTime means nothing counts as unsaved right after
        // loading.
        lastSavedTime = lastTime;
    }

    public final void save() {
        // Updated before apply(), which writes to disk asynchronously, so lastSavedTime can run
        // ahead of what is on disk.
        lastSavedTime = lastTime;
        p.edit().putInt("minutes", usedMinutes)
                .putLong("last", lastTime)
                .putLong("watched", watchedTime)
                .apply();
    }
}
