/*
 * Applies one boolean to an AppSettings entry chosen by mode when b() runs, then returns a3.n_2.a.
 * The constructor only stores mode and the flag, so nothing changes until b() is called, and each
 * call writes the value again.
 */
package app.wallpaper2;

import app.peltedex.AppSettings;
import app.peltedex.ClockHours;

public final class BooleanSettingTask implements p3.a_2 {
    public final int mode;
    public final boolean v;

    public BooleanSettingTask(int mode, boolean v) {
        this.mode = mode;
        this.v = v;
    }

    @Override
    public final Object b() {
        int i = this.mode;
        boolean enabled = this.v;
        // Each mode from 0 to 20 names one setter, and every case ends in break, so exactly one
        // setting is written per call.
        switch (i) {
            case 0:
                AppSettings.setWallpaperAlwaysMoves(enabled);
                break;
            case 1:
                AppSettings.setInfoBar(enabled);
                break;
            case 2:
                AppSettings.setActivityAllBlocked(enabled);
                break;
            case 3:
                AppSettings.setFlipClockSeconds(enabled);
                break;
            case 4:
                AppSettings.setInfoBar(enabled);
                break;
            case 5:
                AppSettings.setRebootAfterUninstall(enabled);
                break;
            case 6:
                AppSettings.setFitInfoBar(enabled);
                break;
            case 7:
                AppSettings.setVideoMultiSelect(enabled);
                break;
            case 8:
                AppSettings.setShowInfoBarTime(enabled);
                break;
            case 9:
                AppSettings.setWallpaperAlwaysMoves(enabled);
                break;
            case 10:
                AppSettings.inactivityBlocked(enabled);
                break;
            case 11:
                AppSettings.useParcel(enabled);
                break;
            case 12:
                AppSettings.setVideoBarKeepHide(enabled);
                break;
            case 13:
                AppSettings.setVideoBarUseStar(enabled);
                break;
            case 14:
                AppSettings.inactivityBlocked(enabled);
                break;
            case 15:
                AppSettings.setScreenLockEnabled(enabled);
                break;
            case 16:
                // setMenuBarEnabled takes an int, so true is written as 1 and false as 0.
                AppSettings.setMenuBarEnabled(enabled ? 1 : 0);
                break;
            case 17:
                AppSettings.setAuxiliaryToggle(enabled);
                break;
            case 18:
                AppSettings.setSecondaryToggle(enabled);
                break;
            case 19:
                AppSettings.setBrightnessLock(enabled);
                break;
            case 20:
                // The flag picks a ClockHours value instead of being stored as a boolean: true
                // gives H24 and false gives H12.
                AppSettings.setScreenLockSysFullscreen(enabled ? ClockHours.H24 : ClockHours.H12);
                break;
            // Any mode outside 0 to 20, negative values included, lands here and sets the
            // large-screen authentication flag. An out-of-range mode therefore still writes a
            // setting instead of doing nothing.
            default:
                AppSettings.setLargeScreenAuthenticate(enabled);
                break;
        }
        return a3.n_2.a;
    }
}
