/*
 * Builds one of many small Compose callbacks or Canvas painters, chosen by the kind given at
 * construction, behind the single three-argument method f of p3.f_2. Kinds 0 to 2 take a receiver,
 * a C.u_2 and an int and draw a hint or a frosted fill. Kinds 3 and 4 take an image. Kind 5 fills
 * a setting row. Kinds 6 to 8 return a label string for an enum value. Every kind from 9 up paints
 * a fixed gradient preset on a Canvas at the given x and y. Every branch except 6 to 8 returns
 * a3.n_2.a.
 */
package app.wallpaper;

import android.content.res.Configuration;
import android.graphics.Canvas;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.peltedex.AppSettings;
import app.peltedex.ColorModeSetting;
import app.peltedex.EffectMode;
import app.peltedex.ThemeModeSetting;
import app.frost.DialogFrostUtils;
import app.frost.LiquidGlassDefaults;
import app.halo.wallpaper.HomeScreens;
import app.theme.ColorHolder;
import app.wallpaper2.GradientPreset;
import app.wallpaper2.GradientStop;

import java.util.List;

/**
 * Its only field is the final kind, so what f does depends on nothing but kind and the three
 * arguments passed in.
 */
public final class PreviewLambda implements p3.f_2 {
    /**
     * Selects the branch in f: 0 through 21 each have their own case, and every other value,
     * negative ones included, runs the default gradient branch.
     */
    public final int kind;

    public PreviewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        int opcode = this.kind;
        O.m_2 modifier = O.m_2.a;
        FillElement maxSize = androidx.compose.foundation.layout.a_2.c;
        // Stays null unless case 8 assigns it, and only case 8 returns it.
        String resource = null;
        a3.n_2 unit = a3.n_2.a;
        switch (opcode) {
            case 0: {
                    k.w_2 scope = (k.w_2) p1;
                    C.u_2 composer = (C.u_2) p2;
                    ((Integer) p3).getClass();
                    q3.j_2.e(scope, "$this$AnimatedVisibility");
                    // the hint text depends on whether the device has a touchscreen
                    int hintRes = ((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).touchscreen != 1 ? 2131493354 : 2131493353;
                    String hint = S0.e_2.Y(hintRes, composer);
                    // The same 20 goes both to liquidGlass and to m, so both calls take one value.
                    float padding = 20;
                    // The modifier is wrapped by liquidGlass first, then passed through g with 40
                    // and m with 20 and 10, and only then handed with the hint and
                    // ColorHolder.textStyle to u.c_2.c.
                    u.c_2.c(hint, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.g(LiquidGlassDefaults.liquidGlass(modifier, padding, false, null, 30), 40), padding, 10), ColorHolder.textStyle, null, 0, false, 0, 0, composer, 0, 1016);
                    return unit;
                }
            // Runs the same steps as kind 0, so both kinds show the same hint.
            case 1: {
                    k.w_2 scope = (k.w_2) p1;
                    C.u_2 composer = (C.u_2) p2;
                    ((Integer) p3).getClass();
                    q3.j_2.e(scope, "$this$AnimatedVisibility");
                    // A touchscreen value of 1 is Configuration.TOUCHSCREEN_NOTOUCH, so a device
                    // with no touchscreen gets 2131493353 and any other value gets 2131493354.
                    int hintRes = ((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).touchscreen != 1 ? 2131493354 : 2131493353;
                    String hint = S0.e_2.Y(hintRes, composer);
                    float padding = 20;
                    u.c_2.c(hint, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.g(LiquidGlassDefaults.liquidGlass(modifier, padding, false, null, 30), 40), padding, 10), ColorHolder.textStyle, null, 0, false, 0, 0, composer, 0, 1016);
                    return unit;
                }
            // Applies frostModifier with 0 to the full-size maxSize element and passes the result
            // to s.i_2.a; as in kinds 0 and 1, p3 is used only for its cast.
            case 2: {
                    k.w_2 scope = (k.w_2) p1;
                    C.u_2 composer = (C.u_2) p2;
                    ((Integer) p3).getClass();
                    q3.j_2.e(scope, "$this$AnimatedVisibility");
                    s.i_2.a(DialogFrostUtils.frostModifier(maxSize, 0), composer, 0);
                    return unit;
                }
            case 3: {
                    V.g_2 image = (V.g_2) p1;
                    C.u_2 composer = (C.u_2) p2;
                    int changed = (Integer) p3;
                    // A null image skips S.f_2.c entirely; both branches call b0, each with its
                    // own key, and both fall through to p(false), so b0 and p stay paired on every
                    // path.
                    if (image != null) {
                        composer.b0(1724323755);
                        // changed & 14 keeps bits 1 to 3 of the incoming int and ORs in 0x61b0;
                        // for changed 6 that gives 6 | 0x61b0 = 0x61b6.
                        S.f_2.c(image, null, maxSize, l0.h_2.a, composer, changed & 14 | 0x61b0, 232);
                    } else {
                        composer.b0(1879325230);
                    }
                    composer.p(false);
                    return unit;
                }
            case 4: {
                    V.g_2 image = (V.g_2) p1;
                    C.u_2 composer = (C.u_2) p2;
                    ((Integer) p3).getClass();
                    // A new PreviewLambdaChild is built and passed to l0 only when h reports a
                    // change for this image or P returns C.n_2.a; otherwise the object returned by
                    // P is reused as is.
                    boolean changed = composer.h(image);
                    Object rememberedValue = composer.P();
                    if (changed || rememberedValue == C.n_2.a) {
                        rememberedValue = new PreviewLambdaChild(image, 0);
                        composer.l0(rememberedValue);
                    }
                    S.f_2.a(maxSize, (p3.c_2) rememberedValue, composer, 6);
                    return unit;
                }
            case 5: {
                    s.P_2 row = (s.P_2) p1;
                    C.u_2 composer = (C.u_2) p2;
                    int changed = (Integer) p3;
                    q3.j_2.e(row, "$this$SettingRow");
                    // The second argument is false only when bits 0 and 4 of changed read exactly
                    // 16: changed 16 gives 16 & 17 = 16, so false, while 17 or 0 gives true; when
                    // S returns false, V runs and the entry point is not shown.
                    if (composer.S(changed & 1, (changed & 17) != 16)) {
                        HomeScreens.SettingsEntryPoint(0, composer);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 6: {
                    EffectMode effect = (EffectMode) p1;
                    C.u_2 composer = (C.u_2) p2;
                    ((Integer) p3).getClass();
                    // Returns a label string, not unit: only EffectMode.Auto with
                    // AppSettings.isLowEnd set gets 2131493552, while every other effect, and Auto
                    // when isLowEnd is false, gets 2131493554.
                    q3.j_2.e(effect, "effect");
                    composer.b0(-1760333249);
                    int resId;
                    if (effect == EffectMode.Auto && AppSettings.isLowEnd) {
                        resId = 2131493552;
                    } else {
                        resId = 2131493554;
                    }
                    // The lookup sits between b0 and p(false), and both calls must stay paired
                    // around it.
                    String label = S0.e_2.Y(resId, composer);
                    composer.p(false);
                    return label;
                }
            case 7: {
                    ColorModeSetting value = (ColorModeSetting) p1;
                    C.u_2 composer = (C.u_2) p2;
                    ((Integer) p3).getClass();
                    q3.j_2.e(value, "value");
                    composer.b0(-598676790);
                    int resId;
                    // Maps each of the four ordinals 0 to 3 to its own string; any other ordinal
                    // throws A3.t_2, so a fifth ColorModeSetting constant needs a case added here.
                    switch (value.ordinal()) {
                        case 0 -> resId = 2131493559;
                        case 1 -> resId = 2131493557;
                        case 2 -> resId = 2131493042;
                        case 3 -> resId = 2131493040;
                        default -> throw new A3.t_2(0);
                    }
                    String label = S0.e_2.Y(resId, composer);
                    composer.p(false);
                    return label;
                }
            case 8: {
                    ThemeModeSetting value = (ThemeModeSetting) p1;
                    C.u_2 composer = (C.u_2) p2;
                    ((Integer) p3).getClass();
                    q3.j_2.e(value, "value");
                    composer.b0(610320498);
                    // Ordinal 0 and every ordinal except 4 fetch a string through A.l_2.z with a
                    // group key and resource id, ordinal 0 with its own pair; ordinal 4 only calls
                    // b0 and p(false), so resource stays null and f returns null.
                    switch (value.ordinal()) {
                        case 0 -> {
                            int resId = 2131493604;
                            int groupKey = -1892516900;
                            resource = A.l_2.z(composer, groupKey, resId, composer, false);
                        }
                        case 4 -> {
                            composer.b0(1461465483);
                            composer.p(false);
                        }
                        default -> {
                            int resId = 2131493602;
                            int groupKey = -1892514247;
                            resource = A.l_2.z(composer, groupKey, resId, composer, false);
                        }
                    }
                    // Runs for every ordinal after the inner switch, pairing with the b0 call made
                    // before it.
                    composer.p(false);
                    return resource;
                }
            case 9: {
                    Canvas canvas = (Canvas) p1;
                    // From kind 9 on, p1 is a Canvas and p2 and p3 are unboxed Floats, so a null x
                    // or y throws NullPointerException before anything is drawn.
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    // drawGlowLayers takes three colors, two fractions, one more color, a third
                    // fraction and a list of four color pairs; kinds 18 to 20 use the same call
                    // shape with other values.
                    GradientPreset.drawGlowLayers(canvas, x, y, GradientPreset.colors(4286287830L, 4293507017L, 4294957496L), 0.7f, 0.6f, 4294956714L, 0.7f, b3.n_2.P(new a3.g_2[]{new a3.g_2(4290225112L, 4291408601L), new a3.g_2(4287594436L, 4288909256L), new a3.g_2(4285160104L, 4286277294L), new a3.g_2(4282595448L, 4282003302L)}));
                    return unit;
                }
            case 10: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    // drawDualGradient takes a three-color set, one color, a fraction, a second
                    // three-color set and two more colors; kind 11 uses the same shape with other
                    // values.
                    GradientPreset.drawDualGradient(canvas, x, y, GradientPreset.colors(4280954734L, 4291254906L, 4294946928L), 4294945390L, 0.6f, GradientPreset.colors(4285152621L, 4280950600L, 4279372838L), 4294963410L, 4294953110L);
                    return unit;
                }
            case 11: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawDualGradient(canvas, x, y, GradientPreset.colors(4281298902L, 4286099176L, 4292472055L), 4294967295L, 0.55f, GradientPreset.colors(4281171906L, 4279589530L, 4278859110L), 4294967290L, 4294967295L);
                    return unit;
                }
            case 12: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    // drawLayerGradient takes a single color pair and then a list of four pairs;
                    // kinds 13 and 14 differ from this one only in these values.
                    GradientPreset.drawLayerGradient(canvas, x, y, new a3.g_2(4278852170L, 4279384714L), b3.n_2.P(new a3.g_2[]{new a3.g_2(4280246224L, 4279054202L), new a3.g_2(4281239272L, 4279518888L), new a3.g_2(4282364656L, 4279919812L), new a3.g_2(4286567423L, 4281042396L)}));
                    return unit;
                }
            case 13: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawLayerGradient(canvas, x, y, new a3.g_2(4281995054L, 4286193477L), b3.n_2.P(new a3.g_2[]{new a3.g_2(4290919019L, 4286193482L), new a3.g_2(4293681002L, 4289737551L), new a3.g_2(4294937180L, 4292432714L), new a3.g_2(4294951032L, 4293954130L)}));
                    return unit;
                }
            case 14: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawLayerGradient(canvas, x, y, new a3.g_2(4279372346L, 4280948336L), b3.n_2.P(new a3.g_2[]{new a3.g_2(4284170192L, 4281080453L), new a3.g_2(4287257840L, 4283379896L), new a3.g_2(4290935797L, 4286268888L), new a3.g_2(4294092520L, 4290079448L)}));
                    return unit;
                }
            case 15: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    // Each GradientStop takes three fractions and a color; across kinds 15 to 17
                    // every fraction lies between 0 and 1.
                    GradientPreset.drawStops(canvas, x, y, 4294366944L, b3.n_2.P(new GradientStop[]{new GradientStop(0.2f, 0.3f, 0.35f, 4294947783L), new GradientStop(0.75f, 0.25f, 0.3f, 4291409663L), new GradientStop(0.55f, 0.85f, 0.4f, 4294955688L), new GradientStop(0.9f, 0.8f, 0.25f, 4289255679L)}));
                    return unit;
                }
            case 16: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawStops(canvas, x, y, 4278652969L, b3.n_2.P(new GradientStop[]{new GradientStop(0.2f, 0.35f, 0.3f, 4279814043L), new GradientStop(0.65f, 0.2f, 0.35f, 4284170201L), new GradientStop(0.5f, 0.9f, 0.4f, 4279136255L), new GradientStop(0.95f, 0.6f, 0.2f, 4290857944L)}));
                    return unit;
                }
            case 17: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawStops(canvas, x, y, 4293129450L, b3.n_2.P(new GradientStop[]{new GradientStop(0.25f, 0.3f, 0.3f, 4288603832L), new GradientStop(0.75f, 0.3f, 0.3f, 4290767359L), new GradientStop(0.5f, 0.85f, 0.4f, 4294111392L), new GradientStop(0.05f, 0.85f, 0.25f, 4286568136L)}));
                    return unit;
                }
            case 18: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawGlowLayers(canvas, x, y, GradientPreset.colors(4279641167L, 4290927467L, 4294286171L), 0.35f, 0.62f, 4294942810L, 0.65f, b3.n_2.P(new a3.g_2[]{new a3.g_2(4286398307L, 4287252322L), new a3.g_2(4283772250L, 4284165973L), new a3.g_2(4281540682L, 4281080896L), new a3.g_2(4279701290L, 4279372576L)}));
                    return unit;
                }
            case 19: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawGlowLayers(canvas, x, y, GradientPreset.colors(4289317336L, 4292602083L, 4294176738L), 0.3f, 0.55f, 4294965995L, 0.7f, b3.n_2.P(new a3.g_2[]{new a3.g_2(4289249979L, 4290367686L), new a3.g_2(4286490527L, 4287607719L), new a3.g_2(4283400568L, 4284320637L), new a3.g_2(4280963657L, 4280567357L)}));
                    return unit;
                }
            case 20: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawGlowLayers(canvas, x, y, GradientPreset.colors(4278454300L, 4279511130L, 4281290118L), 0.62f, 0.58f, 4286098175L, 0.35f, b3.n_2.P(new a3.g_2[]{new a3.g_2(4280235366L, 4280630384L), new a3.g_2(4279642193L, 4279774037L), new a3.g_2(4279049018L, 4278916915L), new a3.g_2(4278520863L, 4278454551L)}));
                    return unit;
                }
            case 21: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    // Same shape as drawGlowLayers plus a last list of four Long values, one per
                    // color pair; the default branch makes the same call with other values.
                    GradientPreset.drawGlowLayersWithTints(canvas, x, y, GradientPreset.colors(4283400127L, 4289184733L, 4294300576L), 0.8f, 0.45f, 4294960820L, 0.5f, b3.n_2.P(new a3.g_2[]{new a3.g_2(4294165898L, 4293372266L), new a3.g_2(4293832812L, 4292447823L), new a3.g_2(4293106258L, 4291392314L), new a3.g_2(4292117567L, 4289879339L)}), b3.n_2.P(new Long[]{1939886120L, 2156675358L, 2356687897L, 2573477908L}));
                    return unit;
                }
            // Reached by kind 22 and by every other value not matched above.
            default: {
                    Canvas canvas = (Canvas) p1;
                    float x = (Float) p2;
                    float y = (Float) p3;
                    q3.j_2.e(canvas, "$this$GradientPreset");
                    List list = GradientPreset.PRESETS;
                    GradientPreset.drawGlowLayersWithTints(canvas, x, y, GradientPreset.colors(4278914862L, 4281020267L, 4285291166L), 0.2f, 0.4f, 4290030335L, 0.3f, b3.n_2.P(new a3.g_2[]{new a3.g_2(4285359016L, 4284108691L), new a3.g_2(4284108691L, 4282793084L), new a3.g_2(4282793084L, 4281674854L), new a3.g_2(4281674854L, 4280622671L)}), b3.n_2.P(new Long[]{1930037288L, 2148141096L, 2349467688L, 2567571496L}));
                    return unit;
                }
        }
    }
}
