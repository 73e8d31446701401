/*
 * Runs one action chosen by kind with the stored int argument. Most kinds pass the argument to a
 * single setter and return a3.n_2.a. Kinds 2 and 16 return a Boolean built from
 * OnlineRotationManager state, and any other kind returns a new u.v_2.
 */
package app.wallpaper;

import app.peltedex.AppSettings;
import app.peltedex.RestrictedRules;
import app.peltedex.RestrictionManager;
import app.guard.KidsModeGuard;
import app.wallpaper2.OnlineRotationManager;

public final class ActionCallable implements p3.a_2 {
    public final int kind;

    public final int argument;

    /**
     * The argument comes first and the kind second.
     */
    public ActionCallable(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object b() {
        a3.n_2 unit2 = a3.n_2.a;
        switch (kind)
        {
            case 0:
                RestrictionManager.setQuizRewardMax(argument);
                return unit2;
            case 1:
                // Stores a copy of the current rules carrying argument in one field, then calls
                // KidsModeGuard.refresh only after the new rules are set.
                RestrictionManager.setRules(RestrictedRules.copy$default(RestrictionManager.getRules(), 0, 0, 0, 0, 0, argument, false, 0, 223));
                KidsModeGuard.refresh();
                return unit2;
            case 2:
                // True only while the argument equals the current generation, for example 5
                // against generation 5. Any later generation gives false.
                return OnlineRotationManager.generation != argument ? false : true;
            case 3:
                AppSettings.setFlipClockSecondsStyle(argument);
                return unit2;
            case 4:
                AppSettings.setAppNameStyle(argument);
                return unit2;
            case 5:
                AppSettings.setHomeColumns(argument);
                return unit2;
            case 6:
                AppSettings.setDockSize(argument);
                return unit2;
            case 7:
                AppSettings.setPlateStyle(argument);
                return unit2;
            case 8:
                AppSettings.setSettingsIconPosition(argument);
                return unit2;
            case 9:
                AppSettings.setSettingsIconVisibility(argument);
                return unit2;
            case 10:
                AppSettings.setClockTextColor(argument);
                return unit2;
            case 11:
                AppSettings.setClockPosition(argument);
                return unit2;
            case 12:
                AppSettings.setClockSizeMode(argument);
                return unit2;
            case 13:
                AppSettings.setScreensaverMinutes(argument);
                return unit2;
            case 14:
                OnlineRotationManager.startBingRotation("", argument);
                return unit2;
            case 15:
                OnlineRotationManager.setVideoInterval(argument);
                return unit2;
            case 16:
                // True only when a return is pending, the argument matches the generation and
                // videoInterval.h() is nonzero. If any one fails, such as h() returning 0, the
                // result is false.
                return !OnlineRotationManager.returnPending || argument != OnlineRotationManager.generation
                        || OnlineRotationManager.videoInterval.h() == 0 ? false : true;
            default:
                return new u.v_2(argument, 0);
        }
    }
}
