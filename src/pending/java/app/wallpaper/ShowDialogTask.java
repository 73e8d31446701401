/*
 * Opens one picker dialog per kind via WallpaperScreenKt.showPickerDialog, each titled with a
 * string resource and starting from a RestrictedRules field. Kinds 0 and 1 and the default hand
 * over a SettingsUpdater on the same rules as the callback, with indexes 0, 1 and 2. Kind 2 hands
 * over a PickerAction(6) instead.
 */
package app.wallpaper;

import android.content.Context;

import app.peltedex.RestrictedRules;

public final class ShowDialogTask implements p3.a_2 {
    public final int kind;
    public final RestrictedRules state;
    public final Context context;

    public ShowDialogTask(int kind, RestrictedRules restrictedRules, Context context) {
        this.kind = kind;
        this.context = context;
        this.state = restrictedRules;
    }

    @Override
    public final Object b() {
        Context context;
        String title;
        switch (this.kind) {
            case 0:
                context = this.context;
                title = context.getString(R.string.escape_window_start);
                q3.j_2.d(title, "getString(...)");
                RestrictedRules restrictedRules = this.state;
                // Kind 0 starts from endMinute and is the only branch that passes true. Its last
                // argument is 48, as in kind 1 and the default.
                WallpaperScreenKt.showPickerDialog(context, title, restrictedRules.endMinute, true, new SettingsUpdater(restrictedRules, 0), 48);
                return a3.n_2.a;
            case 1:
                context = this.context;
                title = context.getString(R.string.escape_window_end);
                q3.j_2.d(title, "getString(...)");
                RestrictedRules restrictedRules2 = this.state;
                WallpaperScreenKt.showPickerDialog(context, title, restrictedRules2.weekdayMinutes, false, new SettingsUpdater(restrictedRules2, 1), 48);
                return a3.n_2.a;
            case 2:
                context = this.context;
                title = context.getString(R.string.break_after_minutes);
                q3.j_2.d(title, "getString(...)");
                RestrictedRules restrictedRules3 = this.state;
                // This branch differs in two places: the callback does not receive the rules
                // object, and the last argument is 32 rather than 48.
                WallpaperScreenKt.showPickerDialog(context, title, restrictedRules3.breakMinutes, false, new PickerAction(6), 32);
                return a3.n_2.a;
            default:
                context = this.context;
                title = context.getString(R.string.bonus_minutes);
                q3.j_2.d(title, "getString(...)");
                RestrictedRules restrictedRules4 = this.state;
                WallpaperScreenKt.showPickerDialog(context, title, restrictedRules4.weekendMinutes, false, new SettingsUpdater(restrictedRules4, 2), 48);
                return a3.n_2.a;
        }
    }
}
