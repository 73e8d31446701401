/*
 * Runs one single-argument action picked by kind: each case casts the argument, casts j to the
 * type that case needs, applies the value and returns a3.n_2.a. Kinds 1 to 6, 13 to 28 and the
 * default case call static AppSettings members, and kinds 1 and 2 also write the "settings"
 * preferences inline. Kinds 7 to 10 drive DisplayViewModel, 11 and 12 RestrictionManager, and 0 an
 * ErrorHandler. Kind 7 steps the backlight through a chain of backends until one yields a level.
 * The two short constructors derive the reference name and signature from kind, so kind must match
 * the receiver type its case casts to.
 */
package app.settings.continuation;

import app.cec.BacklightBackend;
import app.cec.BacklightPersist;
import app.cec.BacklightPrefs;
import app.cec.Brightness;
import app.cec.HisensePictureBridge;
import app.cec.IpcClient;
import app.cec.ReflectedMethodPair;
import app.cec.VolumeStatus;
import app.device.DeviceUtils;
import app.peltedex.AppSettings;
import app.peltedex.AudienceKind;
import app.peltedex.ClockHours;
import app.peltedex.RestrictionManager;
import app.home.AudienceGroup;
import app.home.DisplayViewModel;
import app.home.RestrictedCallback;
import app.home.RestrictedFilter;
import app.home.RestrictedHolder;
import app.home.RestrictedRequest;
import app.prefs.ContextPrefs;
import app.wallpaper.RestrictedAction;
import app.wallpaper.WriteMode;
import app.wallpaper2.AerialQuality;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import java.lang.reflect.Method;

/**
 * Function reference adapter that forwards its single argument to the settings or display
 * action selected by {@link #kind}.
 */
public final class SettingsActionFunction extends q3.h_2 implements p3.c_2 {

    /**
     * Chooses the branch taken in a(). The short constructors also use it to pick the reference
     * name and signature.
     */
    public final int kind;

    /**
     * All reference metadata goes straight to the superclass; kind is kept only for dispatch.
     */
    public SettingsActionFunction(int arity, Object receiver, Class owner, String name, String signature, int super_arity, int flags, int kind) {
        super(arity, receiver, owner, name, signature, super_arity, flags);
        this.kind = kind;
    }

    /**
     * Every path that returns yields a3.n_2.a, so callers depend only on the side effects.
     */
    @Override
    public final Object a(Object arg) {
        // Each case casts arg itself. Passing a boxed type that does not match the kind fails with
        // ClassCastException before anything changes.
        switch (this.kind) {
            case 0:
                {
                    ((ErrorHandler) this.j).handle((Throwable) arg);
                    return a3.n_2.a;
                }

            case 1:
                {
                    // Unboxing a null argument throws NullPointerException here, before any state
                    // changes.
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    // The receiver is needed only for this null check: getClass() throws on null,
                    // and everything after it is static.
                    settingsInstance.getClass();
                    Boolean boxed = value;
                    // The in-memory value is updated first and the preference is written below.
                    AppSettings.largeClock.setValue(boxed);
                    Context appContext = AppSettings.app;
                    // Without a stored application context the case ends in a throw, but
                    // largeClock has already changed by then.
                    if (appContext == null) {
                        q3.j_2.j("app");
                        throw null;
                    }
                    // Opens the "settings" preferences with mode 0 and returns an editor; nothing
                    // is written until apply() is called.
                    SharedPreferences.Editor sp = ContextPrefs.sharedPrefs(appContext, "settings", 0, "getSharedPreferences(...)");
                    sp.putBoolean("large_clock", value);
                    // apply() commits in the background, so the case returns before the value
                    // reaches disk.
                    sp.apply();
                    return a3.n_2.a;
                }

            case 2:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    Boolean boxed = value;
                    // Same sequence as kind 1, but for clockRight and the "clock_right" key.
                    AppSettings.clockRight.setValue(boxed);
                    Context appContext = AppSettings.app;
                    if (appContext == null) {
                        q3.j_2.j("app");
                        throw null;
                    }
                    SharedPreferences.Editor sp = ContextPrefs.sharedPrefs(appContext, "settings", 0, "getSharedPreferences(...)");
                    sp.putBoolean("clock_right", value);
                    sp.apply();
                    return a3.n_2.a;
                }

            case 3:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    // From here on, most kinds hand the value to one static AppSettings setter
                    // instead of writing preferences inline.
                    AppSettings.setOneRowHome(value);
                    return a3.n_2.a;
                }

            case 4:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setPeekNextRow(value);
                    return a3.n_2.a;
                }

            case 5:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setHomePlate(value);
                    return a3.n_2.a;
                }

            case 6:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    // The boolean becomes an integer style, true as 1 and false as 0. Kind 25
                    // passes the integer through unchanged.
                    AppSettings.setAppNameStyle(value ? 1 : 0);
                    return a3.n_2.a;
                }

            case 7:
                {
                    // The tenths-based paths below use only the sign of step: any positive step
                    // moves up by one and zero or negative moves down, so 3 and 1 both mean up and
                    // 0 means down. The percent paths pass step whole to BacklightPrefs.stepLevel.
                    int step = ((Number) arg).intValue();
                    DisplayViewModel viewModelInstance = (DisplayViewModel) this.j;
                    Float current = (Float) viewModelInstance.levelFlow.getValue();
                    Boolean isShellOverride = (Boolean) viewModelInstance.enabledFlow.getValue();
                    // In-app level path, taken only when enabledFlow is true and levelFlow already
                    // has a value; otherwise the hardware branch runs. A null enabledFlow value
                    // throws on unboxing.
                    if (isShellOverride.booleanValue() && (current != null)) {
                        float cur = current.floatValue();
                        // This default survives only when steppedFlow is true and step is not
                        // positive. In that case the level jumps to 1.0.
                        float next = 1.0f;
                        // When steppedFlow is true and the step is upward, nothing happens: no
                        // flow, timestamp or sink is touched.
                        if (!(q3.j_2.a((Boolean) viewModelInstance.steppedFlow.getValue(), true) && (step > 0))) {
                            if (!q3.j_2.a((Boolean) viewModelInstance.steppedFlow.getValue(), true)) {
                                Float stepped = null;
                                // The stepped value is computed only when Brightness.baseLevel()
                                // is non-null. Otherwise the case returns without changing
                                // anything.
                                if (Brightness.baseLevel() != null) {
                                    // Worked example: with cur 0.5 and step 1, cur10 is 5, so k
                                    // receives 6 with bounds 1 and 10, and the result divided by
                                    // 10 becomes next.
                                    int cur10 = Math.round(cur * 10.0f);
                                    int direction = step > 0 ? 1 : -1;
                                    stepped = t0.k_2.k(cur10 + direction, 1, 10) / 10.0f;
                                }
                                if (stepped == null) {
                                    return a3.n_2.a;
                                }
                                next = stepped;
                            }
                            // Clearing steppedFlow here means later presses recompute from the
                            // level instead of taking the 1.0 shortcut above.
                            if ((Boolean) viewModelInstance.steppedFlow.getValue() != null) {
                                viewModelInstance.steppedFlow.setValue(Boolean.FALSE);
                            }
                            viewModelInstance.levelFlow.setValue(Float.valueOf(next));
                            // lastChangeAt records this change on the monotonic clock, which
                            // wall-clock adjustments do not affect.
                            viewModelInstance.lastChangeAt = SystemClock.elapsedRealtime();
                            // The sink takes the level in tenths as an integer, so next 0.6
                            // becomes 6.
                            viewModelInstance.sink.setLevel(Math.round(next * 10.0f));
                        }
                    } else {
                        // Hardware path: mappedNext collects the resulting level and is published
                        // to levelFlow at the end, even if it is still null.
                        Application ctx = viewModelInstance.application();
                        BacklightBackend backlightBackendInstance = BacklightBackend.DEFAULT;
                        Float mappedNext = null;
                        // Each break compute ends the search at once with whatever mappedNext
                        // holds. It skips the remaining backends, the retry bookkeeping and the
                        // final read-back.
                        compute: {
                            if (!Brightness.hasPictureBridge(ctx)) {
                                HisensePictureBridge hisensePictureBridgeInstance = HisensePictureBridge.instance;
                                Number hb = hisensePictureBridgeInstance.readCustomBacklight(ctx);
                                // The bridge reports tenths, so a reading of 7 becomes 0.7, and
                                // cur10raw below is 7 again.
                                Float brightnessNext = hb == null ? null : Float.valueOf(hb.intValue() / 10.0f);
                                if (brightnessNext != null) {
                                    float cur = brightnessNext.floatValue();
                                    int cur10raw = Math.round(cur * 10.0f);
                                    int direction = step > 0 ? 1 : -1;
                                    // Unlike the in-app path, the lower bound here is 0. With
                                    // reading 7 and step 1, k receives 8 with bounds 0 and 10.
                                    int raw = t0.k_2.k(cur10raw + direction, 0, 10);
                                    float r0 = raw / 10.0f;
                                    Object pictureManagerInstance = hisensePictureBridgeInstance.getPictureManager(ctx);
                                    if (pictureManagerInstance != null) {
                                        int raw100 = Math.round(t0.k_2.j(r0, 0.0f, 1.0f) * 10.0f);
                                        Class param1 = Integer.TYPE;
                                        if (param1 != null) {
                                            try {
                                                // Each method is looked up by reflection with an int
                                                // parameter and skipped if absent. The mode is set
                                                // to 0 before the custom value is written.
                                                Method method = HisensePictureBridge.findMethod(pictureManagerInstance, "setBacklightMode", param1);
                                                if (method != null) {
                                                    method.invoke(pictureManagerInstance, 0);
                                                }
                                                Method customMethod = HisensePictureBridge.findMethod(pictureManagerInstance, "setCustomBacklight", param1);
                                                if (customMethod != null) {
                                                    customMethod.invoke(pictureManagerInstance, raw100);
                                                }
                                            } catch (Throwable t) {
                                                // A reflective failure goes to S0.e_2.q and is not
                                                // rethrown. mappedNext is still set to r0, even if
                                                // nothing was written or no picture manager was
                                                // found.
                                                S0.e_2.q(t);
                                            }
                                        }
                                    }
                                    mappedNext = r0;
                                } else {
                                    // Tenths-based fallback, used only when the bridge gives no
                                    // reading.
                                    Number baseLevel = Brightness.baseLevel();
                                    if (baseLevel != null) {
                                        float base = baseLevel.floatValue();
                                        if (Brightness.baseLevel() != null) {
                                            int direction = step > 0 ? 1 : -1;
                                            mappedNext = t0.k_2.k(Math.round(base * 10.0f) + direction, 1, 10) / 10.0f;
                                        }
                                        // The stepped level is kept only if
                                        // Brightness.isValidLevel accepts it in tenths. If it is
                                        // rejected, or no stepped value was produced, the level
                                        // stays at base.
                                        if (mappedNext != null) {
                                            if (!Brightness.isValidLevel(Math.round(mappedNext.floatValue() * 10.0f))) {
                                                mappedNext = base;
                                            }
                                        } else {
                                            mappedNext = base;
                                        }
                                    } else {
                                        // Percent-based fallback, used only when neither a bridge
                                        // reading nor a base level exists. A null reading here
                                        // leaves mappedNext null.
                                        Float knownAerial = BacklightPrefs.readLevel(ctx, false);
                                        if (knownAerial != null) {
                                            float cur = knownAerial.floatValue();
                                            // Levels here are percentages: a stored 0.42 becomes
                                            // 42, and cnext is BacklightPrefs.stepLevel(42, step).
                                            int ccur = Math.round(cur * 100.0f);
                                            int cnext = BacklightPrefs.stepLevel(ccur, step);
                                            ContentResolver resolver = ctx.getContentResolver();
                                            boolean hasGraphicEngine;
                                            if (DeviceUtils.readBackLight(ctx) != null) {
                                                hasGraphicEngine = true;
                                            } else {
                                                hasGraphicEngine = false;
                                            }
                                            // Persisted path, taken only when none of the three
                                            // picture backends is present and BacklightPersist
                                            // reports the value can be persisted.
                                            if (!hasGraphicEngine && !BacklightPrefs.isPictureManaged(ctx)
                                                    && !BacklightPrefs.isXiaomiPicture(ctx) && BacklightPersist.isPersistable(ctx)) {
                                                Object persisted;
                                                try {
                                                    // For writeStored's previous-value argument, ccur is
                                                    // replaced by the first of cachedValue, the stored
                                                    // value, or the legacy "aerial" backlight
                                                    // preference. cnext was already computed from the
                                                    // read level and is not recomputed.
                                                    Integer cal = BacklightPrefs.cachedValue;
                                                    if (cal == null) {
                                                        Integer stored = BacklightPersist.readStored(ctx);
                                                        if (stored == null) {
                                                            int legacyLevel = ctx.getSharedPreferences("aerial", 0).getInt("mitv_backlight", -1);
                                                            boolean inRange = false;
                                                            // Accepts 1 to 100 inclusive. A missing key yields
                                                            // -1 and is rejected, which leaves ccur at the read
                                                            // level.
                                                            if (1 <= legacyLevel) {
                                                                if (legacyLevel < 101) {
                                                                    inRange = true;
                                                                }
                                                            }
                                                            cal = inRange ? Integer.valueOf(legacyLevel) : null;
                                                            if (cal != null) {
                                                                ccur = cal.intValue();
                                                            }
                                                        } else {
                                                            ccur = stored.intValue();
                                                        }
                                                    } else {
                                                        ccur = cal.intValue();
                                                    }
                                                    // On success, cnext goes to cachedValue and to the
                                                    // legacy preference so the next press starts from
                                                    // it. A refusal becomes an exception, so both
                                                    // outcomes reach the same check below.
                                                    if (BacklightPersist.writeStored(ctx, ccur, cnext)) {
                                                        BacklightPrefs.cachedValue = cnext;
                                                        ctx.getSharedPreferences("aerial", 0).edit().putInt("mitv_backlight", cnext).apply();
                                                        persisted = a3.n_2.a;
                                                    } else {
                                                        throw new IllegalStateException("Panel refused backlight write");
                                                    }
                                                } catch (Throwable t) {
                                                    persisted = S0.e_2.q(t);
                                                }
                                                // A result of type a3.i_2 sets retryAt 60000 ms (60
                                                // s) ahead on the elapsed-realtime clock and leaves
                                                // mappedNext null. Otherwise the level is cnext as a
                                                // fraction, so 55 gives 0.55.
                                                if (persisted instanceof a3.i_2) {
                                                    BacklightPrefs.retryAt = SystemClock.elapsedRealtime() + 60000L;
                                                } else {
                                                    mappedNext = cnext / 100.0f;
                                                }
                                            } else {
                                                Object okF;
                                                try {
                                                    // Backends are tried in a fixed order: graphic
                                                    // engine, picture-managed, vendor picture setting,
                                                    // IPC, reflected methods, and finally the system
                                                    // brightness setting.
                                                    if (hasGraphicEngine) {
                                                        DeviceUtils.applyPictureBacklight(ctx, cnext);
                                                    } else if (BacklightPrefs.isPictureManaged(ctx)) {
                                                        DeviceUtils.setBacklightLevel(ctx, cnext);
                                                    } else if (BacklightPrefs.isXiaomiPicture(ctx)) {
                                                        // The vendor-specific global key is written only if
                                                        // it already exists, and that write is not checked.
                                                        // The picture_backlight write must succeed, or the
                                                        // attempt counts as failed.
                                                        if (Settings.Global.getString(resolver, "xiaomi_picture_backlight") != null) {
                                                            Settings.Global.putInt(resolver, "xiaomi_picture_backlight", cnext);
                                                        }
                                                        if (!Settings.Global.putInt(resolver, "picture_backlight", cnext)) {
                                                            throw new IllegalStateException("Check failed.");
                                                        }
                                                    } else {
                                                        IpcClient ipcClientInstance = IpcClient.INSTANCE;
                                                        // The IPC path steps from the value IPC itself
                                                        // reports, not from ccur, then reads it back. It
                                                        // always breaks out, leaving mappedNext null if the
                                                        // read-back is null.
                                                        Integer ri = ipcClientInstance.queryBacklight(ctx);
                                                        if (ri != null) {
                                                            int riCnext = BacklightPrefs.stepLevel(ri.intValue(), step);
                                                            ipcClientInstance.setBacklight(ctx, riCnext);
                                                            Integer riNext = ipcClientInstance.queryBacklight(ctx);
                                                            if (riNext != null) {
                                                                mappedNext = riNext.intValue() / 100.0f;
                                                            }
                                                            break compute;
                                                        }
                                                        // A connected client that returned no reading ends
                                                        // the search with mappedNext null instead of falling
                                                        // through to the remaining backends.
                                                        if (IpcClient.connected) {
                                                            break compute;
                                                        }
                                                        Integer reflectedCur = backlightBackendInstance.readReflectedLevel(ctx);
                                                        if (reflectedCur != null) {
                                                            int curCnext = BacklightPrefs.stepLevel(reflectedCur.intValue(), step);
                                                            ReflectedMethodPair methods = backlightBackendInstance.findReflectedPair(ctx);
                                                            if (methods != null) {
                                                                try {
                                                                    // The stepped percent is passed with bounds 1 and
                                                                    // 100. Failures go to S0.e_2.q, and the level is
                                                                    // read back either way.
                                                                    methods.secondary.invoke(methods.target, t0.k_2.k(curCnext, 1, 100));
                                                                } catch (Throwable t) {
                                                                    S0.e_2.q(t);
                                                                }
                                                            }
                                                            Integer n = backlightBackendInstance.readReflectedLevel(ctx);
                                                            // A null read-back keeps mappedNext as it was.
                                                            mappedNext = n == null ? mappedNext : Float.valueOf(n.intValue() / 100.0f);
                                                            break compute;
                                                        }
                                                        // Sets the system brightness mode to manual (0) so
                                                        // the value written below is not overridden by
                                                        // automatic brightness.
                                                        Settings.System.putInt(resolver, "screen_brightness_mode", 0);
                                                        // Maps percent to the 0 to 255 system scale with
                                                        // integer division: 50 gives 127, and 0 gives 0,
                                                        // which is raised to 1.
                                                        int sysVal = cnext * 255 / 100;
                                                        if (!Settings.System.putInt(resolver, "screen_brightness", sysVal < 1 ? 1 : sysVal)) {
                                                            throw new IllegalStateException("Check failed.");
                                                        }
                                                    }
                                                    okF = a3.n_2.a;
                                                } catch (Throwable t) {
                                                    okF = S0.e_2.q(t);
                                                }
                                                // A non-null a3.j_2.a(okF) sets retryAt 60 s ahead.
                                                // Either way, the level shown is read back through
                                                // BacklightPrefs rather than taken from cnext.
                                                if (a3.j_2.a(okF) != null) {
                                                    BacklightPrefs.retryAt = SystemClock.elapsedRealtime() + 60000L;
                                                }
                                                mappedNext = BacklightPrefs.readLevel(ctx, false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // On this branch only levelFlow changes; lastChangeAt and the sink are
                        // left alone.
                        viewModelInstance.levelFlow.setValue(mappedNext);
                    }
                    return a3.n_2.a;
                }

            case 8:
                {
                    AudienceKind p0 = (AudienceKind) arg;
                    q3.j_2.e(p0, "p0");
                    DisplayViewModel viewModelInstance = (DisplayViewModel) this.j;
                    viewModelInstance.getClass();
                    // If the kind may start, the action runs at once, unless kids mode is active;
                    // then it goes through requestConfirm with the activity host.
                    if (RestrictionManager.canStartKind(p0)) {
                        RestrictedAction action = new RestrictedAction(p0, viewModelInstance, 1);
                        if (RestrictionManager.isKidsActive()) {
                            viewModelInstance.requestConfirm(viewModelInstance.activityHost(), action);
                        } else {
                            action.run();
                        }
                    } else {
                        // Otherwise a long toast (duration 1) explains the refusal, with one
                        // string resource for Kids and another for every other kind.
                        int kidsKidsLabelRes;
                        if (p0 == AudienceKind.Kids) {
                            kidsKidsLabelRes = 2131493109;
                        } else {
                            kidsKidsLabelRes = 2131493322;
                        }
                        Toast.makeText(viewModelInstance.application(), kidsKidsLabelRes, 1).show();
                    }
                    return a3.n_2.a;
                }

            case 9:
                {
                    int direction = ((Number) arg).intValue();
                    DisplayViewModel viewModelInstance = (DisplayViewModel) this.j;
                    viewModelInstance.getClass();
                    // The direction goes to Brightness.apply with both flags false. volumeFlow is
                    // then refreshed from Brightness.status, so it shows the state read back after
                    // the change.
                    Brightness.INSTANCE.apply(viewModelInstance.application(), direction, false, false);
                    VolumeStatus status = Brightness.status(viewModelInstance.application());
                    viewModelInstance.volumeFlow.setValue(status);
                    return a3.n_2.a;
                }

            case 10:
                {
                    AudienceKind p0 = (AudienceKind) arg;
                    q3.j_2.e(p0, "p0");
                    DisplayViewModel viewModelInstance = (DisplayViewModel) this.j;
                    viewModelInstance.getClass();
                    // Kids maps to the Family group and every other kind to Elders; the filter and
                    // holder carry that choice into the callback.
                    AudienceGroup group = p0 == AudienceKind.Kids ? AudienceGroup.Family : AudienceGroup.Elders;
                    RestrictedFilter filter = new RestrictedFilter(group);
                    RestrictedHolder theKind = new RestrictedHolder(p0);
                    // Kids with no PIN set yet is queued as a create request with callback variant
                    // 0. Every other case is dispatched directly with variant 1.
                    boolean kidsFirstPairing = p0 == AudienceKind.Kids && !AppSettings.getPinSet();
                    if (kidsFirstPairing) {
                        viewModelInstance.enqueue(new RestrictedRequest(WriteMode.Create, true, filter, new RestrictedCallback(viewModelInstance, theKind, 0)));
                    } else {
                        viewModelInstance.dispatch(filter, new RestrictedCallback(viewModelInstance, theKind, 1));
                    }
                    return a3.n_2.a;
                }

            case 11:
                {
                    int stage = ((Number) arg).intValue();
                    RestrictionManager managerInstance = (RestrictionManager) this.j;
                    managerInstance.getClass();
                    // Kinds 11 and 12 store an integer stage or subject through static
                    // RestrictionManager setters.
                    RestrictionManager.setQuizStage(stage);
                    return a3.n_2.a;
                }

            case 12:
                {
                    int subject = ((Number) arg).intValue();
                    RestrictionManager managerInstance = (RestrictionManager) this.j;
                    managerInstance.getClass();
                    RestrictionManager.setQuizSubject(subject);
                    return a3.n_2.a;
                }

            case 13:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setWallpaperAlwaysMoves(value);
                    return a3.n_2.a;
                }

            case 14:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setVideoWallpaperMuted(value);
                    return a3.n_2.a;
                }

            case 15:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setVideoWallpaperFit(value);
                    return a3.n_2.a;
                }

            case 16:
                {
                    AerialQuality p0 = (AerialQuality) arg;
                    q3.j_2.e(p0, "p0");
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setAerialQuality(p0);
                    return a3.n_2.a;
                }

            case 17:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setFlipClock24Hour(value);
                    return a3.n_2.a;
                }

            case 18:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setFlipClockSeconds(value);
                    return a3.n_2.a;
                }

            case 19:
                {
                    int idx = ((Number) arg).intValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setFlipClockSecondsStyle(idx);
                    return a3.n_2.a;
                }

            case 20:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setScreensaverClock(value);
                    return a3.n_2.a;
                }

            case 21:
                {
                    int idx = ((Number) arg).intValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    // The integer is passed as given; no range check is made here.
                    AppSettings.setScreensaverMinutes(idx);
                    return a3.n_2.a;
                }

            case 22:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setBackStartsScreensaver(value);
                    return a3.n_2.a;
                }

            case 23:
                {
                    boolean value = ((Boolean) arg).booleanValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setCompactDockCorners(value);
                    return a3.n_2.a;
                }

            case 24:
                {
                    int value = ((Number) arg).intValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setDockSize(value);
                    return a3.n_2.a;
                }

            case 25:
                {
                    int value = ((Number) arg).intValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setAppNameStyle(value);
                    return a3.n_2.a;
                }

            case 26:
                {
                    int value = ((Number) arg).intValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setClockPosition(value);
                    return a3.n_2.a;
                }

            case 27:
                {
                    int value = ((Number) arg).intValue();
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setClockSizeMode(value);
                    return a3.n_2.a;
                }

            case 28:
                {
                    ClockHours p0 = (ClockHours) arg;
                    q3.j_2.e(p0, "p0");
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setClockHours(p0);
                    return a3.n_2.a;
                }

            default:
                {
                    // The default case catches every kind not listed above, including negative
                    // values and values above 28, and treats arg as the greeting String.
                    String p0 = (String) arg;
                    q3.j_2.e(p0, "p0");
                    AppSettings settingsInstance = (AppSettings) this.j;
                    settingsInstance.getClass();
                    AppSettings.setCustomGreeting(p0);
                    return a3.n_2.a;
                }
        }
    }

    /** Reference to one of the settings "choose" actions, picked by kind. */
    public SettingsActionFunction(int kind) {
        // The receiver is AppSettings.settingsInstance. Kinds 24 to 28 get their own names; any
        // other kind, such as 23, is labelled chooseCompactDockCorners with a (Z)V signature.
        super(1, AppSettings.settingsInstance, AppSettings.class, nameFor(kind), signatureFor(kind), 0, 0);
        this.kind = kind;
    }

    /**
     * Its switch keys must match those in signatureFor, or the name and signature of a reference
     * will disagree.
     */
    private static String nameFor(int kind) {
        switch (kind) {
            case 24:
                return "chooseDockSize";
            case 25:
                return "chooseAppNameStyle";
            case 26:
                return "chooseClockPosition";
            case 27:
                return "chooseClockSizeMode";
            case 28:
                return "chooseClockHours";
            default:
                return "chooseCompactDockCorners";
        }
    }

    /**
     * Each signature string is paired with the name nameFor returns for the same kind.
     */
    private static String signatureFor(int kind) {
        switch (kind) {
            case 24:
                return "chooseDockSize(I)V";
            case 25:
                return "chooseAppNameStyle(I)V";
            case 26:
                return "chooseClockPosition(I)V";
            case 27:
                return "chooseClockSizeMode(I)V";
            case 28:
                return "chooseClockHours(Lapp/orchard/tv/settings/ClockHours;)V";
            default:
                return "chooseCompactDockCorners(Z)V";
        }
    }

    public SettingsActionFunction(DisplayViewModel viewModel, int kind) {
        // Only kind 10 is labelled setUpKidsMode. Every other kind, for example 8, is labelled
        // toggleRestricted, so kind decides both the label and the branch a() runs.
        super(1, viewModel, DisplayViewModel.class, kind == 10 ? "setUpKidsMode" : "toggleRestricted", kind == 10 ? "setUpKidsMode(Lapp/orchard/tv/settings/RestrictedKind;)V" : "toggleRestricted(Lapp/orchard/tv/settings/RestrictedKind;)V", 0, 0);
        this.kind = kind;
    }
}
