/*
 * Callback whose b() hands onCategory one fixed target picked by caseIndex, then returns a3.n_2.a.
 * onCategory receives values from two different enum types, SettingsTarget and AudienceKind, so
 * whatever is passed in as onCategory must accept both.
 */
package app.screensaver;

import app.guard.SettingsTarget;

import app.peltedex.AudienceKind;

public final class CategorySelectAction implements p3.a_2 {
    public final int caseIndex;
    public final p3.c_2 onCategory;

    public CategorySelectAction(p3.c_2 function1, int i) {
        this.caseIndex = i;
        this.onCategory = function1;
    }

    @Override
    public final Object b() {
        int index = this.caseIndex;
        p3.c_2 function1 = this.onCategory;

        // Indexes 1 and 2 send audience kinds, while 0 and 3 to 5 send settings targets. Any other
        // index, including a negative one, falls through to Restricted; for example, index 9 sends
        // SettingsTarget.Restricted.
        switch (index) {
            case 0:
                function1.a(SettingsTarget.Accessibility);
                break;
            case 1:
                function1.a(AudienceKind.Kids);
                break;
            case 2:
                function1.a(AudienceKind.Elders);
                break;
            case 3:
                function1.a(SettingsTarget.Notification);
                break;
            case 4:
                function1.a(SettingsTarget.Autostart);
                break;
            case 5:
                function1.a(SettingsTarget.Home);
                break;
            default:
                function1.a(SettingsTarget.Restricted);
                break;
        }
        return a3.n_2.a;
    }
}
