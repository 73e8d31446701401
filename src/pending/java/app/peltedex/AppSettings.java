/*
 * Keeps the launcher's user settings in static holders that are read with getValue and written
 * with setValue, or with h() and i() for the m0_2 ones, and mirrors them in the private "settings"
 * SharedPreferences file. initialize must run first: it stores the application context that every
 * setter and PIN method uses, then loads most holders from stored keys, validating ranges and
 * migrating older keys into newer ones. Each setter updates its holder and then persists the
 * value, mostly with apply(). Some getters return a fixed value instead of the stored one while
 * RestrictionManager reports an active restriction. setPin and checkPin keep the PIN record and
 * its per-kind failure and lockout counters, and both lock on PinSecurity.INSTANCE.
 */
package app.peltedex;

import app.fonts.IndexedFormatter;

import C.m0_2;
import C.p0;

import app.guard.GuardWindowRebinder;

import app.cec.MainHandlerHolder;
import app.cec.SoundPlayer;

import app.update.SystemHelper;

import app.wallpaper2.AerialQuality;
import app.wallpaper2.CodecCapabilityProbe;

import app.media.util.MediaUtils;

import app.device.DeviceUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Base64;

import b3.A_2;
import b3.y_2;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Every member is static, so callers use the class directly and need no instance.
 */
public final class AppSettings {

    /**
     * Created eagerly at class load. No method shown reads instance state through it.
     */
    public static final AppSettings settingsInstance = new AppSettings();

    /**
     * initialize replaces this from the "focus_style" id, and getFocusStyle can return
     * HighContrast in its place.
     */
    public static final p0 focusStyle = C.b_2.t(ColorModeSetting.ClassicGlassSlide);

    /**
     * initialize keeps this starting value when "hidden_sources" is absent. No method shown writes
     * it after loading.
     */
    public static final p0 hiddenSources = C.b_2.t(A_2.i);

    public static final p0 cecSwitch = C.b_2.t(Boolean.FALSE);

    /**
     * Loaded from "pinned_sources" the same way as hiddenSources, and has no setter here.
     */
    public static final p0 pinnedSources = C.b_2.t(A_2.i);

    /**
     * Stays null when "boot_source" is absent. Only initialize writes it.
     */
    public static final p0 bootSource = C.b_2.t(null);

    public static final p0 bootApp = C.b_2.t(null);

    public static final p0 oneRowHome = C.b_2.t(true);

    /**
     * Read with h() and written with i(), unlike the p0 holders. initialize and setHomeColumns
     * only accept values that lie inside homeColumnRange.
     */
    public static final m0_2 homeColumns = new m0_2(5);

    public static final m0_2 spareIntState = new m0_2(0);

    /**
     * Built from 4, 6 and 1. initialize and setHomeColumns reject a column count below its i field
     * or above its j field.
     */
    public static final v3.d_2 homeColumnRange = new v3.d_2(4, 6, 1);

    public static final p0 peekNextRow = C.b_2.t(false);

    public static final p0 uiSoundsKind = C.b_2.t(ThemeModeSetting.Pop);

    /**
     * These are the only values initialize accepts for photoMinutes. Any other stored value
     * becomes 1440.
     */
    public static final List<Integer> photoMinuteOptions = b3.n_2.P(new Integer[]{1440, 60, 15, 5, 1});

    /**
     * A true value here is enough for canUseHomeLock to return true.
     */
    public static final p0 homeLocked = C.b_2.t(false);

    /**
     * Kept in step with plateStyle: initialize and setPlateStyle set it to false only when the
     * plate style is 2.
     */
    public static final p0 homePlate = C.b_2.t(true);

    public static final p0 compactDockCorners = C.b_2.t(false);

    /**
     * The valid values are 0, 1 and 2, which initialize and setDockSize enforce. getDockSize can
     * return 2 in its place.
     */
    public static final p0 dockSize = C.b_2.t(1);

    public static final p0 plateStyle = C.b_2.t(1);

    public static final p0 showHomeGreeting = C.b_2.t(true);

    /**
     * Never true unless the greeting is shown and the custom text is non-empty.
     * setShowHomeGreeting clears it.
     */
    public static final p0 useCustomGreeting = C.b_2.t(false);

    public static final p0 customGreeting = C.b_2.t("");

    public static final p0 pinHashCache = C.b_2.t(null);

    public static final p0 showHomeTime = C.b_2.t(true);

    public static final p0 showHomeDate = C.b_2.t(true);

    /**
     * setClockHours sets this for H24 and H12. The initial flipClock24Hour and clockHours values
     * also come from it.
     */
    public static final p0 clock24Hour = C.b_2.t(true);

    /**
     * When "flip_clock_24_hour" has never been stored, it takes the loaded clock24Hour value, and
     * initialize then stores that value.
     */
    public static final p0 flipClock24Hour = C.b_2.t(true);

    public static final p0 flipClockSeconds = C.b_2.t(false);

    /**
     * setFlipClockSecondsStyle accepts only 0 and 1.
     */
    public static final m0_2 flipClockSecondsStyle = new m0_2(0);

    /**
     * setClockPosition sets it to true exactly when the position is 1. initialize uses it to
     * default clock_position.
     */
    public static final p0 clockRight = C.b_2.t(false);

    public static final p0 clockPosition = C.b_2.t(0);

    public static final p0 clockSizeMode = C.b_2.t(1);

    public static final p0 clockTextColor = C.b_2.t(3);

    public static final p0 settingsIconPosition = C.b_2.t(1);

    public static final m0_2 settingsIconVisibility = new m0_2(0);

    /**
     * Holds DesktopShortcut values. setDesktopShortcuts refuses lists longer than three.
     */
    public static final p0 desktopShortcuts = C.b_2.t(y_2.i);

    /**
     * setClockSizeMode always sets this to true. initialize uses it only as the default for the
     * legacy size-mode migration.
     */
    public static final p0 largeClock = C.b_2.t(true);

    public static final m0_2 photoMinutes = new m0_2(1440);

    public static final p0 clockHours = C.b_2.t(ClockHours.System);

    public static final p0 wallpaperAlwaysMoves = C.b_2.t(true);

    public static final p0 showWeather = C.b_2.t(true);

    public static final p0 showLunarDate = C.b_2.t(true);

    public static final p0 showDeviceCapacity = C.b_2.t(true);

    public static final p0 screensaverClock = C.b_2.t(true);

    public static final p0 appNameStyle = C.b_2.t(0);

    public static final p0 backStartsScreensaver = C.b_2.t(true);

    /**
     * True when the "pin_hash" key exists, whatever its value. setPin updates it after each
     * commit.
     */
    public static final p0 pinSet = C.b_2.t(false);

    public static final p0 pinArrows = C.b_2.t(false);

    public static final p0 autoCleanIdle = C.b_2.t(false);

    /**
     * 0 is among the allowed options, and setScreensaverMinutes passes minutes == 0 to
     * GuardWindowRebinder.rebind.
     */
    public static final p0 screensaverMinutes = C.b_2.t(5);

    /**
     * Both initialize and setScreensaverMinutes check membership in this list. initialize falls
     * back to 5 and the setter ignores the call.
     */
    public static final List<Integer> screensaverMinuteOptions = b3.n_2.P(new Integer[]{2, 5, 10, 20, 0});

    public static final p0 aerialQuality = C.b_2.t(AerialQuality.Auto);

    public static final p0 videoWallpaperMuted = C.b_2.t(true);

    public static final p0 videoWallpaperFit = C.b_2.t(false);

    /**
     * When it is Auto, getUsesLiteEffects also depends on isLowEnd.
     */
    public static final p0 effects = C.b_2.t(EffectMode.Auto);
    /**
     * Computed once, at the end of initialize. Nothing shown recomputes it later.
     */
    public static boolean isLowEnd;

    /**
     * Elapsed-realtime milliseconds that isPinLockedOut compares against. setPin resets it to 0.
     */
    public static long pinLockedUntil;

    /**
     * Application context set by initialize. Setters call getSharedPreferences on it, so calling
     * them before initialize throws a NullPointerException.
     */
    public static Context app;

    /**
     * Set before any loading, so a second initialize call returns at once, even one that passes a
     * different context.
     */
    public static boolean initialized;

    /**
     * While an Elders restriction is active this returns HighContrast and ignores the stored
     * style. The stored choice stays intact and comes back once the restriction ends.
     */
    public static ColorModeSetting getFocusStyle() {
        RestrictionManager manager = RestrictionManager.INSTANCE;
        if (RestrictionManager.isRestrictionActive() && RestrictionManager.getKind() == AudienceKind.Elders) {
            return ColorModeSetting.HighContrast;
        }
        return (ColorModeSetting) focusStyle.getValue();
    }

    /**
     * The holder changes at once. apply() then writes "focus_style" asynchronously, so a reader of
     * the file may briefly still see the old id.
     */
    public static void setFocusStyle(ColorModeSetting style) {
        focusStyle.setValue(style);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putString("focus_style", style.id);
        $this$edit$iv.apply();
    }

    public static Set<String> getHiddenSources() {
        return (Set<String>) hiddenSources.getValue();
    }

    public static boolean getCecSwitch() {
        return (Boolean) cecSwitch.getValue();
    }

    public static void setCecSwitch(boolean enabled) {
        cecSwitch.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("cec_switch", enabled);
        $this$edit$iv.apply();
    }

    public static Set<String> getPinnedSources() {
        return (Set<String>) pinnedSources.getValue();
    }

    public static String getBootSource() {
        return (String) bootSource.getValue();
    }

    public static String getBootApp() {
        return (String) bootApp.getValue();
    }

    public static boolean getPinSet() {
        return (Boolean) pinSet.getValue();
    }

    /**
     * A home the user has locked always counts. Otherwise this returns true only when the elder
     * restriction is active and the dock layout from RestrictionManager has locked set.
     */
    public static boolean canUseHomeLock() {
        if (getHomeLocked()) {
            return true;
        }
        RestrictionManager manager = RestrictionManager.INSTANCE;
        return RestrictionManager.isElderActive() && RestrictionManager.getDockLayout().locked;
    }

    public static boolean isPinLockedOut() {
        return getPinSet() && SystemClock.elapsedRealtime() > pinLockedUntil;
    }

    /**
     * Asks PinSecurity about the "tv" kind at the current wall-clock and elapsed times. checkPin
     * refuses attempts whenever isPinActive is true, so the paused icon shows during that blocked
     * period.
     */
    public static int getLockIconRes() {
        PinSecurity pinSecurity = PinSecurity.INSTANCE;
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        return PinSecurity.isPinActive(prefs, "tv", System.currentTimeMillis(), SystemClock.elapsedRealtime()) ? R.drawable.ic_lock_paused : R.drawable.ic_lock;
    }

    /**
     * Loads each holder in a fixed order. Several defaults depend on values loaded earlier, such
     * as clock24Hour before flipClock24Hour, clockRight before clockPosition, and largeClock
     * before clockSizeMode.
     */
    public static void initialize(Context context) {
        if (initialized) return;
        initialized = true;

        Context applicationContext = context.getApplicationContext();
        // Uses the application context, so the stored reference does not depend on the lifetime of
        // the context passed in.
        app = applicationContext;

        PinSecurity pinSecurity = PinSecurity.INSTANCE;
        String SESSION_ID = SessionStore.SESSION_ID;
        // The boot id recorded here is the one checkPin writes into "pin_boot_<kind>" when it
        // starts a lockout.
        PinSecurity.bootId = SystemHelper.getBootId(context);

        Context context2 = app;
        // Mode 0 is Context.MODE_PRIVATE. Every method in this class uses this same "settings"
        // file.
        SharedPreferences prefs = context2.getSharedPreferences("settings", 0);

        // When the key is absent, the default id "classic_glass_slide" goes through the same
        // SettingChoices lookup.
        ColorModeSetting readStyle = SettingChoices.focusStyleFromId(prefs.getString("focus_style", "classic_glass_slide"));
        focusStyle.setValue(readStyle);

        Set<String> readPinned = prefs.getStringSet("pinned_sources", null);
        // A missing key keeps the same A_2.i value the field starts with, not null.
        Set<String> pinned = readPinned != null ? b3.r_2.U0((Iterable) readPinned) : A_2.i;
        pinnedSources.setValue(pinned);

        Set<String> readHidden = prefs.getStringSet("hidden_sources", null);
        Set<String> hidden = readHidden != null ? b3.r_2.U0((Iterable) readHidden) : A_2.i;
        hiddenSources.setValue(hidden);

        boolean enabledCec = prefs.getBoolean("cec_switch", false);
        cecSwitch.setValue(enabledCec);

        String bootStart = prefs.getString("boot_source", null);
        bootSource.setValue(bootStart);

        String bootApps = prefs.getString("boot_app", null);
        bootApp.setValue(bootApps);

        // Only the presence of the key is checked here. The stored record is not read until
        // checkPin runs.
        boolean pinHasSet = prefs.contains("pin_hash");
        pinSet.setValue(pinHasSet);

        boolean arrows = prefs.getBoolean("pin_arrows", false);
        pinArrows.setValue(arrows);

        boolean oneRowHome2 = prefs.getBoolean("one_row_home", true);
        oneRowHome.setValue(oneRowHome2);

        boolean nextShow = prefs.getBoolean("peek_next_row", false);
        peekNextRow.setValue(nextShow);

        // Falls back to 5 when the stored count lies outside homeColumnRange. For example, a
        // stored 7 is above an upper bound of 6, so indexColumn22 becomes null and 5 is used.
        int indexColumn = prefs.getInt("home_columns", 5);
        v3.d_2 gridSize = homeColumnRange;
        int indexColumn2 = 5;
        Integer indexColumn22 = indexColumn;
        if (indexColumn < gridSize.i || gridSize.j < indexColumn) {
            indexColumn22 = null;
        }
        if (indexColumn22 != null) {
            indexColumn2 = indexColumn22.intValue();
        }
        homeColumns.i(indexColumn2);

        boolean greeting = prefs.getBoolean("show_home_greeting", true);
        showHomeGreeting.setValue(greeting);

        String content = prefs.getString("custom_greeting", "");
        // Guards against a null result before truncateSummary is called.
        if (content == null) content = "";

        // Applies the same truncation as setCustomGreeting, so text that was stored longer is
        // shortened on load.
        String readCustom = DeviceUtils.truncateSummary(content);
        customGreeting.setValue(readCustom);

        // Relies on showHomeGreeting and customGreeting having been set just above. An empty
        // custom text forces false even when "use_custom_greeting" is true.
        boolean useCustom = getShowHomeGreeting() && getCustomGreeting().length() > 0 && prefs.getBoolean("use_custom_greeting", false);
        useCustomGreeting.setValue(useCustom);

        boolean showTime = prefs.getBoolean("show_home_time", true);
        showHomeTime.setValue(showTime);

        boolean showDate = prefs.getBoolean("show_home_date", true);
        showHomeDate.setValue(showDate);

        p0 mutableState$iv = clock24Hour;
        boolean read24H = prefs.getBoolean("clock_24_hour", true);
        mutableState$iv.setValue(read24H);

        p0 mutableState$iv2 = flipClock24Hour;
        // The default is the clock24Hour value loaded on the line before, so a user who only had
        // the older clock setting keeps the same format on the flip clock.
        boolean readFlip24H = prefs.getBoolean("flip_clock_24_hour", (Boolean) mutableState$iv.getValue());
        mutableState$iv2.setValue(readFlip24H);

        // Writes the inherited value the first time, so later changes to "clock_24_hour" no longer
        // affect the flip clock.
        if (!prefs.contains("flip_clock_24_hour")) {
            SharedPreferences.Editor $this$edit$iv = prefs.edit();
            SharedPreferences.Editor editor = $this$edit$iv.putBoolean("flip_clock_24_hour", (Boolean) mutableState$iv2.getValue());
            editor.apply();
        }

        boolean readSec = prefs.getBoolean("flip_clock_seconds", false);
        flipClockSeconds.setValue(readSec);

        Integer secStyle = prefs.getInt("flip_clock_seconds_style", 0);
        int readSecStyle = secStyle;
        flipClockSecondsStyle.i(t0.k_2.k(readSecStyle, 0, 1));

        boolean readRight = prefs.getBoolean("clock_right", false);
        clockRight.setValue(readRight);

        boolean readLarge = prefs.getBoolean("large_clock", true);
        p0 mutableState$iv3 = largeClock;
        mutableState$iv3.setValue(readLarge);

        // The legacy clockRight flag supplies the default: true gives 1 and false gives 0. This
        // holds only when "clock_position" was never stored.
        int posStore = prefs.getInt("clock_position", getClockRight() ? 1 : 0);
        clockPosition.setValue(t0.k_2.k(posStore, 0, 3));

        // Prefer the v2 size mode; otherwise migrate the legacy mode or the old large-clock flag.
        int readSizeRaw = prefs.contains("clock_size_mode_v2")
                ? t0.k_2.k(prefs.getInt("clock_size_mode_v2", 1), 0, 2) :
                (!prefs.contains("clock_size_mode") && !prefs.contains("large_clock")) ? 1
                        : t0.k_2.k(prefs.getInt("clock_size_mode", ((Boolean) mutableState$iv3.getValue()).booleanValue() ? 2 : 1)
                - 1, 0, 1);
        // Legacy modes are shifted down by one before the 0 and 1 bounds are applied, so a stored
        // 2 becomes 1. With only large_clock stored, true gives 2 and false gives 1 before the
        // shift. largeClock must be loaded above for that default.
        int clockSizeMode2 = readSizeRaw;
        clockSizeMode.setValue(clockSizeMode2);

        int readTextRaw = prefs.getInt("clock_text_color", 3);
        int readTextColor = readTextRaw;
        clockTextColor.setValue(t0.k_2.k(readTextColor, 0, 3));

        int savedPos = prefs.getInt("settings_icon_position", 1);
        int settingsIconPosition2 = savedPos;
        settingsIconPosition.setValue(t0.k_2.k(settingsIconPosition2, 0, 2));

        // With "settings_icon_visibility" absent, the older "settings_icon_auto_fade" flag
        // decides: true, which is also its default, gives 1, and false gives 0.
        int readIconVis = prefs.getInt("settings_icon_visibility", prefs.getBoolean("settings_icon_auto_fade", true) ? 1 : 0);
        int readVis = readIconVis;
        settingsIconVisibility.i(t0.k_2.k(readVis, 0, 2));

        String stored = prefs.getString("desktop_shortcuts", null);
        // A missing key is read as an empty string and produces no known shortcuts.
        if (stored == null) stored = "";
        String rawString = stored;

        // The ids are separated by commas, the same separator setDesktopShortcuts writes.
        final List<String> idList = y3.i_2.S(rawString, new char[]{','}, 6);
        ArrayList readShortcuts = new ArrayList();
        // Looks up each id linearly in DesktopShortcut.entries. An id with no match is skipped
        // without an error.
        for (String id : (Iterable<String>)idList) {
            Iterator $this$firstOrNull$iv = DesktopShortcut.entries.iterator();
            Object element = null;
            do {
                if (!$this$firstOrNull$iv.hasNext()) {
                    element = null;
                    break;
                }
                element = $this$firstOrNull$iv.next();
            } while (!((DesktopShortcut)element).id.equals(id));
            DesktopShortcut found = (DesktopShortcut) element;
            if (found != null) readShortcuts.add(found);
        }
        // Distinct shortcuts, at most three.
        List shortcutsList = b3.r_2.M0(b3.r_2.p0(readShortcuts), 3);
        desktopShortcuts.setValue(shortcutsList);

        ClockHours readHour;
        // When "clock_hours" exists, an unknown or null id falls back to System. When it is
        // absent, the older clock24Hour flag is migrated to H24 or H12, never to System.
        if (prefs.contains("clock_hours")) {
            String storedHours = prefs.getString("clock_hours", null);

            Iterator $this$firstOrNull = ClockHours.entries.iterator();
            Object element = null;
            do {
                if ($this$firstOrNull.hasNext()) {
                    element = $this$firstOrNull.next();
                } else {
                    element = null;
                    break;
                }
            } while (!((ClockHours)element).id.equals(storedHours));

            ClockHours readHoursText = (ClockHours) element;
            readHour = readHoursText != null ? readHoursText : ClockHours.System;
        } else {
            readHour = ((Boolean) clock24Hour.getValue()).booleanValue() ? ClockHours.H24 : ClockHours.H12;
        }
        clockHours.setValue(readHour);

        boolean readHomeLocked = prefs.getBoolean("home_locked", false);
        homeLocked.setValue(readHomeLocked);

        int m = prefs.getInt("photo_minutes", 1440);
        int m2 = m;
        // A stored 30, for example, is not in photoMinuteOptions, so value is null and
        // photoMinutes becomes 1440.
        Integer value = photoMinuteOptions.contains(m2) ? m : null;

        photoMinutes.i(value != null ? value.intValue() : 1440);

        boolean readPlate = prefs.getBoolean("home_plate", true);
        p0 mutableState$iv7 = homePlate;
        mutableState$iv7.setValue(readPlate);

        boolean compactDock = prefs.getBoolean("compact_dock_corners", false);
        compactDockCorners.setValue(compactDock);

        int readDockSize = prefs.getInt("dock_size", 1);
        // Any dock size outside 0 to 2 becomes 1, the same default used when the key is absent.
        if (readDockSize < 0 || readDockSize >= 3) {
            readDockSize = 1;
        }
        dockSize.setValue(readDockSize);

        // With "plate_style" absent, the legacy "home_plate" flag migrates: true gives 0, false
        // gives 2, and a missing flag gives 1.
        int savedPlateStyle = prefs.getInt("plate_style",
                prefs.contains("home_plate") ? ((Boolean)mutableState$iv7.getValue()).booleanValue() ? 0 : 2 : 1);

        plateStyle.setValue(t0.k_2.k(savedPlateStyle, 0, 2));
        // Recomputes homePlate from the final plate style so the two holders agree. For example, a
        // stored style of 2 sets homePlate to false even if "home_plate" said true.
        mutableState$iv7.setValue(getPlateStyle() != 2);

        // Without "app_name_style", the legacy "show_all_names" flag gives 1 when true and 0
        // otherwise. A stored value outside 0 to 2 falls back to 0.
        int nameStyleRaw = prefs.getInt("app_name_style",
                prefs.getBoolean("show_all_names", false) ? 1 : 0);
        Integer validNameStyle = (nameStyleRaw < 0 || nameStyleRaw >= 3) ? null : nameStyleRaw;
        appNameStyle.setValue(validNameStyle != null ? validNameStyle.intValue() : 0);

        boolean readWallpaperMoves = prefs.getBoolean("wallpaper_always_moves", true);
        wallpaperAlwaysMoves.setValue(readWallpaperMoves);

        boolean readShowWeather = prefs.getBoolean("show_weather", true);
        showWeather.setValue(readShowWeather);

        boolean readShowLunarDate = prefs.getBoolean("show_lunar_date", true);
        showLunarDate.setValue(readShowLunarDate);

        boolean readShowCapacity = prefs.getBoolean("show_device_capacity", true);
        showDeviceCapacity.setValue(readShowCapacity);

        boolean readShowScreensaverClock = prefs.getBoolean("screensaver_clock", true);
        screensaverClock.setValue(readShowScreensaverClock);

        String storeSound = prefs.getString("ui_sounds_kind", null);
        // A null result from SettingChoices, whether from a missing or an unknown id, sends
        // loading to the legacy branch below.
        ThemeModeSetting readKind = SettingChoices.soundKindFromId(storeSound);

        if (readKind == null) {
            // Fall back to the legacy on/off sound switch.
            ThemeModeSetting readSoundValue = prefs.contains("ui_sounds") && !prefs.getBoolean("ui_sounds", true) ?
                    ThemeModeSetting.Off : ThemeModeSetting.Pop;

            readKind = readSoundValue;
        }
        uiSoundsKind.setValue(readKind);

        boolean readBackStarts = prefs.getBoolean("back_starts_screensaver", true);
        backStartsScreensaver.setValue(readBackStarts);

        boolean readAutoClean = prefs.getBoolean("auto_clean_idle", true);
        autoCleanIdle.setValue(readAutoClean);

        int saverRaw = prefs.getInt("screensaver_minutes", 5);
        int saverRaw2 = saverRaw;
        // Stored values outside screensaverMinuteOptions, such as 15, fall back to 5 minutes.
        Integer validSaver = screensaverMinuteOptions.contains(saverRaw2) ? saverRaw : null;

        screensaverMinutes.setValue(validSaver != null ? validSaver.intValue() : 5);

        String aerialQualityEnum = prefs.getString("aerial_quality", null);

        // A missing "aerial_quality" key gives null here. No entry id equals null, so the loop
        // ends and Auto is used.
        Iterator $this$firstOrNull2 = AerialQuality.entries.iterator();
        Object element2 = null;

        do {
            if ($this$firstOrNull2.hasNext()) {
                element2 = $this$firstOrNull2.next();
            } else {
                element2 = null;
                break;
            }
        } while (!((AerialQuality)element2).id.equals(aerialQualityEnum));

        AerialQuality readAerialQuality = (AerialQuality) element2;
        aerialQuality.setValue(readAerialQuality != null ? readAerialQuality : AerialQuality.Auto);

        boolean readVideoMuted = prefs.getBoolean("video_wallpaper_muted", true);
        videoWallpaperMuted.setValue(readVideoMuted);

        boolean readVideoFit = prefs.getBoolean("video_wallpaper_fit", false);
        videoWallpaperFit.setValue(readVideoFit);

        String value2 = prefs.getString("effects", null);

        // Uses the same lookup as aerialQuality. A missing or unknown "effects" id leaves Auto.
        Iterator $this$find = EffectMode.entries.iterator();
        Object element3 = null;

        do {
            if ($this$find.hasNext()) {
                element3 = $this$find.next();
            } else {
                element3 = null;
                break;
            }
        } while (!((EffectMode)element3).id.equals(value2));

        EffectMode readEffects = (EffectMode) element3;
        effects.setValue(readEffects != null ? readEffects : EffectMode.Auto);
        Context context4 = app;
        // Runs last, once per process, because initialize returns early on any later call.
        isLowEnd = MediaUtils.isLowEndDevice(context4);
    }

    public static ClockHours getClockHours() {
        return (ClockHours) clockHours.getValue();
    }

    /**
     * System leaves clock24Hour unchanged but still writes it. H12 stores false, H24 stores true,
     * so "clock_24_hour" always matches the holder.
     */
    public static void setClockHours(ClockHours hours) {
        clockHours.setValue(hours);
        if (hours != ClockHours.System) {
            clock24Hour.setValue(hours == ClockHours.H24);
        }
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putString("clock_hours", hours.id);
        $this$edit$iv.putBoolean("clock_24_hour", ((Boolean) clock24Hour.getValue()).booleanValue());
        $this$edit$iv.apply();
    }

    public static boolean getWallpaperAlwaysMoves() {
        return (Boolean) wallpaperAlwaysMoves.getValue();
    }

    public static void setWallpaperAlwaysMoves(boolean enabled) {
        wallpaperAlwaysMoves.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("wallpaper_always_moves", enabled);
        $this$edit$iv.apply();
    }

    public static boolean getShowWeather() {
        return (Boolean) showWeather.getValue();
    }

    public static void setShowWeather(boolean enabled) {
        showWeather.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("show_weather", enabled);
        $this$edit$iv.apply();
    }

    public static boolean getShowLunarDate() {
        return (Boolean) showLunarDate.getValue();
    }

    public static void setShowLunarDate(boolean enabled) {
        showLunarDate.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("show_lunar_date", enabled);
        $this$edit$iv.apply();
    }

    public static boolean getShowDeviceCapacity() {
        return (Boolean) showDeviceCapacity.getValue();
    }

    public static void setShowDeviceCapacity(boolean enabled) {
        // Passing null to Handler.removeCallbacksAndMessages removes every pending callback and
        // message on that handler, not only capacity work. Turning the setting back on schedules
        // nothing here.
        if (!enabled) {
            // Cancel pending capacity updates and drop the cached value.
            MainHandlerHolder.generation++;
            MainHandlerHolder.handler.removeCallbacksAndMessages(null);
            MainHandlerHolder.cached = null;
        }
        showDeviceCapacity.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("show_device_capacity", enabled);
        $this$edit$iv.apply();
    }

    public static boolean getScreensaverClock() {
        return (Boolean) screensaverClock.getValue();
    }

    public static void setScreensaverClock(boolean enabled) {
        screensaverClock.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("screensaver_clock", enabled);
        $this$edit$iv.apply();
    }

    /**
     * An active Elders restriction forces style 1 without touching the stored choice.
     */
    public static int getAppNameStyle() {
        RestrictionManager manager = RestrictionManager.INSTANCE;

        if (RestrictionManager.isRestrictionActive() && RestrictionManager.getKind() == AudienceKind.Elders) {
            return 1;
        }
        return (Integer) appNameStyle.getValue();
    }

    public static void setAppNameStyle(int style) {
        // Values outside 0 to 2 are ignored, with no change in memory or on disk.
        if (style < 0 || style >= 3) return;
        appNameStyle.setValue(style);
        Context context = app;
        SharedPreferences.Editor $this$edit$iv = context.getSharedPreferences("settings", 0).edit();
        $this$edit$iv.putInt("app_name_style", style);
        // Also writes the legacy "show_all_names" flag, true only for style 1, matching the
        // migration in initialize.
        $this$edit$iv.putBoolean("show_all_names", style == 1);
        $this$edit$iv.apply();
    }

    public static void setUiSoundsKind(ThemeModeSetting kind) {
        uiSoundsKind.setValue(kind);
        // Reload runs after the holder already holds the new kind. The kind is persisted only
        // afterwards.
        SoundPlayer.INSTANCE.reload();
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putString("ui_sounds_kind", kind.id);
        $this$edit$iv.apply();
    }

    public static void setBackStartsScreensaver(boolean enabled) {
        backStartsScreensaver.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("back_starts_screensaver", enabled);
        $this$edit$iv.apply();
    }

    public static int getScreensaverMinutes() {
        return (Integer) screensaverMinutes.getValue();
    }

    public static void setAutoCleanIdle(boolean enabled) {
        autoCleanIdle.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("auto_clean_idle", enabled);
        $this$edit$iv.apply();
    }

    public static void setScreensaverMinutes(int minutes) {
        // Rejected values leave both the holder and GuardWindowRebinder untouched.
        if (!screensaverMinuteOptions.contains(minutes)) return;
        screensaverMinutes.setValue(minutes);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("screensaver_minutes", minutes);
        $this$edit$iv.apply();
        // The rebind runs after the new value is stored and applied.
        GuardWindowRebinder guardWindowRebinder = GuardWindowRebinder.INSTANCE;
        Context context2 = app;
        // 0 minutes turns the screensaver off.
        GuardWindowRebinder.rebind(context2, minutes == 0);
    }

    public static void setVideoWallpaperMuted(boolean muted) {
        videoWallpaperMuted.setValue(muted);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("video_wallpaper_muted", muted);
        $this$edit$iv.apply();
    }

    public static AerialQuality getAerialQuality() {
        return (AerialQuality) aerialQuality.getValue();
    }

    public static boolean getVideoWallpaperFit() {
        return (Boolean) videoWallpaperFit.getValue();
    }

    public static void setVideoWallpaperFit(boolean fit) {
        videoWallpaperFit.setValue(fit);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("video_wallpaper_fit", fit);
        $this$edit$iv.apply();
    }

    public static void setAerialQuality(AerialQuality quality) {
        // Clears the recorded fallback reason before the new quality is set.
        CodecCapabilityProbe.fallbackReason = null;
        aerialQuality.setValue(quality);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putString("aerial_quality", quality.id);
        $this$edit$iv.apply();
    }

    public static EffectMode getEffects() {
        return (EffectMode) effects.getValue();
    }

    public static void setEffects(EffectMode choice) {
        effects.setValue(choice);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putString("effects", choice.id);
        $this$edit$iv.apply();
    }

    /**
     * Lite always counts. Auto counts only when isLowEnd was true at initialize. Any other mode
     * returns false.
     */
    public static boolean getUsesLiteEffects() {
        return getEffects() == EffectMode.Lite
                || (getEffects() == EffectMode.Auto && isLowEnd);
    }

    public static List<DesktopShortcut> getDesktopShortcuts() {
        return (List<DesktopShortcut>) desktopShortcuts.getValue();
    }

    public static void setDesktopShortcuts(List<DesktopShortcut> shortcuts) {
        // Only the list from b3.r_2.p0 is validated and stored, not the argument itself.
        List validShortcuts = b3.r_2.p0(shortcuts);

        // A list longer than three is rejected, not shortened. A list equal to the current one
        // causes no write.
        if (validShortcuts.size() > 3 || validShortcuts.equals(getDesktopShortcuts())) {
            return;
        }
        desktopShortcuts.setValue(validShortcuts);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // An empty list removes the key, and initialize then reads it as an empty string with no
        // shortcuts.
        if (validShortcuts.isEmpty()) {
            editor.remove("desktop_shortcuts");
        } else {
            String joined = b3.r_2.x0(validShortcuts, ",", null, null, new IndexedFormatter(5), 30);
            editor.putString("desktop_shortcuts", joined);
        }
        editor.apply();
    }

    public static v3.d_2 getHomeColumnRange() {
        return homeColumnRange;
    }

    /**
     * While a restriction is active, the dock layout's column count wins, using elderColumns when
     * the elder restriction is active. The user's homeColumns value is only consulted otherwise.
     */
    public static int getGridColumns() {
        RestrictionManager manager = RestrictionManager.INSTANCE;
        if (RestrictionManager.isRestrictionActive()) {
            FamilyDesktop desktop = RestrictionManager.getDockLayout();
            if (RestrictionManager.isElderActive()) {
                return desktop.elderColumns;
            }
            return desktop.columns;
        }

        return homeColumns.h();
    }

    public static void setHomeColumns(int columns) {
        v3.d_2 range = homeColumnRange;
        int min = range.i;
        // Counts outside homeColumnRange return without any change or error.
        if (columns > range.j || min > columns) {
            return;
        }
        homeColumns.i(columns);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("home_columns", columns);
        $this$edit$iv.apply();
    }

    public static boolean getOneRowHome() {
        return (Boolean) oneRowHome.getValue();
    }

    public static void setOneRowHome(boolean enabled) {
        oneRowHome.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("one_row_home", enabled);
        $this$edit$iv.apply();
    }

    public static boolean getPeekNextRow() {
        return (Boolean) peekNextRow.getValue();
    }

    public static void setPeekNextRow(boolean enabled) {
        peekNextRow.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("peek_next_row", enabled);
        $this$edit$iv.apply();
    }

    /**
     * A null pin clears the PIN, because putString with null removes the key. Arrows are stored
     * only alongside a non-null pin. The edit runs under the PinSecurity lock that checkPin uses,
     * so a check cannot overlap a reset.
     */
    public static void setPin(String pin, boolean arrows) {
        PinSecurity pinSecurity = PinSecurity.INSTANCE;
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        boolean pinWasSet;
        synchronized (pinSecurity) {
            SharedPreferences.Editor $this$edit$iv = prefs.edit();
            // $this$edit$iv and editor refer to the same Editor, since its put methods return that
            // editor.
            SharedPreferences.Editor editor = $this$edit$iv.putString("pin_hash", pin != null ? PinSecurity.createPinRecord(pin) : null);
            editor.putBoolean("pin_arrows", pin != null && arrows);

            // Reset the failure counters and lockouts of both device kinds.
            List list$iv = b3.n_2.P(new String[]{"tv", "phone"});
            int n = list$iv.size();
            for (int i = 0; i < n; i++) {
                String kind = (String)list$iv.get(i);
                $this$edit$iv.remove("pin_misses_" + kind)
                        .remove("pin_until_" + kind)
                        .remove("pin_elapsed_" + kind)
                        .remove("pin_boot_" + kind);
            }
            // commit() writes synchronously while the lock is still held, unlike the apply() calls
            // in the other setters.
            $this$edit$iv.commit();
            pinWasSet = pin != null;
        }
        // The holders and pinLockedUntil are updated after the lock is released.
        pinSet.setValue(pinWasSet);
        pinArrows.setValue(pin != null && arrows);

        pinLockedUntil = 0L;
    }

    /**
     * Only a four-character input is checked. Any other length returns false without counting a
     * miss. With no stored record, or while the kind is locked out, this also returns false
     * without counting. A match clears that kind's counters, and each miss adds one to them.
     */
    public static boolean checkPin(String input, boolean mobile) {
        PinSecurity pinSecurity = PinSecurity.INSTANCE;
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        // Both clocks are read once, before the lock, and are reused for the lockout check and any
        // new lockout deadlines.
        long wallBefore = System.currentTimeMillis();
        long elapsedBefore = SystemClock.elapsedRealtime();

        synchronized (pinSecurity) {
            if (input.length() == 4) {
                String stored = prefs.getString("pin_hash", null);
                if (stored == null) return false;
                String kind = mobile ? "phone" : "tv";
                String missesKey = "pin_misses_" + kind;
                String untilKey = "pin_until_" + kind;
                // Read before verification, and used only by the fast path after a salted match.
                long noAttemptUntil = prefs.getLong(untilKey, 0L);

                if (PinSecurity.isPinActive(prefs, kind, wallBefore, elapsedBefore)) return false;
                // "v1:" records are salted (v1:salt:hash); older records are a plain SHA-256 hex digest.
                boolean isFasterMatch = y3.p.x(stored, "v1:");
                Object verifyResult;
                try {

                    boolean fastMatch2 = false;
                    if (!isFasterMatch) {
                        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                        // The legacy digest covers "aerial:" followed by the input. Its hex form
                        // has twice as many characters as there are bytes, so a stored string of
                        // any other length cannot match.
                        byte[] inputSha = sha256.digest(("aerial:" + input).getBytes(y3.a_2.a));

                        if (inputSha.length * 2 != stored.length()) {
                            fastMatch2 = false;
                        } else {{
                            byte[] sha2 = new byte[inputSha.length];
                            int i = 0;

                            while (i < inputSha.length) {
                                String hex = stored.substring(i * 2, i * 2 + 2);

                                int radix =16;
                                u.c_2.h(radix);
                                // Parses two hex characters per byte and compares the bytes with
                                // MessageDigest.isEqual, not with a string comparison.
                                sha2[i] = (byte) Integer.parseInt(hex, radix);
                                i++;
                            }
                            fastMatch2 = MessageDigest.isEqual(inputSha, sha2);
                        }
                        }

                    } else {{
                        List parts = y3.i_2.S(stored, new char[]{':'}, 6);
                        // Needs exactly three colon-separated fields: prefix, salt and hash. Flag
                        // 2 for Base64.decode is NO_WRAP.
                        if (parts.size() == 3) {
                            byte[] salt = Base64.decode((String)parts.get(1), 2);

                            byte[] correct = PinSecurity.derivePinHash(input, salt);
                            byte[] stored2 = Base64.decode((String)parts.get(2), 2);
                            fastMatch2 = MessageDigest.isEqual(correct, stored2);
                        } else {
                            fastMatch2 = false;
                        }
                    }
                    }
                    verifyResult = fastMatch2;
                } catch (Throwable t) {
                    verifyResult = S0.e_2.q(t);
                }
                // A result of type a3.i_2, from the catch branch, maps to false. Otherwise the
                // Boolean from the try block is used.
                boolean ok = (Boolean) (verifyResult instanceof a3.i_2 ? Boolean.FALSE : verifyResult);
                int fails = prefs.getInt(missesKey, 0);
                if (ok) {
                    // A salted match with no misses and no lockout returns without writing
                    // anything.
                    if (isFasterMatch && fails <= 0 && noAttemptUntil == 0L) return true;
                    // Clear the lockout and upgrade a legacy hash to a salted record.
                    SharedPreferences.Editor $this$edit$iv2 =
                            prefs.edit().remove(missesKey).remove(untilKey).remove("pin_elapsed_" + kind).remove("pin_boot_" + kind);
                    // Only a legacy digest is rewritten, using PinSecurity.createPinRecord on the
                    // correct input.
                    if (!isFasterMatch) $this$edit$iv2.putString("pin_hash", PinSecurity.createPinRecord(input));
                    $this$edit$iv2.commit();
                    return true;
                }

                int nextFail = fails + 1;
                // Misses stop counting at 25, so the lockout exponent below never goes past 4.
                if (nextFail > 25) {
                    nextFail = 25;
                }
                SharedPreferences.Editor $this$edit$iv3 = prefs.edit().putInt(missesKey, nextFail);
                if (nextFail >= 5) {
                    // Lockout doubles every five misses, starting at one minute and capped at 15 minutes.
                    long minute = 60000L;
                    // The exponent is nextFail / 5 - 1. For example, 5 to 9 misses give 1 minute,
                    // 10 give 2 minutes, 15 give 4 and 20 give 8. At 25, 16 minutes is cut to 15.
                    int exp = nextFail / 5 - 1;
                    long delay = minute << exp;
                    if (delay > 900000L) {
                        delay = 900000L;
                    }
                    // Stores the deadline by wall clock, by elapsed realtime and with the boot id.
                    // Each further miss from the fifth on starts a new lockout measured from
                    // wallBefore.
                    $this$edit$iv3.putLong(untilKey, wallBefore + delay)
                            .putLong("pin_elapsed_" + kind, elapsedBefore + delay)
                            .putString("pin_boot_" + kind, PinSecurity.bootId);
                }

                $this$edit$iv3.commit();
                return false;
            }
        }

        // Reached only when the input length is not 4.
        return false;
    }

    public static boolean getShowHomeGreeting() {
        return (Boolean) showHomeGreeting.getValue();
    }

    /**
     * Any call, even one that turns the greeting on, also turns the custom greeting off in memory
     * and on disk.
     */
    public static void setShowHomeGreeting(boolean enabled) {
        showHomeGreeting.setValue(enabled);
        useCustomGreeting.setValue(false);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("show_home_greeting", enabled);
        $this$edit$iv.putBoolean("use_custom_greeting", false);
        $this$edit$iv.apply();
    }

    public static boolean getUseCustomGreeting() {
        return (Boolean) useCustomGreeting.getValue();
    }

    public static String getCustomGreeting() {
        return (String) customGreeting.getValue();
    }

    /**
     * Turns the greeting on in every case. An empty or fully removed text leaves useCustomGreeting
     * false, so the default greeting shows.
     */
    public static void setCustomGreeting(String text) {
        String truncatedText = DeviceUtils.truncateSummary(text);
        customGreeting.setValue(truncatedText);
        useCustomGreeting.setValue((boolean)(getCustomGreeting().length() > 0));
        showHomeGreeting.setValue(true);
        Context context = app;

        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();

        $this$edit$iv.putBoolean("show_home_greeting", true);
        // Writes values read back from the holders, so the stored text is the truncated one.
        $this$edit$iv.putBoolean("use_custom_greeting", (boolean)getUseCustomGreeting());
        String custom = getCustomGreeting();
        $this$edit$iv.putString("custom_greeting", custom);
        $this$edit$iv.apply();
    }

    public static boolean getShowHomeTime() {
        return (Boolean) showHomeTime.getValue();
    }

    public static void setShowHomeTime(boolean enabled) {
        showHomeTime.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("show_home_time", enabled);
        $this$edit$iv.apply();
    }

    public static boolean getShowHomeDate() {
        return (Boolean) showHomeDate.getValue();
    }

    public static void setShowHomeDate(boolean enabled) {
        showHomeDate.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("show_home_date", enabled);
        $this$edit$iv.apply();
    }

    public static void setFlipClock24Hour(boolean enabled) {
        flipClock24Hour.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("flip_clock_24_hour", enabled);
        $this$edit$iv.apply();
    }

    public static void setFlipClockSeconds(boolean enabled) {
        flipClockSeconds.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("flip_clock_seconds", enabled);
        $this$edit$iv.apply();
    }

    public static void setFlipClockSecondsStyle(int style) {
        // Only 0 and 1 are accepted. Anything else returns without a change.
        if (style < 0 || style >= 2) return;
        flipClockSecondsStyle.i(style);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("flip_clock_seconds_style", style);
        $this$edit$iv.apply();
    }

    public static boolean getClockRight() {
        return (Boolean) clockRight.getValue();
    }

    public static int getClockPosition() {
        return (Integer) clockPosition.getValue();
    }

    public static int getClockSizeMode() {
        return (Integer) clockSizeMode.getValue();
    }

    /**
     * Passes the position through t0.k_2.k with 0 and 3, then derives clockRight from the result.
     * Both keys are written, so the legacy default in initialize stays consistent.
     */
    public static void setClockPosition(int position) {
        clockPosition.setValue(t0.k_2.k(position, 0, 3));
        clockRight.setValue(getClockPosition() == 1);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("clock_position", getClockPosition());
        $this$edit$iv.putBoolean("clock_right", getClockRight());
        $this$edit$iv.apply();
    }

    /**
     * Writes "clock_size_mode_v2", which initialize prefers over the legacy keys, and sets
     * large_clock to true on every call.
     */
    public static void setClockSizeMode(int value2) {
        clockSizeMode.setValue(t0.k_2.k(value2, 0, 2));
        largeClock.setValue(true);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("clock_size_mode_v2", getClockSizeMode());
        $this$edit$iv.putBoolean("large_clock", true);
        $this$edit$iv.apply();
    }

    public static int getClockTextColor() {
        return (Integer) clockTextColor.getValue();
    }

    /**
     * The stored value is the one read back from the holder after t0.k_2.k with 0 and 3.
     */
    public static void setClockTextColor(int mode) {
        clockTextColor.setValue(t0.k_2.k(mode, 0, 3));
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("clock_text_color", getClockTextColor());
        $this$edit$iv.apply();
    }

    public static int getSettingsIconPosition() {
        return (Integer) settingsIconPosition.getValue();
    }

    public static void setSettingsIconPosition(int position) {
        settingsIconPosition.setValue(t0.k_2.k(position, 0, 2));
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("settings_icon_position", getSettingsIconPosition());
        $this$edit$iv.apply();
    }

    public static int getSettingsIconVisibility() {
        return settingsIconVisibility.h();
    }

    /**
     * Uses the m0_2 accessors h() and i(), and persists whatever i() stored.
     */
    public static void setSettingsIconVisibility(int mode) {
        settingsIconVisibility.i(t0.k_2.k(mode, 0, 2));
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("settings_icon_visibility", getSettingsIconVisibility());
        $this$edit$iv.apply();
    }

    public static boolean getHomeLocked() {
        return (Boolean) homeLocked.getValue();
    }

    public static void setHomeLocked(boolean enabled) {
        homeLocked.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("home_locked", enabled);
        $this$edit$iv.apply();
    }

    public static void setHomePlate(boolean enabled) {
        homePlate.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("home_plate", enabled);
        $this$edit$iv.apply();
    }

    /**
     * Any active restriction forces size 2. The stored size is kept for when the restriction ends.
     */
    public static int getDockSize() {
        RestrictionManager manager = RestrictionManager.INSTANCE;
        if (RestrictionManager.isRestrictionActive()) {
            return 2;
        }
        return (Integer) dockSize.getValue();
    }

    public static void setDockSize(int size) {
        // Sizes outside 0 to 2 are ignored.
        if (size < 0 || size >= 3) return;
        dockSize.setValue(size);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("dock_size", size);
        $this$edit$iv.apply();
    }

    public static int getPlateStyle() {
        return (Integer) plateStyle.getValue();
    }

    /**
     * setHomePlate runs its own apply() for "home_plate" before "plate_style" is applied, so the
     * two keys are written by separate edits.
     */
    public static void setPlateStyle(int style) {
        plateStyle.setValue(t0.k_2.k(style, 0, 2));
        setHomePlate(getPlateStyle() != 2);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putInt("plate_style", getPlateStyle());
        $this$edit$iv.apply();
    }

    public static boolean getCompactDockCorners() {
        return (Boolean) compactDockCorners.getValue();
    }

    /**
     * Persisted with apply() like the other simple toggles. initialize reads it back with false as
     * the default.
     */
    public static void setCompactDockCorners(boolean enabled) {
        compactDockCorners.setValue(enabled);
        Context context = app;
        final SharedPreferences prefs = context.getSharedPreferences("settings", 0);
        SharedPreferences.Editor $this$edit$iv = prefs.edit();
        $this$edit$iv.putBoolean("compact_dock_corners", enabled);
        $this$edit$iv.apply();
    }
}
