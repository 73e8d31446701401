/*
 * Holds the app's user settings as Compose snapshot states that the UI can observe, backed by the
 * private "settings" SharedPreferences file. The static initializer gives every state a default,
 * and init, run once, reads each key, checks it against its allowed values, moves legacy keys onto
 * newer ones and publishes the results. Getters read the states, and several of them return fixed
 * values instead while RestrictionManager reports a restriction. Setters change the state first
 * and then persist it with an asynchronous apply. init (or initialize) must run before any setter,
 * reloadSettings or getAppContext call, since those throw until appContext is set.
 */
package app.family;

import app.aerial.AerialSupport;
import app.aerial.guard.GuardController;
import app.util.SystemUtilsKt;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.DecoderCapabilities;
import app.weather.WeatherDisplay;

import aerial.sources.CompactMode;
import aerial.sources.SoundEffectPlayer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

// ═══════════════════════════════════════════════════════════════════
// 设置管理
// ═══════════════════════════════════════════════════════════════════

public final class AppSettings {

    /**
     * Every field and method is static, so this instance carries no state of its own.
     */
    public static final AppSettings INSTANCE = new AppSettings();

    /**
     * Set once by init to the application context; callers go through getAppContext, which throws
     * while it is still null.
     */
    public static Context appContext;
    /**
     * init sets this to true before loading anything, so any later call returns at once, even if
     * an earlier call threw partway through.
     */
    public static boolean initialized = false;
    /**
     * Computed at the end of init and read by isLiteEffects when the effects choice is Auto.
     */
    public static boolean isLowEnd = false;

    // ─── 状态（Compose）─── //
    public static final MutableState focusStyle = C.b_2.u(FocusStyle.ClassicGlassSlide);
    public static final MutableState hiddenSources;
    public static final MutableState cecSwitch;
    public static final MutableState pinnedSources;
    public static final MutableState bootSource;
    public static final MutableState bootApp;
    public static final MutableState oneRowHome;
    /**
     * Kept inside homeColumnsRange by both init and setHomeColumns; getHomeColumns ignores it
     * while a restriction is active.
     */
    public static final MutableIntState homeColumns;
    public static final MutableIntState unusedCounter;
    public static final MutableState peekNextRow;
    public static final MutableState uiSoundsKind;
    public static final MutableState homeLocked;
    public static final MutableState homePlate;
    public static final MutableState compactDockCorners;
    public static final MutableState dockSize;
    public static final MutableState plateStyle;

    public static final MutableState showHomeGreeting;
    public static final MutableState showHomeAvatar;
    public static final MutableState useCustomGreeting;
    public static final MutableState customGreeting;
    public static final MutableState unusedPreference;
    public static final MutableState showHomeTime;
    public static final MutableState showHomeDate;

    public static final MutableState showNetworkSpeed;
    public static final MutableState clock24Hour;
    public static final MutableState flipClock24Hour;
    public static final MutableState flipClockSeconds;
    public static final MutableIntState flipClockSecondsStyle;
    public static final MutableState flipClockDimText;
    public static final MutableState clockRight;
    public static final MutableState largeClock;
    /**
     * Inclusive bounds 4 to 6 for homeColumns. It is assigned last in the static block, and
     * nothing in that block reads it.
     */
    public static final kotlin.ranges.IntRange homeColumnsRange;
    /**
     * init accepts -1 or 1 through 10080 from storage and substitutes 1440 for anything else.
     */
    public static final MutableIntState photoMinutes;
    public static final MutableState clockHours;
    public static final MutableState wallpaperAlwaysMoves;
    public static final MutableState showWeather;
    public static final MutableState simpleWeather;
    public static final MutableState showLunarDate;
    public static final MutableState deviceCapacity;
    public static final MutableState screensaverClock;
    public static final MutableState appNameStyle;
    public static final MutableState backStartsScreensaver;
    public static final MutableState pinEnabled;
    public static final MutableState pinArrows;
    /**
     * Compared with SystemClock.elapsedRealtime in isPinLocked, so the PIN counts as unlocked only
     * while the clock is at or before this value. loadPinState resets it to 0, which locks again
     * as soon as a PIN is enabled.
     */
    public static long lastPinUnlockTime = 0L;
    public static final MutableState autoCleanIdle;
    /**
     * Must be one of screensaverMinutesOptions; both init and setScreensaverMinutes reject any
     * other value.
     */
    public static final MutableState screensaverMinutes;
    /**
     * The only accepted screensaver delays. The list is checked with contains, so an unboxed int
     * such as 10 matches its Integer entry.
     */
    public static final List screensaverMinutesOptions;
    public static final MutableState aerialQuality;
    public static final MutableState videoWallpaperMuted;
    public static final MutableState videoWallpaperFit;
    public static final MutableState effects;
    public static final MutableState clockPosition;
    public static final MutableState clockSizeMode;
    public static final MutableState clockTextColor;
    public static final MutableState settingsIconPosition;
    /**
     * Held as an int from 0 to 2; init can derive its default from the legacy
     * "settings_icon_auto_fade" flag.
     */
    public static final MutableIntState settingsIconVisibility;
    /**
     * An ordered list of at most three distinct DesktopShortcut entries, stored as their keys
     * joined by commas.
     */
    public static final MutableState desktopShortcuts;
    /**
     * The home avatar image, published once AerialPhoneLink has loaded it; null when there is none.
     * It is the same state as {@link #unusedPreference}, which the phone upload and web remove
     * (ProvidersFactory 6 and 8) write under that name.
     */
    public static final MutableState homeAvatarBitmap;
    /** The same state again, as the home activity publishes a loaded avatar to it. */
    public static final MutableState avatarBitmap;

    static {
        // Defaults that apply until init loads the stored values; init passes its own defaults to
        // each preference read.
        hiddenSources = C.b_2.u(kotlin.collections.SetsKt.emptySet());
        cecSwitch = C.b_2.u(false);
        pinnedSources = C.b_2.u(kotlin.collections.SetsKt.emptySet());
        bootSource = C.b_2.u(null);
        bootApp = C.b_2.u(null);
        oneRowHome = C.b_2.u(true);
        homeColumns = SnapshotIntStateKt.mutableIntStateOf(5);
        unusedCounter = SnapshotIntStateKt.mutableIntStateOf(0);
        peekNextRow = C.b_2.u(false);
        uiSoundsKind = C.b_2.u(UiSounds.Pop);
        S0.e_2.G(new Integer[]{1440, 60, 15, 5, 1});
        homeLocked = C.b_2.u(false);
        homePlate = C.b_2.u(true);
        compactDockCorners = C.b_2.u(false);
        dockSize = C.b_2.u(1);
        plateStyle = C.b_2.u(1);
        showHomeGreeting = C.b_2.u(true);
        showHomeAvatar = C.b_2.u(true);
        useCustomGreeting = C.b_2.u(false);
        customGreeting = C.b_2.u("");
        unusedPreference = C.b_2.u(null);
        homeAvatarBitmap = unusedPreference;
        avatarBitmap = unusedPreference;
        showHomeTime = C.b_2.u(true);
        showHomeDate = C.b_2.u(true);
        showNetworkSpeed = C.b_2.u(true);
        clock24Hour = C.b_2.u(true);
        flipClock24Hour = C.b_2.u(true);
        flipClockSeconds = C.b_2.u(false);
        flipClockSecondsStyle = SnapshotIntStateKt.mutableIntStateOf(0);
        flipClockDimText = C.b_2.u(false);
        clockRight = C.b_2.u(false);
        largeClock = C.b_2.u(true);
        photoMinutes = SnapshotIntStateKt.mutableIntStateOf(1440);
        clockHours = C.b_2.u(ClockHours.System);
        wallpaperAlwaysMoves = C.b_2.u(true);
        showWeather = C.b_2.u(true);
        simpleWeather = C.b_2.u(false);
        showLunarDate = C.b_2.u(true);
        deviceCapacity = C.b_2.u(CompactMode.Compact);
        screensaverClock = C.b_2.u(true);
        appNameStyle = C.b_2.u(0);
        backStartsScreensaver = C.b_2.u(true);
        pinEnabled = C.b_2.u(false);
        pinArrows = C.b_2.u(false);
        autoCleanIdle = C.b_2.u(false);
        screensaverMinutes = C.b_2.u(5);
        // A fixed-size view over the array, used only for membership checks and never modified.
        screensaverMinutesOptions = kotlin.collections.ArraysKt.asList(new Integer[]{2, 5, 10, 20, 0});
        aerialQuality = C.b_2.u(AerialQuality.Auto);
        videoWallpaperMuted = C.b_2.u(true);
        videoWallpaperFit = C.b_2.u(false);
        effects = C.b_2.u(EffectsMode.Auto);
        clockPosition = C.b_2.u(0);
        clockSizeMode = C.b_2.u(1);
        clockTextColor = C.b_2.u(3);
        settingsIconPosition = C.b_2.u(1);
        settingsIconVisibility = SnapshotIntStateKt.mutableIntStateOf(0);
        desktopShortcuts = C.b_2.u(kotlin.collections.CollectionsKt.emptyList());
        // Created after the states; the setters and init that read it can only run once the static
        // block has finished.
        homeColumnsRange = new kotlin.ranges.IntRange(4, 6);
    }

    // Throws like an uninitialized lateinit property until init() has run.
    private static Context getAppContext() {
        if (appContext == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        return appContext;
    }

    /** Same as init, under the name the config receiver calls. */
    public static void initialize(Context context) {
        // Delegates to init, so the once-only guard applies under this name too.
        init(context);
    }

    /**
     * Loads every setting from storage into its state. Order matters: several values depend on
     * ones loaded before them, such as flipClock24Hour on clock24Hour, clockPosition on
     * clockRight, clockSizeMode on largeClock, clockHours on clock24Hour and plateStyle on
     * homePlate.
     */
    public static void init(Context context) {
        if (initialized) return;
        initialized = true;
        // The application context lives as long as the process, so holding it in a static field
        // does not keep the caller's Context, such as an Activity, alive.
        Context app = context.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(app, "getApplicationContext(...)");
        appContext = app;
        // Filled from the device boot id as part of the same one-time startup.
        PinGuard.bootId = SystemUtilsKt.getDeviceBootId(context);

        // Mode 0 is MODE_PRIVATE; every method here opens the same "settings" file.
        SharedPreferences prefs = getAppContext().getSharedPreferences("settings", 0);

        FocusStyle focus = UsageCalculatorKt.findTheme(prefs.getString("focus_style", "classic_glass_slide"));
        focusStyle.setValue(focus);

        // A missing key gives null, which becomes an empty set. Otherwise the stored set is copied
        // into a new set rather than held directly.
        Set set = prefs.getStringSet("pinned_sources", null);
        pinnedSources.setValue(set != null ? kotlin.collections.CollectionsKt.toSet((Iterable) set) : kotlin.collections.SetsKt.emptySet());

        Set set2 = prefs.getStringSet("hidden_sources", null);
        hiddenSources.setValue(set2 != null ? kotlin.collections.CollectionsKt.toSet((Iterable) set2) : kotlin.collections.SetsKt.emptySet());

        boolean cecEnabled = prefs.getBoolean("cec_switch", false);
        cecSwitch.setValue(cecEnabled);

        String bootSrc = prefs.getString("boot_source", null);
        bootSource.setValue(bootSrc);

        String bootApp = prefs.getString("boot_app", null);
        AppSettings.bootApp.setValue(bootApp);

        // Only the presence of "pin_hash" is checked here; loadPinState also treats an empty
        // stored hash as no PIN.
        boolean hasPin = prefs.contains("pin_hash");
        pinEnabled.setValue(hasPin);

        boolean arrows = prefs.getBoolean("pin_arrows", false);
        pinArrows.setValue(arrows);

        boolean oneRow = prefs.getBoolean("one_row_home", true);
        oneRowHome.setValue(oneRow);

        boolean peek = prefs.getBoolean("peek_next_row", false);
        peekNextRow.setValue(peek);

        int columns = prefs.getInt("home_columns", 5);
        // A stored value outside 4 to 6 becomes null and then 5. For example 7 gives 5, while 4 is
        // kept.
        Integer validColumns = (columns <= homeColumnsRange.getLast() && homeColumnsRange.getFirst() <= columns) ? columns : null;
        if (validColumns == null) validColumns = 5;
        homeColumns.setIntValue(validColumns);

        boolean showGreeting = prefs.getBoolean("show_home_greeting", true);
        showHomeGreeting.setValue(showGreeting);

        boolean showAvatar = prefs.getBoolean("show_home_avatar", true);
        showHomeAvatar.setValue(showAvatar);

        // A null string from storage is replaced with an empty one before truncation, so
        // customGreeting always holds a non-null String.
        String customGreet = prefs.getString("custom_greeting", "");
        String validGreeting = AerialSupport.truncateSafely(customGreet != null ? customGreet : "");
        customGreeting.setValue(validGreeting);

        // Relies on customGreeting having been set just above: an empty greeting forces this flag
        // off whatever "use_custom_greeting" says.
        boolean useCustom = getCustomGreeting().length() > 0 && prefs.getBoolean("use_custom_greeting", false);
        useCustomGreeting.setValue(useCustom);

        boolean showTime = prefs.getBoolean("show_home_time", true);
        showHomeTime.setValue(showTime);

        boolean showDate = prefs.getBoolean("show_home_date", true);
        showHomeDate.setValue(showDate);

        boolean showNetSpeed = prefs.getBoolean("show_network_speed", true);
        showNetworkSpeed.setValue(showNetSpeed);

        boolean clock24 = prefs.getBoolean("clock_24_hour", true);
        clock24Hour.setValue(clock24);

        // With no stored key, this takes the current clock24Hour value as its default.
        boolean flipClock24 = prefs.getBoolean("flip_clock_24_hour", (Boolean) clock24Hour.getValue());
        flipClock24Hour.setValue(flipClock24);
        // Writing the derived value back makes the flip clock's choice independent, so a later
        // change to "clock_24_hour" no longer moves it.
        if (!prefs.contains("flip_clock_24_hour")) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean("flip_clock_24_hour", (Boolean) flipClock24Hour.getValue());
            ed.apply();
        }

        boolean flipSeconds = prefs.getBoolean("flip_clock_seconds", false);
        flipClockSeconds.setValue(flipSeconds);

        boolean flipDim = prefs.getBoolean("flip_clock_dim_text", false);
        flipClockDimText.setValue(flipDim);

        int rawSeconds = prefs.getInt("flip_clock_seconds_style", 0);
        int flipSecStyle = t0.k_2.j(rawSeconds, 0, 1);
        flipClockSecondsStyle.setIntValue(flipSecStyle);

        boolean rightClock = prefs.getBoolean("clock_right", false);
        clockRight.setValue(rightClock);

        boolean largeClk = prefs.getBoolean("large_clock", true);
        largeClock.setValue(largeClk);

        // The default comes from the legacy clockRight flag (1 when true, 0 otherwise), but only 2
        // and 3 survive the next line. For example, no stored key with clock_right true gives raw
        // 1, then position 0.
        int rawPosition = prefs.getInt("clock_position", getClockRight() ? 1 : 0);
        int position = (rawPosition == 2 || rawPosition == 3) ? rawPosition : 0;
        clockPosition.setValue(position);
        // Rewrites the key whenever the stored or default value was replaced; in the example
        // above, 0 is written because it differs from 1.
        if (rawPosition != getClockPosition()) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putInt("clock_position", getClockPosition());
            ed.apply();
        }

        int sizeMode;
        // "clock_size_mode_v2" wins when present. Otherwise "clock_size_mode" is read with its
        // stored value lowered by one, and it defaults to 2 or 1 from largeClock, which must
        // already be loaded. With none of these keys the mode is 1.
        if (prefs.contains("clock_size_mode_v2")) {
            int v = prefs.getInt("clock_size_mode_v2", 1);
            sizeMode = t0.k_2.j(v, 0, 2);
        } else if (prefs.contains("clock_size_mode") || prefs.contains("large_clock")) {
            int legacyVal = prefs.getInt("clock_size_mode", ((Boolean) largeClock.getValue()) ? 2 : 1);
            sizeMode = t0.k_2.j(legacyVal - 1, 0, 1);
        } else {
            sizeMode = 1;
        }
        clockSizeMode.setValue(sizeMode);

        int txtColor = prefs.getInt("clock_text_color", 3);
        txtColor = t0.k_2.j(txtColor, 0, 3);
        clockTextColor.setValue(txtColor);

        int iconPos = prefs.getInt("settings_icon_position", 1);
        iconPos = t0.k_2.j(iconPos, 0, 2);
        settingsIconPosition.setValue(iconPos);

        // The legacy auto-fade flag only supplies the default; a stored "settings_icon_visibility"
        // wins. For example, auto-fade true with no visibility key gives 1.
        int iconVis = prefs.getBoolean("settings_icon_auto_fade", true) ? 1 : 0;
        iconVis = prefs.getInt("settings_icon_visibility", iconVis);
        iconVis = t0.k_2.j(iconVis, 0, 2);
        settingsIconVisibility.setIntValue(iconVis);

        // A missing key becomes an empty string before it is split on commas.
        String rawShortcuts = prefs.getString("desktop_shortcuts", null);
        String shortcutStr = rawShortcuts != null ? rawShortcuts : "";
        // Each piece is matched against the keys of DesktopShortcut.getEntries(). Pieces that
        // match no entry are dropped, and duplicates are removed afterwards, keeping the first
        // occurrence.
        Iterable items = kotlin.text.StringsKt.split(shortcutStr, new char[]{','}, false, 0);
        ArrayList lookedUp = new ArrayList();
        for (Object name : items) {
            DesktopShortcut found = null;
            for (DesktopShortcut shortcut : DesktopShortcut.getEntries()) {
                if (shortcut.key.equals(name)) {
                    found = shortcut;
                    break;
                }
            }
            if (found != null) lookedUp.add(found);
        }
        // Only the first three distinct shortcuts are kept. If keys a, b and c are known,
        // "a,b,a,zz,c,b" gives [a, b, c], with "zz" dropped. setDesktopShortcuts instead rejects
        // longer lists outright.
        List parsed = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.distinct(lookedUp), 3);
        desktopShortcuts.setValue(parsed);

        ClockHours hours;
        // A stored key that matches no entry falls back to System; with no key at all, the hours
        // follow the legacy clock24Hour flag as H24 or H12.
        if (prefs.contains("clock_hours")) {
            String rawHours = prefs.getString("clock_hours", null);
            ClockHours raw = null;
            for (ClockHours entry : ClockHours.getEntries()) {
                if (entry.key.equals(rawHours)) {
                    raw = entry;
                    break;
                }
            }
            hours = raw != null ? raw : ClockHours.System;
        } else {
            hours = ((Boolean) clock24Hour.getValue()) ? ClockHours.H24 : ClockHours.H12;
        }
        clockHours.setValue(hours);

        boolean locked = prefs.getBoolean("home_locked", false);
        homeLocked.setValue(locked);

        int rawPhoto = prefs.getInt("photo_minutes", 1440);
        // -1 is accepted as a special value, and otherwise only 1 through 10080. For example, 0 or
        // 20000 gives 1440.
        Integer photo = (rawPhoto == -1 || (1 <= rawPhoto && rawPhoto < 10081)) ? Integer.valueOf(rawPhoto) : null;
        int photoVal = photo != null ? photo.intValue() : 1440;
        photoMinutes.setIntValue(photoVal);

        boolean plate = prefs.getBoolean("home_plate", true);
        homePlate.setValue(plate);

        boolean compactCorners = prefs.getBoolean("compact_dock_corners", false);
        compactDockCorners.setValue(compactCorners);

        int dSize = prefs.getInt("dock_size", 1);
        // Only 0, 1 and 2 are valid; any other stored value becomes 1.
        int validDSize = (dSize < 0 || dSize >= 3) ? 1 : dSize;
        dockSize.setValue(validDSize);

        // homePlate was loaded from "home_plate" above. If that key exists, the default plate
        // style is 0 when it is true and 2 when it is false; if it is absent, the default is 1. A
        // stored "plate_style" overrides all of these.
        int defaultPlate = ((Boolean) homePlate.getValue()) ? 0 : 2;
        int rawPlate = prefs.contains("home_plate") ? defaultPlate : 1;
        int plateVal = prefs.getInt("plate_style", rawPlate);
        plateVal = t0.k_2.j(plateVal, 0, 2);
        plateStyle.setValue(plateVal);
        // homePlate is then recomputed from the style, so the two agree: style 2 means no plate,
        // and any other style means a plate.
        homePlate.setValue(getPlateStyle() != 2);

        // The default comes from the legacy "show_all_names" flag, 1 when true and 0 otherwise;
        // values outside 0 to 2 become 0.
        int rawAppName = prefs.getInt("app_name_style", prefs.getBoolean("show_all_names", false) ? 1 : 0);
        Integer validAppName = (rawAppName < 0 || rawAppName >= 3) ? null : rawAppName;
        int appNameVal = validAppName != null ? validAppName.intValue() : 0;
        appNameStyle.setValue(appNameVal);

        boolean alwaysMoves = prefs.getBoolean("wallpaper_always_moves", true);
        wallpaperAlwaysMoves.setValue(alwaysMoves);

        boolean weather = prefs.getBoolean("show_weather", true);
        showWeather.setValue(weather);

        boolean simpleWeather = prefs.getBoolean("simple_weather", false);
        AppSettings.simpleWeather.setValue(simpleWeather);

        boolean lunar = prefs.getBoolean("show_lunar_date", true);
        showLunarDate.setValue(lunar);

        // The default of -1 is read together with the legacy flag, so the flag decides only when
        // no entry has a matching position.
        int battPos = prefs.getInt("device_capacity_position", -1);
        boolean showBatLegacy = prefs.getBoolean("show_device_capacity", true);
        CompactMode battMode = null;
        for (CompactMode entry : CompactMode.getEntries()) {
            if (entry.position == battPos) {
                battMode = entry;
                break;
            }
        }
        // No stored position: fall back to the legacy on/off flag
        if (battMode == null) battMode = showBatLegacy ? CompactMode.Compact : CompactMode.Off;
        deviceCapacity.setValue(battMode);

        boolean screensaverClk = prefs.getBoolean("screensaver_clock", true);
        screensaverClock.setValue(screensaverClk);

        // A stored kind that findSoundStyle recognises wins. Otherwise sounds are Off only when
        // the legacy "ui_sounds" key exists and is false, and Pop in every other case, including a
        // fresh install.
        UiSounds rawSounds = UsageCalculatorKt.findSoundStyle(prefs.getString("ui_sounds_kind", null));
        UiSounds sounds;
        if (rawSounds != null) {
            sounds = rawSounds;
        } else if (prefs.contains("ui_sounds") && !prefs.getBoolean("ui_sounds", true)) {
            sounds = UiSounds.Off;
        } else {
            sounds = UiSounds.Pop;
        }
        uiSoundsKind.setValue(sounds);

        boolean backSaver = prefs.getBoolean("back_starts_screensaver", true);
        backStartsScreensaver.setValue(backSaver);

        boolean autoClean = prefs.getBoolean("auto_clean_idle", true);
        autoCleanIdle.setValue(autoClean);

        int rawMin = prefs.getInt("screensaver_minutes", 5);
        // A stored value not in screensaverMinutesOptions, such as 7, becomes 5.
        Integer validMin = screensaverMinutesOptions.contains(rawMin) ? rawMin : null;
        int minVal = validMin != null ? validMin.intValue() : 5;
        screensaverMinutes.setValue(minVal);

        String rawQualityKey = prefs.getString("aerial_quality", null);
        AerialQuality rawQuality = null;
        for (AerialQuality entry : AerialQuality.getEntries()) {
            // entry.key.equals(null) is false, so a missing key matches nothing and falls through
            // to Auto.
            if (entry.key.equals(rawQualityKey)) {
                rawQuality = entry;
                break;
            }
        }
        AerialQuality quality = rawQuality != null ? rawQuality : AerialQuality.Auto;
        aerialQuality.setValue(quality);

        boolean videoMuted = prefs.getBoolean("video_wallpaper_muted", true);
        videoWallpaperMuted.setValue(videoMuted);

        boolean videoFit = prefs.getBoolean("video_wallpaper_fit", false);
        videoWallpaperFit.setValue(videoFit);

        // Looked up the same way as aerial quality: an unknown or missing key gives Auto.
        String rawEffectsKey = prefs.getString("effects", null);
        EffectsMode rawEffects = null;
        for (EffectsMode entry : EffectsMode.getEntries()) {
            if (entry.key.equals(rawEffectsKey)) {
                rawEffects = entry;
                break;
            }
        }
        EffectsMode effectsMode = rawEffects != null ? rawEffects : EffectsMode.Auto;
        effects.setValue(effectsMode);

        Context ctx = getAppContext();
        // Computed last, from the application context that was stored at the start of init.
        isLowEnd = AerialSupport.isLowEndDevice(ctx);
    }

    /**
     * Sets the PIN flag from the stored hash: a missing or empty hash means no PIN. Arrows are
     * forced off when there is no PIN, and resetting lastPinUnlockTime to 0 makes isPinLocked true
     * as soon as a PIN exists.
     */
    public static void loadPinState(SharedPreferences prefs) {
        String hash = prefs.getString("pin_hash", null);
        boolean active = !(hash == null || hash.length() == 0);
        pinEnabled.setValue(active);
        pinArrows.setValue((isPinEnabled()) && prefs.getBoolean("pin_arrows", false));
        lastPinUnlockTime = 0L;
    }

    /**
     * Calls PinGuard.savePin with a null PIN and false, then reloads the PIN flags from the same
     * preferences. It needs init to have run, since it goes through getAppContext.
     */
    public static void reloadSettings() {
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        PinGuard.INSTANCE.savePin(prefs, null, false);
        loadPinState(prefs);
    }

    public static boolean isOneRowHome() {
        return (Boolean) oneRowHome.getValue();
    }

    /**
     * The pattern every setter follows: the observable state changes first, then apply writes the
     * preference. apply updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    public static void setOneRowHome(boolean value) {
        oneRowHome.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("one_row_home", value).apply();
    }

    public static kotlin.ranges.IntRange getHomeColumnsRange() {
        return homeColumnsRange;
    }

    /**
     * Under a restriction, the column count comes from the dock settings, using the elders or kids
     * count depending on isEldersRestricted. The user's own value stays stored and returns once
     * the restriction ends.
     */
    public static int getHomeColumns() {
        boolean restricted = RestrictionManager.isRestricting();
        if (restricted) {
            FamilyDesktop dock = RestrictionManager.getDockSettings();
            return RestrictionManager.isEldersRestricted() ? dock.eldersColumns : dock.kidsColumns;
        }
        return homeColumns.getIntValue();
    }

    public static void setHomeColumns(int value) {
        // Values outside homeColumnsRange are ignored without any change or write; for example 3
        // or 7 leaves the current count in place.
        if (value > homeColumnsRange.getLast() || homeColumnsRange.getFirst() > value) return;

        homeColumns.setIntValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putInt("home_columns", value).apply();
    }

    public static void setPeekNextRow(boolean value) {
        peekNextRow.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("peek_next_row", value).apply();
    }

    public static boolean isHomeLocked() {
        return (Boolean) homeLocked.getValue();
    }

    public static void setHomeLocked(boolean value) {
        homeLocked.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("home_locked", value).apply();
    }

    public static boolean isCompactDockCorners() {
        return (Boolean) compactDockCorners.getValue();
    }

    public static void setCompactDockCorners(boolean value) {
        compactDockCorners.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("compact_dock_corners", value).apply();
    }

    public static int getDockSize() {
        boolean restricted = RestrictionManager.isRestricting();
        // A restriction fixes the dock size at 2, whatever the stored value.
        if (restricted) return 2;
        return ((Number) dockSize.getValue()).intValue();
    }

    public static void setDockSize(int value) {
        // Only 0, 1 and 2 are accepted; anything else returns without a change.
        if (value < 0 || value >= 3) return;
        dockSize.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putInt("dock_size", value).apply();
    }

    public static int getPlateStyle() {
        return ((Number) plateStyle.getValue()).intValue();
    }

    /**
     * Keeps homePlate consistent with the style, as init does: style 2 turns the plate off.
     * setHomePlate writes "home_plate" in its own apply, separate from the "plate_style" write
     * below.
     */
    public static void setPlateStyle(int value) {
        int clamped = t0.k_2.j(value, 0, 2);
        plateStyle.setValue(clamped);
        setHomePlate(getPlateStyle() != 2);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putInt("plate_style", getPlateStyle()).apply();
    }

    public static void setHomePlate(boolean value) {
        homePlate.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("home_plate", value).apply();
    }

    /**
     * Returns true when the home is locked, or when an elders restriction is active and its dock
     * settings are locked. In every other case it returns false.
     */
    public static boolean isEffectsAllowed() {
        if (!isHomeLocked()) {
            if (!RestrictionManager.isEldersRestricted() || !RestrictionManager.getDockSettings().locked)
                return false;
        }
        return true;
    }

    public static boolean getShowHomeGreeting() {
        return (Boolean) showHomeGreeting.getValue();
    }

    public static void setShowHomeGreeting(boolean value) {
        showHomeGreeting.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("show_home_greeting", value).apply();
    }

    public static void setShowHomeAvatar(boolean value) {
        showHomeAvatar.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("show_home_avatar", value).apply();
    }

    public static boolean getUseCustomGreeting() {
        return (Boolean) useCustomGreeting.getValue();
    }

    public static String getCustomGreeting() {
        return (String) customGreeting.getValue();
    }

    /**
     * Truncates the text first and then derives the use flag from the result, so an empty greeting
     * switches custom greetings off. Both keys are written in a single edit.
     */
    public static void setCustomGreeting(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        String truncated = AerialSupport.truncateSafely(text);
        customGreeting.setValue(truncated);
        boolean use = getCustomGreeting().length() > 0;
        useCustomGreeting.setValue(use);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit()
            .putBoolean("use_custom_greeting", getUseCustomGreeting())
            .putString("custom_greeting", getCustomGreeting())
            .apply();
    }

    public static boolean getShowHomeTime() {
        return (Boolean) showHomeTime.getValue();
    }

    public static void setShowHomeTime(boolean value) {
        showHomeTime.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("show_home_time", value).apply();
    }

    public static boolean isShowHomeDate() {
        return (Boolean) showHomeDate.getValue();
    }

    public static void setShowHomeDate(boolean value) {
        showHomeDate.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("show_home_date", value).apply();
    }

    public static void setShowNetworkSpeed(boolean value) {
        showNetworkSpeed.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("show_network_speed", value).apply();
    }

    public static void setFlipClock24Hour(boolean value) {
        flipClock24Hour.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("flip_clock_24_hour", value).apply();
    }

    public static void setFlipClockDimText(boolean value) {
        flipClockDimText.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("flip_clock_dim_text", value).apply();
    }

    public static void setFlipClockSeconds(boolean value) {
        flipClockSeconds.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("flip_clock_seconds", value).apply();
    }

    public static void setFlipClockSecondsStyle(int style) {
        // Only 0 and 1 are stored; any other style is ignored.
        if (style < 0 || style >= 2) return;
        flipClockSecondsStyle.setIntValue(style);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putInt("flip_clock_seconds_style", style).apply();
    }

    public static boolean getClockRight() {
        return (Boolean) clockRight.getValue();
    }

    public static int getClockPosition() {
        return ((Number) clockPosition.getValue()).intValue();
    }

    /**
     * Keeps 2 or 3 and turns anything else into 0, the same rule init applies. It also clears
     * clockRight and persists both keys together.
     */
    public static void setClockPosition(int position) {
        int clamped = (position == 2 || position == 3) ? position : 0;
        clockPosition.setValue(clamped);
        clockRight.setValue(false);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit()
            .putInt("clock_position", getClockPosition())
            .putBoolean("clock_right", getClockRight())
            .apply();
    }

    public static int getClockSizeMode() {
        return ((Number) clockSizeMode.getValue()).intValue();
    }

    /**
     * Also sets largeClock to true and writes "clock_size_mode_v2", which init reads first, so the
     * legacy size keys stop mattering once this has run.
     */
    public static void setClockSizeMode(int mode) {
        int clamped = t0.k_2.j(mode, 0, 2);
        clockSizeMode.setValue(clamped);
        largeClock.setValue(true);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit()
            .putInt("clock_size_mode_v2", getClockSizeMode())
            .putBoolean("large_clock", true)
            .apply();
    }

    public static int getClockTextColor() {
        return ((Number) clockTextColor.getValue()).intValue();
    }

    public static void setClockTextColor(int mode) {
        int clamped = t0.k_2.j(mode, 0, 3);
        clockTextColor.setValue(clamped);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putInt("clock_text_color", getClockTextColor()).apply();
    }

    public static void setSettingsIconPosition(int position) {
        Integer clamped = t0.k_2.j(position, 0, 2);
        settingsIconPosition.setValue(clamped);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putInt("settings_icon_position", ((Number) settingsIconPosition.getValue()).intValue()).apply();
    }

    public static void setSettingsIconVisibility(int visibility) {
        int clamped = t0.k_2.j(visibility, 0, 2);
        settingsIconVisibility.setIntValue(clamped);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putInt("settings_icon_visibility", settingsIconVisibility.getIntValue()).apply();
    }

    /**
     * Removes duplicates first, then rejects a list of more than three distinct entries outright,
     * unlike init, which cuts the list to three. An unchanged list writes nothing, and an empty
     * one removes the key.
     */
    public static void setDesktopShortcuts(List list) {
        List normalized = kotlin.collections.CollectionsKt.distinct(list);
        if (normalized.size() > 3) return;
        if (normalized.equals((List) desktopShortcuts.getValue())) return;

        desktopShortcuts.setValue(normalized);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        SharedPreferences.Editor ed = prefs.edit();
        if (normalized.isEmpty()) {
            ed.remove("desktop_shortcuts");
        } else {
            // A limit of -1 means no limit, so every key is joined with commas and the "..."
            // marker is never added.
            String joined = kotlin.collections.CollectionsKt.joinToString(normalized, ",", "", "", -1, "...",
                (Function1<Object, CharSequence>) shortcut -> ((DesktopShortcut) shortcut).key);
            ed.putString("desktop_shortcuts", joined);
        }
        ed.apply();
    }

    /**
     * H24 and H12 also set clock24Hour; System leaves it unchanged. Both keys are written, so
     * init's fallback to "clock_24_hour" stays consistent.
     */
    public static void setClockHours(ClockHours hours) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hours, "hours");
        clockHours.setValue(hours);
        if (hours != ClockHours.System)
            clock24Hour.setValue(hours == ClockHours.H24);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit()
            .putString("clock_hours", hours.key)
            .putBoolean("clock_24_hour", (Boolean) clock24Hour.getValue())
            .apply();
    }

    public static boolean isWallpaperAlwaysMoves() {
        return (Boolean) wallpaperAlwaysMoves.getValue();
    }

    public static void setWallpaperAlwaysMoves(boolean value) {
        wallpaperAlwaysMoves.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("wallpaper_always_moves", value).apply();
    }

    public static boolean isShowWeather() {
        return (Boolean) showWeather.getValue();
    }

    public static void setShowWeather(boolean value) {
        showWeather.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("show_weather", value).apply();
    }

    public static boolean isSimpleWeather() {
        return (Boolean) simpleWeather.getValue();
    }

    /**
     * Off sets showWeather to false and leaves simpleWeather as it was. Any other display shows
     * weather, and is simple only for Simple. Both flags are persisted together.
     */
    public static void setWeatherDisplay(WeatherDisplay display) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(display, "display");
        showWeather.setValue(display != WeatherDisplay.Off);
        if (isShowWeather())
            simpleWeather.setValue(display == WeatherDisplay.Simple);

        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit()
            .putBoolean("show_weather", isShowWeather())
            .putBoolean("simple_weather", isSimpleWeather())
            .apply();
    }

    public static void setShowLunarDate(boolean value) {
        showLunarDate.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("show_lunar_date", value).apply();
    }

    /**
     * Writes the position together with the legacy on/off flag, which is false only for Off, so
     * both keys that init reads agree.
     */
    public static void setDeviceCapacity(CompactMode display) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(display, "display");
        deviceCapacity.setValue(display);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit()
            .putInt("device_capacity_position", display.position)
            .putBoolean("show_device_capacity", (CompactMode) deviceCapacity.getValue() != CompactMode.Off)
            .apply();
    }

    public static boolean isScreensaverClock() {
        return (Boolean) screensaverClock.getValue();
    }

    public static void setScreensaverClock(boolean value) {
        screensaverClock.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("screensaver_clock", value).apply();
    }

    public static int getAppNameStyle() {
        // An elders restriction always shows names in style 1; the stored style is untouched.
        if (RestrictionManager.isRestricting() && RestrictionManager.getKind() == KidsMode.Elders) {
            return 1;
        }
        return ((Number) appNameStyle.getValue()).intValue();
    }

    public static void setAppNameStyle(int style) {
        // Only 0 to 2 are accepted. Style 1 also writes "show_all_names" as true, the legacy flag
        // that init uses as its default.
        if (style < 0 || style >= 3) return;
        appNameStyle.setValue(style);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit()
            .putInt("app_name_style", style)
            .putBoolean("show_all_names", style == 1)
            .apply();
    }

    public static void setBackStartsScreensaver(boolean value) {
        backStartsScreensaver.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("back_starts_screensaver", value).apply();
    }

    public static boolean isPinEnabled() {
        return (Boolean) pinEnabled.getValue();
    }

    public static boolean isPinLocked() {
        // True only when a PIN is set and the elapsed time since boot has passed
        // lastPinUnlockTime.
        return (isPinEnabled()) && SystemClock.elapsedRealtime() > lastPinUnlockTime;
    }

    public static void setAutoCleanIdle(boolean value) {
        autoCleanIdle.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("auto_clean_idle", value).apply();
    }

    public static FocusStyle getFocusStyle() {
        if (RestrictionManager.isRestricting() && RestrictionManager.getKind() == KidsMode.Elders) {
            return FocusStyle.HighContrast;
        }
        return (FocusStyle) focusStyle.getValue();
    }

    public static void setFocusStyle(FocusStyle style) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "style");
        focusStyle.setValue(style);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putString("focus_style", style.key).apply();
    }

    public static Set getPinnedSources() {
        return (Set) pinnedSources.getValue();
    }

    public static Set getHiddenSources() {
        return (Set) hiddenSources.getValue();
    }

    public static boolean getCecSwitch() {
        return (Boolean) cecSwitch.getValue();
    }

    public static void setCecSwitch(boolean value) {
        cecSwitch.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("cec_switch", value).apply();
    }

    public static String getBootSource() {
        return (String) bootSource.getValue();
    }

    public static String getBootApp() {
        return (String) bootApp.getValue();
    }

    /**
     * The sound player is reloaded after the new kind is set and before it is persisted.
     */
    public static void setUiSoundsKind(UiSounds kind) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        uiSoundsKind.setValue(kind);
        SoundEffectPlayer.INSTANCE.reloadSounds();
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putString("ui_sounds_kind", kind.key).apply();
    }

    public static int getScreensaverMinutes() {
        return ((Number) screensaverMinutes.getValue()).intValue();
    }

    public static void setScreensaverMinutes(int minutes) {
        // Values not in screensaverMinutesOptions are ignored. After saving,
        // GuardController.switchSystemScreensaver receives true only when the value is 0.
        if (!screensaverMinutesOptions.contains(minutes)) return;
        screensaverMinutes.setValue(minutes);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putInt("screensaver_minutes", minutes).apply();
        GuardController.switchSystemScreensaver(getAppContext(), minutes == 0);
    }

    public static AerialQuality getAerialQuality() {
        return (AerialQuality) aerialQuality.getValue();
    }

    public static void setAerialQuality(AerialQuality quality) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quality, "quality");
        // DecoderCapabilities.fallbackName is cleared before the new quality is set.
        DecoderCapabilities.fallbackName = null;
        aerialQuality.setValue(quality);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putString("aerial_quality", quality.key).apply();
    }

    public static void setVideoWallpaperMuted(boolean value) {
        videoWallpaperMuted.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("video_wallpaper_muted", value).apply();
    }

    public static boolean isVideoWallpaperFit() {
        return (Boolean) videoWallpaperFit.getValue();
    }

    public static void setVideoWallpaperFit(boolean value) {
        videoWallpaperFit.setValue(value);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putBoolean("video_wallpaper_fit", value).apply();
    }

    public static void setEffects(EffectsMode choice) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choice, "choice");
        effects.setValue(choice);
        Context ctx = getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("settings", 0);
        prefs.edit().putString("effects", choice.key).apply();
    }

    /**
     * Lite always counts as lite. Auto counts as lite only when init found a low-end device; for
     * example, Auto with isLowEnd true returns true.
     */
    public static boolean isLiteEffects() {
        return (EffectsMode) effects.getValue() == EffectsMode.Lite
            || ((EffectsMode) effects.getValue() == EffectsMode.Auto && isLowEnd);
    }
}
