/*
 * Bundles many one-argument setting callbacks into one Kotlin function reference class: invoke
 * switches on variant, casts the argument to the type that branch expects (Boolean, Number,
 * KidsMode, AerialQuality or ScreensaverOption) and acts on the bound receiver. Most branches pass
 * the value to a static setter on AppSettings, RestrictionManager, RotationScheduler or
 * AerialWallpaperState and return Unit. Variant 7 steps a screen or projector brightness level by
 * trying a chain of backends in turn, and publishes the result to the SourcesViewModel's
 * signalLevelState. Variants 8 and 10 route restricted and kids modes through RestrictionManager
 * checks and PIN or unlock pages, and variant 9 adjusts volume. The constructors choose the
 * receiver and the name and signature reported by the FunctionReference base; only variant chooses
 * the branch.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import app.family.AppSettings;
import app.family.KidsMode;
import app.family.RestrictionManager;
import app.launcher.Category;
import app.launcher.KidsAction;
import app.launcher.KidsPage;
import app.launcher.PinPage;
import app.launcher.SettingsPage;
import app.launcher.SourcesViewModel;
import app.update2.DeviceHelper;
import app.wallpaper.AuthStep;
import app.wallpaper.ScreensaverActionCallback;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.RotationScheduler;
import app.wallpaper2.ScreensaverOption;

import aerial.sources.DisplayCompat;
import aerial.sources.HotelBacklightHelper;
import aerial.sources.InputSourceHelper;
import aerial.sources.PictureManagerHelper;
import aerial.sources.ReflectiveMethods;
import aerial.sources.GraphicsScope;
import aerial.sources.TianciClient;
import aerial.sources.VolumeStatus;

import app.support.Failures;
import app.util.MathUtils;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import java.lang.reflect.Method;

/**
 * Arity is 1 in both convenience constructors, matching Function1; invoke never reads the name or
 * signature strings.
 */
public final class SettingAction extends FunctionReference implements Function1 {
    /**
     * Selects the invoke branch: values 1 to 28 each have their own case, and every other value,
     * including 29 and 0, falls to the default, which sets the lunar-date flag.
     */
    public final int variant;

    /**
     * Arity, receiver, owner class, name, signature and flags go straight to FunctionReference;
     * variant is kept for dispatch in invoke.
     */
    public SettingAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    /**
     * Binds AppSettings.INSTANCE and labels the reference by variant: 28 gives chooseShowHomeDate,
     * 29 gives chooseShowLunarDate and anything else gives chooseShowHomeTime. The label does not
     * affect dispatch, so variant 27 reaches setShowHomeTime, while variant 1 built here would
     * still run the large-clock branch under the chooseShowHomeTime label.
     */
    public SettingAction(int variant) {
        super(1, AppSettings.INSTANCE, AppSettings.class,
                variant == 28 ? "chooseShowHomeDate" : variant == 29 ? "chooseShowLunarDate" : "chooseShowHomeTime",
                variant == 28 ? "chooseShowHomeDate(Z)V" : variant == 29 ? "chooseShowLunarDate(Z)V" : "chooseShowHomeTime(Z)V",
                0);
        this.variant = variant;
    }

    /**
     * Returns Unit.INSTANCE on every path. A wrong argument type for the chosen variant fails with
     * ClassCastException before any state changes.
     */
    @Override
    public final Object invoke(final Object obj) {
        switch (this.variant) {
            case 1:
                // The receiver cast and getClass() call that follow in each branch only fail fast
                // on a null or wrongly typed receiver; the setters used throughout are static, so
                // the receiver's value itself is not used.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                // The observable flag changes before the context check, so with appContext unset
                // the in-memory value still updates and the throw below only skips persisting it.
                AppSettings.largeClock.setValue(Boolean.valueOf(booleanValue));
                Context context = AppSettings.appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                // Stored under large_clock in the private settings preferences; apply() updates
                // memory at once and writes to disk in the background.
                SharedPreferences.Editor editor = context.getSharedPreferences("settings", 0).edit();
                editor.putBoolean("large_clock", booleanValue);
                editor.apply();
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                // Same order as variant 1: state first, then clock_right is persisted, and an
                // unset appContext throws after the state has changed.
                AppSettings.clockRight.setValue(Boolean.valueOf(booleanValue2));
                Context context2 = AppSettings.appContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                SharedPreferences.Editor editor2 = context2.getSharedPreferences("settings", 0).edit();
                editor2.putBoolean("clock_right", booleanValue2);
                editor2.apply();
                return Unit.INSTANCE;
            case 3:
                AppSettings appSettings = (AppSettings) this.receiver;
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                appSettings.getClass();
                AppSettings.setOneRowHome(booleanValue3);
                return Unit.INSTANCE;
            case 4:
                AppSettings appSettings2 = (AppSettings) this.receiver;
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                appSettings2.getClass();
                AppSettings.setPeekNextRow(booleanValue4);
                return Unit.INSTANCE;
            case 5:
                AppSettings appSettings3 = (AppSettings) this.receiver;
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                appSettings3.getClass();
                AppSettings.setHomePlate(booleanValue5);
                return Unit.INSTANCE;
            case 6:
                // The toggle becomes style 1 when true and 0 when false.
                int appNameStyle = ((Boolean) obj).booleanValue() ? 1 : 0;
                ((AppSettings) this.receiver).getClass();
                AppSettings.setAppNameStyle(appNameStyle);
                return Unit.INSTANCE;
            // Brightness step: the argument gives the direction. In the tenth-steps below only its
            // sign matters, and 0 counts as a step down.
            case 7:
                Unit unit = Unit.INSTANCE;
                int intValue2 = ((Number) obj).intValue();
                SourcesViewModel sourcesViewModel = (SourcesViewModel) this.receiver;
                // current holds the shown level in tenths, for example 0.6 for step 6 of 10, and
                // may be null when no level is known yet.
                Float current = (Float) sourcesViewModel.signalLevelState.getValue();
                boolean lazyEnabled = ((Boolean) sourcesViewModel.lazyValue.getValue()).booleanValue();
                Float level = null;
                float target = 1.0f;
                // With the lazy mode on and a level known, only view-model state changes here; no
                // backend call is made in this branch.
                if (lazyEnabled && current != null) {
                    Boolean locked = (Boolean) sourcesViewModel.signalLockedState.getValue();
                    // A locked level accepts only a step down or zero; a step up while locked
                    // changes nothing. Stepping down while locked skips the stepping below and
                    // keeps target at 1.0, so it unlocks at full level.
                    if (!Intrinsics.areEqual(locked, Boolean.TRUE) || intValue2 <= 0) {
                        if (!Intrinsics.areEqual((Boolean) sourcesViewModel.signalLockedState.getValue(), Boolean.TRUE)) {
                            float floatValue = current.floatValue();
                            if (InputSourceHelper.getDlpLumens() != null) {
                                // Example: current 0.5 with step +1 gives round(5.0)+1 = 6,
                                // clamped to 1..10, so 0.6; step -1 from 0.1 stays at 0.1. The
                                // base is current, and the lumen reading only has to be non-null.
                                level = Float.valueOf(MathUtils.clamp(Math.round(floatValue * 10.0f) + (intValue2 > 0 ? 1 : -1), 1, 10) / 10.0f);
                            }
                            // With no lumen reading the step is dropped and nothing is published.
                            if (level == null) {
                                return unit;
                            }
                            target = level.floatValue();
                        }
                        // The lock flag is cleared only when it already holds a value, so an unset
                        // flag stays null.
                        if ((Boolean) sourcesViewModel.signalLockedState.getValue() != null) {
                            sourcesViewModel.signalLockedState.setValue(Boolean.FALSE);
                        }
                        sourcesViewModel.signalLevelState.setValue(Float.valueOf(target));
                        // startTime and refreshChannel change together with the level;
                        // refreshChannel gets the step number, for example 6 for 0.6.
                        sourcesViewModel.startTime = SystemClock.elapsedRealtime();
                        sourcesViewModel.refreshChannel.setValue(Math.round(target * 10));
                    }
                } else {
                    // Otherwise the first backend that answers takes the write, and level ends as
                    // the computed or re-read value. It stays null when no backend applies, and
                    // null is then published.
                    Application app = sourcesViewModel.getApp();
                    HotelBacklightHelper hotelBacklightHelper = HotelBacklightHelper.instance;
                    backlight:
                    {
                        // With the launcher present the whole block is skipped and null is
                        // published.
                        if (!InputSourceHelper.isLauncherPresent(app)) {
                            PictureManagerHelper pictureManagerHelper = PictureManagerHelper.INSTANCE;
                            Number readBacklight = pictureManagerHelper.readBacklight(app);
                            // The picture manager reading is divided by ten, so 7 becomes 0.7.
                            Float scaledBacklight = readBacklight != null ? Float.valueOf(readBacklight.intValue() / 10.0f) : null;
                            if (scaledBacklight != null) {
                                float floatValue = scaledBacklight.floatValue();
                                // Here the floor is 0 rather than 1: from 0.1, step -1 gives 0.0,
                                // and from 0.7, step +1 gives 0.8.
                                float newLevel = MathUtils.clamp(Math.round(floatValue * 10.0f) + (intValue2 > 0 ? 1 : -1), 0, 10) / 10.0f;
                                Object pictureManager = pictureManagerHelper.getPictureManager(app);
                                if (pictureManager != null) {
                                    // The write goes back in tenths, for example 0.8 becomes 8,
                                    // and clampFloat keeps it within 0..10.
                                    int customBacklight = Math.round(MathUtils.clampFloat(newLevel, 0.0f, 1.0f) * 10.0f);
                                    try {
                                        // setBacklightMode(0) runs before setCustomBacklight, both
                                        // through reflection. A method that is not found is
                                        // skipped, and a throwing call becomes a discarded
                                        // failure, so the level below is still reported.
                                        Method findMethod = PictureManagerHelper.findMethod(pictureManager, "setBacklightMode", Integer.TYPE);
                                        if (findMethod != null) {
                                            findMethod.invoke(pictureManager, 0);
                                        }
                                        Method findMethod2 = PictureManagerHelper.findMethod(pictureManager, "setCustomBacklight", Integer.TYPE);
                                        if (findMethod2 != null) {
                                            findMethod2.invoke(pictureManager, Integer.valueOf(customBacklight));
                                        }
                                    } catch (Throwable th2) {
                                        Failures.createFailure(th2);
                                    }
                                }
                                // level is the computed value even when no picture manager was
                                // found or the reflective write failed.
                                level = Float.valueOf(newLevel);
                            } else {
                                // Without a picture-manager reading, the projector lumen path is
                                // tried next.
                                Number dlpLumens = InputSourceHelper.getDlpLumens();
                                if (dlpLumens != null) {
                                    float floatValue = dlpLumens.floatValue();
                                    if (InputSourceHelper.getDlpLumens() != null) {
                                        // Same tenth-step with floor 1 as the lazy path, applied
                                        // to the lumen reading itself: 0.3 with step -1 gives 0.2,
                                        // which is written as 2.
                                        level = Float.valueOf(MathUtils.clamp(Math.round(floatValue * 10.0f) + (intValue2 > 0 ? 1 : -1), 1, 10) / 10.0f);
                                    }
                                    if (level != null) {
                                        // Keep the previous value when the projector refuses the new one.
                                        if (!InputSourceHelper.setDlpLumens(Math.round(level.floatValue() * 10))) {
                                            level = Float.valueOf(floatValue);
                                        }
                                    } else {
                                        // If the second lumen read returned null, the old reading
                                        // is reported unchanged.
                                        level = Float.valueOf(floatValue);
                                    }
                                } else {
                                    // The display backlight fraction becomes a percent, for
                                    // example 0.42 gives 42, and roundPercent derives the target
                                    // from it and the step.
                                    Float backlightLevel = DisplayCompat.INSTANCE.getBacklightLevel(app, false);
                                    if (backlightLevel != null) {
                                        int round = Math.round(backlightLevel.floatValue() * 100.0f);
                                        int roundPercent = DisplayCompat.INSTANCE.roundPercent(round, intValue2);
                                        ContentResolver contentResolver = app.getContentResolver();
                                        // A device backlight, the vendor check or the global
                                        // setting each send control to the else branch;
                                        // GraphicsScope is used only when all three are absent and
                                        // it reports support.
                                        boolean hasDeviceBacklight = DeviceHelper.getBacklightLevel(app) != null;
                                        if (!hasDeviceBacklight && !DisplayCompat.INSTANCE.isTclDevice(app) && !DisplayCompat.INSTANCE.hasBacklightSetting(app) && GraphicsScope.INSTANCE.isBacklightSupported(app)) {
                                            Object result;
                                            try {
                                                // The starting percent comes from the cache, then
                                                // from GraphicsScope, then from a stored preference
                                                // accepted only in 1..100; if all are missing, the
                                                // display-derived percent stays. roundPercent was
                                                // already computed from the display value, so only
                                                // the starting value passed to setBacklight changes.
                                                Integer cached = DisplayCompat.INSTANCE.getCachedBacklightPercent();
                                                if (cached == null) {
                                                    cached = GraphicsScope.INSTANCE.readBacklight(app);
                                                    if (cached == null) {
                                                        int saved = app.getSharedPreferences("aerial", 0).getInt("mitv_backlight", -1);
                                                        if (1 <= saved && saved < 101) {
                                                            cached = Integer.valueOf(saved);
                                                        } else {
                                                            cached = null;
                                                        }
                                                        if (cached != null) {
                                                            round = cached.intValue();
                                                        }
                                                    } else {
                                                        round = cached.intValue();
                                                    }
                                                } else {
                                                    round = cached.intValue();
                                                }
                                                // A refused write is thrown so that the catch
                                                // records a failure. On success the target is cached
                                                // and persisted, so the next step starts from it.
                                                if (!GraphicsScope.INSTANCE.setBacklight(app, round, roundPercent)) {
                                                    throw new IllegalStateException("Panel refused backlight write");
                                                }
                                                DisplayCompat.INSTANCE.setCachedBacklightPercent(Integer.valueOf(roundPercent));
                                                app.getSharedPreferences("aerial", 0).edit().putInt("mitv_backlight", roundPercent).apply();
                                                result = unit;
                                            } catch (Throwable th3) {
                                                result = Failures.createFailure(th3);
                                            }
                                            // After a failure the next probe moves 60 000 ms ahead
                                            // and level stays null; on success 40 percent becomes
                                            // 0.4.
                                            if (result instanceof Result.Failure) {
                                                DisplayCompat.INSTANCE.setNextProbeTime(SystemClock.elapsedRealtime() + 60000L);
                                            } else {
                                                level = Float.valueOf(roundPercent / 100.0f);
                                            }
                                        } else {
                                            Object result2;
                                            try {
                                                // Backends are tried in a fixed order, and the first
                                                // one present takes the write.
                                                if (hasDeviceBacklight) {
                                                    DeviceHelper.setPictureBacklight(app, roundPercent);
                                                } else if (DisplayCompat.INSTANCE.isTclDevice(app)) {
                                                    DeviceHelper.setBacklightLevel(app, roundPercent);
                                                } else if (DisplayCompat.INSTANCE.hasBacklightSetting(app)) {
                                                    // The extra vendor key is written only when it
                                                    // already exists; only the picture_backlight write
                                                    // has to succeed.
                                                    if (Settings.Global.getString(contentResolver, "xiaomi_picture_backlight") != null) {
                                                        Settings.Global.putInt(contentResolver, "xiaomi_picture_backlight", roundPercent);
                                                    }
                                                    if (!Settings.Global.putInt(contentResolver, "picture_backlight", roundPercent)) {
                                                        throw new IllegalStateException("Check failed.");
                                                    }
                                                } else {
                                                    TianciClient skyIpcConnector = TianciClient.INSTANCE;
                                                    Integer queryInputId = skyIpcConnector.getBacklight(app);
                                                    // The client path reads the value, sets roundPercent
                                                    // of that reading and reads again. break backlight
                                                    // skips the failure bookkeeping and the final
                                                    // re-read below, so level is the second reading over
                                                    // 100, or null.
                                                    if (queryInputId != null) {
                                                        skyIpcConnector.setBacklight(app, DisplayCompat.INSTANCE.roundPercent(queryInputId.intValue(), intValue2));
                                                        Number queryInputId2 = skyIpcConnector.getBacklight(app);
                                                        if (queryInputId2 != null) {
                                                            level = Float.valueOf(queryInputId2.intValue() / 100.0f);
                                                        }
                                                        break backlight;
                                                    }
                                                    // When the client is ready but gave no reading, the
                                                    // step is dropped and null is published.
                                                    if (TianciClient.ready) {
                                                        break backlight;
                                                    }
                                                    // The helper path clamps its target to 1..100 before
                                                    // the reflective call and swallows any error from
                                                    // it, then reports the re-read value, for example 35
                                                    // becomes 0.35.
                                                    Integer readBacklight3 = hotelBacklightHelper.readBacklight(app);
                                                    if (readBacklight3 != null) {
                                                        int roundPercent2 = DisplayCompat.INSTANCE.roundPercent(readBacklight3.intValue(), intValue2);
                                                        ReflectiveMethods initBacklightApi = hotelBacklightHelper.initBacklightApi(app);
                                                        if (initBacklightApi != null) {
                                                            try {
                                                                initBacklightApi.secondMethod.invoke(initBacklightApi.target, Integer.valueOf(MathUtils.clamp(roundPercent2, 1, 100)));
                                                            } catch (Throwable th4) {
                                                                Failures.createFailure(th4);
                                                            }
                                                        }
                                                        Number readBacklight4 = hotelBacklightHelper.readBacklight(app);
                                                        if (readBacklight4 != null) {
                                                            level = Float.valueOf(readBacklight4.intValue() / 100.0f);
                                                        }
                                                        break backlight;
                                                    }
                                                    // Fallback: brightness is switched to manual mode
                                                    // and the percent is scaled to 0..255, for example
                                                    // 50 gives 127; 0 gives 0, which is raised to 1, so
                                                    // this write is never 0.
                                                    Settings.System.putInt(contentResolver, "screen_brightness_mode", 0);
                                                    int brightness = (roundPercent * 255) / 100;
                                                    if (!Settings.System.putInt(contentResolver, "screen_brightness", brightness >= 1 ? brightness : 1)) {
                                                        throw new IllegalStateException("Check failed.");
                                                    }
                                                }
                                                result2 = unit;
                                            } catch (Throwable th5) {
                                                result2 = Failures.createFailure(th5);
                                            }
                                            // Any failure in this chain delays the next probe by
                                            // 60 000 ms. Either way, level is then re-read from
                                            // the display rather than taken from roundPercent.
                                            if (result2 instanceof Result.Failure) {
                                                DisplayCompat.INSTANCE.setNextProbeTime(SystemClock.elapsedRealtime() + 60000L);
                                            }
                                            level = DisplayCompat.INSTANCE.getBacklightLevel(app, false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Published even when null, which clears the shown level.
                    sourcesViewModel.signalLevelState.setValue(level);
                }
                return unit;
            case 8:
                // Toggles a restricted mode; the cast and the null check run before any effect.
                KidsMode restrictedKind = (KidsMode) obj;
                Intrinsics.checkNotNullParameter(restrictedKind, "p0");
                SourcesViewModel sourcesViewModel2 = (SourcesViewModel) this.receiver;
                sourcesViewModel2.getClass();
                RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
                if (!RestrictionManager.canUse(restrictedKind)) {
                    // A mode that RestrictionManager does not allow shows a long toast, with one
                    // message for Kids and another for every other mode, and nothing else changes.
                    int messageRes = restrictedKind == KidsMode.Kids ? 2131493170 : 2131493391;
                    Toast.makeText(sourcesViewModel2.getApp(), messageRes, 1).show();
                } else {
                    ScreensaverActionCallback screensaverActionCallback = new ScreensaverActionCallback(restrictedKind, sourcesViewModel2, 1);
                    // Without an active kids restriction the callback runs at once; otherwise it
                    // is handed to queueCancellableAction together with getCancelTo().
                    if (!RestrictionManager.isKidsRestricted()) {
                        screensaverActionCallback.invoke();
                    } else {
                        sourcesViewModel2.queueCancellableAction(sourcesViewModel2.getCancelTo(), screensaverActionCallback);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                int intValue3 = ((Number) obj).intValue();
                SourcesViewModel sourcesViewModel3 = (SourcesViewModel) this.receiver;
                sourcesViewModel3.getClass();
                // The step is applied first and the volume read back afterwards, so infoState
                // shows the resulting device value rather than the requested step.
                InputSourceHelper.instance.adjustVolume(intValue3, sourcesViewModel3.getApp(), false, false);
                VolumeStatus volumeStatus = InputSourceHelper.readVolumeState(sourcesViewModel3.getApp());
                sourcesViewModel3.infoState.setValue(volumeStatus);
                return Unit.INSTANCE;
            case 10:
                KidsMode restrictedKind2 = (KidsMode) obj;
                Intrinsics.checkNotNullParameter(restrictedKind2, "p0");
                SourcesViewModel sourcesViewModel4 = (SourcesViewModel) this.receiver;
                sourcesViewModel4.getClass();
                // Kids opens the Family settings category; any other mode opens Elders.
                SettingsPage settingsPage = new SettingsPage(restrictedKind2 == KidsMode.Kids ? Category.Family : Category.Elders);
                KidsPage kidsPage = new KidsPage(restrictedKind2);
                if (restrictedKind2 == KidsMode.Kids) {
                    // Kids mode needs a PIN; create one first when none is set.
                    if (!AppSettings.isPinEnabled()) {
                        // The PIN page is built in create mode with KidsAction variant 0 as its
                        // follow-up and set as the cancel target; returning here leaves the unlock
                        // queue untouched.
                        sourcesViewModel4.setCancelTo(new PinPage(AuthStep.Create, settingsPage, new KidsAction(sourcesViewModel4, kidsPage, 0)));
                        return Unit.INSTANCE;
                    }
                }
                // For non-Kids modes, or when a PIN is already set, the kids page goes through the
                // unlock flow with KidsAction variant 1.
                sourcesViewModel4.queueUnlockAction(settingsPage, new KidsAction(sourcesViewModel4, kidsPage, 1));
                return Unit.INSTANCE;
            case 11:
                int intValue4 = ((Number) obj).intValue();
                ((RestrictionManager) this.receiver).getClass();
                // No range check is made here; the stage number goes straight to the setter.
                RestrictionManager.setQuizStage(intValue4);
                return Unit.INSTANCE;
            case 12:
                int intValue5 = ((Number) obj).intValue();
                ((RestrictionManager) this.receiver).getClass();
                RestrictionManager.setQuizSubject(intValue5);
                return Unit.INSTANCE;
            case 13:
                // Enum arguments are null-checked under the Kotlin parameter name p0 and throw
                // before the setter is reached.
                AerialQuality aerialQuality = (AerialQuality) obj;
                Intrinsics.checkNotNullParameter(aerialQuality, "p0");
                ((AppSettings) this.receiver).getClass();
                AppSettings.setAerialQuality(aerialQuality);
                return Unit.INSTANCE;
            case 14:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                ((RotationScheduler) this.receiver).getClass();
                RotationScheduler.setLocalVideoByName(booleanValue6);
                return Unit.INSTANCE;
            case 15:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setVideoWallpaperMuted(booleanValue7);
                return Unit.INSTANCE;
            case 16:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setVideoWallpaperFit(booleanValue8);
                return Unit.INSTANCE;
            case 17:
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setShowHomeAvatar(booleanValue9);
                return Unit.INSTANCE;
            case 18:
                boolean booleanValue10 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setShowHomeGreeting(booleanValue10);
                return Unit.INSTANCE;
            case 19:
                ScreensaverOption screensaverOption = (ScreensaverOption) obj;
                Intrinsics.checkNotNullParameter(screensaverOption, "p0");
                ((AerialWallpaperState) this.receiver).getClass();
                AerialWallpaperState.setMode(screensaverOption);
                return Unit.INSTANCE;
            case 20:
                boolean booleanValue11 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setFlipClock24Hour(booleanValue11);
                return Unit.INSTANCE;
            case 21:
                boolean booleanValue12 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setFlipClockDimText(booleanValue12);
                return Unit.INSTANCE;
            case 22:
                boolean booleanValue13 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setFlipClockSeconds(booleanValue13);
                return Unit.INSTANCE;
            case 23:
                // Numeric arguments are truncated by intValue(), so 2.9 becomes 2.
                int intValue6 = ((Number) obj).intValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setFlipClockSecondsStyle(intValue6);
                return Unit.INSTANCE;
            case 24:
                boolean booleanValue14 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setScreensaverClock(booleanValue14);
                return Unit.INSTANCE;
            case 25:
                int intValue7 = ((Number) obj).intValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setScreensaverMinutes(intValue7);
                return Unit.INSTANCE;
            case 26:
                boolean booleanValue15 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setBackStartsScreensaver(booleanValue15);
                return Unit.INSTANCE;
            case 27:
                boolean booleanValue16 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setShowHomeTime(booleanValue16);
                return Unit.INSTANCE;
            case 28:
                boolean booleanValue17 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setShowHomeDate(booleanValue17);
                return Unit.INSTANCE;
            // Reached by 29 and by any variant not listed above.
            default:
                boolean booleanValue18 = ((Boolean) obj).booleanValue();
                ((AppSettings) this.receiver).getClass();
                AppSettings.setShowLunarDate(booleanValue18);
                return Unit.INSTANCE;
        }
    }

    /**
     * Binds a SourcesViewModel: variant 10 reports setUpKidsMode, and any other value reports
     * toggleRestricted, so variants 7 and 9 built here run their own branches under that label.
     */
    public SettingAction(SourcesViewModel sourcesViewModel, int variant) {
        super(1, sourcesViewModel, SourcesViewModel.class,
                variant == 10 ? "setUpKidsMode" : "toggleRestricted",
                variant == 10 ? "setUpKidsMode(Lapp/orchard/tv/settings/RestrictedKind;)V"
                        : "toggleRestricted(Lapp/orchard/tv/settings/RestrictedKind;)V",
                0);
        this.variant = variant;
    }
}
