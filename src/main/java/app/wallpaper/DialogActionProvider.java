/*
 * Opens a number picker for one field of the stored rules, with the field chosen by kind. The
 * title comes from a string resource, and a handler receives the picked value. Every branch
 * returns a3.n_2.a.
 */
package app.wallpaper;

import android.content.Context;

public final class DialogActionProvider implements p3.a_2 {
    public final int kind; // 0=weekdayMinutes, 1=weekendMinutes, 2=breakMinutes, other=startMinute
    public final Context context;
    public final app.family.RestrictedRules actions;

    public DialogActionProvider(int kind, app.family.RestrictedRules actions, Context context) {
        this.kind = kind;
        this.context = context;
        this.actions = actions;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                Context ctxD = context;
                String titleD = ctxD.getString(2131493376);
                q3.j_2.d(titleD, "getString(...)");
                app.family.RestrictedRules actionsD = actions;
                // Only this branch passes true as the last picker argument. The weekday handler is
                // ActionHandler index 2, so handler indices do not follow kind: kind 1 uses 1, and
                // the default uses 0.
                WallpaperUtils.showNumberPicker(actionsD.weekdayMinutes, 0, 48, ctxD, titleD, new ActionHandler(actionsD, 2), true);
                break;
            case 1:
                Context ctxB = context;
                String titleB = ctxB.getString(2131493402);
                q3.j_2.d(titleB, "getString(...)");
                app.family.RestrictedRules actionsB = actions;
                WallpaperUtils.showNumberPicker(actionsB.weekendMinutes, 0, 48, ctxB, titleB, new ActionHandler(actionsB, 1), false);
                break;
            case 2:
                Context ctxC = context;
                String titleC = ctxC.getString(2131493034);
                q3.j_2.d(titleC, "getString(...)");
                // The break branch passes 120 and 32 where the others pass 0 and 48. Its
                // UiCallback is not given the rules.
                WallpaperUtils.showNumberPicker(actions.breakMinutes, 120, 32, ctxC, titleC, new UiCallback(2), false);
                break;
            default:
                Context ctxA = context;
                String titleA = ctxA.getString(2131493401);
                q3.j_2.d(titleA, "getString(...)");
                app.family.RestrictedRules actionsA = actions;
                WallpaperUtils.showNumberPicker(actionsA.startMinute, 0, 48, ctxA, titleA, new ActionHandler(actionsA, 0), false);
                break;
        }
        return a3.n_2.a;
    }
}
