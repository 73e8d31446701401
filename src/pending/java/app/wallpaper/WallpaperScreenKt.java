/*
 * Holds the composable functions and helpers behind the wallpaper and screensaver screen: a
 * clock-and-date overlay, an animated app menu, a film player and its picker, a cover view, a
 * still picture, and dialogs that edit times, numbers, day limits and single choices.
 * showWallpaperPicker decides once whether a single video plays and where it resumes, then hands
 * the film ids and its callback to showFilmPlayer. showFilmPlayer builds its player on first
 * composition and drives it through effects that are rebuilt when their inputs change. The lunar
 * table and name arrays feed formatLunarDate, whose result joins the secondary line of
 * showTimeAndDate. Static fields carry process-wide state: selectedKey and excludedKey steer
 * chooseWallpaperSource, stuckCache memoizes isBootStuck, and detectTvLaunch writes isTvLaunch.
 */
package app.wallpaper;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.EditText;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.orchard.tv.MainActivity;

import app.cec.DiagLog;
import app.effects.StateResetEffect;
import app.peltedex.AppSettings;
import app.flow.CollectorEffect;
import app.fonts.FontLambda;
import app.fonts.IndexedFormatter;
import app.frost.DialogClickListener;
import app.frost.DialogFrostUtils;
import app.frost.DrawModifierLambda;
import app.home.DisplayViewModel;
import app.launcher.BranchedCallback;
import app.launcher.FolderIconFunction;
import app.media.util.MediaUtils;
import app.motion.Easings;
import app.overlay.RestartLambda;
import app.screensaver.DisplayScaleCoroutine;
import app.screensaver.ScreensaverTask;
import app.screensaver.SelectionCallback;
import app.screensaver.SettingsSectionRenderer;
import app.wallpaper2.AerialQualityLookup;
import app.wallpaper2.AppInfo;
import app.wallpaper2.ScreensaverMode;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperKind;
import app.wallpaper2.WallpaperStore;
import app.weather.WeatherInfo;
import app.weather.WindowHooks;

import j$.time.LocalDate;
import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class WallpaperScreenKt {
    /**
     * Id of the AppInfo that chooseWallpaperSource last had to pick anew; later calls return that
     * same entry for as long as it stays in their pool.
     */
    public static String selectedKey;
    /**
     * Id that chooseWallpaperSource drops from its pool unless dropping it would leave the pool
     * empty.
     */
    public static String excludedKey;
    public static volatile boolean busy;
    /**
     * Result of isBootStuck for this process; null until the first call computes it, and after
     * that the preferences are not read again.
     */
    public static volatile Boolean stuckCache;
    /**
     * Written by detectTvLaunch, and only on API 23 and lower when the package lookup result
     * passes its check; otherwise it keeps its earlier value.
     */
    public static volatile boolean isTvLaunch;

    /**
     * Each of these six wraps a lambda in K.d_2 with a fixed int key and false; they are built
     * once when the class loads, so every use shares the same instance.
     */
    public static final K.d_2 sharedLambdaA = new K.d_2(2134589237, false, new ComposableSingletonLambda(0));
    public static final K.d_2 sharedLambdaB = new K.d_2(-519386196, false, new ComposableSingletonLambda(1));
    public static final K.d_2 sharedLambdaC = new K.d_2(746684589, false, new ComposableSingletonLambda(2));
    public static final K.d_2 sharedLambdaD = new K.d_2(-1364817730, false, new SettingsSectionRenderer(1));
    public static final K.d_2 sharedLambdaE = new K.d_2(-199322796, false, new ComposableSingletonLambda(3));
    public static final K.d_2 sharedLambdaF = new K.d_2(-642453919, false, new ComposableSingletonLambda(4));

    /*
     * One entry per lunar year from 1901: bits 22-23 hold the new-year month minus one, bits 17-21 its day,
     * bits 4-16 the month lengths (set = 30 days) and bits 0-3 the leap month (0 = none).
     */
    public static final int[] lunarDates = {6714656, 5302864, 3892389, 6317232, 4762032, 3364196, 5920416, 4502928,
            2979106, 5535008, 4043350, 6599248, 5022896, 3484341, 6073040, 4740768, 3061394, 5692048, 4446503,
            6871328, 5296720, 3777749, 6333792, 4860768, 3234644, 5926208, 4516496, 3139874, 5564704, 3986022,
            6443696, 5023088, 3484517, 6075808, 4746560, 3206291, 5665936, 4155703, 6727984, 5264048, 3581366,
            6204112, 4871840, 3388756, 5945920, 4502672, 2992434, 5548368, 3887831, 6443872, 5024464, 3627685,
            6052640, 4643408, 3265699, 5821600, 4106584, 6596976, 5264736, 3713878, 6204752, 4877600, 3336788,
            5958224, 4482208, 2804083, 5417392, 4019623, 6444704, 5027472, 3634469, 6206752, 4633168, 3105972,
            5678256, 4147896, 6564560, 5134032, 3716758, 6347408, 4905248, 3396180, 5952080, 4564186, 6858080,
            5385056, 3824470, 6450512, 5040784, 3664165, 6220064, 4772448, 3056995, 5547376, 4148584, 6698400,
            5139792, 3763349, 6321296, 4876592, 3232436, 5788336, 4367792, 2971042, 5396128, 3913047, 6601280,
            5158032, 3516725, 6072656, 4608720, 3058388, 5548880, 4151977, 6708512, 5298768, 3789990, 6345888,
            4901200, 3363556, 5789024, 4369232, 2972450, 5532960, 3861078, 6451792, 5006512, 3459445, 5950128,
            4609440, 3059043, 5682832, 4158763, 6731040, 5288528, 3777718, 6202544, 4737712, 3167669, 5790416,
            4372128, 2995490, 5560608, 4051543, 6476368, 5023056, 3492565, 6048608, 4479824, 3070627, 5696656,
            4450600, 6744352, 5296736, 3712358, 6202736, 4738400, 3173716, 5797200, 4486288, 2812211, 5400880,
            3887799, 6443696, 4892080, 3495333, 6051488, 4634192, 3110052, 5682336, 4172120, 6728016, 5133008,
            3582678, 6204240, 4872864, 3193428, 5823056, 4510880, 3000659, 5425504, 3904743, 6444384, 5024592,
            3496741, 6057248, 4647504, 3204260, 5531824, 3983736, 6572720, 5133744, 3583334, 6207136, 4879648,
            3371604, 5812816, 4368560, 2836914, 5393072};
    /**
     * Twelve names indexed by lunar month minus one, as formatLunarDate uses them; a leap month
     * takes the name of the month it repeats and gets a prefix.
     */
    public static final String[] monthNames = {"\u6b63", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03",
            "\u516b", "\u4e5d", "\u5341", "\u51ac", "\u814a"};
    /**
     * Tens part of a lunar day, indexed by day / 10: days 1 to 9 take entry 0 and days 21 to 29
     * take entry 2. Days 10, 20 and 30 get fixed strings instead.
     */
    public static final String[] dayTensNames = {"\u521d", "\u5341", "\u5eff", "\u4e09"};
    /**
     * Units part, indexed by day % 10 - 1. formatLunarDate never reaches it for a day ending in
     * zero, where the index would be -1.
     */
    public static final String[] dayUnitNames = {"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03",
            "\u516b", "\u4e5d", "\u5341"};

    /**
     * Six ascending delays in milliseconds, from 3000 up to 30000.
     */
    public static final long[] delayMillis = {3000L, 5000L, 10000L, 15000L, 20000L, 30000L};

    /**
     * Draws the full-screen clock: a four-digit time and one secondary line made of the date, the
     * lunar date and the weather. Both strings go into an IndexedFormatter update lambda, under a
     * layer modifier built from the drift offset.
     */
    public static final void showTimeAndDate(LocalDateTime now, C.u_2 composer, int changed) {
        q3.j_2.e(now, "now");
        composer.c0(666214721);
        // Bits 1 and 2 record whether now changed (4) or not (2), ORed with the caller's changed
        // flags.
        int dirty = (composer.h(now) ? 4 : 2) | changed;
        // The second argument is false only when dirty's two low bits read exactly 2. For example,
        // changed = 0 with an unchanged now gives dirty 2 (false), while a changed now gives 4
        // (true).
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            AppSettings appSettings = AppSettings.settingsInstance;
            int hour;
            // The 12-hour mode maps hour 0 to 12 and hour 13 to 1, so 00:30 becomes "1230" and
            // 13:05 becomes "0105". The 24-hour mode keeps 0 to 23.
            if ((Boolean) AppSettings.flipClock24Hour.getValue()) {
                hour = now.getHour();
            } else {
                hour = now.getHour() % 12;
                if (hour == 0) {
                    hour = 12;
                }
            }
            // Locale.ROOT keeps the digits ASCII whatever the device locale is, and %02d pads each
            // part to two digits.
            String hourText = String.format(Locale.ROOT, "%02d%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(now.getMinute())}, 2));
            WindowHooks windowHooks = WindowHooks.INSTANCE;
            WeatherInfo weatherInfo = WindowHooks.currentWeather();
            String weatherLine;
            // With weather data, the line combines the headline, the temperature with a fixed
            // suffix and the condition text, using a separator. Without weather data only the
            // headline is kept, and null becomes an empty string.
            if (weatherInfo != null) {
                composer.b0(159202726);
                int conditionRes;
                // Eight condition ordinals map to string resources. Any other ordinal throws
                // A3.t_2, so a new constant in the condition enum needs its own case here.
                switch (weatherInfo.condition.ordinal()) {
                    case 0:
                        conditionRes = 2131493671;
                        break;
                    case 1:
                        conditionRes = 2131493676;
                        break;
                    case 2:
                        conditionRes = 2131493672;
                        break;
                    case 3:
                        conditionRes = 2131493674;
                        break;
                    case 4:
                        conditionRes = 2131493677;
                        break;
                    case 5:
                        conditionRes = 2131493678;
                        break;
                    case 6:
                        conditionRes = 2131493680;
                        break;
                    case 7:
                        conditionRes = 2131493681;
                        break;
                    default:
                        throw new A3.t_2(0);
                }
                weatherLine = b3.r_2.x0(S0.e_2.H(new String[]{WindowHooks.headline(), weatherInfo.temperature + "\u00b0",
                        S0.e_2.Y(conditionRes, composer)}), " \u00b7 ", null, null, null, 62);
                composer.p(false);
            } else {
                composer.b0(282250570);
                composer.p(false);
                weatherLine = WindowHooks.headline();
                if (weatherLine == null) {
                    weatherLine = "";
                }
            }
            LocalDate localDate = now.toLocalDate();
            q3.j_2.d(localDate, "toLocalDate(...)");
            // Dates outside the lunar table give null and so no lunar text; otherwise the lunar
            // string is formatted into a string resource.
            String lunar = formatLunarDate(localDate);
            String lunarLine;
            if (lunar == null) {
                composer.b0(159890987);
                composer.p(false);
                lunarLine = null;
            } else {
                composer.b0(159890988);
                lunarLine = S0.e_2.Z(2131493336, new Object[]{lunar}, composer);
                composer.p(false);
            }
            String secondaryLine = b3.r_2.x0(S0.e_2.H(new String[]{ScreensaverContentKt.formatDate(now, composer),
                    lunarLine, y3.i_2.M(weatherLine) ? null : weatherLine}), "    \u00b7    ", null, null, null, 62);
            // The drift is computed on each call from now and feeds only the draw layer below,
            // which is rebuilt whenever the drift changes.
            long drift = ScreensaverScreens.driftOffset(now, composer);
            long background = V.t_2.b;
            V.K_2 shape = V.L_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            O.p boxModifier = S.f_2.j(androidx.compose.foundation.a_2.a(fillMaxSize, background, shape));
            l0.J_2 measurePolicy = s.i_2.d(O.c_2.i, false);
            long keyHash = composer.T;
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves; for
            // example 0x0000000100000002 gives 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p materializedModifier = O.a_2.b(composer, boxModifier);
            n0.g_2.g.getClass();
            n0.e_2 constructor = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, measurePolicy, n0.f_2.f);
            C.b_2.B(composer, localMap, n0.f_2.e);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), compositeKeyHash)) {
                A.l_2.J(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.B(composer, materializedModifier, n0.f_2.d);
            boolean driftChanged = composer.e(drift);
            Object drawBlock = composer.P();
            C.c0_2 empty = C.n_2.a;
            // DrawModifierLambda is rebuilt only when drift differs from the last value or the
            // slot holds the empty marker, so an unchanged drift reuses the old lambda.
            if (driftChanged || drawBlock == empty) {
                drawBlock = new DrawModifierLambda(1, drift);
                composer.l0(drawBlock);
            }
            O.p layerModifier = androidx.compose.ui.graphics.a_2.a(fillMaxSize, (p3.c_2) drawBlock);
            // The factory lambda depends on no input, so it is created only when the slot is
            // empty.
            Object factory = composer.P();
            if (factory == empty) {
                factory = new FontLambda(26);
                composer.l0(factory);
            }
            p3.c_2 viewFactory = (p3.c_2) factory;
            // The bitwise | instead of || makes both strings go through their change check, so
            // each one is recorded even when the first has already changed.
            boolean textChanged = composer.f(hourText) | composer.f(secondaryLine);
            Object update = composer.P();
            if (textChanged || update == empty) {
                update = new IndexedFormatter(hourText, 14, secondaryLine);
                composer.l0(update);
            }
            androidx.compose.ui.viewinterop.a_2.a(viewFactory, layerModifier, (p3.c_2) update, composer, 6);
            composer.p(true);
        } else {
            composer.V();
        }
        // Whether the body ran or was skipped, a RestartLambda carrying now and the caller's
        // original changed value, not dirty, is stored on the returned scope when there is one.
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RestartLambda(now, changed, 5);
        }
    }

    /**
     * Shows an animated panel of apps for a label. It returns early with no panel when
     * PreviewCard.valueOrNull yields null for the label or for the app list.
     */
    public static final void showAppMenu(String label, List apps, boolean visible, boolean interactionEnabled,
            String pinnedPackage, float verticalCenterDp, float panelHeightDp, float panelWidthDp, int columns,
            p3.e_2 onLaunch, p3.e_2 onLongPress, p3.a_2 onDismiss, C.u_2 composer, int changed) {
        q3.j_2.e(onLaunch, "onLaunch");
        q3.j_2.e(onLongPress, "onLongPress");
        q3.j_2.e(onDismiss, "onDismiss");
        composer.c0(47795314);
        // Each of the first ten parameters owns a three-bit group starting at bit 1: 4 << 3k when
        // its check returns true, 2 << 3k otherwise. The last two parameters go into dirty1 in the
        // same layout.
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.h(apps) ? 32 : 16)
                | (composer.g(visible) ? 256 : 128) | (composer.g(interactionEnabled) ? 2048 : 1024)
                | (composer.f(pinnedPackage) ? 16384 : 8192) | (composer.c(verticalCenterDp) ? 131072 : 65536)
                | (composer.c(panelHeightDp) ? 1048576 : 524288) | (composer.c(panelWidthDp) ? 8388608 : 4194304)
                | (composer.d(columns) ? 67108864 : 33554432) | (composer.h(onLaunch) ? 536870912 : 268435456);
        int dirty1 = (composer.h(onLongPress) ? 4 : 2) | (composer.h(onDismiss) ? 32 : 16);
        C.C0_2 scope;
        // The second argument is false only when bit 0 is clear and every group holds its
        // unchanged bit. 0x12492493 picks bit 0 plus bit 1 of each of the ten groups, and
        // 0x12492492 is all of those bits except bit 0. dirty1 is tested the same way, with 0x13
        // against 0x12.
        if (composer.S(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            String shownLabel = (String) PreviewCard.valueOrNull(label, composer);
            if (shownLabel == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new AppMenuRestart(label, apps, visible, interactionEnabled, pinnedPackage,
                            verticalCenterDp, panelHeightDp, panelWidthDp, columns, onLaunch, onLongPress, onDismiss,
                            changed, 0);
                }
                return;
            }
            // An empty apps list is turned into null before the check, so an empty menu takes the
            // same early exit as a missing label, but records restart variant 1 instead of 0.
            List shownApps = (List) PreviewCard.valueOrNull(!apps.isEmpty() ? apps : null, composer);
            if (shownApps == null) {
                scope = composer.t();
                if (scope != null) {
                    scope.d = new AppMenuRestart(label, apps, visible, interactionEnabled, pinnedPackage,
                            verticalCenterDp, panelHeightDp, panelWidthDp, columns, onLaunch, onLongPress, onDismiss,
                            changed, 1);
                }
                return;
            }
            // Created once per slot and kept across label changes. The same map goes to the
            // selection effect, the pinned effect and the panel content, and getOrCreateState
            // fills it with one T.t_2 per package.
            Object rememberedReveals = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (rememberedReveals == empty) {
                rememberedReveals = new HashMap<>();
                composer.l0(rememberedReveals);
            }
            HashMap reveals = (HashMap) rememberedReveals;
            boolean labelChanged = composer.f(shownLabel);
            // This state and the pressed-package state are both recreated when shownLabel changes,
            // so switching label resets both to null. Each slot runs its own composer.f check,
            // which is why the check appears twice.
            Object rememberedShowMenu = composer.P();
            if (labelChanged || rememberedShowMenu == empty) {
                rememberedShowMenu = C.b_2.t(null);
                composer.l0(rememberedShowMenu);
            }
            C.g0_2 showMenuState = (C.g0_2) rememberedShowMenu;
            boolean labelChangedAgain = composer.f(shownLabel);
            Object rememberedPressedPkg = composer.P();
            if (labelChangedAgain || rememberedPressedPkg == empty) {
                rememberedPressedPkg = C.b_2.t(null);
                composer.l0(rememberedPressedPkg);
            }
            C.g0_2 pressedPkgState = (C.g0_2) rememberedPressedPkg;
            Object rememberedScope = composer.P();
            if (rememberedScope == empty) {
                rememberedScope = C.b_2.m(composer);
                composer.l0(rememberedScope);
            }
            A3.B_2 menuScope = (A3.B_2) rememberedScope;
            n.W_2 scrollState = S0.e_2.S(composer);
            // expandFor and the pending close action, unlike the two states above, survive label
            // changes.
            Object rememberedExpandFor = composer.P();
            if (rememberedExpandFor == empty) {
                rememberedExpandFor = new HashMap<>();
                composer.l0(rememberedExpandFor);
            }
            HashMap expandFor = (HashMap) rememberedExpandFor;
            Object rememberedPendingCloseAction = composer.P();
            if (rememberedPendingCloseAction == empty) {
                rememberedPendingCloseAction = C.b_2.t(null);
                composer.l0(rememberedPendingCloseAction);
            }
            C.g0_2 pendingCloseActionState = (C.g0_2) rememberedPendingCloseAction;
            float spacingPx = ((I0.c_2) composer.j(o0.e0_2.h)).r(20);
            // Passes visible && interactionEnabled together with onDismiss. dirty1 & 0x70 forwards
            // onDismiss's change group, which already sits in the position of that call's second
            // parameter.
            S0.e_2.a(visible && interactionEnabled, onDismiss, composer, dirty1 & 0x70);
            Boolean visibleKey = visible;
            Boolean enabledKey = interactionEnabled;
            // (dirty & 0x380) == 256 holds only when visible's group shows its changed bit alone;
            // 2048 does the same for interactionEnabled. Either of these, or a different state
            // object, app list or map, rebuilds the selection effect.
            boolean selectionChanged = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | composer.f(pressedPkgState) | composer.f(showMenuState) | composer.h(shownApps)
                    | composer.h(reveals);
            Object selectionEffect = composer.P();
            if (selectionChanged || selectionEffect == empty) {
                selectionEffect = new SelectionCallback(visible, interactionEnabled, shownApps, pressedPkgState,
                        showMenuState, reveals, null, 1);
                composer.l0(selectionEffect);
            }
            // Moves visible's group from bits 7-9 down to bits 1-3 (for example 256 >> 6 = 4), to
            // match the first parameter of the animation call below.
            int visibleFlags = dirty >> 6 & 0xe;
            C.b_2.g(visibleKey, enabledKey, shownApps, (p3.e_2) selectionEffect, composer);
            // Rebuilt when pinnedPackage's group equals 16384 or when the app list or map object
            // changed; the effect is keyed on pinnedPackage and shownApps.
            boolean pinnedChanged = (dirty & 0xe000) == 16384 | composer.h(shownApps) | composer.h(reveals);
            Object pinnedEffect = composer.P();
            if (pinnedChanged || pinnedEffect == empty) {
                pinnedEffect = new C.G0_2(pinnedPackage, shownApps, reveals, null, 3);
                composer.l0(pinnedEffect);
            }
            C.b_2.h(pinnedPackage, shownApps, (p3.e_2) pinnedEffect, composer);
            l.q_2 easing = Easings.standardEasing;
            // The enter spec combines two parts, the second using Easings.scaleEasing with 0.94;
            // the exit spec combines two parts, both built from 150 with the standard easing.
            k.O_2 enterTransition = k.J_2.a(l.d_2.l(200, 2, easing), 2)
                    .a(k.J_2.c(l.d_2.l(300, 2, Easings.scaleEasing), 0.94F));
            k.P_2 exitTransition = k.J_2.b(l.d_2.l(150, 2, easing), 2).a(k.J_2.d(l.d_2.l(150, 2, easing)));
            // AppMenuPanelContent receives every remembered state, map and callback, so the panel
            // reads and writes the same objects the effects above use.
            K.d_2 panelContent = K.j_2.e(1554585418,
                    new AppMenuPanelContent(onDismiss, scrollState, pendingCloseActionState, shownLabel, shownApps,
                            columns, panelWidthDp, expandFor, verticalCenterDp, panelHeightDp, interactionEnabled,
                            pinnedPackage, showMenuState, spacingPx, menuScope, onLaunch, pressedPkgState, onLongPress,
                            reveals), composer);
            androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.a_2.c, enterTransition,
                    exitTransition, null, panelContent, composer, visibleFlags | 0x30db0, 16);
        } else {
            composer.V();
        }
        // Normal exit after the body or the skip. Variant 2 of AppMenuRestart marks this path,
        // while 0 and 1 mark the two early returns.
        scope = composer.t();
        if (scope == null) {
            return;
        }
        scope.d = new AppMenuRestart(label, apps, visible, interactionEnabled, pinnedPackage, verticalCenterDp,
                panelHeightDp, panelWidthDp, columns, onLaunch, onLongPress, onDismiss, changed, 2);
    }

    /**
     * Returns the T.t_2 kept for pkg, creating and storing one on the first request, so repeated
     * calls with the same key share one instance. A null pkg is a valid HashMap key and gets its
     * own entry.
     */
    public static final T.t_2 getOrCreateState(HashMap reveals, String pkg) {
        Object state = reveals.get(pkg);
        if (state == null) {
            state = new T.t_2();
            reveals.put(pkg, state);
        }
        return (T.t_2) state;
    }

    /**
     * Starts a CollectorEffect for the view model with the application context rather than the
     * composition's context. It is keyed on both and recreated only when either changes, and it
     * draws nothing.
     */
    public static final void bindWallpaperContext(DisplayViewModel vm, C.u_2 composer, int changed) {
        q3.j_2.e(vm, "vm");
        composer.c0(-1521699736);
        int dirty = (composer.h(vm) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            Context appContext = ((Context) composer.j(AndroidCompositionLocals_androidKt.b)).getApplicationContext();
            boolean dependenciesChanged = composer.h(vm) | composer.h(appContext);
            Object effect = composer.P();
            if (dependenciesChanged || effect == C.n_2.a) {
                effect = new CollectorEffect(vm, appContext, null, 4);
                composer.l0(effect);
            }
            C.b_2.h(vm, appContext, (p3.e_2) effect, composer);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new FolderIconFunction(vm, changed, 4);
        }
    }

    /**
     * Plays filmIds through one player kept for the life of the composition. It shows the
     * placeholder until playback becomes active and routes onPlayerEnded to the listener, playlist
     * and end effects.
     */
    public static final void showFilmPlayer(List filmIds, a3.g_2 filmResume, V.g_2 placeholder, boolean isVideo,
            boolean muted, D3.v_2 steps, Long singleVideoLimitMs, p3.a_2 onPlayerEnded, C.u_2 composer, int changed) {
        composer.c0(-783833538);
        int dirty;
        // A group is checked only when the caller left its bits at zero. A caller that already
        // knows a parameter's status sets those bits, and that check is skipped, as
        // showWallpaperPicker does.
        if ((changed & 6) == 0) {
            dirty = (composer.h(filmIds) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(filmResume) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(placeholder) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(isVideo) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(muted) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(steps) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(singleVideoLimitMs) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onPlayerEnded) ? 8388608 : 4194304;
        }
        // There are eight groups, at bits 1, 4, up to 22. 0x492492 is every group's unchanged bit,
        // so the second argument is false only when each parameter reads as unchanged and bit 0 is
        // clear.
        if (composer.S(dirty & 1, (dirty & 0x492493) != 4793490)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Object rememberedPlayer = composer.P();
            C.c0_2 empty = C.n_2.a;
            // On the first composition only, an earlier WallpaperPlayback is released and a
            // running FilmPlayer is paused before this player is built, so the older player does
            // not keep playing alongside it.
            if (rememberedPlayer == empty) {
                WallpaperPlayback playback = WallpaperPlayback.instance;
                if (playback != null) {
                    playback.release();
                }
                FilmPlayer filmPlayer = FilmPlayer.instance;
                if (filmPlayer != null) {
                    filmPlayer.pause();
                }
                s1.o_2 playerBuilder = new s1.o_2(context);
                // These calls pair each labelled buffer value with a second labelled value,
                // repeating the 500, 1000, 5000 and 15000 that are passed to s1.j_2 a few lines
                // below.
                s1.j_2.a(500, 0, "bufferForPlaybackMs", "0");
                s1.j_2.a(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
                s1.j_2.a(5000, 500, "minBufferMs", "bufferForPlaybackMs");
                s1.j_2.a(5000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                s1.j_2.a(15000, 5000, "maxBufferMs", "minBufferMs");
                C1.f_2 allocator = new C1.f_2();
                playerBuilder.b(new s1.j_2(allocator, 5000, 15000, 500, 1000, 12582912));
                s1.E_2 exoPlayer = playerBuilder.a();
                rememberedPlayer = exoPlayer;
                B1.w_2 trackSelector = exoPlayer.q;
                j1.e_2 defaults = j1.e_2.b;
                exoPlayer.Q();
                exoPlayer.a0(0.0F);
                exoPlayer.h0();
                // Copies the selector's current parameters, adds 1 to the builder's set s, and
                // applies the result only when it differs from what the selector holds. Message 19
                // is sent only when the new parameters differ from those read before the change.
                B1.l_2 currentParams = ((B1.s_2) trackSelector).g();
                currentParams.getClass();
                B1.k_2 paramsBuilder = new B1.k_2(currentParams);
                paramsBuilder.s.add(1);
                B1.l_2 newParams = new B1.l_2(paramsBuilder);
                exoPlayer.h0();
                trackSelector.getClass();
                exoPlayer.h0();
                B1.l_2 oldParams = ((B1.s_2) trackSelector).g();
                B1.s_2 selector = (B1.s_2) trackSelector;
                if (!newParams.equals(selector.g())) {
                    selector.l(newParams);
                    B1.k_2 mergedBuilder = new B1.k_2(selector.g());
                    mergedBuilder.a(newParams);
                    selector.l(new B1.l_2(mergedBuilder));
                }
                if (!oldParams.equals(newParams)) {
                    exoPlayer.u.e(19, new B1.e_2(9, newParams));
                }
                exoPlayer.U();
                exoPlayer.X(1);
                composer.l0(rememberedPlayer);
            }
            // Non-null from the first composition on, since the slot then holds the built player.
            s1.q_2 player = (s1.q_2) rememberedPlayer;
            q3.j_2.b(player);
            C.g0_2 mutedState = C.b_2.A(muted, composer);
            Object rememberedPlayCount = composer.P();
            C.m0_2 playCountState = (C.m0_2) (rememberedPlayCount == empty ? k.z_2.n(0, composer) : rememberedPlayCount);
            Object rememberedPlaying = composer.P();
            if (rememberedPlaying == empty) {
                rememberedPlaying = C.b_2.t(Boolean.FALSE);
                composer.l0(rememberedPlaying);
            }
            C.g0_2 playbackActiveState = (C.g0_2) rememberedPlaying;
            Object rememberedAspectRatio = composer.P();
            if (rememberedAspectRatio == empty) {
                // Starts at a 16:9 ratio (16 / 9 = 1.7777778) until PlayerListenerEffect changes
                // it; the player modifier below reads the current value.
                rememberedAspectRatio = new C.l0_2(1.7777778F);
                composer.l0(rememberedAspectRatio);
            }
            C.l0_2 aspectRatioState = (C.l0_2) rememberedAspectRatio;
            Object rememberedErrorSet = composer.P();
            if (rememberedErrorSet == empty) {
                // Shared by the listener effect, the end task and the placeholder check; a
                // non-empty set keeps the placeholder hidden.
                rememberedErrorSet = new HashSet<>();
                composer.l0(rememberedErrorSet);
            }
            HashSet errorSet = (HashSet) rememberedErrorSet;
            boolean listenerDepsChanged = composer.h(player) | composer.h(errorSet);
            int endedFlags = dirty & 0x1c00000;
            int videoFlags = dirty & 0x1c00;
            // endedFlags == 8388608 means only the changed bit of onPlayerEnded's group is set,
            // and videoFlags == 2048 means the same for isVideo.
            boolean listenerChanged = listenerDepsChanged | endedFlags == 8388608 | videoFlags == 2048;
            Object listenerEffect = composer.P();
            if (listenerChanged || listenerEffect == empty) {
                listenerEffect = new PlayerListenerEffect(player, errorSet, playbackActiveState, aspectRatioState,
                        playCountState, onPlayerEnded, isVideo);
                composer.l0(listenerEffect);
            }
            C.b_2.d(player, (p3.c_2) listenerEffect, composer);
            // Only video mode adds VideoStartEffect, keyed on a3.n_2.a, with the player, the
            // context and the muted state. The other branch adds nothing under its own group key.
            if (isVideo) {
                composer.b0(-1644602621);
                boolean startChanged = composer.h(player) | composer.h(context) | composer.f(mutedState);
                Object startEffect = composer.P();
                if (startChanged || startEffect == empty) {
                    startEffect = new VideoStartEffect(player, context, mutedState, null);
                    composer.l0(startEffect);
                }
                C.b_2.f(composer, a3.n_2.a, (p3.e_2) startEffect);
            } else {
                composer.b0(549065540);
            }
            composer.p(false);
            Boolean mutedKey = muted;
            // MuteEffect is keyed on muted and rebuilt when the muted or isVideo group reports a
            // change.
            boolean muteChanged = videoFlags == 2048 | (dirty & 0xe000) == 16384;
            Object muteEffect = composer.P();
            if (muteChanged || muteEffect == empty) {
                muteEffect = new MuteEffect(muted, isVideo, null);
                composer.l0(muteEffect);
            }
            C.b_2.f(composer, mutedKey, (p3.e_2) muteEffect);
            // Rebuilt when the film list, the player, onPlayerEnded, filmResume (32) or
            // singleVideoLimitMs (1048576) reports a change; the effect itself is keyed on
            // filmIds.
            boolean playlistChanged = composer.h(filmIds) | endedFlags == 8388608 | (dirty & 0x70) == 32
                    | composer.h(player) | (dirty & 0x380000) == 1048576;
            Object playlistEffect = composer.P();
            if (playlistChanged || playlistEffect == empty) {
                playlistEffect = new PlaylistEffect(filmIds, onPlayerEnded, filmResume, player, singleVideoLimitMs, null);
                composer.l0(playlistEffect);
            }
            C.b_2.f(composer, filmIds, (p3.e_2) playlistEffect);
            boolean stepsChanged = composer.h(steps) | composer.h(player);
            Object stepsEffect = composer.P();
            if (stepsChanged || stepsEffect == empty) {
                stepsEffect = new CollectorEffect(steps, player, null, 6);
                composer.l0(stepsEffect);
            }
            C.b_2.f(composer, steps, (p3.e_2) stepsEffect);
            // The play count, the playing flag and whether filmIds is non-null key the end task,
            // so a change in any of the three restarts ScreensaverTask.
            Integer playCount = playCountState.h();
            Boolean playbackActive = (Boolean) playbackActiveState.getValue();
            playbackActive.getClass();
            Boolean hasFilms = filmIds != null;
            boolean endChanged = endedFlags == 8388608
                    | (composer.h(filmIds) | composer.h(errorSet) | composer.h(player));
            Object endEffect = composer.P();
            if (endChanged || endEffect == empty) {
                endEffect = new ScreensaverTask(filmIds, errorSet, player, playbackActiveState, onPlayerEnded,
                        playCountState, null);
                composer.l0(endEffect);
            }
            C.b_2.g(playCount, playbackActive, hasFilms, (p3.e_2) endEffect, composer);
            l0.J_2 measurePolicy = s.i_2.d(O.c_2.i, false);
            long keyHash = composer.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            C.w0_2 localMap = composer.l();
            O.p materializedModifier = O.a_2.b(composer, androidx.compose.foundation.layout.a_2.c);
            n0.g_2.g.getClass();
            n0.e_2 constructor = n0.f_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            C.b_2.B(composer, measurePolicy, n0.f_2.f);
            C.b_2.B(composer, localMap, n0.f_2.e);
            n0.d_2 setKeyHash = n0.f_2.g;
            if (composer.S || !q3.j_2.a(composer.P(), compositeKeyHash)) {
                A.l_2.J(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            C.b_2.B(composer, materializedModifier, n0.f_2.d);
            // The player modifier takes the aspect ratio read during composition, so a new ratio
            // produces a new modifier on the next pass.
            O.p playerModifier = androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.layout.b_2.a.a(O.c_2.m), aspectRatioState.h());
            boolean factoryChanged = composer.h(player);
            Object factory = composer.P();
            if (factoryChanged || factory == empty) {
                factory = new PlayerViewLambda(player, 2);
                composer.l0(factory);
            }
            p3.c_2 playerViewFactory = (p3.c_2) factory;
            boolean releaseChanged = composer.h(player);
            Object releasePlayer = composer.P();
            if (releaseChanged || releasePlayer == empty) {
                // A second PlayerViewLambda variant (3) is passed as the release lambda. Both
                // lambdas are rebuilt only when the player object changes.
                releasePlayer = new PlayerViewLambda(player, 3);
                composer.l0(releasePlayer);
            }
            androidx.compose.ui.viewinterop.a_2.b(playerViewFactory, playerModifier, (p3.c_2) releasePlayer, null,
                    composer, 0, 20);
            // The placeholder covers the player only while playback is inactive, no error has been
            // recorded and a placeholder exists. dirty >> 6 & 0xe moves placeholder's group from
            // bits 7-9 to bits 1-3, the slot that showPicture checks for picture.
            if (!(Boolean) playbackActiveState.getValue() && errorSet.isEmpty() && placeholder != null) {
                composer.b0(-311274688);
                showPicture(placeholder, composer, dirty >> 6 & 0xe);
            } else {
                composer.b0(-1071263394);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        // FilmPlayerRestart receives all eight arguments and the caller's original changed value.
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new FilmPlayerRestart(filmIds, filmResume, placeholder, isVideo, muted, steps,
                    singleVideoLimitMs, onPlayerEnded, changed);
        }
    }

    /**
     * Writes value into the state. advanceOrFinish uses it to clear the playing flag.
     */
    public static final void setFlag(C.g0_2 mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * Draws picture over the whole area through S.f_2.c, forwarding only picture's change group
     * ORed with the fixed bits 0x61b0.
     */
    public static final void showPicture(V.g_2 picture, C.u_2 composer, int changed) {
        q3.j_2.e(picture, "picture");
        composer.c0(1337423461);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(picture) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            S.f_2.c(picture, null, androidx.compose.foundation.layout.a_2.c, l0.h_2.a, composer,
                    dirty & 0xe | 0x61b0, 232);
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ImageRefresher(picture, changed, 0);
        }
    }

    /**
     * Shows the cover for an album. Its four states are recreated when albumName reports a change.
     * When visible is false, only a reset effect runs and no view is added.
     */
    public static final void showCover(String albumName, boolean visible, l.c_2 cover, C.u_2 composer, int changed) {
        q3.j_2.e(cover, "cover");
        composer.c0(1639302784);
        int dirty = changed | (composer.f(albumName) ? 4 : 2) | (composer.g(visible) ? 32 : 16)
                | (composer.h(cover) ? 256 : 128);
        C.C0_2 scope;
        // Three groups sit at bits 1, 4 and 7, and 0x92 means all three are unchanged with bit 0
        // clear.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            int nameFlags = dirty & 0xe;
            // nameFlags == 4 means albumName's check returned true and the caller set no other bit
            // in that group. This is the recreate condition for every state in this function.
            boolean nameChanged = nameFlags == 4;
            Object rememberedShowCover = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (nameChanged || rememberedShowCover == empty) {
                rememberedShowCover = C.b_2.t(Boolean.FALSE);
                composer.l0(rememberedShowCover);
            }
            C.g0_2 showCoverState = (C.g0_2) rememberedShowCover;
            Object rememberedClickCount = composer.P();
            C.m0_2 clickCountState = (C.m0_2) (nameChanged || rememberedClickCount == empty
                    ? k.z_2.n(0, composer) : rememberedClickCount);
            Object rememberedProgress = composer.P();
            C.m0_2 progressState = (C.m0_2) (nameChanged || rememberedProgress == empty
                    ? k.z_2.n(0, composer) : rememberedProgress);
            Object rememberedPressActive = composer.P();
            if (nameChanged || rememberedPressActive == empty) {
                rememberedPressActive = C.b_2.t(Boolean.FALSE);
                composer.l0(rememberedPressActive);
            }
            C.g0_2 pressActiveState = (C.g0_2) rememberedPressActive;
            Boolean showCoverValue = (Boolean) showCoverState.getValue();
            showCoverValue.booleanValue();
            Boolean visibleKey = visible;
            int visibleFlags = dirty & 0x70;
            // DisplayScaleCoroutine is keyed on the show-cover value and visible. It is rebuilt
            // when visible changed, when cover changed, or when the state object differs. cover's
            // own check runs only when its group is not already 256.
            boolean coverChanged = visibleFlags == 32 | composer.f(showCoverState)
                    | ((dirty & 0x380) == 256 || composer.h(cover));
            Object coverEffect = composer.P();
            if (coverChanged || coverEffect == empty) {
                coverEffect = new DisplayScaleCoroutine(visible, cover, showCoverState, null);
                composer.l0(coverEffect);
            }
            C.b_2.h(showCoverValue, visibleKey, (p3.e_2) coverEffect, composer);
            Boolean pressActiveValue = (Boolean) pressActiveState.getValue();
            pressActiveValue.booleanValue();
            Boolean visibleKeyAgain = visible;
            Integer clickCount = clickCountState.h();
            // CoverPressEffect is keyed on the press flag, visible and the click count, so every
            // change of the click count restarts it.
            boolean pressChanged = visibleFlags == 32 | composer.f(pressActiveState) | composer.f(progressState)
                    | composer.f(clickCountState);
            Object pressEffect = composer.P();
            if (pressChanged || pressEffect == empty) {
                pressEffect = new CoverPressEffect(visible, pressActiveState, progressState, clickCountState, null);
                composer.l0(pressEffect);
            }
            C.b_2.g(pressActiveValue, visibleKeyAgain, clickCount, (p3.e_2) pressEffect, composer);
            // When hidden, StateResetEffect gets the show, progress and press states;
            // clickCountState is not among them. The function then returns after recording restart
            // variant 0, so none of the view setup below runs.
            if (!visible) {
                composer.b0(-1602519616);
                boolean resetChanged = composer.f(showCoverState) | composer.f(progressState)
                        | composer.f(pressActiveState);
                Object resetEffect = composer.P();
                if (resetChanged || resetEffect == empty) {
                    resetEffect = new StateResetEffect(showCoverState, progressState, pressActiveState, null, 3);
                    composer.l0(resetEffect);
                }
                C.b_2.f(composer, a3.n_2.a, (p3.e_2) resetEffect);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    scope.d = new CoverRestart(albumName, visible, cover, changed, 0);
                }
                return;
            }
            composer.b0(-1605480798);
            composer.p(false);
            // The focus and reset lambdas depend on no input and are made once. The factory
            // follows the three states, and the update lambda follows clickCountState and
            // albumName.
            Object rememberedFocus = composer.P();
            if (rememberedFocus == empty) {
                rememberedFocus = new ViewLambdas(15);
                composer.l0(rememberedFocus);
            }
            p3.c_2 focusCallback = (p3.c_2) rememberedFocus;
            O.p coverModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.a_2.c,
                    focusCallback);
            boolean factoryChanged = composer.f(showCoverState) | composer.f(progressState)
                    | composer.f(pressActiveState);
            Object factory = composer.P();
            if (factoryChanged || factory == empty) {
                factory = new BranchedCallback(showCoverState, progressState, pressActiveState, 11);
                composer.l0(factory);
            }
            p3.c_2 viewFactory = (p3.c_2) factory;
            Object rememberedReset = composer.P();
            if (rememberedReset == empty) {
                rememberedReset = new ViewLambdas(16);
                composer.l0(rememberedReset);
            }
            p3.c_2 onReset = (p3.c_2) rememberedReset;
            boolean nameChangedAgain = nameFlags == 4;
            boolean updateChanged = composer.f(clickCountState) | nameChangedAgain;
            Object update = composer.P();
            if (updateChanged || update == empty) {
                update = new IndexedFormatter(albumName, 25, clickCountState);
                composer.l0(update);
            }
            androidx.compose.ui.viewinterop.a_2.b(viewFactory, coverModifier, onReset, (p3.c_2) update, composer,
                    3072, 4);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        // Variant 1 marks the visible path, where the view was set up.
        scope.d = new CoverRestart(albumName, visible, cover, changed, 1);
    }

    /**
     * Decides once per composition whether a single video plays and where it resumes. It then
     * passes the film ids from FilmIdsProducer to showFilmPlayer, with onUnavailable as the end
     * callback.
     */
    public static final void showWallpaperPicker(D3.v_2 steps, V.g_2 placeholder, boolean muted,
            p3.a_2 onUnavailable, C.u_2 composer, int changed) {
        q3.j_2.e(steps, "steps");
        q3.j_2.e(onUnavailable, "onUnavailable");
        composer.c0(-980685502);
        int dirty = changed | (composer.h(steps) ? 4 : 2) | (composer.h(placeholder) ? 32 : 16)
                | (composer.g(muted) ? 256 : 128) | (composer.h(onUnavailable) ? 2048 : 1024);
        boolean singleVideo = false;
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // The limit from MediaUtils is read only once, and a non-null limit on its own rules
            // out single mode below.
            Object rememberedLimit = composer.P();
            C.c0_2 empty = C.n_2.a;
            if (rememberedLimit == empty) {
                rememberedLimit = MediaUtils.getVideoLimitMillis(context);
                composer.l0(rememberedLimit);
            }
            Long singleVideoLimitMs = (Long) rememberedLimit;
            Object rememberedSingle = composer.P();
            if (rememberedSingle == empty) {
                // Single mode needs all of these: no limit, a video selection in WallpaperStore,
                // and the video_single preference absent or false. Then either the selected id
                // must be "videos:mine" or the list must hold at most one Video. For example, two
                // videos give videoCount 2, and single mode is off.
                if (singleVideoLimitMs == null) {
                    WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                    if (WallpaperStore.isVideoSelected()) {
                        q3.j_2.e(context, "context");
                        if (!context.getSharedPreferences("local_saver_selection", 0).getBoolean("video_single", false)) {
                            if (!q3.j_2.a(WallpaperStore.getSelectedId(), "videos:mine")) {
                                List wallpapers = WallpaperStore.getWallpapers();
                                int videoCount;
                                if (wallpapers != null && wallpapers.isEmpty()) {
                                    videoCount = 0;
                                } else {
                                    Iterator iterator = wallpapers.iterator();
                                    videoCount = 0;
                                    while (iterator.hasNext()) {
                                        if (((Wallpaper) iterator.next()).kind == WallpaperKind.Video
                                                && ++videoCount < 0) {
                                            S0.e_2.a0();
                                            throw null;
                                        }
                                    }
                                }
                                if (videoCount <= 1) {
                                    singleVideo = true;
                                }
                            } else {
                                singleVideo = true;
                            }
                        }
                    }
                }
                rememberedSingle = singleVideo;
                composer.l0(rememberedSingle);
            }
            boolean single = (Boolean) rememberedSingle;
            Object rememberedResume = composer.P();
            if (rememberedResume == empty) {
                // The resume lookup runs only in single mode. The live FilmPlayer's current media
                // id and position win, then WallpaperStore.savedResume, then getVideoResume;
                // outside single mode the target is null.
                if (single) {
                    FilmPlayer filmPlayer = FilmPlayer.instance;
                    a3.g_2 found;
                    lookup: {
                        if (filmPlayer != null) {
                            s1.q_2 player = filmPlayer.player;
                            j1.z_2 mediaItem;
                            String mediaId;
                            if (player != null && (mediaItem = ((M1.e_2) player).c()) != null
                                    && (mediaId = mediaItem.a) != null) {
                                Long position = ((s1.E_2) player).y();
                                found = new a3.g_2(mediaId, position);
                            } else {
                                found = null;
                            }
                            if (found != null) {
                                break lookup;
                            }
                        }
                        WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
                        found = WallpaperStore.savedResume;
                        if (found == null) {
                            found = WallpaperStore.getVideoResume();
                        }
                    }
                    rememberedResume = found;
                } else {
                    rememberedResume = null;
                }
                composer.l0(rememberedResume);
            }
            a3.g_2 resumeTarget = (a3.g_2) rememberedResume;
            boolean contextChanged = composer.h(context);
            Object producer = composer.P();
            // FilmIdsProducer is rebuilt only for a new context. single is remembered without
            // keys, so it cannot change after the first composition.
            if (contextChanged || producer == empty) {
                producer = new FilmIdsProducer(context, single, null);
                composer.l0(producer);
            }
            // Repacks this call's groups into showFilmPlayer's layout: steps moves from bits 1-3
            // to 16-18, placeholder from 4-6 to 7-9, muted from 7-9 to 13-15, and onUnavailable
            // from 10-12 to 22-24. 0x180c30 sets both bits of the filmResume, isVideo and
            // singleVideoLimitMs groups, so their checks are skipped there. filmIds stays zero and
            // gets checked there. For example, a changed muted gives 256, and 256 << 6 = 16384.
            showFilmPlayer((List) C.b_2.u(composer, null, (p3.e_2) producer).getValue(), resumeTarget, placeholder,
                    single, muted, steps, singleVideoLimitMs, onUnavailable, composer,
                    dirty << 12 & 0x1c00000 | (dirty << 3 & 0x380 | 0x180c30 | 0xe000 & dirty << 6
                            | dirty << 15 & 0x70000));
        } else {
            composer.V();
        }
        C.C0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreensaverPlayerListener(steps, placeholder, muted, onUnavailable, changed);
        }
    }

    /**
     * Clears the playing flag in both branches before anything else. A d() result of 1 or less
     * ends with onAllPlayed and leaves the player and the play count untouched. Larger results
     * take the other path and update playCountState, which keys showFilmPlayer's end task.
     */
    public static final void advanceOrFinish(s1.q_2 player, p3.a_2 onAllPlayed, C.g0_2 mutableState,
            C.m0_2 playCountState) {
        setFlag(mutableState, false);
        M1.e_2 basePlayer = (M1.e_2) player;
        if (basePlayer.d() <= 1) {
            onAllPlayed.b();
            return;
        }
        s1.E_2 exoPlayer = (s1.E_2) player;
        basePlayer.m(exoPlayer.x());
        exoPlayer.K();
        k.z_2.t(playCountState, 1);
    }

    public static final void showTimeOrNumberDialog(Context context, String title, int current, boolean isTime,
            int range, int labelRes, p3.c_2 onResult) {
        q3.j_2.e(context, "context");
        if (isTime) {
            int initial = current;
            // Time mode treats current as minutes after midnight. A value of 0 or outside 1 to
            // 1439 falls back to 1200, which opens the 24-hour picker at 20:00, while 75 opens it
            // at 1:15.
            if (!(1 <= initial && initial < 1440)) {
                initial = 1200;
            }
            TimePickerDialog that = new TimePickerDialog(context, new TimeSetListener(onResult, context),
                    initial / 60, initial % 60, true);
            that.setTitle(title);
            that.show();
            // The frost is applied after show(), once the dialog is on screen.
            DialogFrostUtils.applyFrostToDialog(that);
            return;
        }
        EditText input = new EditText(context);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, a numeric keypad. A current value of 0 or
        // less is shown as 30, and the text is selected so typing replaces it.
        input.setInputType(2);
        int displayValue = current > 0 ? current : 30;
        input.setText(String.valueOf(displayValue));
        input.selectAll();
        // Both buttons get null listeners here; the OK handling, with range and labelRes, is set
        // up by DialogShowListener once the dialog is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(range, labelRes, dialog, context, input, onResult));
        dialog.show();
        DialogFrostUtils.applyFrostToDialog(dialog);
    }

    /**
     * Bit 0x10 of mask picks the range: set gives 1440, clear gives 120. The label resource is
     * fixed.
     */
    public static void showTimeOrNumberDialog$default(Context context, String title, int current, boolean isTime,
            p3.c_2 onResult, int mask) {
        showTimeOrNumberDialog(context, title, current, isTime, (mask & 0x10) != 0 ? 1440 : 120, 2131493319,
                onResult);
    }

    public static final Integer extractAccentColor(Bitmap frame) {
        q3.j_2.e(frame, "frame");
        int red = 0;
        int green = 0;
        int blue = 0;
        int count = 0;
        // Samples a 3 by 8 grid. Rows sit at 68%, 79% and 90% of height - 1, and columns at 1/9 to
        // 8/9 of width - 1; for example, a height of 1001 puts the first row at 680.
        for (int row = 0; row < 3; row++) {
            int y = (int) ((row * 0.11F + 0.68F) * (frame.getHeight() - 1));
            for (int col = 1; col < 9; col++) {
                int pixel = frame.getPixel((int) ((long) (frame.getWidth() - 1) * col / 9), y);
                // Only samples with alpha 224 or more count; if none qualify, the method returns
                // null, so count is never zero in the division below.
                if (Color.alpha(pixel) >= 224) {
                    red += Color.red(pixel);
                    green += Color.green(pixel);
                    blue += Color.blue(pixel);
                    count++;
                }
            }
        }
        if (count == 0) {
            return null;
        }
        // Each channel starts from a pale base of 230, 237 or 244 and moves by 0.34 times the gap
        // between its mean and the mean of all channels, then goes to t0.k_2.k with 174 and 255.
        // For example, all samples at (255, 0, 0) give baseline 85, red 287, green 208 and blue
        // 215 before that call. A grey frame gives exactly 230, 237 and 244.
        int baseline = (red + green + blue) / (count * 3);
        return Color.rgb(t0.k_2.k((int) ((red / count - baseline) * 0.34F + 230), 174, 255),
                t0.k_2.k((int) ((green / count - baseline) * 0.34F + 237), 174, 255),
                t0.k_2.k((int) ((blue / count - baseline) * 0.34F + 244), 174, 255));
    }

    /**
     * Returns an anti-aliased paint (flag 1) whose shader keeps fade only where mask is opaque.
     * With DST_IN, fade is the destination and mask the source, so the mask's alpha scales fade's
     * pixels.
     */
    public static final Paint createFadePaint(BitmapShader mask, Shader fade) {
        Paint paint = new Paint(1);
        paint.setShader(new ComposeShader(fade, mask, PorterDuff.Mode.DST_IN));
        return paint;
    }

    /**
     * yearIndex counts from 1901 and must lie within the table. For example, a packed value at
     * index 0 whose bits 22-23 hold 1 and bits 17-21 hold 19 gives 1901-02-19.
     */
    public static LocalDate getLunarNewYear(int yearIndex) {
        int packed = lunarDates[yearIndex];
        LocalDate localDateOf = LocalDate.of(yearIndex + 1901, (packed >> 22 & 3) + 1, packed >> 17 & 0x1f);
        q3.j_2.d(localDateOf, "of(...)");
        return localDateOf;
    }

    /**
     * Runs only on API 23 and lower. A launch counts as TV when the intent's component belongs to
     * the package looked up here, or when its data URI has the host android.media.tv.
     */
    public static void detectTvLaunch(MainActivity activity, Intent intent) {
        q3.j_2.e(intent, "intent");
        if (Build.VERSION.SDK_INT <= 23) {
            boolean tvLaunch = false;
            Object packageInfo;
            try {
                packageInfo = activity.getPackageManager().getPackageInfo("com.xiaomi.mitv.tvplayer", 0);
            } catch (Throwable th) {
                // A thrown lookup is turned into a value by S0.e_2.q. Only a result that is not an
                // a3.i_2 goes on to the intent checks.
                packageInfo = S0.e_2.q(th);
            }
            if (!(packageInfo instanceof a3.i_2)) {
                ComponentName component = intent.getComponent();
                if (!q3.j_2.a(component != null ? component.getPackageName() : null, "com.xiaomi.mitv.tvplayer")) {
                    Uri uri = intent.getData();
                    if (q3.j_2.a(uri != null ? uri.getHost() : null, "android.media.tv")) {
                        tvLaunch = true;
                    }
                } else {
                    tvLaunch = true;
                }
                // Written only on this path, so on newer systems, or when the check above fails,
                // isTvLaunch keeps whatever it held before.
                isTvLaunch = tvLaunch;
            }
        }
    }

    public static boolean isBootStuck(Context context) {
        q3.j_2.e(context, "context");
        Boolean cached = stuckCache;
        // After the first call the cached answer is returned, even if the preferences change
        // later.
        if (cached != null) {
            return cached;
        }
        boolean stuck = false;
        SharedPreferences prefs = context.getSharedPreferences("wallpaper_frames", 0);
        long stuckBoot = prefs.getLong("stuck_boot", Long.MIN_VALUE);
        int bootCount;
        long currentBoot;
        // On API 24 and up, a non-negative boot_count identifies the boot. Otherwise the id is
        // minus the boot time in minutes: a clock at 1,000,000,000 ms with 400,000,000 ms since
        // boot gives a boot at 600,000,000 ms and the id -10000.
        if (Build.VERSION.SDK_INT >= 24
                && (bootCount = Settings.Global.getInt(context.getContentResolver(), "boot_count", -1)) >= 0) {
            currentBoot = bootCount;
        } else {
            // Without a boot counter the boot time in minutes identifies the boot.
            currentBoot = -(System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 60000L;
        }
        // A mark counts only for the same boot id with a stuck_version of 99 or more. The
        // Long.MIN_VALUE default cannot equal any id computed above.
        boolean marked = stuckBoot == currentBoot && prefs.getInt("stuck_version", 0) >= 99;
        // A mark without a soft clock is removed and the result is false, so only a marked boot
        // with a soft clock reports true.
        if (marked && !ContextPrefsKt.isSoftClock(context)) {
            prefs.edit().remove("stuck_boot").apply();
            DiagLog diagLog = DiagLog.INSTANCE;
            DiagLog.log("wallpaper film file: a stuck mark from an earlier process dropped; read again");
        } else {
            stuck = marked;
        }
        // Cached for the process, whether the result is true or false.
        stuckCache = stuck;
        return stuck;
    }

    public static final AlertDialog showSingleChoiceDialog(Context context, int title, List options, int current,
            p3.c_2 onPick) {
        q3.j_2.e(context, "context");
        q3.j_2.e(options, "options");
        // Finds the index of the first option whose first value equals current, or -1 when none
        // does. For example, options with values 5 and 10 give 1 for current 10 and -1 for current
        // 7.
        Iterator it = options.iterator();
        int fallback = 0;
        int selected = 0;
        while (true) {
            if (!it.hasNext()) {
                selected = -1;
                break;
            }
            if (((Number) ((a3.g_2) it.next()).i).intValue() == current) {
                break;
            }
            selected++;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        // Each option's second value is a string resource id; the ids are resolved in list order,
        // so the label indexes match the option indexes.
        ArrayList labels = new ArrayList<>(b3.s_2.i0(options, 10));
        Iterator labelIterator = options.iterator();
        while (labelIterator.hasNext()) {
            labels.add(context.getString(((Number) ((a3.g_2) labelIterator.next()).j).intValue()));
        }
        AlertDialog dialog = builder.setSingleChoiceItems((CharSequence[]) labels.toArray(new String[0]), selected,
                new DialogClickListener(onPick, options)).setNegativeButton(android.R.string.cancel, null).show();
        // Focus moves to the list, which scrolls to the checked row, or to row 0 when nothing
        // matched.
        dialog.getListView().requestFocus();
        dialog.getListView().setSelection(selected >= 0 ? selected : fallback);
        return dialog;
    }

    /**
     * Zero or negative day counts share one fixed string; positive counts are formatted into
     * another resource together with the number.
     */
    public static final String formatDayString(Context context, int days) {
        q3.j_2.e(context, "context");
        if (days <= 0) {
            String string = context.getString(2131493320);
            q3.j_2.d(string, "getString(...)");
            return string;
        }
        String string2 = context.getString(2131493417, Integer.valueOf(days));
        q3.j_2.d(string2, "getString(...)");
        return string2;
    }

    public static final AlertDialog showDayPickerDialog(Context context, int dayLimit, p3.c_2 listener) {
        q3.j_2.e(context, "context");
        ArrayList numbers = b3.r_2.E0(b3.r_2.Q0(new v3.d_2(1, 10, 1)), 0);
        // pos holds the pending choice. A dayLimit of -1 opens with 3 preselected, and a value
        // missing from numbers leaves no row checked, since indexOf returns -1.
        q3.q_2 pos = new q3.q_2(0);
        pos.i = dayLimit == -1 ? 3 : dayLimit;
        ArrayList labels = new ArrayList<>(b3.s_2.i0(numbers, 10));
        int size = numbers.size();
        int index = 0;
        while (index < size) {
            Object number = numbers.get(index);
            index++;
            // The labels come from formatDayString, so the entry 0 shows the zero-or-less string.
            labels.add(formatDayString(context, ((Number) number).intValue()));
        }
        String[] items = (String[]) labels.toArray(new String[0]);
        // The row listener gets pos and numbers. OK hands pos to listener through the other
        // DialogClickListener variant, and cancel does nothing.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(2131493416)
                .setSingleChoiceItems((CharSequence[]) items, numbers.indexOf(Integer.valueOf(pos.i)),
                        new DialogClickListener(pos, 2, numbers))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(listener, 3, pos)).show();
        q3.j_2.d(dialog, "show(...)");
        return dialog;
    }

    /**
     * True only for ordinals 1 to 4, so the result depends on the declaration order of
     * ScreensaverMode; ordinal 0 and any constant from 5 on give false.
     */
    public static final boolean isInProgress(ScreensaverMode mode) {
        int ordinal = mode.ordinal();
        return ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4;
    }

    public static String formatLunarDate(LocalDate date) {
        int year = date.getYear();
        int yearIndex = year - 1901;
        a3.l_2 converted;
        found: {
            // Covers lunar years indexed 0 to 199. A date before that year's new year belongs to
            // the previous lunar year, so early-1901 dates get index -1 and null, and so do years
            // from 2101 on.
            if (yearIndex < 200) {
                if (yearIndex >= 0 && date.isBefore(getLunarNewYear(yearIndex))) {
                    yearIndex = year - 1902;
                }
                if (yearIndex >= 0) {
                    int packed = lunarDates[yearIndex];
                    // Days since that lunar new year, consumed month by month in the loop below.
                    int dayOffset = (int) (date.toEpochDay() - getLunarNewYear(yearIndex).toEpochDay());
                    int leapMonth = packed & 0xf;
                    int monthCount = leapMonth == 0 ? 12 : 13;
                    boolean leap = false;
                    // Bit m + 4 marks a 30-day month, otherwise the month has 29 days. The walk
                    // covers 13 months when the low nibble names a leap month.
                    for (int m = 0; m < monthCount; m++) {
                        int monthDays;
                        if ((packed >> m + 4 & 1) == 1) {
                            monthDays = 30;
                        } else {
                            monthDays = 29;
                        }
                        if (dayOffset < monthDays) {
                            // With leap month L, months m below L are numbered m + 1, m == L
                            // repeats month L as the leap month, and later months are numbered m.
                            // For example, with L = 4, m 3 is month 4, m 4 is leap month 4 and m 5
                            // is month 5.
                            Integer trueMonth = leapMonth != 0 && m >= leapMonth ? m : m + 1;
                            Integer dayOfMonth = dayOffset + 1;
                            Boolean isLeap = leapMonth != 0 && m == leapMonth ? true : leap;
                            converted = new a3.l_2(trueMonth, dayOfMonth, isLeap);
                            break found;
                        }
                        dayOffset -= monthDays;
                    }
                }
            }
            // Reached when the index is out of range or when the day offset outruns every month of
            // the year.
            converted = null;
        }
        if (converted == null) {
            return null;
        }
        int lunarMonth = ((Number) converted.i).intValue();
        int lunarDay = ((Number) converted.j).intValue();
        boolean isLeapMonth = (Boolean) converted.k;
        String dayStr;
        // Days 10, 20 and 30 use fixed two-character strings. Other days join a tens part and a
        // units part: day 15 uses dayTensNames[1] and dayUnitNames[4], and day 1 uses entry 0 of
        // both.
        if (lunarDay != 10) {
            if (lunarDay != 20) {
                if (lunarDay != 30) {
                    String tens = dayTensNames[lunarDay / 10];
                    dayStr = A.l_2.B(tens, dayUnitNames[lunarDay % 10 - 1]);
                } else {
                    dayStr = "\u4e09\u5341";
                }
            } else {
                dayStr = "\u4e8c\u5341";
            }
        } else {
            dayStr = "\u521d\u5341";
        }
        // A leap month gets a prefix before the month name, and a fixed character sits between the
        // month name and the day.
        return (isLeapMonth ? "\u95f0" : "") + monthNames[lunarMonth - 1] + "\u6708" + dayStr;
    }

    public static AppInfo chooseWallpaperSource(Context context) {
        List apps = AerialQualityLookup.instance.load(context);
        WallpaperPlayback playback = WallpaperPlayback.instance;
        Object chosen = null;
        a3.g_2 current;
        String currentId;
        // The current id comes from the playback's current pair, then from WallpaperStore's
        // live-left entry, then from its live film. When there is none it stays null and excludes
        // nothing extra.
        if (playback == null || (current = playback.current()) == null || (currentId = (String) current.i) == null) {
            WallpaperStore wallpaperStore = WallpaperStore.INSTANCE;
            a3.g_2 live = WallpaperStore.getLiveLeft();
            if (live == null) {
                live = WallpaperStore.getLiveFilm();
            }
            if (live != null) {
                currentId = (String) live.i;
            } else {
                currentId = null;
            }
        }
        ArrayList candidates = new ArrayList<>();
        List pool = candidates;
        Iterator iterator = apps.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            AppInfo app = (AppInfo) element;
            // Drops the excluded id and the id playing now, so a fresh pick differs from the
            // current wallpaper.
            if (!app.id.equals(excludedKey) && !app.id.equals(currentId)) {
                candidates.add(element);
            }
        }
        // If that empties the list, only the excluded id is dropped; if even that list is empty,
        // every app is allowed.
        if (candidates.isEmpty()) {
            ArrayList withoutExcluded = new ArrayList<>();
            Iterator allIterator = apps.iterator();
            while (allIterator.hasNext()) {
                Object element = allIterator.next();
                if (!((AppInfo) element).id.equals(excludedKey)) {
                    withoutExcluded.add(element);
                }
            }
            pool = !withoutExcluded.isEmpty() ? withoutExcluded : apps;
        }
        // A remembered selectedKey that is still in the pool wins, which keeps the choice stable
        // across calls.
        Iterator poolIterator = pool.iterator();
        while (poolIterator.hasNext()) {
            Object element = poolIterator.next();
            if (((AppInfo) element).id.equals(selectedKey)) {
                chosen = element;
                break;
            }
        }
        AppInfo appInfo = (AppInfo) chosen;
        if (appInfo == null) {
            // Otherwise b3.r_2.F0 picks from the pool using t3.d_2.i, and the pick's id is stored
            // as selectedKey for later calls.
            AppInfo picked = (AppInfo) b3.r_2.F0(pool, t3.d_2.i);
            selectedKey = picked.id;
            return picked;
        }
        return appInfo;
    }
}
