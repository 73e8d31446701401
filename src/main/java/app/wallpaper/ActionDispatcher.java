/*
 * A no-argument callback whose mode selects one of nineteen actions, each using the single stored
 * int value. Most modes write that value into a setting on RestrictionManager, AppSettings,
 * RotationScheduler or AerialWallpaperState and return Unit. Modes 2 and 18 return a Boolean
 * computed from RotationScheduler state. Any mode outside 0 to 18 builds a LazyListState. Each
 * call reads global state at the time it runs, so one instance can give different answers on later
 * calls.
 */
package app.wallpaper;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final int value;

    /**
     * The constructor takes value first and mode second, which is the reverse of the field order.
     * Swapping the two at a call site selects a different branch without any error.
     */
    public ActionDispatcher(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        boolean boolVal = true;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int intParam = this.value;

        switch (mode) {
            case 0:
                app.family.RestrictionManager manager0 = app.family.RestrictionManager.INSTANCE;
                // Installs a RestrictedRules.copy of the current rules in which intParam is the
                // sixth value argument and 223 is the last argument.
                app.family.RestrictionManager.setRules(app.family.RestrictedRules.copy(app.family.RestrictionManager.getRules(), 0, 0, 0, 0, 0, intParam, false, 0, 223));
                // After the rules change, scheduleTick runs, which is the same follow-up that
                // StateUpdater mode 2 performs.
                app.aerial.guard.KidsGuardKt.scheduleTick();
                return unit;

            case 1:
                app.family.RestrictionManager manager1 = app.family.RestrictionManager.INSTANCE;
                app.family.RestrictionManager.setQuizRewardMax(intParam);
                return unit;

            case 2:
                app.wallpaper2.RotationScheduler scheduler6 = app.wallpaper2.RotationScheduler.INSTANCE;
                // Returns true exactly when the scheduler generation equals intParam. For example,
                // generation 5 with value 5 gives true, and value 4 gives false.
                if (app.wallpaper2.RotationScheduler.generation != intParam) {
                    boolVal = false;
                }
                return Boolean.valueOf(boolVal);

            case 3:
                app.family.AppSettings settings8 = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setFlipClockSecondsStyle(intParam);
                return unit;

            case 4:
                app.family.AppSettings settings7 = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setAppNameStyle(intParam);
                return unit;

            case 5:
                app.family.AppSettings settings6 = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setHomeColumns(intParam);
                return unit;

            case 6:
                app.family.AppSettings settings5 = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setDockSize(intParam);
                return unit;

            case 7:
                app.family.AppSettings settings4 = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setPlateStyle(intParam);
                return unit;

            case 8:
                app.family.AppSettings settings3 = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setSettingsIconPosition(intParam);
                return unit;

            case 9:
                app.family.AppSettings settings2 = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setSettingsIconVisibility(intParam);
                return unit;

            case 10:
                app.family.AppSettings settings1 = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setClockTextColor(intParam);
                return unit;

            case 11:
                app.family.AppSettings settings0 = app.family.AppSettings.INSTANCE;
                // A value of 1 is stored as 0 and every other value passes unchanged, so 1 becomes
                // 0 and 2 stays 2.
                int pos = (intParam == 1) ? 0 : intParam;
                app.family.AppSettings.setClockPosition(pos);
                return unit;

            case 12:
                app.family.AppSettings settingsA = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setClockSizeMode(intParam);
                return unit;

            case 13:
                app.family.AppSettings settingsB = app.family.AppSettings.INSTANCE;
                app.family.AppSettings.setScreensaverMinutes(intParam);
                return unit;

            case 14:
                app.wallpaper2.RotationScheduler schedulerA = app.wallpaper2.RotationScheduler.INSTANCE;
                // StateUpdater's default mode passes its stored string here, but this branch
                // passes an empty string as the first argument.
                app.wallpaper2.RotationScheduler.setBingRotation("", intParam);
                return unit;

            case 15:
                app.wallpaper2.RotationScheduler schedulerB = app.wallpaper2.RotationScheduler.INSTANCE;
                app.wallpaper2.RotationScheduler.setVideoMinutes(intParam);
                return unit;

            case 16:
                app.wallpaper2.AerialWallpaperState.INSTANCE.setPhotoRotation(intParam);
                return unit;

            case 17:
                app.wallpaper2.RotationScheduler schedulerC = app.wallpaper2.RotationScheduler.INSTANCE;
                app.wallpaper2.RotationScheduler.setLocalVideoMinutes(intParam);
                return unit;

            case 18:
                app.wallpaper2.RotationScheduler schedulerD = app.wallpaper2.RotationScheduler.INSTANCE;
                Boolean visible = Boolean.FALSE;
                // Returns true only when all three conditions hold. For example, a started
                // scheduler whose generation matches but whose bingMinutes is 0 still returns
                // FALSE.
                if (app.wallpaper2.RotationScheduler.started && intParam == app.wallpaper2.RotationScheduler.generation && app.wallpaper2.RotationScheduler.bingMinutes.getIntValue() != 0) {
                    return Boolean.TRUE;
                }
                return visible;

            default:
                // Returns a list state whose first visible item index is intParam and whose scroll
                // offset is 0. Callers must know which mode they built in order to use the result.
                return new androidx.compose.foundation.lazy.LazyListState(intParam, 0);
        }
    }
}
