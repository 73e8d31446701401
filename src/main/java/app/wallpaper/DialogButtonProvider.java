/*
 * Opens a number picker titled from titleRes and starting at priority. Its handler is a
 * StateUpdater in mode 2, which writes the value into a copy of the stored rules when enabled is
 * true and otherwise calls setElderReminder. In both cases it then calls scheduleTick.
 */
package app.wallpaper;

import android.content.Context;

public final class DialogButtonProvider implements p3.a_2 {
    public final Context context;
    public final int titleRes;
    public final int priority;
    public final boolean enabled;
    public final app.family.RestrictedRules film;

    public DialogButtonProvider(Context context, int titleRes, int priority, boolean enabled, app.family.RestrictedRules film) {
        this.context = context;
        this.titleRes = titleRes;
        this.priority = priority;
        this.enabled = enabled;
        this.film = film;
    }

    @Override
    public final Object b() {
        Context delegate = context;
        String title = delegate.getString(titleRes);
        q3.j_2.d(title, "getString(...)");
        
        StateUpdater updater = new StateUpdater(enabled, film, 2);
        WallpaperUtils.showNumberPicker(priority, 0, 48, delegate, title, updater, false);
        return a3.n_2.a;
    }
}
