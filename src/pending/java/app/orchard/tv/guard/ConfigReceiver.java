package app.orchard.tv.guard;

import A3.E_2;
import A3.M_2;
import A3.Y_2;

import C.p0;

import S0.e_2;

import a3.g_2;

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

import app.cec.Brightness;
import app.cec.DeviceProfile;
import app.cec.DiagLog;
import app.cec.SiloSwitchRouter;
import app.cec.TvSource;

import app.device.DeviceUtils;

import app.peltedex.AppSettings;
import app.peltedex.EffectMode;
import app.peltedex.RestrictionManager;
import app.peltedex.UsageState;

import app.frost.TileNames;

import app.guard.GuardManager;
import app.guard.GuardTask;
import app.guard.HomeGuardManager;
import app.guard.KidsModeGuard;
import app.guard.MainThreadTasks;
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
import org.json.JSONObject;

import p3.c_2;

import q3.j_2;

import app.settings.continuation.SettingsActionFunction;

import app.update.UpdateManager;

import app.wallpaper2.AerialQuality;
import app.wallpaper2.ScreensaverMode;
import app.wallpaper2.WallpaperStore;

public final class ConfigReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        j_2.e(context, "context");
        j_2.e(intent, "intent");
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
                if (!(set2.contains(str4) ? obj instanceof Boolean : !SettingKeys.displayKeys.contains(str4) ? SettingKeys.hardwareKeys.contains(str4) ? obj instanceof String : (!SettingKeys.betaKeys.contains(str4) || (obj instanceof Boolean) || j_2.a(obj, "auto")) : obj instanceof Integer)) {
                    invalidKey = str4;
                    break;
                }
            }
        }
        if (invalidKey != null) {
            setResultData("Invalid value type: ".concat(invalidKey));
            return;
        }
        String stringExtra = intent.getStringExtra("export_tiles");
        if (stringExtra != null) {
            Pattern compile = Pattern.compile("^[A-Za-z0-9_-]+$");
            j_2.d(compile, "compile(...)");
            if (!compile.matcher(stringExtra).matches()) {
                stringExtra = null;
            }
            if (stringExtra != null) {
                Context applicationContext = context.getApplicationContext();
                E_2.r(Y_2.i, M_2.a, new TileExportTask(applicationContext, stringExtra, null, 1), 2);
                setResultData("exporting ".concat(stringExtra));
                return;
            }
        }
        String stringExtra2 = intent.getStringExtra("device_profile");
        if (stringExtra2 != null) {
            boolean z = true;
            if (j_2.a(y3.i_2.b0(stringExtra2).toString(), "default")) {
                stringExtra2 = null;
            }
            String obj2 = null;
            if (stringExtra2 != null) {
                obj2 = y3.i_2.b0(stringExtra2).toString();
                if (obj2.length() <= 0) {
                    obj2 = null;
                }
            }
            String str5 = null;
            if (obj2 != null) {
                Object failure;
                try {
                    failure = DeviceUtils.parseProfile(new JSONObject(obj2)).toJson().toString();
                } catch (Throwable th) {
                    failure = e_2.q(th);
                }
                str5 = (String) (failure instanceof a3.i_2 ? null : failure);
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
                edit.commit();
                DeviceProfile.cachedProfile = null;
            }
            JSONObject json = DeviceUtils.getDeviceProfile(context).toJson();
            String str3;
            if (z) {
                str3 = "device_profile=" + json + " (" + DeviceUtils.getProfileSource(context) + ")";
            } else {
                str3 = "device_profile not valid JSON; kept " + json;
            }
            setResultData(str3);
            return;
        }
        if (intent.getBooleanExtra("list_sources", false)) {
            Brightness brightness = Brightness.INSTANCE;
            ArrayList sources2 = Brightness.getSources(context);
            ArrayList arrayList2 = new ArrayList(s_2.i0(sources2, 10));
            Iterator it4 = sources2.iterator();
            while (it4.hasNext()) {
                arrayList2.add(((TvSource) it4.next()).id);
            }
            Set set3 = r_2.U0(arrayList2);
            Brightness brightness2 = Brightness.INSTANCE;
            ArrayList sources3 = Brightness.getSources(context);
            ArrayList allSources = Brightness.getAllSources(context);
            ArrayList arrayList3 = new ArrayList();
            Iterator it5 = allSources.iterator();
            while (it5.hasNext()) {
                Object next = it5.next();
                if (((TvSource) next).hidden) {
                    arrayList3.add(next);
                }
            }
            ArrayList merged = r_2.D0(sources3, arrayList3);
            HashSet hashSet = new HashSet();
            ArrayList arrayList4 = new ArrayList();
            for (Object obj3 : merged) {
                if (hashSet.add(((TvSource) obj3).id)) {
                    arrayList4.add(obj3);
                }
            }
            ArrayList arrayList5 = new ArrayList(s_2.i0(arrayList4, 10));
            Iterator it6 = arrayList4.iterator();
            while (it6.hasNext()) {
                TvSource tvSource2 = (TvSource) it6.next();
                JSONObject put = new JSONObject().put("id", tvSource2.id).put("label", tvSource2.label).put("kind", tvSource2.kind.name()).put("shown", set3.contains(tvSource2.id));
                Number number = tvSource2.hardware;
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
            Brightness brightness3 = Brightness.INSTANCE;
            Iterator it7 = r_2.D0(Brightness.getAllSources(context), Brightness.getSources(context)).iterator();
            TvSource tvSource = null;
            while (it7.hasNext()) {
                Object next2 = it7.next();
                if (j_2.a(((TvSource) next2).id, stringExtra3)) {
                    tvSource = (TvSource) next2;
                    break;
                }
            }
            TvSource tvSource3 = tvSource;
            String str2;
            if (tvSource3 == null) {
                str2 = "open_source: no input ".concat(stringExtra3);
            } else {
                Object failure2;
                try {
                    SiloSwitchRouter siloSwitchRouter = SiloSwitchRouter.instance;
                    if (!SiloSwitchRouter.routeSiloSwitch(context, tvSource3.intent)) {
                        context.startActivity(tvSource3.intent);
                    }
                    String str7 = tvSource3.label;
                    ComponentName component = tvSource3.intent.getComponent();
                    Object flattenToShortString = component != null ? component.flattenToShortString() : null;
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
                        if (error instanceof ActivityNotFoundException) {
                            Uri data = tvSource3.intent.getData();
                            if (j_2.a(data != null ? data.getHost() : null, "android.media.tv")) {
                                Brightness brightness4 = Brightness.INSTANCE;
                                if (Brightness.isInputPickerAvailable(context)) {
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
            AppSettings.setPin(null, false);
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
            UsageState usage = RestrictionManager.getUsage();
            long intExtra = intent.getIntExtra("kids_used_minutes", 0) * 60000L;
            RestrictionManager.saveUsage(UsageState.copy$default(usage, intExtra, 0L, 0L, 0L, 0, false, 48), false);
        }
        if (intent.hasExtra("kids_continuous_minutes")) {
            RestrictionManager restrictionManager5 = RestrictionManager.INSTANCE;
            RestrictionManager.init(context);
            UsageState usage2 = RestrictionManager.getUsage();
            long intExtra2 = intent.getIntExtra("kids_continuous_minutes", 0) * 60000L;
            RestrictionManager.saveUsage(UsageState.copy$default(usage2, 0L, intExtra2, 0L, 0L, 0, false, 49), false);
        }
        if (!n_2.P(new String[]{"kids_off", "kids_used_minutes", "kids_continuous_minutes", "clear_pin"}).isEmpty()) {
            Iterator it8 = n_2.P(new String[]{"kids_off", "kids_used_minutes", "kids_continuous_minutes", "clear_pin"}).iterator();
            while (it8.hasNext()) {
                if (intent.hasExtra((String) it8.next())) {
                    KidsModeGuard.scheduleRefresh();
                    break;
                }
            }
        }
        // Boolean extras mapped to the AppSettings setter they drive.
        Map mapOf2 = b3.E_2.X(new g_2("large_clock", new SettingsActionFunction(1, AppSettings.INSTANCE, AppSettings.class, "chooseLargeClock", "chooseLargeClock(Z)V", 0, 0, 1)), new g_2("clock_right", new SettingsActionFunction(1, AppSettings.INSTANCE, AppSettings.class, "chooseClockRight", "chooseClockRight(Z)V", 0, 0, 2)), new g_2("one_row_home", new SettingsActionFunction(1, AppSettings.INSTANCE, AppSettings.class, "chooseOneRowHome", "chooseOneRowHome(Z)V", 0, 0, 3)), new g_2("peek_next_row", new SettingsActionFunction(1, AppSettings.INSTANCE, AppSettings.class, "choosePeekNextRow", "choosePeekNextRow(Z)V", 0, 0, 4)), new g_2("home_plate", new SettingsActionFunction(1, AppSettings.INSTANCE, AppSettings.class, "chooseHomePlate", "chooseHomePlate(Z)V", 0, 0, 5)), new g_2("show_all_names", new SettingsActionFunction(1, AppSettings.INSTANCE, AppSettings.class, "chooseShowAllNames", "chooseShowAllNames(Z)V", 0, 0, 6)));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) mapOf2.entrySet()) {
            if (intent.hasExtra((String) entry.getKey())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        if (!linkedHashMap.isEmpty()) {
            AppSettings.initialize(context);
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                ((c_2) entry2.getValue()).a(Boolean.valueOf(intent.getBooleanExtra((String) entry2.getKey(), false)));
            }
        }
        if (intent.hasExtra("preview_apps")) {
            int intExtra3 = intent.getIntExtra("preview_apps", 0);
            if (intExtra3 < 0) {
                intExtra3 = 0;
            }
            AppSettings.idleCounter.i(intExtra3);
        }
        if (intent.hasExtra("home_columns")) {
            AppSettings.initialize(context);
            AppSettings.setHomeColumns(intent.getIntExtra("home_columns", 5));
        }
        if (intent.hasExtra("diag")) {
            DiagLog diagLog = DiagLog.INSTANCE;
            boolean booleanExtra = intent.getBooleanExtra("diag", false);
            synchronized (diagLog) {
                SharedPreferences.Editor edit2 = context.getSharedPreferences("system", 0).edit();
                SharedPreferences.Editor putBoolean = edit2.putBoolean("diag", booleanExtra);
                putBoolean.apply();
                if (booleanExtra) {
                    diagLog.enableFileLogging(context);
                } else {
                    DiagLog.logFile = null;
                }
            }
        }
        // A string value for these keys resets them to their default.
        BaseBundle extras2 = intent.getExtras();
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
            UpdateManager.localApk = file;
        }
        if (intent.getBooleanExtra("update_test_self", false)) {
            UpdateManager updateManager2 = UpdateManager.INSTANCE;
            UpdateManager.localApk = new File(context.getApplicationInfo().sourceDir);
        }
        if (intent.getBooleanExtra("check_update", false)) {
            UpdateManager updateManager3 = UpdateManager.INSTANCE;
            UpdateManager.initialize(context);
            UpdateManager.checkNow(6);
        }
        if (intent.hasExtra("clock_position")) {
            AppSettings.setClockPosition(intent.getIntExtra("clock_position", 0));
        }
        if (intent.hasExtra("clock_size_mode")) {
            AppSettings.setClockSizeMode(intent.getIntExtra("clock_size_mode", 1));
        }
        if (intent.hasExtra("keep_adb")) {
            GuardManager guardManager = GuardManager.INSTANCE;
            boolean booleanExtra3 = intent.getBooleanExtra("keep_adb", false);
            SharedPreferences.Editor edit7 = context.getSharedPreferences("system", 0).edit();
            edit7.putBoolean("keep_adb", booleanExtra3);
            boolean commit = edit7.commit();
            GuardManager.status = commit ? "preference saved" : "preference save failed";
            if (!commit) {
                DiagLog diagLog5 = DiagLog.INSTANCE;
                DiagLog.log("guard: keep_adb preference could not be saved to disk");
            }
            if (booleanExtra3 && commit) {
                GuardManager.startKeepAdb(context);
                Handler handler = MainThreadTasks.mainHandler;
                Context applicationContext2 = context.getApplicationContext();
                MainThreadTasks.mainHandler.post(new GuardTask(applicationContext2, 0));
            } else {
                MainThreadTasks.cancelAll();
            }
        }
        if (intent.hasExtra("adb_probe_port")) {
            GuardManager guardManager2 = GuardManager.INSTANCE;
            GuardManager.adbProbePort = intent.getIntExtra("adb_probe_port", 5555);
        }
        if (intent.hasExtra("guard_off_in_standby")) {
            GuardManager guardManager3 = GuardManager.INSTANCE;
            boolean booleanExtra4 = intent.getBooleanExtra("guard_off_in_standby", false);
            SharedPreferences.Editor edit8 = context.getSharedPreferences("system", 0).edit();
            SharedPreferences.Editor putBoolean4 = edit8.putBoolean("guard_off_in_standby", booleanExtra4);
            putBoolean4.commit();
        }
        if (intent.hasExtra("own_screensaver")) {
            GuardManager guardManager4 = GuardManager.INSTANCE;
            boolean booleanExtra5 = intent.getBooleanExtra("own_screensaver", false);
            SharedPreferences.Editor edit9 = context.getSharedPreferences("system", 0).edit();
            SharedPreferences.Editor putBoolean5 = edit9.putBoolean("own_screensaver", booleanExtra5);
            putBoolean5.apply();
            if (booleanExtra5) {
                GuardManager.startOwnScreensaver(context);
            }
        }
        String stringExtra4 = intent.getStringExtra("screensaver");
        if (stringExtra4 != null) {
            WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
            WallpaperStore.initialize(context);
            ScreensaverMode screensaverMode = null;
            for (ScreensaverMode screensaverMode2 : ScreensaverMode.values()) {
                if (screensaverMode2.id.equals(stringExtra4)) {
                    screensaverMode = screensaverMode2;
                    break;
                }
            }
            if (screensaverMode != null) {
                WallpaperStore.setScreensaverMode(screensaverMode);
            }
        }
        String stringExtra5 = intent.getStringExtra("wallpaper");
        if (stringExtra5 != null) {
            WallpaperStore wallpaperStore2 = WallpaperStore.INSTANCE;
            WallpaperStore.initialize(context);
            AppSettings.initialize(context);
            String selectedId = WallpaperStore.getSelectedId();
            if (stringExtra5.length() > 0) {
                wallpaperStore2.selectId(stringExtra5);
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
            Set set4 = TileNames.tileNames;
            Iterable split = y3.i_2.S(stringExtra6, new char[]{','}, 6);
            ArrayList arrayList6 = new ArrayList(s_2.i0(split, 10));
            Iterator it10 = split.iterator();
            while (it10.hasNext()) {
                arrayList6.add(y3.i_2.b0((String) it10.next()).toString());
            }
            // Keep only known tile names.
            ArrayList arrayList7 = new ArrayList();
            Iterator it11 = arrayList6.iterator();
            while (it11.hasNext()) {
                Object next3 = it11.next();
                if (TileNames.tileNames.contains((String) next3)) {
                    arrayList7.add(next3);
                }
            }
            Set set5 = r_2.U0(arrayList7);
            p0 mutableState2 = TileNames.cache;
            mutableState2.setValue(set5);
            setResultData("skip_layers=" + r_2.x0((Iterable) (Set) mutableState2.getValue(), ",", null, null, null, 62));
            return;
        }
        String stringExtra7 = intent.getStringExtra("effects");
        if (stringExtra7 != null) {
            AppSettings.initialize(context);
            EffectMode effectMode = null;
            for (EffectMode effectMode2 : EffectMode.values()) {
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
                if (stringExtra9 == null || y3.i_2.M(stringExtra9)) {
                    stringExtra9 = null;
                }
                edit10.putString(str9, stringExtra9);
            }
            edit10.commit();
            List list = HomeGuardService.retryDelays;
            HomeGuardService homeGuardService = HomeGuardService.instance;
            if (homeGuardService != null) {
                homeGuardService.watchInputSource();
                homeGuardService.updateServiceFlags();
            }
        }
        if (intent.hasExtra("halo_guard_recovery")) {
            HomeGuardManager homeGuardManager = HomeGuardManager.INSTANCE;
            homeGuardManager.setAutoRecoveryEnabled(context, intent.getBooleanExtra("halo_guard_recovery", false));
        }
        GuardManager guardManager5 = GuardManager.INSTANCE;
        guardManager5.refresh(context);
        setResultData("keep_adb=" + GuardManager.isKeepAdb(context) + " guard_off_in_standby=" + GuardManager.isGuardOffInStandby(context));
    }
}
