package app.player;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.aerial.uhd.GlassEnabledState;
import pressable.PressableDefaults;

/**
 * Content for a pressable settings row: title, subtitle and an optional right chevron, all drawn
 * in one colour chosen from the press and enabled state.
 */
public final class PressableChevronContent implements Function4 {
    public final boolean highlightOnPress;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final boolean showChevron;

    public PressableChevronContent(boolean highlightOnPress, boolean enabled, String title, String subtitle, boolean showChevron) {
        this.highlightOnPress = highlightOnPress;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.showChevron = showChevron;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composerArg, Object changedArg) {
        s.k_2 pressableScope = (s.k_2) scope;
        GlassEnabledState pressState = (GlassEnabledState) state;
        C.u_2 composer = (C.u_2) composerArg;
        Integer changedFlags = (Integer) changedArg;

        Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(pressState, "state");
        // The highlight colour applies only when the press state reports enabled and
        // highlightOnPress is set; otherwise the base colour is used.
        boolean pressed = pressState.getEnabled() && this.highlightOnPress;
        long contentColor;
        if (pressed) {
            contentColor = SliderColorsDefaults.highlight;
        } else {
            // A disabled row keeps the base colour but drops to 0.46 alpha, so all three parts dim
            // together.
            float alpha = this.enabled ? 1.0F : 0.46F;
            contentColor = V.u_2.b(V.u_2.c, alpha);
        }

        O.m_2 companion = O.m_2.a;
        O.p rowContent = androidx.compose.foundation.layout.a_2.d(companion, 1.0F);
        long pressedBg;
        if (pressed) {
            pressedBg = V.u_2.c;
        } else {
            int pressedColor = PressableDefaults.pressedColor;
            pressedBg = V.M_2.c(-350018004);
        }
        float spacing = 10;

        rowContent = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(rowContent, pressedBg, y.e_2.b(spacing)), 42, 0.0F, 2), 15, 5);

        // Row layout node, expanded inline: measure policy, composition locals, key hash and modifier
        O.g_2 verticalAlignment = O.c_2.s;
        s.M_2 measurePolicy = s.L_2.a(s.e_2.g(spacing), verticalAlignment, composer, 54);
        long keyHash = composer.T;
        // Folds the 64-bit key hash into an int by XOR of its high and low halves, e.g.
        // 0x0000000100000002 gives 3.
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        C.w0_2 localMap = composer.l();
        O.p materialized = O.a_2.b(composer, rowContent);
        n0.g_2.g.getClass();
        n0.e_2 factory = n0.f_2.b;
        composer.e0();
        // While inserting, a new node is built from the factory; on recomposition the existing
        // node is reused.
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.o0();
        }

        C.b_2.D(composer, measurePolicy, n0.f_2.f);
        C.b_2.D(composer, localMap, n0.f_2.e);
        n0.d_2 setKeyHash = n0.f_2.g;
        // The key hash is written only on insert or when it differs from the stored value, so
        // unchanged rows skip the update.
        if (composer.S
                || !Intrinsics.areEqual(composer.P(), compositeKeyHash)) {
            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }

        C.b_2.D(composer, materialized, n0.f_2.d);

        if (!(1.0F > 0.0)) {
            t.a_2.a("invalid weight; must be greater than zero");
        }
        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);

        x0.M_2 captionStyle = TextStyles.caption;
        x0.M_2 textStyle = x0.M_2.a(captionStyle, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
        L2.a_2.d(this.title, weight, textStyle, null, 2, false, 2, 0, composer, 1597440, 168);

        O.p subtitleModifier = androidx.compose.foundation.layout.a_2.t(companion, 0.0F, 190, 1);
        x0.M_2 subtitleStyle = x0.M_2.a(captionStyle, contentColor, 0L, null, null, 0L, null, 0, 0L, 16777214);
        L2.a_2.d(this.subtitle, subtitleModifier, subtitleStyle, null, 2, false, 2, 0, composer, 1597488, 168);

        if (this.showChevron) {
            // The two branches start groups with different keys, so adding or removing the chevron
            // is seen as a change in structure.
            composer.b0(1949688362);
            GlyphIconsKt.GlyphIcon(IconType.ChevronRight, contentColor, 14, null, 0.0F, false, composer, 390, 56);
        } else {
            composer.b0(206593153);
        }

        // These must stay paired with the group started by b0 and the node started by e0 above;
        // dropping either leaves the composer unbalanced.
        composer.p(false);
        composer.p(true);

        return Unit.INSTANCE;
    }
}
