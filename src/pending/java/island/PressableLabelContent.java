/*
 * Draws one of four pressable label layouts into the composer given as the third argument of j,
 * picked by classId. The two-argument constructor always picks 1; the other accepts any value.
 * Each case builds a background modifier from state.getEnabled() and selected, emits a box or row
 * node, then draws the label with AppText, plus a Check glyph when selected in two of the layouts.
 * Case 1 animates its background through k.W_2.a and reads it through a StateColorLambda; the
 * other cases use fixed colours.
 */
package island;

import C.c1_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import anim.StateColorLambda;
import app.aerial.uhd.GlassEnabledState;
import pressable.PressableDefaults;
import pressable.PressableModifiersKt;
import text.AppTextKt;
import theme.AppColors;
import theme.Easings;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.TextStyles;

/**
 * Content of a pressable label; {@code classId} selects which of the four label layouts is drawn.
 */
public final class PressableLabelContent implements p3.g_2 {

    /**
     * Values 0, 1 and 2 select their own cases; every other value draws the default layout.
     */
    public final int classId;
    /**
     * Depending on the case, this changes the text colour, the background, or whether a Check
     * glyph is drawn.
     */
    public final boolean selected;
    public final String label;

    public PressableLabelContent(String label, boolean selected) {
        this.classId = 1;
        this.label = label;
        this.selected = selected;
    }

    /**
     * Unlike the two-argument constructor, this one accepts any classId, and values outside 0 to 2
     * all draw the default layout.
     */
    public PressableLabelContent(int classId, String label, boolean selected) {
        this.classId = classId;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        int classId = this.classId;
        a3.n_2 unit = a3.n_2.a;
        O.p companion = O.m_2.a;
        boolean selected = this.selected;
        switch (classId) {
            case 0:
                {
                    s.k_2 pressable = (s.k_2) obj;
                    GlassEnabledState state = (GlassEnabledState) obj2;
                    C.u_2 composer = (C.u_2) obj3;
                    Integer changed = (Integer) obj4;
                    // The receiver and state are passed with their parameter names to q3.j_2.e
                    // before use.
                    q3.j_2.e(pressable, "$this$Pressable");
                    q3.j_2.e(state, "state");
                    // Full width, height 38, with y.e_2.b(10) as the shape. The background is
                    // focusedBackground when enabled and buttonBackground otherwise.
                    O.p background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(companion,
                            1.0F), 38), state.getEnabled() ? AppColors.focusedBackground : AppColors.buttonBackground, y.e_2.b(10));
                    l0.J_2 measurePolicy = s.i_2.d(O.c_2.m, false);
                    // composite key hash of the current group
                    long keyHash = composer.T;
                    // Same XOR fold as in IslandCardContent: a hash of 0x0000000500000003 gives 5
                    // ^ 3 = 6.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    C.w0_2 localMap = composer.l();
                    O.p materialized = O.a_2.b(composer, background);
                    n0.g_2.g.getClass();
                    n0.e_2 factory = n0.f_2.b;
                    // Opens the box node with k and the factory when composer.S is true, else with
                    // o0; the p(true) at the end of the case closes it.
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.D(composer, measurePolicy, n0.f_2.f);
                    C.b_2.D(composer, localMap, n0.f_2.e);
                    n0.d_2 keyHashSetter = n0.f_2.g;
                    // The key hash is written when composer.S is true or the slot value differs
                    // from compositeKey.
                    if (composer.S || !q3.j_2.a(composer.P(), compositeKey)) {
                        j1.a_2.r(compositeKey, composer, compositeKey, keyHashSetter);
                    }
                    C.b_2.D(composer, materialized, n0.f_2.d);
                    // Unselected text is always disabledText whatever the state. Selected text is
                    // focusedContent when enabled and primaryText otherwise; for example, selected
                    // true with enabled false gives primaryText.
                    long textColor = !selected ? AppColors.disabledText : state.getEnabled() ? AppColors.focusedContent : AppColors.primaryText;
                    x0.M_2 textStyle = x0.M_2.a(TextStyles.overline, textColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
                    AppTextKt.AppText(label, null, textStyle, null, 2, false, 1, 0, composer, 1597440, 170);
                    composer.p(true);
                    return unit;
                }
            case 1:
                {
                    s.k_2 pressable = (s.k_2) obj;
                    GlassEnabledState state = (GlassEnabledState) obj2;
                    C.u_2 composer = (C.u_2) obj3;
                    Integer changed = (Integer) obj4;
                    q3.j_2.e(pressable, "$this$Pressable");
                    q3.j_2.e(state, "state");
                    // The background moves towards focusedBackground when enabled and V.u_2.f
                    // otherwise, using l.d_2.l(140, 2, Easings.standard) and the label
                    // "choice-bg". The returned c1_2 is handed to a StateColorLambda below.
                    c1_2 animatedBackground = k.W_2.a(state.getEnabled() ? AppColors.focusedBackground : V.u_2.f, l.d_2.l(140, 2, Easings.standard), "choice-bg", composer, 432);
                    long contentColor = state.getEnabled() ? AppColors.focusedContent : AppColors.primaryText;
                    O.p fillWidth = androidx.compose.foundation.layout.a_2.d(companion, 1.0F);
                    // The reader lambda is rebuilt only when composer.f reports a new
                    // animatedBackground or the slot still equals C.n_2.a, so one c1_2 keeps one
                    // lambda.
                    boolean backgroundChanged = composer.f(animatedBackground);
                    Object backgroundReader = composer.P();
                    if (backgroundChanged || backgroundReader == C.n_2.a) {
                        backgroundReader = new StateColorLambda(animatedBackground, 0);
                        composer.l0(backgroundReader);
                    }
                    // Modifier order: full width, then the animated background with 12, then
                    // height 44, then a_2.m with 14.
                    O.p padded = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(PressableModifiersKt.animatedBackground(fillWidth,
                            (p3.a_2) backgroundReader, 12), 44), 14, 0.0F, 2);
                    O.g_2 verticalAlignment = O.c_2.s;
                    s.M_2 rowPolicy = s.L_2.a(s.e_2.a, verticalAlignment, composer, 48);
                    long keyHash = composer.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    C.w0_2 localMap = composer.l();
                    O.p materialized = O.a_2.b(composer, padded);
                    n0.g_2.g.getClass();
                    n0.e_2 factory = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.D(composer, rowPolicy, n0.f_2.f);
                    C.b_2.D(composer, localMap, n0.f_2.e);
                    n0.d_2 keyHashSetter = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), compositeKey)) {
                        j1.a_2.r(compositeKey, composer, compositeKey, keyHashSetter);
                    }
                    C.b_2.D(composer, materialized, n0.f_2.d);
                    x0.M_2 textStyle = x0.M_2.a(TextStyles.body, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
                    if (!(1.0F > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 gives the text the row width left over after the glyph that
                    // follows it.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                    AppTextKt.AppText(label, layoutWeightElement, textStyle, null, 0, false, 0, 0, composer, 0, 248);
                    // A selected label adds a Check glyph of size 16 in contentColor. The
                    // unselected branch opens an empty group under another key, so both paths end
                    // with the shared p(false).
                    if (selected) {
                        composer.b0(977354450);
                        GlyphIconsKt.GlyphIcon(IconType.Check, contentColor, 16, null, 0.0F, false, composer, 390, 56);
                    } else {
                        composer.b0(158099633);
                    }
                    composer.p(false);
                    // Closes the row node opened above.
                    composer.p(true);
                    return unit;
                }
            case 2:
                {
                    s.k_2 pressable = (s.k_2) obj;
                    GlassEnabledState state = (GlassEnabledState) obj2;
                    C.u_2 composer = (C.u_2) obj3;
                    Integer changed = (Integer) obj4;
                    q3.j_2.e(pressable, "$this$Pressable");
                    q3.j_2.e(state, "state");
                    // When enabled, -1 is used whatever selected is; otherwise selected and
                    // unselected labels get separate constants.
                    int backgroundArgb;
                    if (state.getEnabled()) {
                        int style = PressableDefaults.style;
                        backgroundArgb = -1;
                    } else {
                        int style = PressableDefaults.style;
                        backgroundArgb = selected ? 1717528696 : 1147169663;
                    }
                    long backgroundColor = V.M_2.c(backgroundArgb);
                    // Content colour is focusedContent when enabled and V.u_2.c otherwise;
                    // selected does not change it here.
                    long contentColor = state.getEnabled() ? AppColors.focusedContent : V.u_2.c;
                    y.d_2 shape = y.e_2.a();
                    // R2.e_2.h with width 2 and the same shape is chained only when enabled;
                    // otherwise the bare companion is chained. Height 33 and a_2.m with 8 follow.
                    O.p padded = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(companion,
                            backgroundColor, shape).a(state.getEnabled() ? R2.e_2.h(companion, 2, V.M_2.c(-2762013), shape) : companion), 33), 8, 0.0F, 2);
                    O.g_2 verticalAlignment = O.c_2.s;
                    // Children are 5 apart and use the same O.c_2.s alignment as case 1.
                    s.M_2 rowPolicy = s.L_2.a(s.e_2.g(5), verticalAlignment, composer, 54);
                    long keyHash = composer.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    C.w0_2 localMap = composer.l();
                    O.p materialized = O.a_2.b(composer, padded);
                    n0.g_2.g.getClass();
                    n0.e_2 factory = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.D(composer, rowPolicy, n0.f_2.f);
                    C.b_2.D(composer, localMap, n0.f_2.e);
                    n0.d_2 keyHashSetter = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), compositeKey)) {
                        j1.a_2.r(compositeKey, composer, compositeKey, keyHashSetter);
                    }
                    C.b_2.D(composer, materialized, n0.f_2.d);
                    // Here the Check glyph, size 12, comes before the label; in case 1 it follows
                    // the label.
                    if (selected) {
                        composer.b0(1112360346);
                        GlyphIconsKt.GlyphIcon(IconType.Check, contentColor, 12, null, 0.0F, false, composer, 390, 56);
                    } else {
                        composer.b0(99081705);
                    }
                    composer.p(false);
                    // The text uses the overline style in the same contentColor as the glyph, so
                    // both change together with the state.
                    x0.M_2 textStyle = x0.M_2.a(TextStyles.overline, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
                    AppTextKt.AppText(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 186);
                    composer.p(true);
                    return unit;
                }
            default:
                {
                    s.k_2 pressable = (s.k_2) obj;
                    GlassEnabledState state = (GlassEnabledState) obj2;
                    C.u_2 composer = (C.u_2) obj3;
                    Integer changed = (Integer) obj4;
                    q3.j_2.e(pressable, "$this$Pressable");
                    q3.j_2.e(state, "state");
                    // Full width, height 38, with y.e_2.b(10) passed to S.f_2.i before the
                    // background is added.
                    O.p clipped = S.f_2.i(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.d(companion,
                            1.0F), 38), y.e_2.b(10));
                    int backgroundArgb;
                    // A three-way choice: enabled gives -1 whatever selected is, else selected
                    // gives its own constant, else 0.
                    if (state.getEnabled()) {
                        int style = PressableDefaults.style;
                        backgroundArgb = -1;
                    } else if (selected) {
                        int style = PressableDefaults.style;
                        backgroundArgb = -1721668998;
                    } else {
                        backgroundArgb = 0;
                    }
                    // The background uses V.M_2.a as its shape, and a_2.m with 12 is applied after
                    // it.
                    O.p padded = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.a(clipped, V.M_2.c(backgroundArgb),
                            V.M_2.a), 12, 0.0F, 2);
                    // Content alignment is O.c_2.l here, where case 0 uses O.c_2.m.
                    l0.J_2 measurePolicy = s.i_2.d(O.c_2.l, false);
                    long keyHash = composer.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    C.w0_2 localMap = composer.l();
                    O.p materialized = O.a_2.b(composer, padded);
                    n0.g_2.g.getClass();
                    n0.e_2 factory = n0.f_2.b;
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    C.b_2.D(composer, measurePolicy, n0.f_2.f);
                    C.b_2.D(composer, localMap, n0.f_2.e);
                    n0.d_2 keyHashSetter = n0.f_2.g;
                    if (composer.S || !q3.j_2.a(composer.P(), compositeKey)) {
                        j1.a_2.r(compositeKey, composer, compositeKey, keyHashSetter);
                    }
                    C.b_2.D(composer, materialized, n0.f_2.d);
                    // Text is focusedContent when enabled and V.u_2.c otherwise; unlike case 0,
                    // selected changes only the background.
                    x0.M_2 textStyle = x0.M_2.a(TextStyles.body, state.getEnabled() ? AppColors.focusedContent : V.u_2.c, 0L, null, null, 0L, null, 0, 0L,
                            16777214);
                    AppTextKt.AppText(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 186);
                    composer.p(true);
                    return unit;
                }
        }
    }
}
