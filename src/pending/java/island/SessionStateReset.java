/*
 * Works on two stored value holders, with mode picking the action. Modes 0 and 1 set playingState
 * false and visibleState true, and modes 2 to 4 return whether both hold true. Every other mode
 * reads an integer from playingState, restores one group of AppSettings to fixed values, then sets
 * visibleState false. The groups cover clock color, settings icon and shortcuts; the home grid and
 * dock; the greeting and clock widgets; focus style and UI sounds; or effects and idle cleanup.
 */
package island;

import app.cec.SoundPlayer;
import app.peltedex.AppSettings;
import app.peltedex.ClockHours;
import app.peltedex.ColorModeSetting;
import app.peltedex.EffectMode;
import app.peltedex.ThemeModeSetting;
import app.halo.wallpaper.HomeScreens;
import app.wallpaper.ToastFlag;
import app.wallpaper.VideoWallpaperHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import j$.util.concurrent.ConcurrentHashMap;

public final class SessionStateReset implements Function0 {
    public final C.g0_2 playingState;
    public final C.g0_2 visibleState;
    public final int mode;

    public SessionStateReset(final C.g0_2 value, final C.g0_2 value2, final int value3) {
        this.mode = value3;
        this.playingState = value;
        this.visibleState = value2;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final C.g0_2 visibleState = this.visibleState;
        final C.g0_2 playingState = this.playingState;
        switch (mode) {
            default: {
                // Here playingState is read as the group number through HomeScreens.getIntValue.
                final int intValue = HomeScreens.getIntValue(playingState);
                // 0 selects clock color, settings icon and shortcuts; 1 the home layout; 2 the
                // greeting and clock; 4 focus and sounds; 6 effects. 3, 5 and any other value
                // change no setting but still reach the visibleState reset.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue != 4) {
                                if (intValue == 6) {
                                    final AppSettings settingsInstance = AppSettings.settingsInstance;
                                    AppSettings.setEffects(EffectMode.Auto);
                                    AppSettings.setAutoCleanIdle(true);
                                }
                            }
                            else {
                                final AppSettings settingsInstance2 = AppSettings.settingsInstance;
                                AppSettings.setFocusStyle(ColorModeSetting.ClassicGlassSlide);
                                AppSettings.setUiSoundsKind(ThemeModeSetting.Pop);
                                // SoundPlayer is released right after the UI sound kind is reset.
                                SoundPlayer.INSTANCE.release();
                            }
                        }
                        else {
                            final AppSettings settingsInstance4 = AppSettings.settingsInstance;
                            // The greeting is emptied, and all six home display toggles below are
                            // turned on.
                            AppSettings.setCustomGreeting("");
                            AppSettings.setClockPosition(0);
                            AppSettings.setClockSizeMode(1);
                            AppSettings.setClockHours(ClockHours.H24);
                            AppSettings.setShowHomeGreeting(true);
                            AppSettings.setShowHomeTime(true);
                            AppSettings.setShowHomeDate(true);
                            AppSettings.setShowLunarDate(true);
                            AppSettings.setShowWeather(true);
                            AppSettings.setShowDeviceCapacity(true);
                        }
                    }
                    else {
                        final AppSettings settingsInstance3 = AppSettings.settingsInstance;
                        AppSettings.setOneRowHome(true);
                        AppSettings.setPlateStyle(1);
                        AppSettings.setPeekNextRow(false);
                        AppSettings.setHomeColumns(5);
                        AppSettings.setCompactDockCorners(false);
                        AppSettings.setDockSize(1);
                        AppSettings.setAppNameStyle(0);
                    }
                }
                else {
                    final AppSettings settingsInstance5 = AppSettings.settingsInstance;
                    AppSettings.setClockTextColor(3);
                    AppSettings.setSettingsIconPosition(1);
                    AppSettings.setSettingsIconVisibility(1);
                    AppSettings.setDesktopShortcuts(b3.y_2.i);
                }
                // Runs after every group, including values that matched none.
                visibleState.setValue(Boolean.FALSE);
                return instance;
            }
            case 4: {
                final ConcurrentHashMap playerCache = VideoWallpaperHelper.playerCache;
                // Casting getValue to boolean throws NullPointerException if either holder
                // contains null; modes 2 and 3 make the same check.
                return (boolean)playingState.getValue() && (boolean)visibleState.getValue();
            }
            case 0:
            case 1: {
                // Modes 0 and 1 behave identically.
                playingState.setValue(Boolean.FALSE);
                visibleState.setValue(Boolean.TRUE);
                return instance;
            }
            case 2:
            case 3: {
                final boolean toastEnabled = ToastFlag.enabled;
                return (boolean)playingState.getValue() && (boolean)visibleState.getValue();
            }
        }
    }
}
