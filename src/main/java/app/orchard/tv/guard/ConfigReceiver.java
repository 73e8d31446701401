/*
 * Handles a config broadcast by first checking each extra's type, then applying the settings the
 * extras name, and answers through the broadcast result string. Some commands answer at once and
 * end handling: a valid tile export, a device profile, the source list, opening a source,
 * wallpaper and layer skipping. The remaining extras are applied one after another in a fixed
 * order, writing to the "system" and "uhd_canvas" preference files or to the AppSettings,
 * RestrictionManager, GuardController, AerialWallpaperState and UpdateManager singletons. When no
 * early command answers, the guard reconnects and the result reports the keep_adb and
 * standby-guard state.
 */
package app.orchard.tv.guard;

import S0.e_2;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;

import b3.n_2;
import b3.r_2;
import b3.s_2;

import aerial.sources.DiagLog;
import aerial.sources.InputConfig;
import aerial.sources.InputSourceHelper;
import aerial.sources.SiloSwitchFilter;
import aerial.sources.SourceItem;

import app.update2.DeviceHelper;

import app.family.AppSettings;
import app.family.EffectsMode;
import app.family.KidsUsage;
import app.family.RestrictionManager;

import app.aerial.uhd.LayerNames;

import app.aerial.guard.BootGuardTask;
import app.aerial.guard.GuardController;
import app.aerial.guard.HomeGuardController;
import app.aerial.guard.KidsGuardKt;
import app.aerial.guard.MainHandlerHolder;
import app.guard.SettingKeys;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import media.TileExportTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q3.j_2;

import app.coroutines.SettingAction;

import app.update2.UpdateManager;

import app.wallpaper2.AerialQuality;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.ScreensaverOption;

public final class ConfigReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            receive(context, intent);
        } catch (JSONException e) {
            // The JSON written here holds strings, numbers and booleans only.
            throw new IllegalStateException(e);
        }
    }

    /** Applies the extras of a config broadcast and sets the result string. */
    private void receive(Context context, Intent intent) throws JSONException {
        j_2.e(context, "context");
        j_2.e(intent, "intent");
        // If any of these extras is present, the broadcast is refused with a fixed message before
        // type checks or any setting is applied. One such key therefore blocks every other extra
        // sent in the same intent.
        if (!n_2.P(new String[]{"clear_pin", "kids_off", "kids_used_minutes", "kids_continuous_minutes", "update_test", "update_test_self"}).isEmpty()) {
            Iterator it2 = n_2.P(new String[]{"clear_pin", "kids_off", "kids_used_minutes", "kids_continuous_minutes", "update_test", "update_test_self"}).iterator();
            while (it2.hasNext()) {
                if (intent.hasExtra((String) it2.next())) {
                    setResultData("Diagnostic build required");
                    return;
                }
            }
        }
        // Find the first extra whose value has the wrong type for its key.
        Set set = SettingKeys.flagKeys;
        BaseBundle extras = intent.getExtras();
        String invalidKey = null;
        if (extras != null) {
            Set<String> keySet = extras.keySet();
            j_2.d(keySet, "keySet(...)");
            Iterator it3 = ((Iterable) keySet).iterator();
            while (it3.hasNext()) {
                String str4 = (String) it3.next();
                Object obj = extras.get(str4);
                Set set2 = SettingKeys.flagKeys;
                // A flag key needs a Boolean and a display key an Integer. A hardware key needs a
                // String, and a beta key takes a Boolean or the string "auto". Keys in none of
                // these sets pass with any value. The sets are tested in that order, so a key
                // listed in two sets follows the first match.
                if (!(set2.contains(str4) ? obj instanceof Boolean : !SettingKeys.displayKeys.contains(str4) ? SettingKeys.hardwareKeys.contains(str4) ? obj instanceof String : (!SettingKeys.betaKeys.contains(str4) || (obj instanceof Boolean) || j_2.a(obj, "auto")) : obj instanceof Integer)) {
                    invalidKey = str4;
                    break;
                }
            }
        }
        // The check runs before anything is written, so one mistyped extra rejects the whole
        // broadcast and no setting changes.
        if (invalidKey != null) {
            setResultData("Invalid value type: ".concat(invalidKey));
            return;
        }
        String stringExtra = intent.getStringExtra("export_tiles");
        if (stringExtra != null) {
            // Only letters, digits, underscore and hyphen are accepted. For example "night_1"
            // starts an export, but "a/b" becomes null and handling goes on to the other extras
            // without an answer here.
            Pattern compile = Pattern.compile("^[A-Za-z0-9_-]+$");
            j_2.d(compile, "compile(...)");
            if (!compile.matcher(stringExtra).matches()) {
                stringExtra = null;
            }
            if (stringExtra != null) {
                Context applicationContext = context.getApplicationContext();
                // The export runs on the IO dispatcher in the global scope, so the result says
                // only that it started, not that it finished.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TileExportTask(applicationContext, stringExtra));
                setResultData("exporting ".concat(stringExtra));
                return;
            }
        }
        String stringExtra2 = intent.getStringExtra("device_profile");
        if (stringExtra2 != null) {
            boolean z = true;
            // A trimmed value of "default" is turned into null before parsing, so " default "
            // clears the profile just as a blank value does.
            if (j_2.a(kotlin.text.StringsKt.trim((CharSequence) stringExtra2).toString(), "default")) {
                stringExtra2 = null;
            }
            String obj2 = null;
            if (stringExtra2 != null) {
                obj2 = kotlin.text.StringsKt.trim((CharSequence) stringExtra2).toString();
                if (obj2.length() <= 0) {
                    obj2 = null;
                }
            }
            String str5 = null;
            if (obj2 != null) {
                Object failure;
                try {
                    failure = DeviceHelper.parseProfile(new JSONObject(obj2)).toJson().toString();
                } catch (Throwable th) {
                    failure = e_2.q(th);
                }
                // A parse failure leaves str5 null and sets z false. A success stores the profile
                // as DeviceHelper re-serializes it, not the raw extra text.
                str5 = (String) (failure instanceof kotlin.Result.Failure ? null : failure);
                if (str5 == null) {
                    z = false;
                }
            }
            // "default" or a blank value clears the stored profile; invalid JSON keeps it.
            if (z) {
                SharedPreferences.Editor edit = context.getSharedPreferences("system", 0).edit();
                if (str5 == null) {
                    edit.remove("device_profile");
                } else {
                    edit.putString("device_profile", str5);
                }
                // commit writes synchronously, so the preference file is updated before the
                // profile is read back and reported.
                edit.commit();
                InputConfig.cachedSerializer = null;
            }
            // The answer always shows the profile read back after any write; the source is added
            // only when the value was accepted.
            JSONObject json = DeviceHelper.getProfile(context).toJson();
            String str3;
            if (z) {
                str3 = "device_profile=" + json + " (" + DeviceHelper.getProfileSource(context) + ")";
            } else {
                str3 = "device_profile not valid JSON; kept " + json;
            }
            setResultData(str3);
            return;
        }
        // Answers with a JSON array of inputs: the visible ones followed by the hidden ones, each
        // marked with whether it is shown.
        if (intent.getBooleanExtra("list_sources", false)) {
            InputSourceHelper brightness = InputSourceHelper.instance;
            List sources2 = InputSourceHelper.queryInputSources(context);
            ArrayList arrayList2 = new ArrayList(s_2.i0(sources2, 10));
            Iterator it4 = sources2.iterator();
            while (it4.hasNext()) {
                arrayList2.add(((SourceItem) it4.next()).id);
            }
            // Ids of the inputs that queryInputSources returns; these are the entries reported as
            // shown.
            Set set3 = r_2.U0(arrayList2);
            InputSourceHelper brightness2 = InputSourceHelper.instance;
            List sources3 = InputSourceHelper.queryInputSources(context);
            List allSources = brightness2.listTvInputs(context, true);
            ArrayList arrayList3 = new ArrayList();
            Iterator it5 = allSources.iterator();
            while (it5.hasNext()) {
                Object next = it5.next();
                if (((SourceItem) next).hidden) {
                    arrayList3.add(next);
                }
            }
            // Visible sources come first, then the hidden TV inputs appended after them.
            ArrayList merged = r_2.D0(sources3, arrayList3);
            HashSet hashSet = new HashSet();
            ArrayList arrayList4 = new ArrayList();
            for (Object obj3 : merged) {
                // HashSet.add is false for an id already seen, so only the first entry per id is
                // kept. A visible source therefore wins over a hidden copy with the same id.
                if (hashSet.add(((SourceItem) obj3).id)) {
                    arrayList4.add(obj3);
                }
            }
            ArrayList arrayList5 = new ArrayList(s_2.i0(arrayList4, 10));
            Iterator it6 = arrayList4.iterator();
            while (it6.hasNext()) {
                SourceItem tvSource2 = (SourceItem) it6.next();
                JSONObject put = new JSONObject().put("id", tvSource2.id).put("label", tvSource2.label).put("kind", tvSource2.kind.name()).put("shown", set3.contains(tvSource2.id));
                Number number = tvSource2.hardware;
                // hw, firmwareLabel and xiaomiInput are written only when the source has them, so
                // a consumer must treat each as optional.
                if (number != null) {
                    put.put("hw", number.intValue());
                }
                String str6 = tvSource2.firmwareLabel;
                if (str6 != null) {
                    put.put("firmwareLabel", str6);
                }
                Number inputIndex = tvSource2.getInputIndex();
                if (inputIndex != null) {
                    put.put("xiaomiInput", inputIndex.intValue());
                }
                arrayList5.add(put);
            }
            setResultData(new JSONArray(arrayList5).toString());
            return;
        }
        String stringExtra3 = intent.getStringExtra("open_source");
        if (stringExtra3 != null) {
            InputSourceHelper brightness3 = InputSourceHelper.instance;
            // TV inputs are searched before the visible sources, and the first entry whose id
            // equals the extra is used.
            Iterator it7 = r_2.D0(brightness3.listTvInputs(context, true), InputSourceHelper.queryInputSources(context)).iterator();
            SourceItem tvSource = null;
            while (it7.hasNext()) {
                Object next2 = it7.next();
                if (j_2.a(((SourceItem) next2).id, stringExtra3)) {
                    tvSource = (SourceItem) next2;
                    break;
                }
            }
            SourceItem tvSource3 = tvSource;
            String str2;
            if (tvSource3 == null) {
                str2 = "open_source: no input ".concat(stringExtra3);
            } else {
                Object failure2;
                try {
                    SiloSwitchFilter siloSwitchRouter = SiloSwitchFilter.INSTANCE;
                    // When the filter forwards the switch, no activity is started here, yet the
                    // result below is still reported as a successful open.
                    if (!SiloSwitchFilter.shouldForwardSiloSwitch(context, tvSource3.intent)) {
                        context.startActivity(tvSource3.intent);
                    }
                    String str7 = tvSource3.label;
                    ComponentName component = tvSource3.intent.getComponent();
                    Object flattenToShortString = component != null ? component.flattenToShortString() : null;
                    // Inputs without a component are described by their data URI instead.
                    if (flattenToShortString == null) {
                        flattenToShortString = tvSource3.intent.getData();
                    }
                    Number inputIndex2 = tvSource3.getInputIndex();
                    failure2 = "open_source: " + str7 + " -> " + flattenToShortString + (inputIndex2 != null ? " input=" + inputIndex2.intValue() : "");
                } catch (Throwable th2) {
                    failure2 = e_2.q(th2);
                }
                Throwable error = a3.j_2.a(failure2);
                describeError:
                {
                    if (error != null) {
                        // A missing handler for a URI whose host is android.media.tv falls back to
                        // the TV's own input picker. The fallback is reported only if
                        // openSignalSource returns true; otherwise the exception class and message
                        // are reported.
                        if (error instanceof ActivityNotFoundException) {
                            Uri data = tvSource3.intent.getData();
                            if (j_2.a(data != null ? data.getHost() : null, "android.media.tv")) {
                                InputSourceHelper brightness4 = InputSourceHelper.instance;
                                if (InputSourceHelper.openSignalSource(context)) {
                                    failure2 = "open_source: " + tvSource3.label + " -> the TV's input picker (nothing answers " + tvSource3.intent.getData() + ")";
                                    break describeError;
                                }
                            }
                        }
                        failure2 = "open_source: " + error.getClass().getSimpleName() + " " + error.getMessage();
                    }
                }
                str2 = (String) failure2;
            }
            setResultData(str2);
            return;
        }
        if (intent.getBooleanExtra("clear_pin", false)) {
            AppSettings.initialize(context);
            AppSettings.reloadSettings();
            RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
            RestrictionManager.init(context);
            RestrictionManager.setStartupKind(null);
            RestrictionManager.setEnabled(false);
        }
        if (intent.getBooleanExtra("kids_off", false)) {
            RestrictionManager restrictionManager2 = RestrictionManager.INSTANCE;
            RestrictionManager.init(context);
            RestrictionManager.setStartupKind(null);
            RestrictionManager.setEnabled(false);
        }
        if (intent.hasExtra("kids_used_minutes")) {
            RestrictionManager restrictionManager3 = RestrictionManager.INSTANCE;
            RestrictionManager.init(context);
            KidsUsage usage = RestrictionManager.getUsage();
            long intExtra = intent.getIntExtra("kids_used_minutes", 0) * 60000L;
            RestrictionManager.saveUsage(KidsUsage.copy(usage, intExtra, 0L, 0L, 0L, 0, 0L, 48), false);
        }
        if (intent.hasExtra("kids_continuous_minutes")) {
            RestrictionManager restrictionManager5 = RestrictionManager.INSTANCE;
            RestrictionManager.init(context);
            KidsUsage usage2 = RestrictionManager.getUsage();
            long intExtra2 = intent.getIntExtra("kids_continuous_minutes", 0) * 60000L;
            RestrictionManager.saveUsage(KidsUsage.copy(usage2, 0L, intExtra2, 0L, 0L, 0, 0L, 49), false);
        }
        if (!n_2.P(new String[]{"kids_off", "kids_used_minutes", "kids_continuous_minutes", "clear_pin"}).isEmpty()) {
            Iterator it8 = n_2.P(new String[]{"kids_off", "kids_used_minutes", "kids_continuous_minutes", "clear_pin"}).iterator();
            while (it8.hasNext()) {
                if (intent.hasExtra((String) it8.next())) {
                    KidsGuardKt.scheduleTick();
                    break;
                }
            }
        }
        // Boolean extras mapped to the AppSettings setter they drive.
        Map mapOf2 = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("large_clock", new SettingAction(1, AppSettings.INSTANCE, AppSettings.class, "chooseLargeClock", "chooseLargeClock(Z)V", 0, 0, 1)), new kotlin.Pair("clock_right", new SettingAction(1, AppSettings.INSTANCE, AppSettings.class, "chooseClockRight", "chooseClockRight(Z)V", 0, 0, 2)), new kotlin.Pair("one_row_home", new SettingAction(1, AppSettings.INSTANCE, AppSettings.class, "chooseOneRowHome", "chooseOneRowHome(Z)V", 0, 0, 3)), new kotlin.Pair("peek_next_row", new SettingAction(1, AppSettings.INSTANCE, AppSettings.class, "choosePeekNextRow", "choosePeekNextRow(Z)V", 0, 0, 4)), new kotlin.Pair("home_plate", new SettingAction(1, AppSettings.INSTANCE, AppSettings.class, "chooseHomePlate", "chooseHomePlate(Z)V", 0, 0, 5)), new kotlin.Pair("show_all_names", new SettingAction(1, AppSettings.INSTANCE, AppSettings.class, "chooseShowAllNames", "chooseShowAllNames(Z)V", 0, 0, 6)));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Only keys present in the intent are collected, and LinkedHashMap keeps the map's order,
        // so setters run in a fixed order.
        for (Map.Entry entry : (Set<Map.Entry>) mapOf2.entrySet()) {
            if (intent.hasExtra((String) entry.getKey())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // AppSettings is initialized only when at least one toggle is present, and before any
        // setter runs.
        if (!linkedHashMap.isEmpty()) {
            AppSettings.initialize(context);
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                ((kotlin.jvm.functions.Function1) entry2.getValue()).invoke(Boolean.valueOf(intent.getBooleanExtra((String) entry2.getKey(), false)));
            }
        }
        if (intent.hasExtra("preview_apps")) {
            int intExtra3 = intent.getIntExtra("preview_apps", 0);
            // Negative counts are clamped, so -3 is stored as 0.
            if (intExtra3 < 0) {
                intExtra3 = 0;
            }
            AppSettings.unusedCounter.setIntValue(intExtra3);
        }
        if (intent.hasExtra("home_columns")) {
            AppSettings.initialize(context);
            // Since the key is present, the fallback 5 is used only when the value cannot be read
            // as an int.
            AppSettings.setHomeColumns(intent.getIntExtra("home_columns", 5));
        }
        if (intent.hasExtra("diag")) {
            DiagLog diagLog = DiagLog.INSTANCE;
            boolean booleanExtra = intent.getBooleanExtra("diag", false);
            // Locking on the DiagLog instance keeps the preference write and the log-file open or
            // close together as one step.
            synchronized (diagLog) {
                SharedPreferences.Editor edit2 = context.getSharedPreferences("system", 0).edit();
                SharedPreferences.Editor putBoolean = edit2.putBoolean("diag", booleanExtra);
                putBoolean.apply();
                if (booleanExtra) {
                    diagLog.initLogFile(context);
                } else {
                    DiagLog.logFile = null;
                }
            }
        }
        // A string value for these keys resets them to their default.
        BaseBundle extras2 = intent.getExtras();
        // For soft_clock and film_in_app, a string value of any content removes the stored
        // preference.
        if ((extras2 != null ? extras2.get("soft_clock") : null) instanceof String) {
            DiagLog diagLog2 = DiagLog.INSTANCE;
            SharedPreferences.Editor edit3 = context.getSharedPreferences("system", 0).edit();
            SharedPreferences.Editor remove = edit3.remove("soft_clock");
            remove.apply();
        }
        BaseBundle extras3 = intent.getExtras();
        if ((extras3 != null ? extras3.get("film_in_app") : null) instanceof String) {
            DiagLog diagLog3 = DiagLog.INSTANCE;
            SharedPreferences.Editor edit4 = context.getSharedPreferences("system", 0).edit();
            SharedPreferences.Editor remove2 = edit4.remove("film_in_app");
            remove2.apply();
        }
        Iterator it9 = n_2.P(new String[]{"soft_layer", "saver_fade_offscreen", "soft_clock", "film_in_app"}).iterator();
        while (it9.hasNext()) {
            String str8 = (String) it9.next();
            BaseBundle extras4 = intent.getExtras();
            // Non-string values are stored as booleans; getBooleanExtra returns false for a value
            // that is not a Boolean. A string value for soft_layer or saver_fade_offscreen neither
            // stores nor removes anything.
            if (!((extras4 != null ? extras4.get(str8) : null) instanceof String) && intent.hasExtra(str8)) {
                DiagLog diagLog4 = DiagLog.INSTANCE;
                boolean booleanExtra2 = intent.getBooleanExtra(str8, false);
                j_2.e(str8, "key");
                SharedPreferences.Editor edit5 = context.getSharedPreferences("system", 0).edit();
                SharedPreferences.Editor putBoolean2 = edit5.putBoolean(str8, booleanExtra2);
                putBoolean2.apply();
            }
        }
        if (intent.hasExtra("uhd_canvas")) {
            Boolean bool = null;
            BaseBundle extras5 = intent.getExtras();
            Object obj4 = extras5 != null ? extras5.get("uhd_canvas") : null;
            if (obj4 instanceof Boolean) {
                bool = (Boolean) obj4;
            }
            SharedPreferences.Editor edit6 = context.getSharedPreferences("uhd_canvas", 0).edit();
            // A Boolean value forces the canvas on or off, and any other type removes the forced
            // setting. In both cases the "slow" entry is removed.
            if (bool == null) {
                edit6.remove("forced");
            } else {
                edit6.putBoolean("forced", bool.booleanValue());
            }
            edit6.remove("slow").apply();
        }
        if (intent.hasExtra("update_test")) {
            UpdateManager updateManager = UpdateManager.INSTANCE;
            File file;
            if (intent.getBooleanExtra("update_test", false)) {
                File externalFilesDir = context.getExternalFilesDir(null);
                file = new File(externalFilesDir == null ? context.getFilesDir() : externalFilesDir, "update-test.apk");
            } else {
                file = null;
            }
            UpdateManager.INSTANCE.setPreparedApk(file);
        }
        if (intent.getBooleanExtra("update_test_self", false)) {
            UpdateManager updateManager2 = UpdateManager.INSTANCE;
            UpdateManager.INSTANCE.setPreparedApk(new File(context.getApplicationInfo().sourceDir));
        }
        if (intent.getBooleanExtra("check_update", false)) {
            UpdateManager updateManager3 = UpdateManager.INSTANCE;
            UpdateManager.INSTANCE.init(context);
            UpdateManager.INSTANCE.checkForUpdates(true, 10800000L, false);
        }
        // As with home_columns, the fallbacks 0 and 1 here apply only to a present value of a
        // different type.
        if (intent.hasExtra("clock_position")) {
            AppSettings.initialize(context);
            AppSettings.setClockPosition(intent.getIntExtra("clock_position", 0));
        }
        if (intent.hasExtra("clock_size_mode")) {
            AppSettings.initialize(context);
            AppSettings.setClockSizeMode(intent.getIntExtra("clock_size_mode", 1));
        }
        if (intent.hasExtra("keep_adb")) {
            GuardController guardManager = GuardController.INSTANCE;
            boolean booleanExtra3 = intent.getBooleanExtra("keep_adb", false);
            SharedPreferences.Editor edit7 = context.getSharedPreferences("system", 0).edit();
            edit7.putBoolean("keep_adb", booleanExtra3);
            // commit is used so that its success flag can be reported through keepAdbCheck and
            // logged when the write fails.
            boolean commit = edit7.commit();
            GuardController.keepAdbCheck = commit ? "preference saved" : "preference save failed";
            if (!commit) {
                DiagLog diagLog5 = DiagLog.INSTANCE;
                DiagLog.log("guard: keep_adb preference could not be saved to disk");
            }
            // The boot guard task is posted only when enabling and the write succeeded.
            if (booleanExtra3 && commit) {
                GuardController.keepAdbEnabled(context);
                Handler handler = MainHandlerHolder.handler;
                Context applicationContext2 = context.getApplicationContext();
                MainHandlerHolder.handler.post(new BootGuardTask(applicationContext2, 5));
            } else {
                // This clears every callback and message queued on the shared main handler, not
                // only the guard tasks.
                MainHandlerHolder.handler.removeCallbacksAndMessages(null);
            }
        }
        if (intent.hasExtra("adb_probe_port")) {
            GuardController guardManager2 = GuardController.INSTANCE;
            // The fallback port 5555 is used only when the extra is present but not an int.
            GuardController.adbPort = intent.getIntExtra("adb_probe_port", 5555);
        }
        if (intent.hasExtra("guard_off_in_standby")) {
            GuardController guardManager3 = GuardController.INSTANCE;
            boolean booleanExtra4 = intent.getBooleanExtra("guard_off_in_standby", false);
            SharedPreferences.Editor edit8 = context.getSharedPreferences("system", 0).edit();
            SharedPreferences.Editor putBoolean4 = edit8.putBoolean("guard_off_in_standby", booleanExtra4);
            putBoolean4.commit();
        }
        if (intent.hasExtra("own_screensaver")) {
            GuardController guardManager4 = GuardController.INSTANCE;
            boolean booleanExtra5 = intent.getBooleanExtra("own_screensaver", false);
            SharedPreferences.Editor edit9 = context.getSharedPreferences("system", 0).edit();
            SharedPreferences.Editor putBoolean5 = edit9.putBoolean("own_screensaver", booleanExtra5);
            putBoolean5.apply();
            // Only enabling applies the screensaver guard at once; disabling just stores the flag.
            if (booleanExtra5) {
                guard.ScreensaverGuard.INSTANCE.apply(context);
            }
        }
        String stringExtra4 = intent.getStringExtra("screensaver");
        if (stringExtra4 != null) {
            AerialWallpaperState wallpaperStore = AerialWallpaperState.INSTANCE;
            wallpaperStore.init(context);
            ScreensaverOption screensaverMode = null;
            // The mode is matched by its key; an unknown key is silently ignored and handling
            // continues.
            for (ScreensaverOption screensaverMode2 : ScreensaverOption.values()) {
                if (screensaverMode2.getKey().equals(stringExtra4)) {
                    screensaverMode = screensaverMode2;
                    break;
                }
            }
            if (screensaverMode != null) {
                AerialWallpaperState.setMode(screensaverMode);
            }
        }
        String stringExtra5 = intent.getStringExtra("wallpaper");
        if (stringExtra5 != null) {
            AerialWallpaperState wallpaperStore2 = AerialWallpaperState.INSTANCE;
            wallpaperStore2.init(context);
            AppSettings.initialize(context);
            // The previous selection is read before selecting, so the answer shows what was active
            // before the change. An empty value changes nothing and only reports the current
            // state.
            String selectedId = wallpaperStore2.getSelectedId();
            if (stringExtra5.length() > 0) {
                wallpaperStore2.select(stringExtra5, true, false);
            }
            StringBuilder sb = new StringBuilder("wallpaper_before=");
            sb.append(selectedId);
            sb.append(" aerial_quality=");
            sb.append(AppSettings.getAerialQuality().key);
            setResultData(sb.toString());
            return;
        }
        String stringExtra6 = intent.getStringExtra("skip_layers");
        if (stringExtra6 != null) {
            Set set4 = LayerNames.layerNames;
            // For example "a, b ,a" splits and trims to a, b, a. Names not in layerNames are
            // dropped and duplicates collapse in the set. An empty string leaves an empty set,
            // which clears all skipped layers.
            Iterable split = kotlin.text.StringsKt.split(stringExtra6, new char[]{','}, false, 0);
            ArrayList arrayList6 = new ArrayList(s_2.i0(split, 10));
            Iterator it10 = split.iterator();
            while (it10.hasNext()) {
                arrayList6.add(kotlin.text.StringsKt.trim((CharSequence) it10.next()).toString());
            }
            // Keep only known tile names.
            ArrayList arrayList7 = new ArrayList();
            Iterator it11 = arrayList6.iterator();
            while (it11.hasNext()) {
                Object next3 = it11.next();
                if (LayerNames.layerNames.contains((String) next3)) {
                    arrayList7.add(next3);
                }
            }
            Set set5 = r_2.U0(arrayList7);
            androidx.compose.runtime.MutableState mutableState2 = LayerNames.sharedState;
            mutableState2.setValue(set5);
            // The answer is read back from the shared state after it is set and joined with
            // commas.
            setResultData("skip_layers=" + r_2.x0((Iterable) (Set) mutableState2.getValue(), ",", null, null, null, 62));
            return;
        }
        String stringExtra7 = intent.getStringExtra("effects");
        if (stringExtra7 != null) {
            AppSettings.initialize(context);
            EffectsMode effectMode = null;
            // Unknown effect and quality keys are ignored without a message.
            for (EffectsMode effectMode2 : EffectsMode.values()) {
                if (effectMode2.key.equals(stringExtra7)) {
                    effectMode = effectMode2;
                    break;
                }
            }
            if (effectMode != null) {
                AppSettings.setEffects(effectMode);
            }
        }
        String stringExtra8 = intent.getStringExtra("aerial_quality");
        if (stringExtra8 != null) {
            AppSettings.initialize(context);
            AerialQuality aerialQuality = null;
            for (AerialQuality aerialQuality3 : AerialQuality.values()) {
                if (aerialQuality3.key.equals(stringExtra8)) {
                    aerialQuality = aerialQuality3;
                    break;
                }
            }
            if (aerialQuality != null) {
                AppSettings.setAerialQuality(aerialQuality);
            }
        }
        Iterable iterable = n_2.P(new String[]{"cec_home_input", "cec_home_player", "cec_home_input_setting"});
        ArrayList arrayList8 = new ArrayList();
        for (Object obj5 : iterable) {
            if (intent.hasExtra((String) obj5)) {
                arrayList8.add(obj5);
            }
        }
        if (!arrayList8.isEmpty()) {
            SharedPreferences.Editor edit10 = context.getSharedPreferences("system", 0).edit();
            Iterator it12 = arrayList8.iterator();
            while (it12.hasNext()) {
                String str9 = (String) it12.next();
                String stringExtra9 = intent.getStringExtra(str9);
                // A blank value clears the setting.
                if (stringExtra9 == null || kotlin.text.StringsKt.isBlank(stringExtra9)) {
                    stringExtra9 = null;
                }
                edit10.putString(str9, stringExtra9);
            }
            // The service is updated only after the synchronous commit, and only if an instance is
            // running; otherwise the stored values wait until it starts.
            edit10.commit();
            List list = HomeGuardService.retryDelays;
            HomeGuardService homeGuardService = HomeGuardService.instance;
            if (homeGuardService != null) {
                homeGuardService.watchInputSource();
                homeGuardService.updateServiceFlags();
            }
        }
        if (intent.hasExtra("halo_guard_recovery")) {
            HomeGuardController homeGuardManager = HomeGuardController.INSTANCE;
            homeGuardManager.setAutoRecovery(context, intent.getBooleanExtra("halo_guard_recovery", false));
        }
        GuardController guardManager5 = GuardController.INSTANCE;
        // Reached only when no early command answered; this answer replaces the result data for
        // the broadcast.
        GuardController.reconnect(context);
        setResultData("keep_adb=" + GuardController.keepAdb(context) + " guard_off_in_standby=" + GuardController.isGuardOffInStandby(context));
    }
}
