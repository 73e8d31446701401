package app.update2;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolver_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.core.content.PermissionChecker;

import aerial.sources.InputConfig;
import app.player.SettingsScreenKt;
import app.ui.ComposableInvoker;
import app.util.TvPlatform;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Device-level helpers: the device profile (stored for this TV, or the bundled entry for the
 * model), vendor backlight access through reflection, a text input dialog, and the text and
 * composer calls the screens share.
 */
public final class DeviceHelper {
    /** Set once the Changhong picture manager refused or misreported a backlight write. */
    public static volatile boolean backlightUnsupported;

    private DeviceHelper() {
    }

    /** BasicText of a string; the arguments follow BasicText's order. */
    public static void drawMessage(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        DeviceHelperText.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** BasicText of a string. */
    public static void text(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        DeviceHelperText.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** BasicText of a string. */
    public static void Text(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        DeviceHelperText.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** BasicText of a string. */
    public static void label(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        DeviceHelperText.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** BasicText of a string. */
    public static void Label(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        DeviceHelperText.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** BasicText of a string. */
    public static void styledText(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        DeviceHelperText.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /**
     * BasicText of an annotated string without a layout callback; changed and default bits keep
     * BasicText's parameter positions.
     */
    public static void drawAnnotatedMessage(AnnotatedString text, Modifier modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        DeviceHelperText.basicAnnotatedText(text, modifier, style, null, overflow, softWrap, maxLines, minLines, composer, changed, defaults | 8);
    }

    /**
     * An on/off row of the settings: the title, the shared yes/no choices with checked selected,
     * and focusRequester on the row (left out when bit 4 of defaults is set); a choice goes to
     * onCheckedChange.
     */
    public static void drawSettingRow(int titleRes, boolean checked, FocusRequester focusRequester, Function1 onCheckedChange, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1313925526);
        FocusRequester rowFocus = (defaults & 4) != 0 ? null : focusRequester;
        SettingsScreenKt.ChoiceGroup(titleRes, null, null, SettingsScreenKt.booleanOptions, checked, onCheckedChange, null, null, null, rowFocus, null, composer, 0, 1472);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableInvoker(titleRes, checked, focusRequester, onCheckedChange, changed, defaults));
        }
    }

    /** RecomposeScopeImplKt.updateChangedFlags. */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The SetCompositeKeyHash step of a layout node: remembers the key and applies it to the node. */
    public static void applyKeyHash(int key, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(key);
        composer.apply(value, (Function2<Object, Integer, Unit>) block);
    }

    /** PermissionChecker.checkSelfPermission: 0 when granted. */
    public static int checkPermission(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }

    /** Density 1 with font scale 1, for drawing into bitmaps in pixels. */
    public static Density defaultScale() {
        return DensityKt.Density(1.0f, 1.0f);
    }

    /** A font family resolver for the context. */
    public static FontFamily.Resolver createTypographyProvider(Context context) {
        return FontFamilyResolver_androidKt.createFontFamilyResolver(context);
    }

    /**
     * Opens a one-line text dialog prefilled with initial, limited to maxLength characters. OK hands
     * the trimmed text to onDone; with required, blank text is not handed on.
     */
    public static void showTextInputDialog(int titleRes, int hintRes, int maxLength, Context context, String initial, Function1 onDone, boolean required) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setHint(hintRes);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        String start = initial != null ? initial : "";
        input.setText(start.length() > maxLength ? start.substring(0, maxLength) : start);
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String value = input.getText().toString().trim();
                    if (!required || !value.isEmpty()) {
                        onDone.invoke(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The device profile and where it came from: the profile stored for this TV in the "system"
     * preferences, else the bundled entry for this model, else an empty profile. Computed once.
     */
    public static Pair resolveProfile(Context context) {
        Pair cached = InputConfig.cachedSerializer;
        if (cached != null) {
            return cached;
        }
        Pair result;
        InputConfig stored = null;
        String json = context.getSharedPreferences("system", 0).getString("device_profile", null);
        if (json != null) {
            try {
                stored = parseProfile(new JSONObject(json));
            } catch (Exception e) {
                stored = null;
            }
        }
        if (stored != null) {
            result = new Pair(stored, TvPlatform.ThisTv);
        } else {
            InputConfig bundled = loadDeviceProfileFromAssets(context);
            result = bundled != null ? new Pair(bundled, TvPlatform.BuiltIn)
                    : new Pair(new InputConfig(Collections.emptySet(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), false, 0, false, false, false, false), TvPlatform.None);
        }
        InputConfig.cachedSerializer = result;
        return result;
    }

    /** The device profile in use. */
    public static InputConfig getProfile(Context context) {
        return (InputConfig) resolveProfile(context).getFirst();
    }

    /** The device profile in use. */
    public static InputConfig quirks(Context context) {
        return getProfile(context);
    }

    /** Where the device profile in use came from. */
    public static TvPlatform getProfileSource(Context context) {
        return (TvPlatform) resolveProfile(context).getSecond();
    }

    /** Where the device profile in use came from. */
    public static TvPlatform platform(Context context) {
        return getProfileSource(context);
    }

    /**
     * The entry of assets/devices.json for this model and build (Build.DISPLAY "major.minor"), or
     * null when none matches or the file cannot be read.
     */
    public static InputConfig loadDeviceProfileFromAssets(Context context) {
        try {
            StringBuilder raw = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("devices.json"), StandardCharsets.UTF_8))) {
                char[] buffer = new char[8192];
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    raw.append(buffer, 0, n);
                }
            }
            String[] build = Build.DISPLAY != null ? Build.DISPLAY.split("\\.") : new String[0];
            int major = build.length > 0 ? toInt(build[0]) : 0;
            int minor = build.length > 1 ? toInt(build[1]) : 0;
            JSONArray profiles = new JSONObject(raw.toString()).getJSONArray("profiles");
            for (int i = 0; i < profiles.length(); i++) {
                JSONObject profile = profiles.getJSONObject(i);
                JSONArray models = profile.getJSONArray("models");
                boolean matches = false;
                for (int m = 0; m < models.length(); m++) {
                    if (models.getString(m).equals(Build.MODEL)) {
                        matches = true;
                        break;
                    }
                }
                if (!matches) {
                    continue;
                }
                if (profile.has("buildMajorBelow") && major >= profile.getInt("buildMajorBelow")) {
                    continue;
                }
                if (profile.has("buildAtLeast")) {
                    String[] wanted = profile.getString("buildAtLeast").split("\\.");
                    int wantMajor = Integer.parseInt(wanted[0].trim());
                    int wantMinor = wanted.length > 1 ? Integer.parseInt(wanted[1].trim()) : 0;
                    if (major < wantMajor || (major == wantMajor && minor < wantMinor)) {
                        continue;
                    }
                }
                return parseProfile(profile);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads a profile in the form InputConfig.toJson writes. */
    public static InputConfig parseProfile(JSONObject json) throws org.json.JSONException {
        Set hidden = new LinkedHashSet();
        JSONArray hiddenArray = json.optJSONArray("hidden");
        if (hiddenArray != null) {
            for (int i = 0; i < hiddenArray.length(); i++) {
                hidden.add(hiddenArray.getInt(i));
            }
        }
        Map labels = new HashMap();
        JSONObject labelsJson = json.optJSONObject("labels");
        if (labelsJson != null) {
            for (Iterator<String> keys = labelsJson.keys(); keys.hasNext();) {
                String key = keys.next();
                String label = labelsJson.getString(key);
                labels.put(Integer.parseInt(key.trim()), label.length() > 24 ? label.substring(0, 24) : label);
            }
        }
        int bootStockMs = Math.max(0, Math.min(45000, json.optInt("bootStockMs", 0)));
        return new InputConfig(hidden, labels, readIntMap(json, "xiaomiSources"), readIntMap(json, "xiaomiFallbackSources"),
                json.optBoolean("ignoresPictureBacklight", false), bootStockMs, json.optBoolean("ignoresScreenBrightness", false),
                json.optBoolean("filterHomeAlways", false), json.optBoolean("neverFilterKeys", false), json.optBoolean("localVideoTexture", false));
    }

    private static Map readIntMap(JSONObject json, String key) throws org.json.JSONException {
        Map map = new HashMap();
        JSONObject object = json.optJSONObject(key);
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext();) {
                String name = keys.next();
                map.put(Integer.parseInt(name.trim()), object.getInt(name));
            }
        }
        return map;
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The Changhong TV manager class where the firmware has one, else null. */
    public static Class<?> findSettingsPackage(Context context) {
        try {
            return Class.forName("com.changhong.tvos.common.TVManager", false, context.getClassLoader());
        } catch (Throwable t) {
            return null;
        }
    }

    private static Object changhongPictureManager(Context context) {
        if (backlightUnsupported) {
            return null;
        }
        Class<?> tvManager = findSettingsPackage(context);
        if (tvManager == null) {
            return null;
        }
        try {
            Object instance = tvManager.getMethod("getInstance", Context.class).invoke(null, context.getApplicationContext());
            return instance != null ? tvManager.getMethod("getPictureManager").invoke(instance) : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /** The Changhong picture backlight in percent (0..100), or null where it cannot be read. */
    public static Integer getBacklightLevel(Context context) {
        Object manager = changhongPictureManager(context);
        if (manager == null) {
            return null;
        }
        try {
            int level = (Integer) manager.getClass().getMethod("getBackLight").invoke(manager);
            return level >= 0 && level <= 100 ? level : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Writes the Changhong picture backlight (clamped to 1..100). A refused write, or a read-back
     * that differs, marks the backlight as unsupported.
     */
    public static void setPictureBacklight(Application application, int percent) {
        Object manager = changhongPictureManager(application);
        if (manager == null) {
            return;
        }
        int level = Math.max(1, Math.min(100, percent));
        boolean failed;
        try {
            if (!Boolean.TRUE.equals(manager.getClass().getMethod("setBackLight", int.class).invoke(manager, level))) {
                failed = true;
            } else {
                failed = (Integer) manager.getClass().getMethod("getBackLight").invoke(manager) != level;
            }
        } catch (Throwable t) {
            failed = true;
        }
        if (failed) {
            backlightUnsupported = true;
        }
    }

    private static Object tclPictureManager(Context context) {
        try {
            Class<?> tcl = Class.forName("com.tcl.tvmanager.TTvPictureManager");
            return tcl.getMethod("getInstance", Context.class).invoke(null, context.getApplicationContext());
        } catch (Throwable t) {
            return null;
        }
    }

    /** The TCL graphic backlight in percent (1..100), or null where it cannot be read. */
    public static Integer getGraphicBacklight(Context context) {
        Object manager = tclPictureManager(context);
        if (manager == null) {
            return null;
        }
        try {
            int level = (Integer) manager.getClass().getMethod("getGraphicBacklight").invoke(manager);
            return level >= 1 && level <= 100 ? level : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Writes the TCL graphic backlight, clamped to 1..100. */
    public static void setBacklightLevel(Application application, int percent) {
        Object manager = tclPictureManager(application);
        if (manager == null) {
            return;
        }
        try {
            manager.getClass().getMethod("setGraphicBacklight", int.class).invoke(manager, Math.max(1, Math.min(100, percent)));
        } catch (Throwable t) {
            // A vendor refusal leaves the backlight as it was.
        }
    }

    /**
     * Scale of a tile of the given width against the standard tile of the five-column grid on a
     * 960 dp screen (960 minus 172 of margins minus four 28 dp gaps, over 5), kept within 1 to
     * 1.32. Ported from the version-B grid helper scaleForWidth.
     */
    public static float computeFontScale(float width) {
        float standardWidth = (960.0f - 172.0f - 28.0f * 4) / 5;
        return Math.min(Math.max(width / standardWidth, 1.0f), 1.32f);
    }
}
