/*
 * Draws the content of a pressable pill button: a label followed by an icon, inside a row laid out
 * on a circle-shaped background. It is invoked with the BoxScope receiver of a Pressable block and
 * the button's GlassEnabledState. The enabled flag picks the content colour, background colour,
 * border width and border colour. The large flag picks one size argument. The row node is emitted
 * by hand through the Composer, with the text and icon composed between its start and end.
 */
package app.player;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.aerial.uhd.DialogStyles;
import app.aerial.uhd.GlassEnabledState;
import app.font.GlyphIconsKt;
import app.font.IconType;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import app.update2.DeviceHelper;

public final class PressableButton implements Function4 {
    public final boolean large;
    public final IconType icon;
    public final String label;

    public PressableButton(boolean large, IconType icon, String label) {
        this.large = large;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        BoxScope scope = (BoxScope) o;
        GlassEnabledState state = (GlassEnabledState) o1;
        Composer composer = (Composer) o2;
        Integer changed = (Integer) o3;
        Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
        // Enabled buttons use SliderColorsDefaults.focusedContent. Disabled ones use V.u_2.c. The
        // label text and the icon both take this colour.
        long contentColor = state.getEnabled() ? SliderColorsDefaults.focusedContent : V.u_2.c;
        int backgroundArgb;
        if (state.getEnabled()) {
            int defaultMode = DialogStyles.defaultMode;
            backgroundArgb = -1;
        } else {
            int defaultMode = DialogStyles.defaultMode;
            backgroundArgb = 1147169663;
        }
        long backgroundColor = V.M_2.c(backgroundArgb);
        // The border is 2 wide when enabled and 1 when disabled, and its colour also depends on
        // enabled. The size argument is SettingsScreenKt.cornerRadius when large and 36 otherwise,
        // and 14 is then passed to a_2.m.
        Modifier modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.f(R2.e_2.h(androidx.compose.foundation.a_2.a(Modifier.Companion,
                backgroundColor, shape), state.getEnabled() ? (float) 2 : 1, V.M_2.c(state.getEnabled() ? -2762013 : 945778825), shape), this.large ? SettingsScreenKt.cornerRadius : 36), 14,
                0.0F, 2);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        // Children are spaced by s.e_2.g(6) and centred vertically.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(s.e_2.g(6), centerVertically, composer, 54);
        // Row node holding the label and the icon
        long keyHash = composer.getCompositeKeyHashCode();
        // The 64-bit key hash is folded to an int by XORing its halves. For example,
        // 0x0000000100000002 becomes 0x00000003.
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // The reusable node must be started before its measure policy, locals, key hash and
        // modifier are set, and endNode must close it after both children are composed. If the
        // steps are reordered, the setters and children attach to the wrong node.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        C.b_2.D(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        C.b_2.D(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written when a node is first inserted, or when the remembered value no
        // longer equals the current hash. Otherwise the write is skipped.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }
        C.b_2.D(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        composer.startReplaceGroup(-223404382);
        composer.endReplaceGroup();
        // The label style is TextStyles.label restyled with the content colour and size 13.
        TextStyle textStyle = x0.M_2.a(TextStyles.label, contentColor, a.a_2.H(13), null, null, 0L, null, 0, 0L, 16777212);
        DeviceHelper.Text(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 186);
        composer.startReplaceGroup(1104816507);
        // The icon is drawn after the label, so it sits at the end of the row, and it uses the
        // same content colour at size 17.
        GlyphIconsKt.GlyphIcon(icon, contentColor, 17, null, 0.0F, false, composer, 384, 56);
        composer.endReplaceGroup();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
